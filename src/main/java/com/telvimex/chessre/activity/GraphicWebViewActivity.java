/*
 * Overrides load to render the "content" extra as UTF-8 HTML in the base webView, with no base URL
 * for relative links.
 */
package com.telvimex.chessre.activity;

import com.zsxf.framework.ui.BaseWebViewActivity;

/**
 * Shows the HTML in the "content" extra (chess rules and introduction texts).
 */
public class GraphicWebViewActivity extends BaseWebViewActivity {

    @Override
    protected void load() {
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "utf-8", null);
    }
}
