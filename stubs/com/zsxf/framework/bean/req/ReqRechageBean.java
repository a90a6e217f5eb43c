/**
 * Stand-in for the app maker's framework (not served by any registry): body of the product-list
 * request.
 */
package com.zsxf.framework.bean.req;

public class ReqRechageBean {

    private String useType;
    private String appId;
    private String channelNumber;
    private String appCode;
    private String token;

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
