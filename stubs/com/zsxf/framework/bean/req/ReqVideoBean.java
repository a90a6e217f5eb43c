/**
 * Stand-in for the app maker's framework (not served by any registry): body of the video-list
 * request (pageIndex 1-based).
 */
package com.zsxf.framework.bean.req;

public class ReqVideoBean {

    private String categoryId;
    private String orderBy;
    private String pageSize;
    private String pageIndex;
    private String appId;
    private String channelNumber;
    private String appCode;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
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
}
