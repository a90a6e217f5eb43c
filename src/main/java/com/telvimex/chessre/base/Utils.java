/*
 * Reports whether given apps are installed by asking the package manager for each package name and
 * treating a failed lookup as absent; the second check passes when either of two packages is
 * present.
 */
package com.telvimex.chessre.base;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks for installed sign-in apps.
 */
public class Utils {

    /** Whether WeChat is installed. */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    /** Whether QQ or QQ Lite is installed. */
    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.qqlite");
    }

    /**
     * Flags 0 asks for no extra package details; NameNotFoundException is the only outcome counted
     * as not installed.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
