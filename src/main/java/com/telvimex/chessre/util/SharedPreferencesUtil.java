/*
 * Reads and writes strings in one private preferences file, which is looked up by name on every
 * call.
 */
package com.telvimex.chessre.util;

import android.content.Context;

/**
 * Strings in the app's own preferences file (separate from SPUtils' default store).
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "share_data";

    public static void putString(Context context, String key, String value) {
        // apply() saves in the background, but a getString made right after already sees the new
        // value in memory.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
