/**
 * Stand-in for the app maker's framework (not served by any registry): answer of the feedback-list
 * request.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.FeedBackBean;

import java.util.List;

public class RespFeedBackBean {

    private String code;
    private String msg;
    private List<FeedBackBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<FeedBackBean> getData() {
        return data;
    }
}
