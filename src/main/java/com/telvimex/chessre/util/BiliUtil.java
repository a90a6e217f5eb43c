/*
 * Requests a source link with a shared OkHttp client and turns its JSON answer into a play URL or
 * an error message for the listener. Parsing happens on OkHttp's callback thread and the response
 * is always closed. The result is then passed on from a newly started thread.
 */
package com.telvimex.chessre.util;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Resolves the play URL of a bilibili-sourced video. The source link answers
 * {"code":"0","data":"<playUrl>"}; the listener is called on a background thread of its own, so
 * a listener that blocks there holds no OkHttp call.
 */
public class BiliUtil {
    private static final String TAG = "BiliUtil";
    /**
     * One client for all calls, so they share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public interface BiliListener {
        void success(String playUrl);

        void error(String msg);
    }

    /**
     * @param via        the video's "videoId_adFlag" key, logged with the request
     * @param sourceLink absolute URL that answers the play URL
     */
    public static void getUrl(String via, String sourceLink, BiliListener listener) {
        Log.d(TAG, "getUrl via: " + via);
        Request request = new Request.Builder().url(sourceLink).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null.
                new Thread(() -> listener.error("" + e.getMessage())).start();
            }

            @Override
            public void onResponse(Call call, Response response) {
                String playUrl = null;
                // Default error text, kept when the JSON parses but is neither a success nor
                // carries msg; for example {"code":"1"} ends in error("HTTP 200").
                String msg = "HTTP " + response.code();
                try {
                    JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    if (json.has("code") && "0".equals(json.get("code").getAsString()) && json.has("data")) {
                        playUrl = json.get("data").getAsString();
                    } else if (json.has("msg")) {
                        msg = json.get("msg").getAsString();
                    }
                } catch (Exception e) {
                    // An unparsable body, such as an HTML error page, reports the parser's message
                    // instead.
                    msg = "" + e.getMessage();
                } finally {
                    // Closed in finally, so the connection is released whether or not parsing
                    // worked.
                    response.close();
                }
                // Effectively final copies, which the lambda below needs.
                String url = playUrl;
                String error = msg;
                new Thread(() -> {
                    // An empty data string counts as failure: {"code":"0","data":""} ends in
                    // error("HTTP 200").
                    if (url != null && !url.isEmpty()) {
                        listener.success(url);
                    } else {
                        listener.error(error);
                    }
                }).start();
            }
        });
    }
}
