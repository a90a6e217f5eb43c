/** Stand-in for the app maker's framework (not served by any registry): empty-string checks. */
package com.zsxf.framework.util;

public class EmptyUtils {

    /** True for null and "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
