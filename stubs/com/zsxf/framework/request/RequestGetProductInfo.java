/** Stand-in for the app maker's framework (not served by any registry): the product list. */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqRechageBean;

public class RequestGetProductInfo {

    /** POST /product/list: answer {code, data: [product]}. */
    public static void getData(ReqRechageBean req, StringCallback callback) {
        RequestClient.post("/product/list", req, callback);
    }
}
