/*
 * Drives the login and register screens through their forms and checks the toast each rule or
 * server answer produces. The submit helper pairs each form's field ids with values and taps the
 * last id, so each id array must end with its button. Network outcomes are awaited with waitUntil,
 * while the validation messages are read straight after the tap. The refused social sign-in runs
 * its request inside withServer, so only that call reaches the refusing server.
 */
package com.telvimex.chessre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.telvimex.chessre.activity.LoginActivity;
import com.telvimex.chessre.activity.RegisterActivity;
import com.telvimex.chessre.bean.ResponseUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

public class AccountTest extends AppTest {
    /**
     * Field ids in form order with the submit button last; submit taps form[form.length - 1], so
     * the button must stay at the end.
     */
    private static final int[] LOGIN = {R.id.lg_phone, R.id.lg_password, R.id.login_btn};
    private static final int[] REGISTER = {R.id.reg_phone, R.id.reg_password, R.id.reg_r_password, R.id.reg_btn};

    /** Fills the form's fields with the values, then taps its button (the last id). */
    private static void submit(Activity a, int[] form, String... values) {
        // Only as many fields as values are filled, so passing two values to a three-field form
        // leaves the third field as it was.
        for (int i = 0; i < values.length; i++) {
            fill(a, form[i], values[i]);
        }
        click(a, form[form.length - 1]);
    }

    @Test
    public void registerLinkCreatesTheAccountAndGoesBackToLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.to_register);
        // Opening the register screen finishes the login screen; the next started intent is then
        // used to build RegisterActivity.
        assertTrue(login.isFinishing());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        submit(register, REGISTER, newPhone(), "secret1", "secret1");
        // Registration answers over the network, so the test runs the looper until the screen
        // finishes before reading the toast.
        waitUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginStoresTheServerTokenAndHidesUninitialisedSignIns() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, login.findViewById(R.id.wx_login_btn).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.qq_login_btn).getVisibility());
        loginNewUser();
        // The token length is what the server replacement hands out; isUserDataUpdate being set
        // shows the login also flagged user data for refresh.
        assertEquals(32, ResponseUtils.getUserToken().length());
        assertTrue(ResponseUtils.isUserDataUpdate());
    }

    @Test
    public void loginRulesStopWithTheirMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row holds phone, password and expected toast. The toast is read straight after the
        // tap without waiting, so these rules are checked before any request is sent.
        String[][] cases = {{"", "x", "手机号不能为空"}, {"1380013", "x", "请检查手机号是否正确"}, {newPhone(), "", "密码不能为空"}};
        for (String[] c : cases) {
            submit(login, LOGIN, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        submit(login, LOGIN, newPhone(), "x");
        // A well-formed number that was never registered reaches the server, so its message has to
        // be awaited.
        waitUntil(() -> "账号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing() || ResponseUtils.isLogin());

        // a QQ sign-in that the server then refuses
        UMAuthListener signIn = ReflectionHelpers.getField(login, "umAuthListener");
        // The request starts while the URL points at the refusing server; withServer restores the
        // URL before the answer is awaited on the next line.
        withServer("refusing", () -> signIn.onComplete(SHARE_MEDIA.QQ, 0, Collections.singletonMap("uid", "qq10001")));
        waitUntil(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing() || ResponseUtils.isLogin());
    }

    @Test
    public void registerRulesStopWithTheirMessage() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The second case has eleven digits and passes the length check but still fails the
        // number-format rule.
        String[][] cases = {{"", "a", "a", "手机号不能为空"}, {"12345678901", "a", "a", "请检查手机号是否正确"},
                {newPhone(), "", "", "密码不能为空"}, {newPhone(), "a", "b", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            submit(register, REGISTER, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // newAccount registers the number first, so this submit hits the duplicate-account answer.
        submit(register, REGISTER, newAccount(), "a", "a");
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }
}
