/** Stand-in for okhttp-utils' StringCallback (not served by any registry): the callback type of the request layer. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Receives the answer of one request; the request layer calls exactly one of the two methods,
 * on the main thread.
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
