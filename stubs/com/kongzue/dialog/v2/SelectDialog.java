/** Stand-in for kongzue DialogV2's SelectDialog (not served by any registry): a two-button dialog on an AlertDialog. */
package com.kongzue.dialog.v2;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Title, message, an OK and a cancel button. Each button calls its listener and closes the
 * dialog. Back and outside taps do not close it unless setCanCancel(true).
 */
public class SelectDialog {
    private final AlertDialog dialog;

    private SelectDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static SelectDialog show(Context context, String title, String msg, String okText,
                                    DialogInterface.OnClickListener onOk, String cancelText,
                                    DialogInterface.OnClickListener onCancel) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(okText, onOk)
                .setNegativeButton(cancelText, onCancel)
                .setCancelable(false)
                .show();
        return new SelectDialog(dialog);
    }

    public void setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        dialog.setCanceledOnTouchOutside(canCancel);
    }
}
