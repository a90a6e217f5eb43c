/**
 * Stand-in for the app maker's framework (not served by any registry): user info and account
 * removal by token.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUser;

public class RequestGetUserInfo {

    /** POST /user/info: answer {code, data: user info}. */
    public static void getUserInfo(ReqUser req, StringCallback callback) {
        RequestClient.post("/user/info", req, callback);
    }

    /** POST /user/logoff: removes the account of the token. */
    public static void userLogOff(ReqUser req, StringCallback callback) {
        RequestClient.post("/user/logoff", req, callback);
    }
}
