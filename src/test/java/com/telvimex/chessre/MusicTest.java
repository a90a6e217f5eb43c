/*
 * Tests that PlayingMusicServices drives its MediaPlayer from the integer "type" extra of each
 * start command, and that the service releases its player on destroy. Also tests that the game
 * screen sends type 1 or type 3, depending on the music switch.
 */
package com.telvimex.chessre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.SPUtils;
import com.telvimex.chessre.activity.game.main;
import com.telvimex.chessre.activity.game.music.PlayingMusicServices;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

public class MusicTest extends AppTest {

    @Test
    public void startIntentsPlayPauseResumeStopAndReplay() {
        // Every data source reports a 60000 ms duration and no preparation delay, so the shadow
        // player can prepare and start without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ServiceController<PlayingMusicServices> controller = Robolectric.buildService(PlayingMusicServices.class).create();
        PlayingMusicServices service = controller.get();
        // Parallel to states: 1 plays, 2 pauses, 1 resumes, 3 stops, and a final 1 must play again
        // after a stop.
        int[] types = {1, 2, 1, 3, 1};
        State[] states = {State.STARTED, State.PAUSED, State.STARTED, State.STOPPED, State.STARTED};
        // mediaPlayer is read by reflection and read again after every command, because the
        // service may swap in a new instance.
        MediaPlayer player = ReflectionHelpers.getField(service, "mediaPlayer");
        for (int i = 0; i < types.length; i++) {
            MediaPlayer before = player;
            service.onStartCommand(new Intent().putExtra("type", types[i]), 0, i + 1);
            player = ReflectionHelpers.getField(service, "mediaPlayer");
            assertEquals("type " + types[i], states[i], shadowOf(player).getState());
            assertTrue(player.isLooping());
            // a player that a new one replaces is released
            assertTrue(player == before || shadowOf(before).getState() == State.END);
        }
        // Destroying the service must release the last player, leaving it in the END state.
        controller.destroy();
        assertEquals(State.END, shadowOf(player).getState());
    }

    @Test
    public void gameScreenPlaysOrStopsMusicPerSwitch() {
        for (String on : new String[] {"1", "0"}) {
            SPUtils.getInstance().put("music_kaiguan", on);
            Intent music = shadowOf(Robolectric.buildActivity(main.class).setup().get()).getNextStartedService();
            assertEquals(PlayingMusicServices.class.getName(), music.getComponent().getClassName());
            // Switch value "1" must send type 1 (play), and "0" must send type 3 (stop).
            assertEquals(on.equals("1") ? 1 : 3, music.getIntExtra("type", -1));
        }
    }
}
