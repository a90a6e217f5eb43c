/*
 * Tests the play tab's buttons in MainActivity with the server's game and pay switches on. tap
 * clicks a PlayFrament button and drains every activity it started, so tests can compare the whole
 * screen sequence. A game start is three intents: board, options, then board again. The first tap
 * on a logged-out tab only logs in. After that, the low level opens a game. The higher levels and
 * the help game send a non-VIP user to recharge until the pay switch is set to "1".
 */
package com.telvimex.chessre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.telvimex.chessre.activity.MainActivity;
import com.telvimex.chessre.activity.RechargeActivity;
import com.telvimex.chessre.activity.game.main;
import com.telvimex.chessre.fragment.PlayFrament;
import com.telvimex.chessre.util.CMUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import jwtc.android.chess.options;

public class PlayTabTest extends AppTest {
    /**
     * Expected start order for a game: the board, the options screen, then the board again.
     */
    private static final List<String> GAME = Arrays.asList(main.class.getName(), options.class.getName(), main.class.getName());
    private MainActivity host;
    /**
     * Class names of the activities started by the last tap, oldest first; each tap rewrites this
     * list.
     */
    private final List<String> screens = new LinkedList<>();

    /** The play tab as MainActivity shows it with the server's game and pay switches on; no game login yet. */
    private void openPlayTab() {
        SPUtils.getInstance().put("app.game.switch", "0");
        SPUtils.getInstance().put("app.pay.switch", "0");
        CMUtil.isLogin = false;
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button; returns the intents it started, in start order (their screens in {@link #screens}). */
    private List<Intent> tap(int id) {
        host.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PlayFrament)
                .findFirst().get().requireView().findViewById(id).performClick();
        LinkedList<Intent> started = new LinkedList<>();
        screens.clear();
        // getNextStartedActivity pops the newest intent first, so addFirst and inserting at index
        // 0 restore start order. Draining until null keeps one tap's intents from leaking into the
        // next.
        for (Intent i; (i = shadowOf(host).getNextStartedActivity()) != null; ) {
            started.addFirst(i);
            screens.add(0, i.getComponent().getClassName());
        }
        return started;
    }

    /** The computer level that the options screen of a game start shows. */
    private static int level(List<Intent> started) {
        // Builds the options screen from the second intent and reads the text of its first content
        // child. The number after the full-width colon is parsed; for example, text ending in "：5"
        // gives 5. If the colon is missing, indexOf gives -1 and the whole text is parsed.
        ViewGroup content = Robolectric.buildActivity(options.class, started.get(1)).setup().get().findViewById(android.R.id.content);
        String text = ((TextView) content.getChildAt(0)).getText().toString();
        return Integer.parseInt(text.substring(text.indexOf('：') + 1));
    }

    @Test
    public void firstTapLogsInThenLowLevelOpensTheGame() {
        openPlayTab();
        // On a logged-out tab, the first tap starts no activity; it only begins the game login.
        assertTrue(tap(R.id.line_play_btn).isEmpty());
        waitUntil(() -> CMUtil.isLogin);
        List<Intent> started = tap(R.id.line_play_btn);
        assertEquals(GAME, screens);
        // Only the first board is a new game. The last board intent carries
        // FLAG_ACTIVITY_CLEAR_TOP, so it returns to the existing board and clears the options
        // screen above it.
        assertTrue(started.get(0).getBooleanExtra("isNewGame", false));
        assertFalse(started.get(2).getBooleanExtra("isNewGame", true));
        assertTrue((started.get(2).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        main board = Robolectric.buildActivity(main.class, started.get(0)).setup().get();
        assertEquals("人机对战", ((TextView) board.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(board.findViewById(R.id.chess_view).isShown());
    }

    @Test
    public void nonVipGoesToRechargeWhilePayIsOnAndPlaysWhenOff() {
        openPlayTab();
        // This first tap only logs in, as in the test above.
        tap(R.id.line_play_btn2);
        waitUntil(() -> CMUtil.isLogin);
        for (int id : new int[] {R.id.line_play_btn2, R.id.line_play_btn3, R.id.line_help_btn}) {
            tap(id);
            assertEquals(Arrays.asList(RechargeActivity.class.getName()), screens);
        }
        // "1" turns the pay gate off, so the same buttons now open the game for a non-VIP user.
        SPUtils.getInstance().put("app.pay.switch", "1");
        int medium = level(tap(R.id.line_play_btn2));
        int advanced = level(tap(R.id.line_play_btn3));
        assertEquals(GAME, screens);
        assertTrue(advanced > medium);
        Intent second = tap(R.id.line_help_btn).get(2);
        assertEquals(GAME, screens);
        // The help button starts the second game type: its final board intent carries game_type 1.
        assertEquals(1, second.getIntExtra("game_type", -1));
    }
}
