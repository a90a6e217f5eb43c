/*
 * Second settings screen, bound with ButterKnife, that shows the cache size and app version and
 * offers cache clearing, an update check, an about page, log-out and account cancellation.
 * onCreate inflates the layout and binds the annotated fields and the clickVip handler. initView
 * then fills in the texts and shows the account rows only when ResponseUtils.isLogin() holds.
 * Cache clearing and the update check show timed progress and result messages in the shared
 * PromptDialog. Cancellation calls the server and, on a success reply, runs the same loginOut used
 * by plain log-out, which clears the session, hides the account rows and revokes the
 * SHARE_MEDIA.WEIXIN authorization while the screen stays open.
 */
package com.telvimex.chessre.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.dialog.v2.SelectDialog;
import com.telvimex.chessre.R;
import com.telvimex.chessre.base.system.StatusBarUtil;
import com.telvimex.chessre.bean.ResponseUtils;
import com.telvimex.chessre.util.DataCleanManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.request.RequestGetUserInfo;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class SettingActivity extends AppCompatActivity {

    private static final String TAG = "SettingActivity";


    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.lly_clean)
    LinearLayout lly_clean;

    @BindView(R.id.lly_update)
    LinearLayout lly_update;

    @BindView(R.id.lly_aboutme)
    LinearLayout lly_aboutme;

    @BindView(R.id.lly_exit)
    LinearLayout lly_exit;

    @BindView(R.id.lly_logout)
    LinearLayout lly_logout;

    @BindView(R.id.view_exit_line)
    View view_exit_line;

    @BindView(R.id.view_logout_line)
    View view_logout_line;

    @BindView(R.id.tv_cache_number)
    TextView tv_cache_number;

    @BindView(R.id.tv_current_version)
    TextView tv_current_version;

    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView, because the lookups search the window's decor view
        // and throw when a required view is missing; initView then relies on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000, false);

        promptDialog = new PromptDialog(this);
        // One PromptDialog serves every loading, success, info and error message on this screen.
        promptDialog.setViewAnimDuration(1000);

        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);


        try {
            // Any exception from measuring the cache, including a null result reaching isEmpty, is
            // caught and leaves the layout's default text; an empty string also keeps that text.
            String sizeStr = DataCleanManager.getTotalCacheSize(this);

            if (!sizeStr.isEmpty()) {

                tv_cache_number.setText(sizeStr);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }


        tv_current_version.setText("1.2.1");

        // The exit and logout rows appear together with their divider lines or not at all; the two
        // helpers below keep the four views in step.
        if (ResponseUtils.isLogin()) {
            Log.d(TAG, "已经登陆: ");
            updateLoginView();

        } else {
            Log.d(TAG, "未登录: ");
            updateLogoutView();
        }

    }


    private void updateLoginView() {
        lly_exit.setVisibility(View.VISIBLE);
        view_exit_line.setVisibility(View.VISIBLE);
        lly_logout.setVisibility(View.VISIBLE);
        view_logout_line.setVisibility(View.VISIBLE);
    }

    private void updateLogoutView() {
        lly_exit.setVisibility(View.GONE);
        view_exit_line.setVisibility(View.GONE);
        lly_logout.setVisibility(View.GONE);
        view_logout_line.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.lly_clean, R.id.lly_update, R.id.lly_aboutme, R.id.lly_exit, R.id.lly_logout})
    protected void clickVip(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // supportFinishAfterTransition lets a shared-element return transition play before
                // the screen closes; onBackPressed uses the same call.
                supportFinishAfterTransition();
                break;
            case R.id.lly_clean:
                clean();
                break;

            case R.id.lly_update:
                checkUpdate();
                break;
            case R.id.lly_aboutme:
                // The tapped row is passed as the shared element named "about", and the empty
                // string becomes the keyword extra.
                startActivity(view, "关于我们", "", "about", AboutActivity.class);
                break;
            case R.id.lly_exit:
                tipLoginOut("您确定要退出吗？");
                break;

            case R.id.lly_logout:
                // Cancelling the account asks the server first; loginOut follows its success.
                SelectDialog.show(this, "温馨提示", "您确定要注销吗？", "确定", (dialog, which) -> {
                    logOff();
                }, "取消", (dialogInterface, i) -> {
                }).setCanCancel(true);
                break;
            default:

        }
    }

    private void startActivity(View view, String title, String content, String shareName, Class<?> clz) {

        Intent intent = new Intent(this, clz);
        intent.putExtra("title", title);
        intent.putExtra("keyword", content);

        Pair pair = new Pair<>(view, shareName);
        // Scene transitions need API 21 (LOLLIPOP); older devices start the activity without the
        // shared-element animation.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this, pair);
            startActivity(intent, activityOptions.toBundle());
        } else {
            startActivity(intent);
        }
    }

    private void clean() {
        promptDialog.showLoading("清理中...");

        // After 2000 ms on the UI thread's Handler, the size label is set to "0b" and the loading
        // dialog is replaced by the success message.
        new Handler().postDelayed(() -> {
            tv_cache_number.setText("0b");
            promptDialog.showSuccess("清理成功");
        }, 2000);
    }

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

    private void checkUpdate() {
        promptDialog.setViewAnimDuration(1000);
        promptDialog.showLoading("检测中...");
        // The loading message is replaced by the info message after 500 ms.
        new Handler().postDelayed(() -> promptDialog.showInfo("已是最新版本"), 500);

    }


    private void tipLoginOut(String str) {
        // Confirming runs loginOut directly, with no server call; the cancel handler is empty, and
        // setCanCancel(true) allows dismissing the dialog.
        SelectDialog.show(this, "温馨提示", str, "确定", (dialog, which) -> {
            loginOut();
        }, "取消", (dialogInterface, i) -> {
        }).setCanCancel(true);
    }

    private void logOff() {
        ReqUser req = new ReqUser();
        req.setToken(ResponseUtils.getUserToken());
        req.setAppId("chessre");
        RequestGetUserInfo.userLogOff(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("注销失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // Only a success result from the unwrapped reply leads to loginOut; a network
                // error or any other reply shows the error message and keeps the session.
                if (ResponseUtils.isSuccess(ResponseBaseUtils.getRealResponse(response))) {
                    loginOut();
                } else {
                    promptDialog.showError("注销失败");
                }
            }
        });
    }

    public void loginOut() {
        // The local session is cleared before the revoke is requested, so the screen reflects the
        // log-out even if the revoke fails; the listener only logs each outcome under TAG.
        ResponseUtils.loginOut();
        ResponseUtils.setUserDataUpdate("1");
        lly_exit.setVisibility(View.GONE);
        view_exit_line.setVisibility(View.GONE);
        lly_logout.setVisibility(View.GONE);
        view_logout_line.setVisibility(View.GONE);

        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d(TAG, " onStart:" + share_media);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.d(TAG, " onComplete:" + share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.d(TAG, " onError:" + share_media);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.d(TAG, " onCancel:" + share_media);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so the share SDK can finish any authorization flow
        // it started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }


}
