/** Stand-in for the app maker's framework (not served by any registry): Alipay payment. */
package com.zsxf.framework.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.request.RequestClient;

import java.util.Collections;
import java.util.Map;

import okhttp3.Call;

/**
 * No payment can happen here: a payment answers unpaid unless a test has called
 * setAnswerPaid(true). WXPayUtil reads the same switch.
 */
public class AlipayUtils {

    private static final String TAG = "AlipayUtils";
    private static boolean answerPaid = false;

    private final NotifyListener listener;

    public AlipayUtils(Activity activity, NotifyListener listener) {
        this.listener = listener;
    }

    /** Test hook: whether payments answer paid (default false). */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public static boolean isAnswerPaid() {
        return answerPaid;
    }

    /** Reports the outcome on the main thread, with the order as the record. */
    public void startPay(RespOrderBean order, RechageBean product) {
        final boolean paid = answerPaid;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                listener.success(order);
            } else {
                listener.error(order);
            }
        });
    }

    /** Tells the content server that the order is paid. */
    public static void notifyOrder(String prepayid) {
        Map<String, String> body = Collections.singletonMap("prepayid", prepayid);
        RequestClient.post("/order/notify", body, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "notifyOrder error: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "notifyOrder: " + response);
            }
        });
    }
}
