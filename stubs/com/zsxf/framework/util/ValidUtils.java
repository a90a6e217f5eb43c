/** Stand-in for the app maker's framework (not served by any registry): input checks. */
package com.zsxf.framework.util;

public class ValidUtils {

    /** A mainland mobile number: 11 digits starting with 1 and then 3-9. */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
