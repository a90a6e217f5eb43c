/**
 * Stand-in for the app maker's framework (not served by any registry): a titled web page screen.
 */
package com.zsxf.framework.ui;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import okhttp3.Call;

/**
 * Shows the "title" extra above a WebView. By default the page is the URL that the content server
 * gives for the config key (the "configKey" extra); subclasses override getConfigKey or load.
 */
public class BaseWebViewActivity extends AppCompatActivity {

    private static final String TAG = "BaseWebViewActivity";

    protected TextView titleView;
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        webView = new WebView(this);
        root.addView(titleView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(webView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        titleView.setText(getIntent().getStringExtra("title"));
        load();
    }

    /** The config key whose first entry's value is the page URL. */
    protected String getConfigKey() {
        return getIntent().getStringExtra("configKey");
    }

    /** Asks the content server for the page URL of getConfigKey() and loads it. */
    protected void load() {
        ReqConfig req = new ReqConfig();
        req.setAppId("chessre");
        req.setKeyword(getConfigKey());
        RequestConfig.getData(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "config error: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                ConfigBean bean = new Gson().fromJson(response, ConfigBean.class);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    webView.loadUrl(bean.getData().get(0).getConfigValue());
                } else {
                    Log.d(TAG, "no page for " + getConfigKey());
                }
            }
        });
    }
}
