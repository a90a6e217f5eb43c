/**
 * Stand-in for the app maker's framework (not served by any registry): answer of the login
 * request; data is the user token.
 */
package com.zsxf.framework.bean.resp;

public class RespLoginBean {

    private String data;

    public String getData() {
        return data;
    }
}
