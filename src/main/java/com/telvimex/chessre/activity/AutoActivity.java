/*
 * Subclasses BaseWebViewActivity and overrides load to set a fixed title and render the AGREEMENT
 * HTML from memory instead of loading a page.
 */
package com.telvimex.chessre.activity;

import com.zsxf.framework.ui.BaseWebViewActivity;

/**
 * The built-in auto-renewal agreement, shown when the server gives no agreement page.
 */
public class AutoActivity extends BaseWebViewActivity {
    private static final String AGREEMENT = "<h3>自动续订协议</h3>"
            + "<p>开通自动续订的会员，在每个计费周期到期前，将按所选套餐的价格从您的支付账户自动扣费，"
            + "并顺延一个周期的会员权益。扣费前我们会通过应用内消息提醒您。</p>"
            + "<p>您可以随时在支付平台的自动扣费设置中取消自动续订，取消后当前周期的会员权益不受影响，"
            + "到期后不再续费。已扣除的费用不予退还。</p>";

    @Override
    protected void load() {
        titleView.setText("自动续订协议");
        // The HTML is passed as UTF-8 text with no base URL; AGREEMENT links to nothing.
        webView.loadDataWithBaseURL(null, AGREEMENT, "text/html", "utf-8", null);
    }
}
