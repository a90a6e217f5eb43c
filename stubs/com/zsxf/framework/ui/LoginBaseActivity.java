/**
 * Stand-in for the app maker's framework (not served by any registry): the phone + password login
 * screen.
 */
package com.zsxf.framework.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.util.EmptyUtils;
import com.zsxf.framework.util.ValidUtils;

import okhttp3.Call;

/**
 * Started for result. Logs in through RequestLogin with the app id of the "myAppId" extra and,
 * on success, returns the token in the result extra named by the "resultKey" extra.
 */
public class LoginBaseActivity extends AppCompatActivity {

    private static final String TAG = "LoginBaseActivity";

    protected EditText phoneView;
    protected EditText passwordView;
    protected Button loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        phoneView = new EditText(this);
        phoneView.setHint("手机号");
        phoneView.setInputType(InputType.TYPE_CLASS_PHONE);
        passwordView = new EditText(this);
        passwordView.setHint("密码");
        passwordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        loginButton = new Button(this);
        loginButton.setText("登录");
        loginButton.setOnClickListener(v -> login());
        root.addView(phoneView);
        root.addView(passwordView);
        root.addView(loginButton);
        setContentView(root);
    }

    private void login() {
        String phone = phoneView.getText().toString();
        String password = passwordView.getText().toString();
        if (!ValidUtils.isPhone(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (EmptyUtils.isEmpty(password)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        ReqLoginBean req = new ReqLoginBean();
        req.setAppId(getIntent().getStringExtra("myAppId"));
        req.setAccountType("0");
        req.setLoginAccount(phone);
        req.setPassword(password);
        RequestLogin.login(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "login error: " + e.getMessage());
                Toast.makeText(LoginBaseActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onResponse(String response, int id) {
                RespCommon common = new Gson().fromJson(response, RespCommon.class);
                if (common != null && "0".equals(common.getCode())) {
                    String token = new Gson().fromJson(response, RespLoginBean.class).getData();
                    String resultKey = getIntent().getStringExtra("resultKey");
                    setResult(RESULT_OK, new Intent().putExtra(resultKey, token));
                    finish();
                } else {
                    String msg = common == null ? "登录失败" : common.getMsg();
                    Toast.makeText(LoginBaseActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
