/** Stand-in for the app maker's framework (not served by any registry): the shared ad loader. */
package com.zsxf.framework.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdCommonUtils {

    private static final String TAG = "AdCommonUtils";

    /** No ad network is reachable here, so every request reports fail and the caller moves on. */
    public static void sendAdRequest(ReqAdParamBean param, Activity activity, Context context,
                                     FrameLayout container, AdCallBackListener listener) {
        Log.d(TAG, "no ad for platform " + param.getAdPlatform());
        listener.fail("no ad");
    }
}
