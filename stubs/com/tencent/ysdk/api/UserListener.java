/** Stand-in for YSDK's UserListener (not served by any registry): told the result of each login. */
package com.tencent.ysdk.api;

public interface UserListener {
    void OnLoginNotify(UserLoginRet ret);
}
