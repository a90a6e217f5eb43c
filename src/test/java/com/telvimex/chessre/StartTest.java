package com.telvimex.chessre;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.blankj.utilcode.util.SPUtils;
import com.telvimex.chessre.activity.MainActivity;
import com.telvimex.chessre.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {

    @Test
    public void agreeingStoresConsentAndOpensMain() {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.yszc_box)).setChecked(true);
        dialog.findViewById(R.id.tv_close).performClick();
        assertEquals("1", SPUtils.getInstance().getString("ysxy"));
        waitUntil(() -> shadowOf(start.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(start.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", SPUtils.getInstance().getString("app.pay.switch"));
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
