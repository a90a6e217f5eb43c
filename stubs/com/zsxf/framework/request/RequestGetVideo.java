/**
 * Stand-in for the app maker's framework (not served by any registry): a page of a category's
 * videos.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVideoBean;

public class RequestGetVideo {

    /** POST /video/list: answer {code, total, rows}. */
    public static void getData(ReqVideoBean req, StringCallback callback) {
        RequestClient.post("/video/list", req, callback);
    }
}
