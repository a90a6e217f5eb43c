/**
 * Stand-in for the app maker's framework (not served by any registry): adds feedback and lists a
 * user's feedback.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqFeedBack;

public class RequsetFeedBack {

    /** POST /feedback/add: answer {code, msg}. */
    public static void addData(ReqFeedBack req, StringCallback callback) {
        RequestClient.post("/feedback/add", req, callback);
    }

    /** POST /feedback/list: by token, else by imei (the device); answer {code, msg, data: [feedback]}. */
    public static void getList(ReqFeedBack req, StringCallback callback) {
        RequestClient.post("/feedback/list", req, callback);
    }
}
