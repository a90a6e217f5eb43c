/**
 * Stand-in for Umeng's UMShareAPI (not served by any registry): third-party sign-in cannot happen
 * here, so getPlatformInfo reports onError; deleteOauth has nothing to remove and reports onComplete.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

public class UMShareAPI {
    /** Action codes handed to the listener. */
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, ACTION_GET_PROFILE,
                new UnsupportedOperationException("third-party sign-in is not available"));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onComplete(platform, ACTION_DELETE, Collections.emptyMap());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
