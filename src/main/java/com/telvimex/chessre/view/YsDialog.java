/*
 * Holds back the caller's flow until the user agrees to the privacy policy and user agreement, and
 * records that agreement under the preference key "ysxy". showYsDialog calls success straight away
 * when the stored value is "1"; otherwise it builds and shows the consent dialog. The Builder
 * inflates dialog_yinsi in its constructor, and create wires the agree, decline and two link
 * labels. Agreeing needs the checkbox ticked; it stores "1" and calls success. Declining dismisses
 * the dialog and calls error without storing anything, so the dialog appears again on the next
 * call.
 */
package com.telvimex.chessre.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.telvimex.chessre.R;
import com.telvimex.chessre.activity.WebViewActivity;

public class YsDialog extends Dialog {

    public static void showYsDialog(final Context context, final YsDialogListener mlistener) {
        int hadShowDialog = 0;
        // The default "0" applies when the key is missing. Any value other than "1" counts as not
        // agreed.
        String privacyAgreed = SPUtils.getInstance().getString("ysxy", "0");
        if (privacyAgreed.equals("1")) {
            hadShowDialog = 1;
        } else {
            hadShowDialog = 0;
        }
        if (hadShowDialog == 0) {
            // On this path, success or error is called later, from the dialog's buttons rather
            // than here.
            new Builder(context, mlistener).create().show();
        } else {
            if (mlistener!=null){
                mlistener.success();
            }
        }
    }

    /**
     * The constructor is private, so instances only come from Builder.
     */
    private YsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each Builder holds one dialog and its views. create only adds listeners and text to the
     * views the constructor already found.
     */
    public static class Builder {
        private Context mContext;
        private YsDialog mDialog;
        private TextView mFinish;
        private TextView mClose;
        private TextView mDescribe;
        private View mLayout;
        private TextView yszc_txt, yhxy_txt;
        private CheckBox yszc_box;
        private YsDialogListener mlistener;


        public Builder(Context context, final YsDialogListener mlistener) {
            this.mlistener = mlistener;
            this.mContext = context;
            mDialog = new YsDialog(mContext, R.style.Theme_AppCompat_Dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayout = inflater.inflate(R.layout.dialog_yinsi, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mClose = mLayout.findViewById(R.id.tv_close);
            mFinish = mLayout.findViewById(R.id.tv_finish);
            mDescribe = mLayout.findViewById(R.id.tv_desc);
            yszc_txt = mLayout.findViewById(R.id.yszc_txt);
            yhxy_txt = mLayout.findViewById(R.id.yhxy_txt);
            yszc_box = mLayout.findViewById(R.id.yszc_box);
        }

        public YsDialog create() {
            // mClose acts as the agree button.
            mClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the box is unticked, the dialog stays open and a toast asks the user to
                    // tick it; nothing is stored or called.
                    boolean checked = yszc_box.isChecked();
                    if (checked) {
                        mDialog.dismiss();
                        // After "1" is saved, later showYsDialog calls skip the dialog and call
                        // success directly.
                        SPUtils.getInstance().put("ysxy", "1");
                        if (mlistener != null) {
                            mlistener.success();
                        }
                    } else {
                        Toast.makeText(mContext, "请勾选隐私政策和用户协议", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // mFinish declines: it closes the dialog and reports error, and the stored value stays
            // unchanged.
            mFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (mlistener != null) {
                        mlistener.error();
                    }
                }
            });
            mDescribe.setText("欢迎使用本产品！\n\n请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击同意表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。\n\n详情请查看");

            mDialog.setContentView(mLayout);
            // Back can still cancel the dialog, which calls neither listener method. Taps outside
            // it are ignored.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);

            yszc_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens WebViewActivity with a config key and a title. The consent dialog
                    // stays open underneath, so the user comes back to it.
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("configKey", "app.privacy.url");
                    intent.putExtra("title", "隐私政策");
                    mContext.startActivity(intent);
                }
            });
            yhxy_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("configKey", "app.protocol.url");
                    intent.putExtra("title", "用户协议");
                    mContext.startActivity(intent);

                }
            });


            return mDialog;
        }


    }

    /**
     * success follows a recorded agreement, or one stored earlier. error follows the decline
     * button.
     */
    public interface YsDialogListener {

        //已同意隐私政策和用户协议
        void success();

        //未同意，关闭弹框
        void error();

    }
}
