/** Stand-in for the app maker's framework (not served by any registry): registers the device. */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqDevice;

public class RequestDevice {

    /** POST /device/add: answer {code, msg}. */
    public static void addDevice(ReqDevice req, StringCallback callback) {
        RequestClient.post("/device/add", req, callback);
    }
}
