/**
 * Stand-in for the app maker's framework (not served by any registry): body of the feedback
 * requests (add and list).
 */
package com.zsxf.framework.bean.req;

public class ReqFeedBack {

    private String app_id;
    private String phone_num;
    private String feed_back;
    private String imei;
    private String appId;
    private String token;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setFeed_back(String feed_back) {
        this.feed_back = feed_back;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
