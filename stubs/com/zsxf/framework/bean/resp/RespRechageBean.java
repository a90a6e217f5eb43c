/**
 * Stand-in for the app maker's framework (not served by any registry): answer of the product-list
 * request.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.RechageBean;

import java.util.List;

public class RespRechageBean {

    private String code;
    private List<RechageBean> data;

    public String getCode() {
        return code;
    }

    public List<RechageBean> getData() {
        return data;
    }
}
