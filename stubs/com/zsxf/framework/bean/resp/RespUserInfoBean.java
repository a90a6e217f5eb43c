/**
 * Stand-in for the app maker's framework (not served by any registry): answer of the user-info
 * request.
 */
package com.zsxf.framework.bean.resp;

public class RespUserInfoBean {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    /** userType "1" is a VIP; endDate (yyyy-MM-dd HH:mm:ss) is set once an order was paid. */
    public static class UserInfo {

        private String userName;
        private String avatar;
        private String userType;
        private String endDate;

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUserType() {
            return userType;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
