/**
 * Stand-in for the app maker's framework (not served by any registry): body of the login and
 * register requests; accountType "0" phone, "2" WeChat, "3" QQ.
 */
package com.zsxf.framework.bean.req;

public class ReqLoginBean {

    private String password;
    private String appId;
    private String accountType;
    private String loginAccount;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }
}
