/**
 * Stand-in for the app maker's framework (not served by any registry): answer of the config
 * request.
 */
package com.zsxf.framework.bean;

import java.util.List;

public class ConfigBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One config entry; a keyword may have several, callers read the first. */
    public static class DataBean {

        private String configValue;
        private String adType;
        private String payType;
        private String remark;

        public String getConfigValue() {
            return configValue;
        }

        public String getAdType() {
            return adType;
        }

        public String getPayType() {
            return payType;
        }

        public String getRemark() {
            return remark;
        }
    }
}
