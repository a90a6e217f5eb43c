/** Stand-in for TopOn's ATSplashAd (not served by any registry): there is no ad to fill, so loadAd reports no fill. */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener,
                      int fetchAdTimeout, String defaultAdSourceConfig) {
        this.listener = listener;
    }

    /** Reports onNoAdError on the main looper, never before loadAd returns. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onNoAdError(new AdError("no_fill", "no ad available")));
    }

    /** Never reached: no ad is ever loaded. */
    public void show(Activity activity, ViewGroup container) {
    }
}
