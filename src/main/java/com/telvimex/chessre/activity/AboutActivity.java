/*
 * Fills the about screen from the intent's "title" extra, the application label and the installed
 * versionName, and sets up the transparent status bar and bar height. The back button uses
 * supportFinishAfterTransition, so the shared-element transition runs in reverse on the way out.
 */
package com.telvimex.chessre.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telvimex.chessre.R;
import com.telvimex.chessre.base.system.StatusBarUtil;

/**
 * About screen: the app's name and version. Its root view is the shared element ("about") of
 * SettingActivity's transition.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000, false);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        findViewById(R.id.iv_back).setOnClickListener(v -> supportFinishAfterTransition());
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            // Looks up this package's own info with flags 0; if it throws NameNotFoundException,
            // the version text keeps whatever the layout gave it.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
