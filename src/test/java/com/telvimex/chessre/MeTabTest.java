/*
 * Tests the Me tab inside MainActivity. When logged out, the header shows the login prompt and
 * each row starts its own screen. After a login, the header shows the user's phone with the middle
 * digits masked, and tapping it starts nothing.
 */
package com.telvimex.chessre;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telvimex.chessre.activity.FeedBackActivity;
import com.telvimex.chessre.activity.LoginActivity;
import com.telvimex.chessre.activity.MainActivity;
import com.telvimex.chessre.activity.RechargeActivity;
import com.telvimex.chessre.activity.SetActivity;
import com.telvimex.chessre.activity.SettingActivity;
import com.telvimex.chessre.fragment.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MeTabTest extends AppTest {
    private MainActivity host;

    /**
     * Builds MainActivity and idles the main looper so pending fragment transactions run. It then
     * finds the attached MeFragment and returns its view. Setting host here is a side effect that
     * later started-activity checks rely on.
     */
    private View openMeTab() {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MeFragment)
                .findFirst().get().requireView();
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutHeaderAndRowsOpenTheirScreens() {
        View tab = openMeTab();
        assertEquals("请登录账号", text(tab, R.id.my_user_name));
        int[] rows = {R.id.me_header, R.id.me_vip, R.id.me_feedback, R.id.me_set, R.id.me_setting};
        Class<?>[] screens = {LoginActivity.class, RechargeActivity.class, FeedBackActivity.class,
                SetActivity.class, SettingActivity.class};
        // rows and screens are parallel arrays: row i must start screen i. Each click is checked
        // before the next, so getNextStartedActivity returns exactly that click's intent.
        for (int i = 0; i < rows.length; i++) {
            tab.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void afterLoginHeaderShowsTheServersUser() {
        String phone = loginNewUser();
        View tab = openMeTab();
        // Masking keeps the first three and last four digits; for example, 12345678901 must read
        // 123****8901.
        waitUntil(() -> text(tab, R.id.my_user_name).equals(phone.substring(0, 3) + "****" + phone.substring(7)));
        assertEquals("专享服务 会员特权", text(tab, R.id.tv_user_desc));
        tab.findViewById(R.id.me_header).performClick();
        // Once logged in, tapping the header must no longer start the login screen or any other
        // activity.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}
