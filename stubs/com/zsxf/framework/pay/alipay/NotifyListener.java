/** Stand-in for the app maker's framework (not served by any registry): outcome of a payment. */
package com.zsxf.framework.pay.alipay;

public interface NotifyListener {

    void success(Object record);

    void error(Object record);
}
