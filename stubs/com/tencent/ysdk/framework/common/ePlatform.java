/** Stand-in for YSDK's ePlatform (not served by any registry): the login platforms. */
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    Guest
}
