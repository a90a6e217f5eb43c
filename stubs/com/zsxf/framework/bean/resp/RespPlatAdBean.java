/**
 * Stand-in for the app maker's framework (not served by any registry): answer of the platform-ad
 * request.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.ad.ReqAdParamBean;

public class RespPlatAdBean {

    private ReqAdParamBean data;

    public ReqAdParamBean getData() {
        return data;
    }
}
