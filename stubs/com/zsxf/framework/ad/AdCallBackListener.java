/**
 * Stand-in for the app maker's framework (not served by any registry): outcome of an ad request.
 */
package com.zsxf.framework.ad;

public interface AdCallBackListener {

    void success(String s);

    void fail(String s);

    void error(String s);

    void onTimeout(String s);

    void close(String s);
}
