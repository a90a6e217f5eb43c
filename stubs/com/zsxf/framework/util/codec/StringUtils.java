/** Stand-in for the app maker's framework (not served by any registry): string helpers. */
package com.zsxf.framework.util.codec;

public class StringUtils {

    /** Null-safe equality; two nulls are equal. */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
