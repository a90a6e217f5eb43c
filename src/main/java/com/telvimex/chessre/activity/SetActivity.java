/*
 * Settings screen that offers rating or feedback, a cache-clear message, privacy and agreement
 * pages, web-hosted info lists and a recommendation switch stored in SPUtils. A logged-in user
 * also gets log-out and account cancellation. Views are wired once in initView, and the two
 * account rows are shown or hidden according to ResponseUtils.isLogin() at that moment. Most rows
 * go through onClick and are told apart by id. Log-out clears the local session, revokes the
 * SHARE_MEDIA.WEIXIN authorization and closes the screen. Cancellation first asks the server
 * through RequestGetUserInfo, clears the session only on a success reply, and leaves the screen
 * open.
 */
package com.telvimex.chessre.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.SelectDialog;
import com.telvimex.chessre.R;
import com.telvimex.chessre.bean.ResponseUtils;
import com.telvimex.chessre.config.InitAdConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.component.EvaluateDialogUtil;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.ui.BaseWebViewActivity;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class SetActivity extends AppCompatActivity implements View.OnClickListener {
    private PromptDialog promptDialog;

    private LinearLayout remove_container, login_out_container;

    private TextView unregistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.touming)
                .autoDarkModeEnable(true)
                .init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the up arrow only when the theme provides an action bar; otherwise
            // getSupportActionBar returns null and the step is skipped.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        promptDialog = new PromptDialog(this);
        setContentView(R.layout.activity_set_main);
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.comment_container).setOnClickListener(this);
        findViewById(R.id.clear_cache_container).setOnClickListener(this);
        remove_container = findViewById(R.id.remove_container);
        remove_container.setOnClickListener(this);
        login_out_container = findViewById(R.id.login_out_container);
        login_out_container.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.version_txt)).setText("1.2.1");
        findViewById(R.id.ll_zc).setOnClickListener(this);
        findViewById(R.id.ll_xy).setOnClickListener(this);
        // The account rows are visible only for a logged-in user. The state is read once here, and
        // afterwards only logOff and loginOut hide the rows.
        if (ResponseUtils.isLogin()) {
            remove_container.setVisibility(View.VISIBLE);
            login_out_container.setVisibility(View.VISIBLE);
        } else {
            remove_container.setVisibility(View.GONE);
            login_out_container.setVisibility(View.GONE);
        }
        SwitchCompat switcher = findViewById(R.id.switcher);
        if(InitAdConfig.isOpenRecommendFlag()){
            switcher.setChecked(true);
        }else {
            switcher.setChecked(false);
        }
        switcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, SwitchCompat has already toggled, so isChecked() gives
                // the new position: switching on stores "0" under app.recommend.switch, and
                // switching off stores "1".
                if (switcher.isChecked()) {
                    SPUtils.getInstance().put("app.recommend.switch","0");
                } else {
                    SPUtils.getInstance().put("app.recommend.switch","1");
                }
            }
        });


        unregistered= findViewById(R.id.Unregistered);
        // The filing label shows the text stored under app.filing.switch; a missing or empty value
        // falls back to the fixed label.
        String filingSwitch = SPUtils.getInstance().getString("app.filing.switch");
        if (!StringUtils.isEmpty(filingSwitch)) {
            unregistered.setText(filingSwitch);
        }else {
            unregistered.setText("未备案");
        }
        unregistered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label opens the registry page in whatever app handles ACTION_VIEW
                // for that address.
                Uri uri = Uri.parse("https://beian.miit.gov.cn/");

                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });

        findViewById(R.id.ll_list_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both list rows open BaseWebViewActivity with the same identity extras: appId,
                // appVersion, and a channel read from app_channel_no with a fixed fallback. They
                // differ only in title and configKey.
                startActivity(new Intent(SetActivity.this, BaseWebViewActivity.class)
                        .putExtra("appId", "chessre")
                        .putExtra("appVersion", "1.2.1")
                        .putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no","xiaomi"))
                        .putExtra("title","个人信息清单")
                        .putExtra("configKey","app.personal.info"));
            }
        });

        findViewById(R.id.ll_list_sdk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SetActivity.this, BaseWebViewActivity.class)
                        .putExtra("appId", "chessre")
                        .putExtra("appVersion", "1.2.1")
                        .putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no","xiaomi"))
                        .putExtra("title","SDK共享清单")
                        .putExtra("configKey","app.sdk.table"));
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Every row registered with this listener in initView lands here. The switch, the filing
        // label and the two list rows never reach it, because they have their own listeners.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.remove_container:
                // Only a logged-in user gets the confirmation. Confirming calls logOff, the cancel
                // button's handler is empty, and setCanCancel(true) also lets the dialog be
                // dismissed without a choice.
                if (ResponseUtils.isLogin()) {
                    SelectDialog.show(this, "温馨提示", "您确定要注销吗？", "确定", (dialog, which) -> {
                        logOff();
                    }, "取消", (dialogInterface, i) -> {
                    }).setCanCancel(true);
                }
                break;
            case R.id.login_out_container:
                logOut();
                break;
            case R.id.comment_container:
                //评价
                toComment();
                break;
            case R.id.clear_cache_container:
                //清理
                clearCache();
                break;
            case R.id.ll_zc:
                // Both agreement rows open CommentActivity with a title and a "keyword" extra
                // holding a config key, app.privacy.url or app.protocol.url.
                startActivity(new Intent(SetActivity.this, CommentActivity.class).
                        putExtra("title","隐私政策").
                        putExtra("keyword", "app.privacy.url"));
                break;
            case R.id.ll_xy:
                startActivity(new Intent(SetActivity.this, CommentActivity.class).
                        putExtra("title","用户协议").
                        putExtra("keyword", "app.protocol.url"));
                break;

        }

    }

    //注销
    public void logOff() {
        // The local session is cleared only once the server confirms the log-off; a failure
        // leaves the user logged in and says so.
        try {
            // The request is built from the current user token and the fixed app id "chessre".
            ReqUser req = new ReqUser();
            req.setToken(ResponseUtils.getUserToken());
            req.setAppId("chessre");

            // The reply arrives later in the callback, so the surrounding try/catch covers only
            // building and sending the request, not errors inside onResponse.
            RequestGetUserInfo.userLogOff(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(SetActivity.this, "注销失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is first unwrapped by ResponseBaseUtils.getRealResponse and
                    // then checked; any non-success reply leaves the local session and the visible
                    // rows unchanged.
                    if (!ResponseUtils.isSuccess(ResponseBaseUtils.getRealResponse(response))) {
                        Toast.makeText(SetActivity.this, "注销失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // On success the session is cleared, the user-data flag is set to "1", the
                    // account rows are hidden, and the SHARE_MEDIA.WEIXIN authorization is revoked
                    // with a listener that ignores every outcome. Unlike loginOut, this path keeps
                    // the activity open.
                    ResponseUtils.loginOut();
                    ResponseUtils.setUserDataUpdate("1");
                    remove_container.setVisibility(View.GONE);
                    login_out_container.setVisibility(View.GONE);
                    UMShareAPI.get(SetActivity.this).deleteOauth(SetActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //退出登录
    public void logOut() {
        // Does nothing when no user is logged in, so a tap on the row in that state shows no
        // dialog.
        if (ResponseUtils.isLogin()) {
            tipLoginOut("您确定要退出吗？");
        }
    }

    private void tipLoginOut(String msg) {

        // Confirming runs loginOut; the cancel handler is empty, and setCanCancel(true) allows
        // dismissing the dialog without a choice.
        SelectDialog.show(this, "温馨提示", msg, "确定", (dialog, which) -> {
            loginOut();
        }, "取消", (dialogInterface, i) -> {
        }).setCanCancel(true);
    }

    public void loginOut() {
        // Local state is cleared before the authorization revoke is requested. finish() runs right
        // after deleteOauth is called, without waiting for its listener, whose callbacks are all
        // empty.
        remove_container.setVisibility(View.GONE);
        login_out_container.setVisibility(View.GONE);
        ResponseUtils.loginOut();
        ResponseUtils.setUserDataUpdate("1");
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
        finish();
    }

    //延时提示清理成功
    public void clearCache() {
        // The Handler is created on the calling UI thread, so the toast appears on that thread
        // 2000 ms after the tap.
        new Handler().postDelayed(() -> Toast.makeText(SetActivity.this, "清理成功", Toast.LENGTH_SHORT).show(), 2000);
    }

    //跳转意见反馈、应用评价
    public void toComment() {
        // When InitAdConfig.isOpenFlag() is true, the user chooses between the rating dialog and
        // the feedback screen, and the return skips the direct jump below; otherwise feedback
        // opens straight away.
        if (InitAdConfig.isOpenFlag()) {
            SelectDialog.show(this, "温馨提示", "动动手给应用打个分吧！", "立即评价", (dialog, which) -> {
                EvaluateDialogUtil.showEvaluateDialog(SetActivity.this, null);
            }, "我要吐槽", (dialog, which) -> {
                startActivity(new Intent(SetActivity.this, FeedBackActivity.class));
            }).setCanCancel(true);
            return;
        }
        startActivity(new Intent(this, FeedBackActivity.class));
    }
}
