/*
 * Overrides only getConfigKey, so the base activity loads its page using the key from the
 * "keyword" extra.
 */
package com.telvimex.chessre.activity;

import com.zsxf.framework.ui.BaseWebViewActivity;

/**
 * Web page whose config key comes in the "keyword" extra (privacy policy, user agreement).
 */
public class CommentActivity extends BaseWebViewActivity {

    @Override
    protected String getConfigKey() {
        return getIntent().getStringExtra("keyword");
    }
}
