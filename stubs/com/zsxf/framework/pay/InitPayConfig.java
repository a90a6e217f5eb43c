/**
 * Stand-in for the app maker's framework (not served by any registry): which pay and sign-in SDKs
 * are set up.
 */
package com.zsxf.framework.pay;

/** None of the SDKs exists here, so every flag stays false unless a test sets it. */
public class InitPayConfig {

    public static boolean QQ_INIT_FLAG = false;
    public static boolean WX_INIT_FLAG = false;
    public static boolean WX_H5_INIT_FLAG = false;
    public static boolean ALI_INIT_FLAG = false;
}
