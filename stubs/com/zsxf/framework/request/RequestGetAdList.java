/** Stand-in for the app maker's framework (not served by any registry): an ad list by its code. */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqGetAdListBean;

public class RequestGetAdList {

    /** POST /ad/list: answer {code, data: {itemsId, dataList}}. */
    public static void getData(ReqGetAdListBean req, StringCallback callback) {
        RequestClient.post("/ad/list", req, callback);
    }
}
