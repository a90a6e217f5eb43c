/*
 * Adjusts the window's system bars: two methods let the layout run under the status bar and colour
 * it, one colours the navigation bar, and setMyBarHeight resizes a view from a height saved in the
 * app's own preferences. The layout methods and setMyBarHeight work as a pair, since content drawn
 * under the bar needs a top view of matching height.
 */
package com.telvimex.chessre.base.system;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.telvimex.chessre.util.SharedPreferencesUtil;

/**
 * Status and navigation bar helpers. The screens draw under the status bar and pad their own top
 * bar (my_topbar) to its height.
 */
public class StatusBarUtil {

    /** Lays the content out under a transparent status bar. */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        // A translucent status flag would draw its own scrim and keep setStatusBarColor from
        // taking effect, so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Without this flag the window does not draw the bar backgrounds, and the colour set below
        // is ignored.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setNavbarColor(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.BLACK);
    }

    /**
     * Colours the status bar and lays the content out under it; dark = dark icons (API 23+).
     */
    public static void setStatusBar(Activity activity, int colorRes, boolean dark) {
        Window window = activity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This flag exists only from API 23; on older releases the icons stay light whatever
            // dark says.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Sets the top bar's height to the status-bar height that MainActivity stored under "height".
     * Nothing changes while no height is stored.
     */
    public static void setMyBarHeight(View view, Context context) {
        String height = SharedPreferencesUtil.getString(context, "height", "");
        if (TextUtils.isEmpty(height)) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The stored value is a pixel count; a value that is not a whole number throws
        // NumberFormatException here.
        params.height = Integer.parseInt(height);
        view.setLayoutParams(params);
    }
}
