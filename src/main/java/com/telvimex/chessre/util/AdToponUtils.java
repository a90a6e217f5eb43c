/*
 * Fetches an interstitial ad description for one placement from the server and hands it to the
 * framework's ad code, which shows it in the activity's content frame. getPlatformAd builds the
 * request with the app id, channel, app code and this install's device UUID. The answer is
 * unwrapped, tested with ResponseUtils.isSuccess and parsed before any view is touched. Every
 * outcome, of the request and of the ad itself, is only logged under the tag given at
 * construction.
 */
package com.telvimex.chessre.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.telvimex.chessre.base.DeviceUuidFactory;
import com.telvimex.chessre.bean.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestPlatAd;

import okhttp3.Call;

/**
 * Shows the platform ad the server names for a placement, over the activity's content.
 */
public class AdToponUtils {
    /**
     * The activity supplies the content frame; context is used for the device id and passed to the
     * ad code alongside the activity.
     */
    private final Activity activity;
    private final Context context;
    /**
     * Log tag for every message of this instance.
     */
    private final String tag;

    public AdToponUtils(Activity activity, Context context, String tag) {
        this.activity = activity;
        this.context = context;
        this.tag = tag;
    }

    public void getPlatformAd(String placementId) {
        try {
            ReqPlatAdBean req = new ReqPlatAdBean();
            req.setAdType("interstitial");
            req.setAppId("chessre");
            // The stored channel number, or a fixed default channel when none is stored.
            req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            req.setAppCode("1.2.1");
            req.setAdsenseCode(placementId);
            // The same per-install UUID that DeviceUtils sends when registering.
            req.setDeviceNo(String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid()));
            RequestPlatAd.getAdsenseData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(tag, "platform ad error: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    // A body that is not a JSON object with code "0" means no ad for this
                    // placement; it is logged and nothing is shown.
                    if (!ResponseUtils.isSuccess(realResponse)) {
                        Log.d(tag, "no platform ad: " + realResponse);
                        return;
                    }
                    RespPlatAdBean resp = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                    // A success body without data also shows nothing.
                    if (resp == null || resp.getData() == null) {
                        return;
                    }
                    // The window's content frame is the parent handed to the ad code.
                    FrameLayout container = activity.findViewById(android.R.id.content);
                    // The listener only logs, so the caller never learns of success, failure,
                    // timeout or close.
                    AdCommonUtils.sendAdRequest(resp.getData(), activity, context, container, new AdCallBackListener() {
                        @Override
                        public void success(String s) {
                            Log.d(tag, "ad success: " + s);
                        }

                        @Override
                        public void fail(String s) {
                            Log.d(tag, "ad fail: " + s);
                        }

                        @Override
                        public void error(String s) {
                            Log.d(tag, "ad error: " + s);
                        }

                        @Override
                        public void onTimeout(String s) {
                            Log.d(tag, "ad timeout: " + s);
                        }

                        @Override
                        public void close(String s) {
                            Log.d(tag, "ad close: " + s);
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Failures in building or sending the request are logged and dropped.
            Log.e(tag, "getPlatformAd: " + e.getMessage());
        }
    }
}
