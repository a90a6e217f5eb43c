/** Stand-in for the app maker's framework (not served by any registry): login and registration. */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqLoginBean;

public class RequestLogin {

    /**
     * POST /user/login: phone + password, or a third-party id (accountType "2"/"3"); answer data
     * is the token.
     */
    public static void login(ReqLoginBean req, StringCallback callback) {
        RequestClient.post("/user/login", req, callback);
    }

    /** POST /user/register: loginAccount is the phone; answer {code, msg}. */
    public static void register(ReqLoginBean req, StringCallback callback) {
        RequestClient.post("/user/register", req, callback);
    }
}
