/** Stand-in for XPopup's XPopup.Builder (not served by any registry): confirm dialogs and custom popups. */
package com.lxj.xpopup;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A confirm dialog (call show() on it). An empty button text keeps the default label;
         * isHideCancel leaves the cancel button out.
         */
        public AlertDialog asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                     CharSequence confirmText, OnConfirmListener confirmListener,
                                     OnCancelListener cancelListener, boolean isHideCancel) {
            // XPopup's asConfirm returns a ConfirmPopupView; here an AlertDialog is built.
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton(TextUtils.isEmpty(confirmText) ? "确定" : confirmText,
                            (dialog, which) -> confirmListener.onConfirm());
            if (!isHideCancel) {
                builder.setNegativeButton(TextUtils.isEmpty(cancelText) ? "取消" : cancelText,
                        (dialog, which) -> cancelListener.onCancel());
            }
            return builder.create();
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
