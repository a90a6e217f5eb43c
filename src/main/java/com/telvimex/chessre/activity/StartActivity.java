/*
 * Runs the startup screen: once the dialog reports success, it sends a batch of asynchronous
 * config requests and then decides whether to show a splash ad before opening MainActivity.
 * getConfigData reads the ad switch. When the switch is "0", getPlatformAd fetches ad parameters
 * and shows the ad through the TopOn SDK or through AdCommonUtils; any other value goes straight
 * on. Every ad outcome, error and timeout leads to goToMainActivity, which clears the container
 * and opens MainActivity after a delay, guarded by toMainActivity. The other requests only write
 * their results into SPUtils, with "-1" or "" as the fallback when a response has no data entries.
 */
package com.telvimex.chessre.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.telvimex.chessre.App;
import com.telvimex.chessre.R;
import com.telvimex.chessre.base.DeviceUuidFactory;
import com.telvimex.chessre.base.system.StatusBarUtil;
import com.telvimex.chessre.bean.ResponseUtils;
import com.telvimex.chessre.config.InitAdConfig;
import com.telvimex.chessre.config.InitUmConfig;
import com.telvimex.chessre.view.YsDialog;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestConfig;
import com.zsxf.framework.request.RequestPlatAd;
import com.zsxf.framework.util.EmptyUtils;

import okhttp3.Call;

/**
 * Keeps the splash container and the TopOn splash object across the asynchronous callbacks;
 * everything else it fetches is written to SPUtils rather than held in fields.
 */
public class StartActivity extends AppCompatActivity {

    private static final String TAG = "StartActivity";
    private Activity activity;
    private Context context;
    /**
     * Host view for whichever splash ad is rendered; goToMainActivity empties it before the
     * delayed switch.
     */
    private FrameLayout mSplashContainer;
    /**
     * Assigned only on the TopOn path, and read back inside its own listener so that show can be
     * called on it.
     */
    private ATSplashAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        StatusBarUtil.transparencyBar(this);
        // The container is looked up before the dialog is shown, so it already exists when any ad
        // callback renders into it.
        mSplashContainer = findViewById(R.id.start_splash_container);
        StatusBarUtil.setNavbarColor(StartActivity.this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000, false);
        context = this;
        activity = this;
        // Nothing is requested until the dialog's success callback runs; on error the app exits,
        // and no config or ad request is made.
        YsDialog.showYsDialog(this, new YsDialog.YsDialogListener() {
            @Override
            public void success() {
                initData();
            }

            @Override
            public void error() {
                App.exitAPP();
            }
        });
    }

    /**
     * All requests here are asynchronous, so their responses can arrive in any order. Only the
     * splash check leads on to the main screen; the other requests only store values.
     */
    private void initData() {
        //初始化
        InitUmConfig.init(this);

        // The response is handled asynchronously, so the stored game switch may arrive after
        // MainActivity has already opened.
        getConfigGame("app.game.switch");

        App.initConfig();
        // The splash check is started alongside the plain config requests; only its chain of
        // callbacks decides when to move on.
        checkSplashAd();
        getmailboxData("app.contact.url");
        getQQData("app.contact.qq.url");
        // Seven keys share getConfig, and each is stored under its own keyword; only the
        // frequently and preferential keys get extra handling there.
        getConfig("app.qq.group.switch");
        getConfig("app.frequently.switch");
        getConfig("app.wx.group.switch");
        getConfig("app.pay.preferential");
        getConfig("app.filing.switch");
        getConfig("app.vip.service.protocol");
        getConfig("app.renewal.agreement");
    }

    private void checkSplashAd() {
        // The ad switch comes from the same config endpoint as the other keys; getConfigData is
        // the handler that branches either to the ad or to the main screen.
        getConfigData("app.ad.switch");
    }

    private void goToMainActivity() {
        // Clearing the container first means a finished or dismissed ad view does not stay visible
        // during the delay.
        mSplashContainer.removeAllViews();
        // new Handler() binds to the Looper of the calling thread, so the calling thread must have
        // one. Each call queues its own 1500 ms run, so several calls queue several runs.
        new Handler().postDelayed(() -> toMainActivity(), 1500);
    }

    private void toMainActivity() {
        // Several paths may lead here, and the user may have left during the delay: the main
        // screen opens once, and only while this screen is still open.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Intent it = new Intent(this, MainActivity.class);
        startActivity(it);
        // Finishing removes this screen from the back stack and makes isFinishing true for any
        // delayed run still queued.
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    private void getConfigData(String keyword) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("chessre");
            // The channel falls back to "huawei" here; getConfigGame and getConfig fall back to
            // "Umeng".
            String chanel = SPUtils.getInstance().getString("app_channel_no", "huawei");
            reqConfig.setChannelNumber(chanel);
            reqConfig.setAppCode("1.2.1");
            reqConfig.setKeyword(keyword);
            // The stored aoid replaces the device UUID whenever it is non-empty; with no aoid, the
            // UUID from DeviceUuidFactory is sent as the device number.
            String uuid = String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid());
            String aoid = SPUtils.getInstance().getString("app_aoid");
            if (!StringUtils.isEmpty(aoid)) {
                uuid = aoid;
            }
            reqConfig.setDeviceNo(uuid);
            // Every failure route (a network error, an unsuccessful response, or an exception
            // while building or sending the request) calls goToMainActivity, so the start screen
            // moves on even when this request fails.
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {

                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        // These defaults are stored when the response is successful but holds no
                        // data entries: ad switch "-1", pay switch "-1", ad type "csjad".
                        String adSwitch = "-1";
                        String payTypes = "-1";
                        String adsType = "csjad";
                        ConfigBean mResponse = new Gson().fromJson(realResponse, ConfigBean.class);
                        // Only the first data entry is read. Example: data [{configValue "0",
                        // adType "", payType "1"}] stores adSwitch "0", keeps adsType at "csjad"
                        // because adType is empty, stores payTypes "1", and then calls
                        // getPlatformAd.
                        if (mResponse != null && mResponse.getData() != null && mResponse.getData().size() > 0) {
                            adSwitch = mResponse.getData().get(0).getConfigValue();
                            String adType = mResponse.getData().get(0).getAdType();
                            String payType = mResponse.getData().get(0).getPayType();
                            // payType is copied as it is, whereas adType replaces the default only
                            // when it is non-empty.
                            payTypes = payType;
                            if (!EmptyUtils.isEmpty(adType)) {
                                adsType = adType;
                            }
                        }
                        // All three values are written before the branch, so they are stored
                        // whichever way navigation goes.
                        SPUtils.getInstance().put("app.ad.switch", adSwitch);
                        SPUtils.getInstance().put("app.ad.type", adsType);
                        SPUtils.getInstance().put("app.pay.switch", payTypes);
                        Log.d(TAG, "adSwitch result=========== " + adSwitch);
                        Log.d(TAG, "APP_PAY_SWITCH result=========== " + payTypes);
                        Log.d(TAG, "支付开关: " + InitAdConfig.isOpenPayFlag());
                        //广告开关为 "0" 时加载开屏广告
                        if ("0".equals(adSwitch)) {
                            //加载广告
                            getPlatformAd();
                        } else {
                            //主页面跳转
                            goToMainActivity();
                        }
                    } else {
                        goToMainActivity();
                    }

                }
            });

        } catch (Exception e) {
            goToMainActivity();
        }
    }

    private void getPlatformAd() {
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("splash");//这里adType传splash
            reqPlatAdBean.setAppId("chessre");
            String chanel = SPUtils.getInstance().getString("app_channel_no", "huawei");
            reqPlatAdBean.setChannelNumber(chanel);
            reqPlatAdBean.setAppCode("1.2.1");
            reqPlatAdBean.setAdsenseCode("YOUR_ADSENSE_CODE");
            String uuid = String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid());
            String aoid = SPUtils.getInstance().getString("app_aoid");
            if (!StringUtils.isEmpty(aoid)) {
                uuid = aoid;
            }
            reqPlatAdBean.setDeviceNo(uuid);
            // A successful response carries the ad parameters. An unsuccessful one is still
            // checked for the codes "66" and "77", which lead to an ad, before the screen moves
            // on.
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d("ad=========", "返回" + realResponse);
                    boolean isSuccess = ResponseUtils.isSuccess(realResponse);
                    if (isSuccess) {//成功
                        RespPlatAdBean mResponse = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                        if (mResponse != null && mResponse.getData() != null) {
                            ReqAdParamBean adbean = mResponse.getData();
                            // Only a platform of "toponad", in any letter case, goes through the
                            // TopOn SDK here; every other platform value is handed to
                            // AdCommonUtils with the same parameters.
                            if (StringUtils.equalsIgnoreCase(mResponse.getData().getAdPlatform(), "toponad")) {
                                // The SDK key is the remark when the remark is non-empty,
                                // otherwise adKey.
                                ATSDK.init(StartActivity.this, adbean.getAdAppId(), StringUtils.isEmpty(adbean.getRemark()) ? adbean.getAdKey() : adbean.getRemark());
                                // Registers a callback that only logs the device info string the
                                // SDK reports.
                                ATSDK.testModeDeviceInfo(StartActivity.this, s -> Log.i(TAG, "deviceInfo: " + s));

                                //开屏广告
                                String adSetting = adbean.getAdSetting();
                                // The field is assigned before loadAd runs because onAdLoaded
                                // reads splashAd to show the ad. The value 5000 is passed as the
                                // load timeout, and adSetting as the extra setting string.
                                splashAd = new ATSplashAd(StartActivity.this, adbean.getAdCodeId(), new ATSplashExListener() {
                                    @Override
                                    public void onAdLoaded(boolean b) {
                                        Log.d(TAG, "TopOn SDK onAdLoaded: " + b);
                                        // The ad is shown in mSplashContainer only when the
                                        // callback's flag is false.
                                        if (!b) {
                                            splashAd.show(StartActivity.this, mSplashContainer);
                                        }
                                    }

                                    @Override
                                    public void onAdLoadTimeout() {
                                        //跳转
                                        Log.d(TAG, "TopOn SDK onAdLoadTimeout: ");
                                        // Timeout, no-ad and dismiss are the TopOn callbacks that
                                        // move on to MainActivity; the show, click, deeplink and
                                        // download callbacks only log or do nothing.
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onNoAdError(AdError adError) {
                                        //跳转
                                        Log.d(TAG, "TopOn SDK onNoAdError: " + adError.getCode() + adError.getDesc());
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onAdShow(ATAdInfo atAdInfo) {

                                    }

                                    @Override
                                    public void onAdClick(ATAdInfo atAdInfo) {
                                        Log.d(TAG, "TopOn SDK onAdClick: ");
                                    }

                                    @Override
                                    public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                                        Log.d(TAG, "TopOn SDK onAdDismiss: ");
                                        //跳转
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
                                        Log.d(TAG, "TopOn SDK onDeeplinkCallback: ");
                                    }

                                    @Override
                                    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                                        //下载监听
                                        Log.d(TAG, "TopOn SDK onDownloadConfirm: ");
                                    }
                                }, 5000, adSetting);
                                splashAd.loadAd();

                            } else {
                                // Each of the five listener outcomes, success included, calls
                                // goToMainActivity. AdCommonUtils receives this activity in both
                                // context parameters, along with the container to render into.
                                AdCommonUtils.sendAdRequest(adbean, StartActivity.this, StartActivity.this, mSplashContainer, new AdCallBackListener() {
                                    @Override
                                    public void success(String s) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void fail(String s) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void error(String s) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onTimeout(String s) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void close(String s) {
                                        goToMainActivity();
                                    }
                                });
                            }
                        } else {
                            goToMainActivity();
                        }
                    } else {
                        // Two failure codes still produce a splash: "66" builds its parameters
                        // locally, and "77" takes them from the response body.
                        RespCommon respCommon = new Gson().fromJson(realResponse, RespCommon.class);
                        if ("66".equals(respCommon.getCode())) {
                            // Local parameters for the "customad" platform, with no download popup
                            // and no permission request.
                            ReqAdParamBean adbean = new ReqAdParamBean();
                            adbean.setDownloadPopup(false);
                            adbean.setReqPermission(false);
                            adbean.setAdType("splash");
                            adbean.setAdPlatform("customad");
                            //自定义广告
                            AdCommonUtils.sendAdRequest(adbean, StartActivity.this, StartActivity.this, mSplashContainer, new AdCallBackListener() {
                                @Override
                                public void success(String s) {
                                    goToMainActivity();
                                }

                                @Override
                                public void fail(String s) {
                                    goToMainActivity();
                                }

                                @Override
                                public void error(String s) {
                                    goToMainActivity();
                                }

                                @Override
                                public void onTimeout(String s) {
                                    goToMainActivity();
                                }

                                @Override
                                public void close(String s) {
                                    goToMainActivity();
                                }
                            });
                        } else if ("77".equals(respCommon.getCode())) {
                            // The data is parsed as in the success branch, but the parameters
                            // always go to AdCommonUtils and never through the TopOn branch above,
                            // whatever their platform value.
                            RespPlatAdBean mResponse = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                            if (mResponse != null && mResponse.getData() != null) {
                                ReqAdParamBean adbean = mResponse.getData();
                                AdCommonUtils.sendAdRequest(adbean, StartActivity.this, StartActivity.this, mSplashContainer, new AdCallBackListener() {
                                    @Override
                                    public void success(String s) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void fail(String s) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void error(String s) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onTimeout(String s) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void close(String s) {
                                        goToMainActivity();
                                    }
                                });
                            } else {
                                goToMainActivity();
                            }
                        } else {
                            // Any other failure code goes straight to the main screen.
                            goToMainActivity();
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Reached only for exceptions thrown while building or sending the request; the screen
            // still moves on.
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
            goToMainActivity();
        }

    }

    /**
     * Always stores under "app.game.switch" rather than under keyword, writing the first config
     * value or "-1" when there are no entries. Network errors and unsuccessful responses store
     * nothing and do not navigate.
     */
    private void getConfigGame(String keyword) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("chessre");
            // Unlike getConfigData, this request sends no device number.
            String chanel = SPUtils.getInstance().getString("app_channel_no", "Umeng");
            reqConfig.setChannelNumber(chanel);
            reqConfig.setAppCode("1.2.1");
            reqConfig.setKeyword(keyword);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {

                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        String gameSwitch = "-1";
                        ConfigBean mResponse = new Gson().fromJson(realResponse, ConfigBean.class);
                        if (mResponse != null && mResponse.getData() != null && mResponse.getData().size() > 0) {
                            gameSwitch = mResponse.getData().get(0).getConfigValue();
                        }
                        SPUtils.getInstance().put("app.game.switch", gameSwitch);
                        Log.d(TAG, "游戏开关: " + gameSwitch);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the first config value under "app.contact.url", or "-1" when there is no entry. The
     * request carries neither channel nor app code.
     */
    private void getmailboxData(String keyword) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("chessre");
            reqConfig.setKeyword(keyword);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        Log.d(TAG, realResponse);
                        ConfigBean mResponse = new Gson().fromJson(realResponse, ConfigBean.class);
                        String contactUrl = "-1";

                        if (mResponse != null && mResponse.getData() != null && mResponse.getData().size() > 0) {
                            contactUrl = mResponse.getData().get(0).getConfigValue();
                        }
                        Log.d(TAG, "----" + contactUrl);
                        SPUtils.getInstance().put("app.contact.url", contactUrl);
                    }

                }
            });

        } catch (Exception e) {
            // An exception while building or sending this request also calls goToMainActivity,
            // possibly alongside the splash path; the finishing check in toMainActivity makes the
            // later delayed run return without opening a second MainActivity.
            goToMainActivity();
        }
    }

    /**
     * Stores the first config value under "app.contact.qq.url", or "-1" when there is no entry.
     * Like getmailboxData, it sends no channel or app code.
     */
    private void getQQData(String keyword) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("chessre");
            reqConfig.setKeyword(keyword);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        Log.d(TAG, realResponse);
                        ConfigBean mResponse = new Gson().fromJson(realResponse, ConfigBean.class);
                        String qqUrl = "-1";

                        if (mResponse != null && mResponse.getData() != null && mResponse.getData().size() > 0) {
                            qqUrl = mResponse.getData().get(0).getConfigValue();
                        }
                        Log.d(TAG, "----" + qqUrl);
                        SPUtils.getInstance().put("app.contact.qq.url", qqUrl);
                    }

                }
            });

        } catch (Exception e) {
            // As in getmailboxData, a failure here also calls goToMainActivity, and the same
            // finishing check absorbs any extra run.
            goToMainActivity();
        }
    }

    /**
     * Writes the first configValue under configKey, or "" when a successful response has no
     * entries. Unsuccessful responses, network errors and exceptions write nothing, so any earlier
     * stored value stays in place.
     */
    private void getConfig(String configKey) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("chessre");
            reqConfig.setKeyword(configKey);
            String chanel = SPUtils.getInstance().getString("app_channel_no", "Umeng");
            reqConfig.setChannelNumber(chanel);
            reqConfig.setAppCode("1.2.1");

            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {

                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        String configValue = "";
                        ConfigBean mResponse = new Gson().fromJson(realResponse, ConfigBean.class);
                        boolean hasData = mResponse != null && mResponse.getData() != null && mResponse.getData().size() > 0;
                        if (hasData) {
                            configValue = mResponse.getData().get(0).getConfigValue();
                        }
                        SPUtils.getInstance().put(configKey, configValue);
                        // For the frequently switch, the first entry's remark is also stored under
                        // "frequently", but only when an entry exists.
                        if (StringUtils.equals(configKey, "app.frequently.switch")) {
                            if (hasData) {
                                SPUtils.getInstance().put("frequently", mResponse.getData().get(0).getRemark());
                            }
                        }
                        // For "app.pay.preferential", the remark overwrites the configValue just
                        // stored under the same key. Example: an entry {configValue "1", remark
                        // "r"} ends with "r" stored; with no entries, "" remains.
                        if (StringUtils.equals(configKey, "app.pay.preferential")) {
                            if (hasData) {
                                SPUtils.getInstance().put(configKey, mResponse.getData().get(0).getRemark());
                            }
                        }
                    }
                }
            });


        } catch (Exception e) {
        }
    }

}
