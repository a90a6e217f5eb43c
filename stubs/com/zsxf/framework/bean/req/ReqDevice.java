/**
 * Stand-in for the app maker's framework (not served by any registry): body of the device
 * registration request.
 */
package com.zsxf.framework.bean.req;

public class ReqDevice {

    private String appId;
    private String deviceNo;
    private String channelNumber;
    private String appCode;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}
