/** Stand-in for YSDK's UserLoginRet (not served by any registry): result of a login. */
package com.tencent.ysdk.api;

public class UserLoginRet {
    /** 0 = success. */
    public int flag;
    public String open_id;
}
