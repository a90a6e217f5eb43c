/** Stand-in for the app maker's framework (not served by any registry): WeChat payment. */
package com.zsxf.framework.pay.wxpay;

import android.content.Context;
import android.widget.Toast;

import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.pay.alipay.AlipayUtils;

/** Answers like AlipayUtils: unpaid unless a test called AlipayUtils.setAnswerPaid(true). */
public class WXPayUtil {

    private static Context appContext;

    /** Keeps the application context for the toast of an unfinished payment. */
    public static void registerApp(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void startPay(RespOrderBean order, RechageBean product) {
        if (AlipayUtils.isAnswerPaid()) {
            AlipayUtils.notifyOrder(order.getData().getPrepayid());
        } else if (appContext != null) {
            Toast.makeText(appContext, "支付未完成", Toast.LENGTH_SHORT).show();
        }
    }
}
