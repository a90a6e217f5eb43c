/*
 * Builds the main tabbed screen: a ViewPager of fragments linked to a BottomTabView. The tabs
 * include a play tab only when InitAdConfig.isOpenGameFlag is true. onCreate sets global dialog
 * styles, may load an ad, builds the tabs, registers the device and stores the status-bar height
 * in SharedPreferences. Back presses ask for confirmation before exiting the app, and Umeng
 * analytics is told about each pause and resume.
 */
package com.telvimex.chessre.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.telvimex.chessre.App;
import com.telvimex.chessre.R;
import com.telvimex.chessre.base.BottomTabView;
import com.telvimex.chessre.base.system.StatusBarUtil;
import com.telvimex.chessre.bean.ResponseUtils;
import com.telvimex.chessre.config.InitAdConfig;
import com.telvimex.chessre.fragment.GameFragment;
import com.telvimex.chessre.fragment.HomeFragment;
import com.telvimex.chessre.fragment.MeFragment;
import com.telvimex.chessre.fragment.PlayFrament;
import com.telvimex.chessre.util.AdToponUtils;
import com.telvimex.chessre.util.DeviceUtils;
import com.telvimex.chessre.util.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    private final static String TAG = "MainActivity";
    private Context context;
    private BottomTabView bottomTabView;
    private ViewPager viewPager;
    /**
     * initTabWithGame or initTabNoGame replaces this list, and the adapter reads it on each call,
     * so list order is page order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Items are appended and never cleared; the list is filled once by whichever init method runs.
     */
    private ArrayList<BottomTabView.TabItemView> tabItemViews = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    private Activity activity;
    private int height;
    private int resourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // DialogSettings holds static, app-wide values. Setting them here, before any dialog is
        // shown, means the back-press confirmation uses them.
        DialogSettings.use_blur = true;
        DialogSettings.style = 2;
        DialogSettings.tip_theme = 1;
        DialogSettings.dialog_theme = 0;
        context = this;
        activity = this;
        // Runs before initView, so the ad request starts before the tabs are built.
        showAd();
        initView();
    }

    private void initView() {
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000, false);
        viewPager = findViewById(R.id.viewPager);
        bottomTabView = findViewById(R.id.bottomTabView);

        if(InitAdConfig.isOpenGameFlag()){//显示游戏
            initTabWithGame();
        } else {
            initTabNoGame();
        }

        // onCreate already runs on the UI thread, so runOnUiThread runs this at once. The catch
        // keeps a failure in addDevice from stopping the rest of initView.
        runOnUiThread(()->{
            try {
                DeviceUtils.addDevice(this);
            } catch (Exception e) {
            }

        });
        // The return value is not used; the call is made to store the height in SharedPreferences.
        getStatusBarHeight();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onResume are paired so the analytics SDK sees when this screen is in front.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Looks up the platform dimen "status_bar_height" in the "android" package and reads it in
     * pixels. It also caches the id and height in fields. The height is saved as a string under
     * key "height"; for example, 72 is stored as "72".
     */
    public int getStatusBarHeight() {
        // 通过资源id获取状态栏高度
        Resources resources = this.getResources();
        resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        height = resources.getDimensionPixelSize(resourceId);
        Log.v("status bar>>>", "height:" + height);
        SharedPreferencesUtil.putString(getApplicationContext(), "height", String.valueOf(height));
        return height;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Only the confirm button exits: it runs the default back handling and then App.exitAPP.
        // The cancel button does nothing, and setCanCancel(true) also lets the dialog be dismissed
        // without choosing.
        SelectDialog.show(this, "温馨提示", "您确定退出应用吗？", "确定", (dialog, which) -> {
            super.onBackPressed();
            App.exitAPP();
        }, "取消", (dialog, which) -> { }).setCanCancel(true);
    }

    private void showAd(){
        Log.d(TAG,"广告开关: "+InitAdConfig.isOpenFlag());
        Log.d(TAG,"支付开关: "+InitAdConfig.isOpenPayFlag());
        Log.d(TAG,"是否VIP: "+ ResponseUtils.isVipUser());
        // The ad loads only when the ad switch is on and the user is not a VIP. Either condition
        // failing skips it without a message.
        if(InitAdConfig.isOpenFlag()&&!ResponseUtils.isVipUser()){
            AdToponUtils adToponUtils = new AdToponUtils(this,this,TAG);
            adToponUtils.getPlatformAd("YOUR_TOPON_PLACEMENT_ID");
        }
    }


    /**
     * 初始化导航栏
     */
    private void initTabWithGame(){
        // Four pages in this order: Home, Play, Game, Me. The four tab items below are added in
        // the same order, so tab i selects page i.
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new PlayFrament());
        fragments.add(new GameFragment());
        fragments.add(new MeFragment());
        //设置适配器
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }
        };

        //设置缓存界面
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);

        tabItemViews.add(new BottomTabView.TabItemView(this, getResources().getString(R.string.tab_home_name), R.color.color_tabTitle, R.color.color_tabTitle_selected, R.mipmap.tab_ic_home_n, R.mipmap.tab_ic_home_s));
        tabItemViews.add(new BottomTabView.TabItemView(this, getResources().getString(R.string.tab_pay_name), R.color.color_tabTitle, R.color.color_tabTitle_selected, R.mipmap.tab_ic_game_n, R.mipmap.tab_ic_game_s));
        tabItemViews.add(new BottomTabView.TabItemView(this, getResources().getString(R.string.tab_game_name), R.color.color_tabTitle, R.color.color_tabTitle_selected, R.mipmap.tab_ic_find_n, R.mipmap.tab_ic_find_s));
        tabItemViews.add(new BottomTabView.TabItemView(this, getResources().getString(R.string.tab_me_name), R.color.color_tabTitle, R.color.color_tabTitle_selected, R.mipmap.tab_ic_me_n, R.mipmap.tab_ic_me_s));
        //一定要放在viewPager设置onAttach后面
        bottomTabView.setTabItemViews(tabItemViews);
        bottomTabView.setUpWithViewPager(viewPager);
    }

    /**
     * 初始化导航栏，不显示游戏
     */
    private void initTabNoGame(){
        // Three pages in this order: Home, Game, Me. Without the play page, Game is at index 1 and
        // Me at index 2, matching the three tab items below.
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new GameFragment());
        fragments.add(new MeFragment());
        //设置适配器
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }
        };

        //设置缓存界面
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);

        tabItemViews.add(new BottomTabView.TabItemView(this, getResources().getString(R.string.tab_home_name), R.color.color_tabTitle, R.color.color_tabTitle_selected, R.mipmap.tab_ic_home_n, R.mipmap.tab_ic_home_s));
        tabItemViews.add(new BottomTabView.TabItemView(this, getResources().getString(R.string.tab_game_name), R.color.color_tabTitle, R.color.color_tabTitle_selected, R.mipmap.tab_ic_find_n, R.mipmap.tab_ic_find_s));
        tabItemViews.add(new BottomTabView.TabItemView(this, getResources().getString(R.string.tab_me_name), R.color.color_tabTitle, R.color.color_tabTitle_selected, R.mipmap.tab_ic_me_n, R.mipmap.tab_ic_me_s));
        //一定要放在viewPager设置onAttach后面
        bottomTabView.setTabItemViews(tabItemViews);
        bottomTabView.setUpWithViewPager(viewPager);
    }
}
