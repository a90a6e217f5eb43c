/**
 * Stand-in for the app maker's framework (not served by any registry): body of the ad-list request
 * (a list by its code).
 */
package com.zsxf.framework.bean.req;

public class ReqGetAdListBean {

    private String code;
    private String appId;
    private String channelNumber;
    private String appCode;
    private String pageSize;

    public void setCode(String code) {
        this.code = code;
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

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
