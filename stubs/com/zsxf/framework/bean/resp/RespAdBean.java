/**
 * Stand-in for the app maker's framework (not served by any registry): answer of the ad-list
 * request.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.AdBean;

public class RespAdBean {

    private String code;
    private AdBean data;

    public String getCode() {
        return code;
    }

    public AdBean getData() {
        return data;
    }
}
