/*
 * Robolectric tests of MainActivity's bottom tabs and its back handling. The server switch
 * app.game.switch decides the tab set: "0" gives four tabs with PlayFrament at page 1, and "1"
 * gives three tabs with GameFragment there. The switch is written before each buildActivity call,
 * because each activity is checked against the value it was built with. Setup must also save the
 * status bar height as a string preference. Back must ask for confirmation before the activity
 * finishes and the process is killed.
 */
package com.telvimex.chessre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.telvimex.chessre.activity.MainActivity;
import com.telvimex.chessre.base.BottomTabView;
import com.telvimex.chessre.fragment.GameFragment;
import com.telvimex.chessre.fragment.PlayFrament;
import com.telvimex.chessre.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

public class MainTabsTest extends AppTest {

    @Test
    public void gameSwitchGivesFourTabsOrThreeAndTheBarHeightIsStored() {
        SPUtils.getInstance().put("app.game.switch", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomTabView tabs = main.findViewById(R.id.bottomTabView);
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(4, tabs.getChildCount());
        // instantiateItem asks the adapter for page 1 directly, so this check does not depend on
        // which page is showing.
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof PlayFrament);
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        // Looks up the platform's own status_bar_height dimension by name, so the expected value
        // is the exact pixel count MainActivity should store under "height".
        int height = main.getResources().getDimensionPixelSize(
                main.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertEquals(String.valueOf(height), SharedPreferencesUtil.getString(main, "height", null));

        SPUtils.getInstance().put("app.game.switch", "1");
        MainActivity noGame = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = noGame.findViewById(R.id.viewPager);
        assertEquals(3, ((BottomTabView) noGame.findViewById(R.id.bottomTabView)).getChildCount());
        assertTrue(pages.getAdapter().instantiateItem(pages, 1) instanceof GameFragment);
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您确定退出应用吗？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button only dismisses the dialog. Idling the main looper lets the dismissal
        // run before the checks that nothing finished or was killed.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // A second back press shows a new dialog, which getLatestDialog returns. Its positive
        // button must both finish the activity and kill the current process.
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
