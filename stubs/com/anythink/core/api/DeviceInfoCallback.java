/** Stand-in for TopOn's DeviceInfoCallback (not served by any registry). */
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String deviceInfo);
}
