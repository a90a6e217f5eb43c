/** Stand-in for Umeng's UMShareConfig (not served by any registry): sign-in options, accepted. */
package com.umeng.socialize;

public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
