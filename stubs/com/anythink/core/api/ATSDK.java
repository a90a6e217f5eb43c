/** Stand-in for TopOn's ATSDK (not served by any registry): no ad network here, the calls are accepted. */
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    public static void init(Context context, String appId, String appKey) {
    }

    /** There is no test device info to report, so the callback is not called. */
    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
    }
}
