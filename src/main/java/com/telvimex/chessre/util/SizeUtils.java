/*
 * Converts a density-independent size to whole pixels by multiplying by the display density and
 * rounding halves up.
 */
package com.telvimex.chessre.util;

import android.content.Context;

/**
 * Unit conversion.
 */
public class SizeUtils {

    /** dp to whole pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
