/*
 * Checks the phone and both password fields locally, then sends a register request with the app
 * id, the phone as login account, and the password. A loading dialog covers the request and is
 * dismissed in both callbacks. On success it shows a toast, opens LoginActivity and finishes
 * itself. On failure it shows the server's msg if one parses, and a generic retry notice
 * otherwise. ButterKnife.bind must follow setContentView so the fields and the onClick wiring can
 * find their views.
 */
package com.telvimex.chessre.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.telvimex.chessre.R;
import com.telvimex.chessre.base.system.StatusBarUtil;
import com.telvimex.chessre.bean.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.util.ValidUtils;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * Registration with phone and password (entered twice). On success the user goes back to the
 * login screen. Views and clicks are bound by RegisterActivity_ViewBinding.
 */
public class RegisterActivity extends AppCompatActivity {
    private static final String TAG = "RegisterActivity";

    /**
     * Package-private so the binder can assign them; they stay null until ButterKnife.bind runs.
     */
    EditText reg_phone;
    EditText reg_password;
    EditText reg_r_password;

    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000, false);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        // Created before bind, so the dialog exists before any click can reach toRegister.
        promptDialog = new PromptDialog(this);
        ButterKnife.bind(this);
    }

    /**
     * Dispatches by view id to the login screen, to close, or to register; any other id is
     * ignored.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_login:
                toLoginActivity();
                break;
            case R.id.ic_close:
                finish();
                break;
            case R.id.reg_btn:
                toRegister();
                break;
            default:
                break;
        }
    }

    private void toLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing here keeps register and login screens from piling up when the user goes back
        // and forth.
        finish();
    }

    private void toRegister() {
        // No trimming is done here, so spaces go to the checks and into the request exactly as
        // typed.
        String phoneValue = reg_phone.getText().toString();
        String passwordValue = reg_password.getText().toString();
        // Checked in order; the first failure shows its message and sends nothing.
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
        // The repeat field is compared only after the other checks pass; for example "abc1"
        // against "abc2" stops here.
        if (!passwordValue.equals(reg_r_password.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // Both callbacks dismiss it before doing anything else.
            promptDialog.showLoading("");
            ReqLoginBean reqLoginBean = new ReqLoginBean();
            reqLoginBean.setAppId("chessre");
            reqLoginBean.setLoginAccount(phoneValue);
            reqLoginBean.setPassword(passwordValue);
            RequestLogin.register(reqLoginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    Log.e(TAG, "register onError: " + e);
                    Toast.makeText(RegisterActivity.this, "注册失败", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    promptDialog.dismiss();
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_LONG).show();
                        // The return skips the error parsing below, which only failed replies
                        // reach.
                        toLoginActivity();
                        return;
                    }
                    // Gson returns null for empty input, so respCommon is checked before getMsg is
                    // read.
                    RespCommon respCommon = new Gson().fromJson(realResponse, RespCommon.class);
                    if (respCommon != null && !StringUtils.isEmpty(respCommon.getMsg())) {
                        Toast.makeText(RegisterActivity.this, respCommon.getMsg(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(RegisterActivity.this, "请求异常,稍后重试", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
