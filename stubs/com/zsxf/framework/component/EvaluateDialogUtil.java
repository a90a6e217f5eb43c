/** Stand-in for the app maker's framework (not served by any registry): the app rating dialog. */
package com.zsxf.framework.component;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/** A plain dialog with five stars; submitting thanks the user and tells the listener, if any. */
public class EvaluateDialogUtil {

    /** Receives the given rating (1-5). */
    public interface EvaluateListener {
        void onEvaluate(float rating);
    }

    public static void showEvaluateDialog(Activity activity, EvaluateListener listener) {
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setRating(5f);
        LinearLayout box = new LinearLayout(activity);
        box.setGravity(Gravity.CENTER);
        box.addView(ratingBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        new AlertDialog.Builder(activity)
                .setTitle("给应用打个分吧")
                .setView(box)
                .setPositiveButton("提交", (dialog, which) -> {
                    Toast.makeText(activity, "感谢您的评价", Toast.LENGTH_SHORT).show();
                    if (listener != null) {
                        listener.onEvaluate(ratingBar.getRating());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
