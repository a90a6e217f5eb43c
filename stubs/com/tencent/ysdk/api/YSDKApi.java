/**
 * Stand-in for Tencent YSDK's YSDKApi (not served by any registry): a guest login always succeeds;
 * init and the anti-addiction call are accepted.
 */
package com.tencent.ysdk.api;

import android.os.Handler;
import android.os.Looper;

import com.tencent.ysdk.framework.common.ePlatform;

public class YSDKApi {
    private static final String GUEST_OPEN_ID = "guest";
    private static UserListener userListener;

    public static void init() {
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    /** Reports flag 0 to the user listener, posted on the main looper. */
    public static void login(ePlatform platform) {
        new Handler(Looper.getMainLooper()).post(() -> {
            UserLoginRet ret = new UserLoginRet();
            ret.flag = 0;
            ret.open_id = GUEST_OPEN_ID;
            if (userListener != null) {
                userListener.OnLoginNotify(ret);
            }
        });
    }

    public static void setAntiAddictGameStart() {
    }
}
