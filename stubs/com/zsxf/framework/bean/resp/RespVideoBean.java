/**
 * Stand-in for the app maker's framework (not served by any registry): answer of the video-list
 * request; total counts all rows of the category.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class RespVideoBean {

    private String code;
    private String total;
    private List<VideoInfoBean> rows;

    public String getCode() {
        return code;
    }

    public String getTotal() {
        return total;
    }

    public List<VideoInfoBean> getRows() {
        return rows;
    }
}
