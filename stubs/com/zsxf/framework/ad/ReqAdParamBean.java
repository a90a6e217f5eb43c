/**
 * Stand-in for the app maker's framework (not served by any registry): the parameters of one ad
 * placement.
 */
package com.zsxf.framework.ad;

public class ReqAdParamBean {

    private boolean downloadPopup;
    private boolean reqPermission;
    private String adType;
    private String adPlatform;
    private String adAppId;
    private String adKey;
    private String remark;
    private String adSetting;
    private String adCodeId;

    public void setDownloadPopup(boolean downloadPopup) {
        this.downloadPopup = downloadPopup;
    }

    public void setReqPermission(boolean reqPermission) {
        this.reqPermission = reqPermission;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public String getAdKey() {
        return adKey;
    }

    public String getRemark() {
        return remark;
    }

    public String getAdSetting() {
        return adSetting;
    }

    public String getAdCodeId() {
        return adCodeId;
    }
}
