/*
 * Overrides load so the base activity's webView opens the address passed in the "url" extra.
 */
package com.telvimex.chessre.activity;

import com.zsxf.framework.ui.BaseWebViewActivity;

/**
 * Web page at the address in the "url" extra (renewal and VIP service agreements).
 */
public class FrequentlyActivity extends BaseWebViewActivity {

    @Override
    protected void load() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
