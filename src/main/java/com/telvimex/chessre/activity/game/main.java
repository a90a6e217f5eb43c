/*
 * Game activity. It takes its title from the "title" extra and resets the ChessView only when
 * asked for a new game. It then starts PlayingMusicServices with a type taken from the stored
 * music_kaiguan flag. The service is started on every create, so opening the screen with music off
 * still sends it a stop request.
 */
package com.telvimex.chessre.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.telvimex.chessre.R;
import com.telvimex.chessre.activity.game.music.PlayingMusicServices;
import com.telvimex.chessre.base.system.StatusBarUtil;

import jwtc.android.chess.ChessView;

/**
 * Game screen: the title from the "title" extra and the chess board, set to the start position
 * when "isNewGame" is true. Background music plays when "music_kaiguan" is "1" and stops otherwise.
 */
public class main extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_main);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000, false);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        if (getIntent().getBooleanExtra("isNewGame", false)) {
            ((ChessView) findViewById(R.id.chess_view)).newGame();
        }
        // PlayingMusicServices: type 1 plays, 3 stops.
        Intent music = new Intent(this, PlayingMusicServices.class);
        // Any value other than "1", including a missing key, gives type 3.
        music.putExtra("type", "1".equals(SPUtils.getInstance().getString("music_kaiguan")) ? 1 : 3);
        startService(music);
    }
}
