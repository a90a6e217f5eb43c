/**
 * Stand-in for the app maker's framework (not served by any registry): the common answer envelope;
 * code "0" is success.
 */
package com.zsxf.framework.bean;

public class RespCommon {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
