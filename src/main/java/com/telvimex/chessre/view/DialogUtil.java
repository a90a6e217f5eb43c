/*
 * Shows a full-width login sheet at the bottom of the screen with two provider rows and a cancel
 * label. A tap on a provider row passes the caller's flag to the matching LoginListener method,
 * then dismisses the sheet. Cancel and taps outside the sheet only close it.
 */
package com.telvimex.chessre.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.chessre.R;

public class DialogUtil {

    /**
     * The flag is never read here; it is only handed back so the caller can tell which request the
     * login answers.
     */
    public static void showSharedDialog(Activity activity, String flag, LoginListener listener){
        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_layout_login,null,false);
        LinearLayout dlgLoginWx = contentView.findViewById(R.id.dlg_login_wx);
        LinearLayout dlgLoginQq = contentView.findViewById(R.id.dlg_login_qq);
        TextView dlgLoginCancel = contentView.findViewById(R.id.dlg_login_cancel);
        dlgLoginCancel.setOnClickListener(v -> dialog.dismiss());
        // The listener is called before dismiss, so it runs while the sheet is still showing.
        dlgLoginWx.setOnClickListener(v -> {
            listener.loginFromWX(flag);
            dialog.dismiss();
        });
        dlgLoginQq.setOnClickListener(v -> {
            listener.loginFromQQ(flag);
            dialog.dismiss();
        });
        dialog.setContentView(contentView);
        // These steps run after setContentView, which attaches the view and gives it layout params
        // that can be widened to the display width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//修改动画
        dialog.show();
    }

    public interface LoginListener{
        void loginFromWX(String flag);
        void loginFromQQ(String flag);
    }
}
