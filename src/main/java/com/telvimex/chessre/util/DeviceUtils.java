/*
 * Sends this install's device UUID, channel, app id and app code to the server in one request. The
 * answer is only logged, so callers learn nothing of the outcome.
 */
package com.telvimex.chessre.util;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.telvimex.chessre.base.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqDevice;
import com.zsxf.framework.request.RequestDevice;

import okhttp3.Call;

/**
 * Registers this install with the server.
 */
public class DeviceUtils {
    private static final String TAG = "DeviceUtils";

    public static void addDevice(Context context) {
        ReqDevice req = new ReqDevice();
        req.setAppId("chessre");
        // Reads or creates the UUID through DeviceUuidFactory, so this call may be the one that
        // first stores it.
        req.setDeviceNo(String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid()));
        // The stored channel number, or a fixed default when none is stored; AdToponUtils builds
        // its channel the same way.
        req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
        req.setAppCode("1.2.1");
        RequestDevice.addDevice(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "addDevice error: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // The body is not checked for success.
                Log.d(TAG, "addDevice: " + response);
            }
        });
    }
}
