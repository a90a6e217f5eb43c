/**
 * Stand-in for the app maker's framework (not served by any registry): creates an order; the
 * answer carries its prepayid.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqOrderBean;

public class RequestGetOrderInfo {

    /** POST /order/create: answer {code, data: {prepayid}}. */
    public static void getData(ReqOrderBean req, StringCallback callback) {
        RequestClient.post("/order/create", req, callback);
    }
}
