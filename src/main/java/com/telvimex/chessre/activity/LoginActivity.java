/*
 * Runs the login screen, which offers phone-and-password login and third-party login through
 * WeChat or QQ via the Umeng share SDK. Every click arrives in onClick through the view binding.
 * The login button runs toLogin, which checks the input and calls RequestLogin.login. The social
 * buttons call UMShareAPI.getPlatformInfo, whose result reaches umAuthListener; its onComplete
 * builds a request from the profile map and calls sendLogin. Both paths store the returned token
 * with ResponseUtils, set the data-update flag to "1" and finish the activity. promptDialog is
 * shared by all paths, and onActivityResult must keep forwarding to UMShareAPI for the social path
 * to finish.
 */
package com.telvimex.chessre.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.telvimex.chessre.R;
import com.telvimex.chessre.base.Utils;
import com.telvimex.chessre.base.system.StatusBarUtil;
import com.telvimex.chessre.bean.ResponseUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.util.ValidUtils;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These four views are null until ButterKnife.bind runs in onCreate, and they are set back to
     * null when the binding is unbound.
     */
    @BindView(R.id.lg_password)
    EditText password;
    @BindView(R.id.lg_phone)
    EditText phone;
    @BindView(R.id.wx_login_btn)
    ImageView wx_login_btn;
    @BindView(R.id.qq_login_btn)
    ImageView qq_login_btn;

    /**
     * Shared by both login paths: a loading state is shown before each request and is dismissed or
     * replaced by a success or error message in the callbacks.
     */
    private PromptDialog promptDialog;
    private String TAG = "LoginActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this,R.color.color_00000000,false);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar),this);
        promptDialog = new PromptDialog(this);

        // Must run after setContentView, because the binding looks up every view in the window's
        // decor view and throws if a required id is missing.
        ButterKnife.bind(this);
        // This has to follow bind, since qq_login_btn and wx_login_btn are null before it. A
        // platform whose SDK flag is false gets its button removed from the layout.
        if (!InitPayConfig.QQ_INIT_FLAG) {
            qq_login_btn.setVisibility(View.GONE);
        }
        if (!InitPayConfig.WX_INIT_FLAG) {
            wx_login_btn.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ic_close, R.id.to_register, R.id.login_btn, R.id.wx_login_btn, R.id.qq_login_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_close:
                supportFinishAfterTransition();
                break;
            case R.id.to_register:
                Intent intent_register = new Intent(this, RegisterActivity.class);
                startActivity(intent_register);
                // Finishing takes the login screen off the back stack, so pressing back on the
                // register screen does not return here.
                finish();
                break;
            case R.id.login_btn:
                toLogin();
                break;
            case R.id.wx_login_btn:
                // The installed-client check comes first, so getPlatformInfo is only called when
                // the app is present. The config is applied before the request so this request
                // uses it.
                if (Utils.isWeixinAvilible(this)) {
                    promptDialog.showLoading("正在登录中...");
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(this).setShareConfig(config);
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    promptDialog.showError("请先安装微信!");
                }
                break;
            case R.id.qq_login_btn:
                if (Utils.isQQClientAvailable(this)) {
                    promptDialog.showLoading("正在登录中...");
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(this).setShareConfig(config);
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                } else {
                    promptDialog.showError("请先安装QQ!");
                }
                break;
        }
    }

    /**
     * 普通登录
     */
    private void toLogin() {
        // Runs three checks in order: empty phone, phone format, then empty password. Each failure
        // shows a toast and returns before any dialog or request, so only the first failing check
        // is reported.
        try {
            String phoneValue = phone.getText().toString();
            String passwordValue = password.getText().toString();
            if (StringUtils.isEmpty(phoneValue)) {
                Toast.makeText(this, "手机号不能为空", Toast.LENGTH_LONG).show();
                return;
            }
            if (!ValidUtils.isPhone(phoneValue)) {
                Toast.makeText(this, "请检查手机号是否正确", Toast.LENGTH_LONG).show();
                return;
            }
            if (StringUtils.isEmpty(passwordValue)) {
                Toast.makeText(this, "密码不能为空", Toast.LENGTH_LONG).show();
                return;
            }
            // The loading dialog is shown only after all checks pass; both request callbacks
            // dismiss it.
            promptDialog.showLoading("");

            ReqLoginBean reqLoginBean = new ReqLoginBean();
            reqLoginBean.setPassword(passwordValue);
            // Account type "0" marks phone/password login; onComplete uses "2" or "3" for the
            // social platforms.
            reqLoginBean.setAppId("chessre");
            reqLoginBean.setAccountType("0");
            reqLoginBean.setLoginAccount(phoneValue);
            RequestLogin.login(reqLoginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A transport failure only closes the dialog and logs; no message is shown to
                    // the user.
                    promptDialog.dismiss();
                    Log.e("login", "onError: " + e);
                }

                @Override
                public void onResponse(String response, int id) {
                    // Both branches parse the unwrapped string, not the raw response.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        Gson gson = new Gson();
                        RespLoginBean userInfo = gson.fromJson(realResponse, RespLoginBean.class);
                        // The token is stored only when data is non-empty. With empty data the
                        // dialog is dismissed below and the activity stays open.
                        String data = userInfo.getData();
                        Log.e("login", "data received: " + !StringUtils.isEmpty(data));
                        if (!StringUtils.isEmpty(data)) {
                            try {
                                ResponseUtils.setUserToken(userInfo.getData());
                                ResponseUtils.setUserDataUpdate("1");
                                promptDialog.showSuccess("登陆成功");
                                finish();
                            } catch (Exception e) {

                            }
                        }
                    } else {
                        Gson gson = new Gson();
                        // A failed response shows the server's msg if it has one, and the generic
                        // retry message otherwise.
                        RespCommon respCommon = gson.fromJson(realResponse, RespCommon.class);
                        if (!StringUtils.isEmpty(respCommon.getMsg())) {
                            Toast.makeText(LoginActivity.this, respCommon.getMsg(), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(LoginActivity.this, "请求异常,稍后重试", Toast.LENGTH_LONG).show();
                        }
                    }
                    // Runs after either branch, so the dialog is closed on success, on failure and
                    // on empty data.
                    promptDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 第三方登录
     *
     * @param reqLoginBean
     */
    private void sendLogin(ReqLoginBean reqLoginBean) {
        try {
            reqLoginBean.setAppId("chessre");
            RequestLogin.login(reqLoginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    promptDialog.showError("登录失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "sendLogin onResponse");
                    if (ResponseUtils.isSuccess(response)) {
                        promptDialog.showSuccess("登录成功");
                        Gson gson = new Gson();
                        RespLoginBean userInfo = gson.fromJson(response, RespLoginBean.class);
                        ResponseUtils.setUserToken(userInfo.getData());
                        ResponseUtils.setUserDataUpdate("1");
                        finish();
                    } else {
                        promptDialog.showError("登录失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One listener serves both social buttons. The platform argument tells onComplete which login
     * type to send.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d(TAG, "onStart" + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            Log.d(TAG, "onComplete map keys" + (map == null ? null : map.keySet()));
            Log.d(TAG, "onComplete" + platform);
            // "2" is the default, so any platform other than QQ is sent as "2". For example,
            // SHARE_MEDIA.QQ yields "3" and SHARE_MEDIA.WEIXIN yields "2".
            String loginType = "2";
            if (SHARE_MEDIA.QQ.equals(platform)) {
                loginType = "3";
            } else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                loginType = "2";
            }
            // map can be null, as the log line above allows. It is passed to getUserInfo
            // unchanged.
            ReqLoginBean reqLoginBean = ResponseUtils.getUserInfo(map, loginType);
            sendLogin(reqLoginBean);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Failure and cancel only close the loading dialog and show no message.
            promptDialog.dismiss();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            promptDialog.dismiss();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to UMShareAPI so the authorization started in onClick can finish
        // and reach umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
