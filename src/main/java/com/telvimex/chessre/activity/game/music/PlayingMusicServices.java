/*
 * Plays one looping background track from a started service, driven by an integer "type" extra on
 * each start command. A type of 1 starts or resumes playback, 2 pauses and 3 stops. Any other
 * value, including a missing extra (read as -1), does nothing. The isStop flag carries state
 * between commands and decides whether a play request builds a fresh player or resumes the paused
 * one, and onDestroy releases whichever player is current.
 */
package com.telvimex.chessre.activity.game.music;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.telvimex.chessre.R;

public class PlayingMusicServices extends Service {

    private MediaPlayer mediaPlayer;
    /**
     * True before the first play and after each stop; a stopped MediaPlayer cannot start again
     * without being prepared, so a true value sends case 1 down the rebuild path.
     */
    private boolean isStop = true;

    @Override
    public void onCreate() {
        super.onCreate();
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Intent intent = new Intent();
                    intent.setAction("com.complete");
                    // Tells listeners through a broadcast with action com.complete that playback
                    // on the player created in onCreate has finished.
                    sendBroadcast(intent);
                }
            });
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // With no binder, clients cannot bind; the service is only driven by start intents.
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int type = intent.getIntExtra("type", -1);
        switch (type) {
            case 1:
                if (isStop) {
                    // The current player, whether the unprepared one from onCreate or a stopped
                    // one, is released before MediaPlayer.create returns a new, already prepared
                    // player.
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(this, R.raw.duiyi);
                    mediaPlayer.start();
                    mediaPlayer.setLooping(true);
                    isStop = false;
                } else if (!isStop) {
                    // resume after a pause
                    if (!mediaPlayer.isPlaying() && mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                }
                break;
            case 2:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                break;
            case 3:
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    isStop = true;
                }
                break;

        }
        // With START_NOT_STICKY, if the process is killed the system does not restart the service
        // just to resume music.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

}
