/**
 * Stand-in for the app maker's framework (not served by any registry): answer of the order
 * request.
 */
package com.zsxf.framework.bean.resp;

public class RespOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The created order; the pay step and the paid notice name it by its prepayid. */
    public static class DataBean {

        private String prepayid;

        public String getPrepayid() {
            return prepayid;
        }
    }
}
