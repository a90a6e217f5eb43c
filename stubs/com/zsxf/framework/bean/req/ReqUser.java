/**
 * Stand-in for the app maker's framework (not served by any registry): body of the user-info and
 * log-off requests.
 */
package com.zsxf.framework.bean.req;

public class ReqUser {

    private String appId;
    private String token;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
