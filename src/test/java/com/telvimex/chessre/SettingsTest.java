/*
 * Tests SetActivity and SettingActivity against the test server. They cover the filing label, the
 * recommend switch, the document pages and the rating, feedback, cache and update rows. Logging
 * out must clear the login without deleting the account. Deleting the account must fail while the
 * server refuses, and succeed otherwise. assertAccountGone proves a deletion by trying to log in
 * again.
 */
package com.telvimex.chessre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.telvimex.chessre.activity.AboutActivity;
import com.telvimex.chessre.activity.CommentActivity;
import com.telvimex.chessre.activity.FeedBackActivity;
import com.telvimex.chessre.activity.SetActivity;
import com.telvimex.chessre.activity.SettingActivity;
import com.telvimex.chessre.bean.ResponseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.request.RequestLogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class SettingsTest extends AppTest {

    @Test
    public void setScreenKeepsSwitchOpensDocumentsAndLogsOff() {
        String phone = loginNewUser();
        // The filing switch value must be shown unchanged in the Unregistered label.
        SPUtils.getInstance().put("app.filing.switch", "ICP备案审核中");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("ICP备案审核中", text(set, R.id.Unregistered));
        // Toggling the switcher must store "1" under app.recommend.switch.
        click(set, R.id.switcher);
        assertEquals("1", SPUtils.getInstance().getString("app.recommend.switch"));

        click(set, R.id.ll_zc);
        CommentActivity page = Robolectric.buildActivity(CommentActivity.class, shadowOf(set).getNextStartedActivity()).setup().get();
        // The WebView is reached by position: it is the second child of the page's first content
        // child.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // String.valueOf turns a null URL into "null" before loading, so the wait keeps polling
        // instead of throwing.
        waitUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("/doc/app.privacy.url"));
        click(set, R.id.ll_list_sdk);
        // The SDK list row passes a config key instead of a page URL.
        assertEquals("app.sdk.table", shadowOf(set).getNextStartedActivity().getStringExtra("configKey"));

        click(set, R.id.remove_container);
        // The first deletion is confirmed under the "refusing" server, so a failure toast shows
        // and the user stays logged in. The second confirmation must succeed and hide the delete
        // row.
        withServer("refusing", AppTest::confirmDialog);
        waitUntil(() -> "注销失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ResponseUtils.isLogin());
        click(set, R.id.remove_container);
        assertEquals("您确定要注销吗？", dialogMessage());
        confirmDialog();
        waitUntil(() -> set.findViewById(R.id.remove_container).getVisibility() == View.GONE);
        assertAccountGone(phone);
    }

    /**
     * Proves deletion rather than logout: logging in with the same phone and password must answer
     * that the account is not registered.
     */
    private static void assertAccountGone(String phone) {
        assertFalse(ResponseUtils.isLogin());
        ReqLoginBean req = new ReqLoginBean();
        req.setLoginAccount(phone);
        req.setPassword("123456");
        assertTrue(answer(cb -> RequestLogin.login(req, cb)).contains("账号未注册"));
    }

    @Test
    public void setScreenRatingFeedbackCacheAndLogout() {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(set, R.id.comment_container);
        assertEquals(FeedBackActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        // With app.ad.switch at "0", the same row shows a dialog instead of opening feedback.
        // Confirming that dialog must lead to the rating dialog.
        SPUtils.getInstance().put("app.ad.switch", "0");
        click(set, R.id.comment_container);
        confirmDialog();
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("给应用打个分吧", title.getText().toString());
        click(set, R.id.clear_cache_container);
        waitUntil(() -> "清理成功".equals(ShadowToast.getTextOfLatestToast()));

        // Logout needs a logged-in user and a fresh screen built after the login.
        loginNewUser();
        SetActivity again = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(again, R.id.login_out_container);
        confirmDialog();
        assertFalse(ResponseUtils.isLogin());
        assertTrue(again.isFinishing());
    }

    @Test
    public void settingScreenShowsCacheCleansChecksAboutAndExits() throws Exception {
        loginNewUser();
        // A 2048-byte file in the cache directory must show as 2.0KB, and as 0b after cleaning.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "c"))) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("2.0KB", text(setting, R.id.tv_cache_number));
        click(setting, R.id.lly_clean);
        waitUntil(() -> "清理成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0b", text(setting, R.id.tv_cache_number));
        click(setting, R.id.lly_update);
        waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        click(setting, R.id.lly_aboutme);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        assertEquals("关于我们", text(about, R.id.tv_title));

        // Exit logs the user out but keeps the screen open. It also hides lly_logout, the row that
        // deletes the account below.
        click(setting, R.id.lly_exit);
        assertEquals("您确定要退出吗？", dialogMessage());
        confirmDialog();
        assertFalse(ResponseUtils.isLogin());
        assertEquals(View.GONE, setting.findViewById(R.id.lly_logout).getVisibility());
        assertFalse(setting.isFinishing());

        // A new login and a fresh screen are needed because the exit above logged out and hid the
        // delete row.
        String phone = loginNewUser();
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(again, R.id.lly_logout);
        assertEquals("您确定要注销吗？", dialogMessage());
        confirmDialog();
        waitUntil(() -> again.findViewById(R.id.lly_logout).getVisibility() == View.GONE);
        assertAccountGone(phone);
    }
}
