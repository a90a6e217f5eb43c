/*
 * Writes one debug log line naming the package and starts nothing else.
 */
package com.telvimex.chessre.config;

import android.content.Context;
import android.util.Log;

/**
 * Analytics and sign-in set-up, run once the user has consented. The analytics and sign-in
 * libraries of this build need no set-up, so this only logs.
 */
public class InitUmConfig {
    private static final String TAG = "InitUmConfig";

    public static void init(Context context) {
        Log.d(TAG, "init: " + context.getPackageName());
    }
}
