/**
 * Stand-in for the app maker's framework (not served by any registry): the platform ad of a
 * placement.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqPlatAdBean;

public class RequestPlatAd {

    /** POST /ad/platform: answer {code, data} or a non-"0" code when there is no ad. */
    public static void getAdsenseData(ReqPlatAdBean req, StringCallback callback) {
        RequestClient.post("/ad/platform", req, callback);
    }
}
