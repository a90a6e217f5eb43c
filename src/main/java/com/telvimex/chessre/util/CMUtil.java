/*
 * Holds a process-wide game sign-in flag that the game SDK's login notifications set.
 * initYSListener must run before the flag can ever change; initGameCMListener only logs the
 * activity's class name.
 */
package com.telvimex.chessre.util;

import android.app.Activity;
import android.util.Log;

import com.tencent.ysdk.api.UserListener;
import com.tencent.ysdk.api.UserLoginRet;
import com.tencent.ysdk.api.YSDKApi;

/**
 * Game sign-in state for the play tab.
 */
public class CMUtil {
    private static final String TAG = "CMUtil";

    /** Set once the game login has reported success. */
    public static boolean isLogin;

    /** Listens for the game login result: flag 0 means signed in. */
    public static void initYSListener() {
        YSDKApi.setUserListener(new UserListener() {
            @Override
            public void OnLoginNotify(UserLoginRet ret) {
                Log.d(TAG, "OnLoginNotify flag: " + ret.flag);
                // Any other flag leaves isLogin as it was, so a failed login does not undo an
                // earlier success; nothing here sets it back to false.
                if (ret.flag == 0) {
                    isLogin = true;
                }
            }
        });
    }

    /**
     * Game-centre listeners. The game SDK of this build reports everything through the user
     * listener, so there is nothing more to register here.
     */
    public static void initGameCMListener(Activity activity) {
        Log.d(TAG, "initGameCMListener: " + activity.getClass().getSimpleName());
    }
}
