/**
 * Stand-in for the app maker's framework (not served by any registry): the HTTP helper of the
 * request classes.
 */
package com.zsxf.framework.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POSTs a request bean as JSON to the content server and hands the answer to the callback on the
 * main thread. The server is found through the system property "content.server.url".
 */
public class RequestClient {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * One request at a time, in the order they were made: a paid-order notice reaches the server
     * before the user-info request that follows it.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().dispatcher(oneAtATime()).build();
    private static final Gson GSON = new Gson();

    /** The server's base URL, read at each call so a test can point it at its own server. */
    public static String baseUrl() {
        return System.getProperty("content.server.url", "http://localhost:8866");
    }

    private static Dispatcher oneAtATime() {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(1);
        return dispatcher;
    }

    public static void post(String path, Object body, final StringCallback callback) {
        Request request = new Request.Builder()
                .url(baseUrl() + path)
                .post(RequestBody.create(GSON.toJson(body), JSON))
                .build();
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + path);
                    }
                    String text = response.body().string();
                    main.post(() -> callback.onResponse(text, 0));
                } catch (IOException e) {
                    main.post(() -> callback.onError(call, e, 0));
                } finally {
                    response.close();
                }
            }
        });
    }
}
