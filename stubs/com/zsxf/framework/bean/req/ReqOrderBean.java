/**
 * Stand-in for the app maker's framework (not served by any registry): body of the order request;
 * payType 1 WeChat, 2 Alipay.
 */
package com.zsxf.framework.bean.req;

public class ReqOrderBean {

    private int payType;
    private String productId;
    private String appId;
    private String token;
    private String channelNumber;

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }
}
