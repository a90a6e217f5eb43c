package com.telvimex.chessre.activity;

import com.zsxf.framework.ui.BaseWebViewActivity;

/**
 * Web page named by the "configKey" extra, under the "title" extra (privacy policy and user
 * agreement from the consent dialog).
 */
public class WebViewActivity extends BaseWebViewActivity {
}
