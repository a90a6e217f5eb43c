/*
 * Robolectric tests of the consent dialog that StartActivity shows on first launch. Ticking the
 * box and agreeing stores "ysxy" = "1" in SPUtils and starts MainActivity. Agreeing unticked only
 * shows a toast. Declining finishes the activity and kills the process. Stored consent skips the
 * dialog, and MainActivity is started once even when the server refuses or is down. The two
 * document links open WebViewActivity. Each test builds StartActivity with setup() and reaches the
 * dialog through ShadowDialog.getLatestDialog(), then checks what was stored and started.
 */
package com.telvimex.chessre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.blankj.utilcode.util.SPUtils;
import com.telvimex.chessre.activity.MainActivity;
import com.telvimex.chessre.activity.StartActivity;
import com.telvimex.chessre.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class StartTest extends AppTest {

    @Test
    public void agreeingStoresConsentAndOpensMain() {
        // setup() runs create, start, post-create and resume, so the consent dialog already exists
        // when getLatestDialog() is read on the next line.
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.yszc_box)).setChecked(true);
        dialog.findViewById(R.id.tv_close).performClick();
        // The consent value is already stored when the click returns, while the next activity and
        // the pay values appear later, which is why the next checks poll with waitUntil.
        assertEquals("1", SPUtils.getInstance().getString("ysxy"));
        waitUntil(() -> shadowOf(start.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(start.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // app.pay.switch is asserted without waiting, so it must be stored by the time
        // MainActivity is started; the preferential text may arrive later and is polled instead.
        assertEquals("0", SPUtils.getInstance().getString("app.pay.switch"));
        waitUntil(() -> "新用户首月立减12元".equals(SPUtils.getInstance().getString("app.pay.preferential")));
        // Building MainActivity from the started intent checks that the main screen comes up from
        // that exact intent.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void agreeUntickedOnlyWarnsAndDecliningExits() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicked with the box unticked: the dialog must stay open and only the toast below
        // appears.
        dialog.findViewById(R.id.tv_close).performClick();
        assertEquals("请勾选隐私政策和用户协议", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_finish).performClick();
        assertTrue(start.isFinishing());
        // Under Robolectric, Process.killProcess is recorded by ShadowProcess instead of ending
        // the test JVM, so wasKilled can be asserted.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Declining stores nothing, so the consent key still reads as empty.
        assertEquals("", SPUtils.getInstance().getString("ysxy"));
    }

    @Test
    public void storedConsentSkipsTheDialog() {
        // Put before setup(), so the consent is already stored when StartActivity is created.
        SPUtils.getInstance().put("ysxy", "1");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Null means no dialog was created in this test, so the consent check ran before any
        // dialog was built.
        assertNull(ShadowDialog.getLatestDialog());
        waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
    }

    @Test
    public void mainOpensOnceWhenTheServerRefusesOrIsDown() {
        SPUtils.getInstance().put("ysxy", "1");
        for (String which : new String[] {"refusing", "down"}) {
            // A one-element array, because the lambda passed to withServer cannot assign a local
            // variable.
            StartActivity[] start = new StartActivity[1];
            withServer(which, () -> start[0] = Robolectric.buildActivity(StartActivity.class).setup().get());
            waitUntil(() -> shadowOf(start[0]).peekNextStartedActivity() != null);
            // the other answers arrive, then the 1.5 s delays before the main screen pass
            long end = System.currentTimeMillis() + 1500;
            waitUntil(() -> System.currentTimeMillis() > end);
            // idleFor advances the paused main looper's clock by 2 s, so handler posts delayed up
            // to that long run now rather than after the test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The first call takes the expected MainActivity start; a second start from another
            // answer or timer would make the next call non-null. The failure message names the
            // server mode.
            shadowOf(start[0]).getNextStartedActivity();
            assertNull(which, shadowOf(start[0]).getNextStartedActivity());
        }
    }

    @Test
    public void theLinksOpenTheDocuments() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yhxy_txt).performClick();
        // The user agreement link passes its document as the config key "app.protocol.url" in the
        // intent.
        assertEquals("app.protocol.url", shadowOf(start).getNextStartedActivity().getStringExtra("configKey"));
        dialog.findViewById(R.id.yszc_txt).performClick();
        Intent privacy = shadowOf(start).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // webView is read by reflection from the WebViewActivity built with the privacy intent, so
        // the URL it loads can be checked.
        WebView page = ReflectionHelpers.getField(Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get(), "webView");
        waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The loaded URL is the server address plus "/doc/" plus the same config key, e.g.
        // "app.privacy.url" gives ".../doc/app.privacy.url".
        assertEquals(server.getUrl() + "/doc/app.privacy.url", shadowOf(page).getLastLoadedUrl());
    }
}
