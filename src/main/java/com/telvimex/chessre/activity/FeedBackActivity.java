/*
 * Lets a user send feedback made of a contact field, which must look like a phone number or an
 * email address, and a required description. The back icon, the submit button and a button that
 * opens FeedBackResultActivity all go through onClick. submitFeedBack checks the fields and
 * schedules sendMsg after 500 ms on sendHandler. sendMsg builds the request with the device id and
 * user token and reports the result through the PromptDialog, showing success only for a response
 * body whose code is 0 and showing failure otherwise.
 */
package com.telvimex.chessre.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvimex.chessre.R;
import com.telvimex.chessre.base.DeviceUuidFactory;
import com.telvimex.chessre.base.system.StatusBarUtil;
import com.telvimex.chessre.bean.ResponseUtils;
import com.telvimex.chessre.util.EmptyUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.request.RequsetFeedBack;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class FeedBackActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "FeedBackActivity";
    private ImageView ivBack;
    private EditText feedbackContact;
    private EditText feedbackComment;
    private TextView feedbackSubmit;
    private TextView feedback_more_btn;
    private PromptDialog promptDialog;
    /**
     * The no-argument Handler is tied to the Looper of the thread that constructs the activity, so
     * the delayed send runs on that same thread.
     */
    private final Handler sendHandler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000, false);
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(1000);
        initView();
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        feedbackContact = findViewById(R.id.feedback_contact);
        feedbackComment = findViewById(R.id.feedback_comment);
        feedbackSubmit = findViewById(R.id.feedback_submit);
        feedbackSubmit.setOnClickListener(this);
        feedback_more_btn = findViewById(R.id.feedback_more_btn);
        feedback_more_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back://返回键
                supportFinishAfterTransition();
                break;
            case R.id.feedback_more_btn:
                startActivity(new Intent(this,FeedBackResultActivity.class));
                break;
            case R.id.feedback_submit://提交反馈
                submitFeedBack();
                break;
            default:
                break;
        }
    }

    private void submitFeedBack() {
        Log.d("submitFeedBack -- ","=====");
        // The empty check comes first, so isPhone and isEmail only ever see non-empty text here.
        if (TextUtils.isEmpty(feedbackContact.getText())) {
            promptDialog.showError("联系方式不能为空");
            return;
        }else {
            String s = feedbackContact.getText().toString();
            // The contact is accepted when it passes either check, a phone number or an email
            // address.
            if (!isPhone(s)&&!isEmail(s)) {//判断邮箱和电话号码格式是否正确
                promptDialog.showError("请输入正确的联系方式");
                return;
            }
        }
        if (TextUtils.isEmpty(feedbackComment.getText())) {
            promptDialog.showError("意见描述不能为空");
            return;
        }else{
            // The send is delayed by 500 ms on this thread's Looper. A tap within the delay
            // replaces the send that an earlier tap scheduled.
            sendHandler.removeCallbacksAndMessages(null);
            sendHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //提交反馈
                    sendMsg();
                }
            }, 500);
        }
    }

    private void sendMsg() {
        try{
            // The loading dialog stays up until a callback dismisses it; a failure while building
            // the request shows the error prompt instead.
            promptDialog.showLoading("提交中...");
            ReqFeedBack reqFeedBack=new ReqFeedBack();
            reqFeedBack.setApp_id("chessre");//应用标记
            reqFeedBack.setPhone_num(feedbackContact.getText().toString());//联系方式
            reqFeedBack.setFeed_back(feedbackComment.getText().toString());//意见描述
            // The device UUID is turned into text with String.valueOf before being sent as the
            // device field.
            reqFeedBack.setImei(String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid()));//设备标识
            reqFeedBack.setAppId("chessre");
            // The request carries the current user token from ResponseUtils along with the contact
            // and description.
            reqFeedBack.setToken(ResponseUtils.getUserToken());
            RequsetFeedBack.addData(reqFeedBack, new StringCallback(){

                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    promptDialog.showError("反馈失败");
                    Log.e(TAG, "errr:" + e.getMessage());
                }
                @Override
                public void onResponse(String response, int id) {
                    String body = ResponseBaseUtils.getRealResponse(response);
                    promptDialog.dismiss();
                    Log.e(TAG, "resp : "+body);
                    // An empty body after unwrapping counts as a failure without any JSON parsing.
                    if(!EmptyUtils.isEmpty(body)){
                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(body, JsonObject.class);
                        // The integer "code" field decides the result: 0 shows success, any other
                        // value shows failure.
                        int code = jsonObject.get("code").getAsInt();
                        if (code ==0) {
                            promptDialog.showSuccess("反馈成功");
                        }else{
                            promptDialog.showError("反馈失败");
                        }
                    }else{
                        promptDialog.showError("反馈失败");
                    }
                }
            });

        }catch (Exception e){
            promptDialog.showError("反馈失败");
        }

    }


    /**
     * 判断是不是电话号码
     *
     * @param str
     * @return true电话号码
     */
    public static boolean isPhone(String str) {
        // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits;
        // "19000000000" passes, while "12000000000" fails on its second digit.
        return str.length() != 0 && str.matches("^[1][3-9][0-9]{9}$");
    }
    /**
     * 判断是不是邮箱
     *
     * @param str
     * @return true邮箱
     */
    public static boolean isEmail(String str) {
        if (null == str) {
            return false;
        }
        Pattern p = Pattern
                .compile("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
        Matcher m = p.matcher(str);
        // matches() needs the whole string to fit the pattern, not just a part of it.
        return m.matches() ? true : false;
    }



}
