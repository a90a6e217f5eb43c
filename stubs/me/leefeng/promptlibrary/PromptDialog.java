/** Stand-in for leefeng's PromptDialog (not served by any registry): loading and short prompts. */
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * showLoading shows the text in a small dialog until dismiss() or the next prompt; info, error
 * and success close the loading dialog and show their text as a Toast.
 */
public class PromptDialog {
    private final Activity activity;
    private AlertDialog loading;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /** Accepted; the stand-in has no animation. */
    public void setViewAnimDuration(long duration) {
    }

    public void showLoading(String text) {
        if (loading == null) {
            loading = new AlertDialog.Builder(activity).setMessage(text).create();
        } else {
            loading.setMessage(text);
        }
        loading.show();
    }

    public void showInfo(String text) {
        showToast(text);
    }

    public void showError(String text) {
        showToast(text);
    }

    public void showSuccess(String text) {
        showToast(text);
    }

    public void dismiss() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    private void showToast(String text) {
        dismiss();
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
