/**
 * Stand-in for the app maker's framework (not served by any registry): config entries by keyword.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqConfig;

public class RequestConfig {

    /** POST /config/get: answer {code, data: [entry]}, no entry gives an empty list. */
    public static void getData(ReqConfig req, StringCallback callback) {
        RequestClient.post("/config/get", req, callback);
    }
}
