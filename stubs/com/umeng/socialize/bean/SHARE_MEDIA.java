/** Stand-in for Umeng's SHARE_MEDIA (not served by any registry): the sign-in platforms. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ
}
