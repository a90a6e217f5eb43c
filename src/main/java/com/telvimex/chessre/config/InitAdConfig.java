/*
 * Reads four string switches from SPUtils and reports each one as on only when it equals "0".
 */
package com.telvimex.chessre.config;

import com.blankj.utilcode.util.SPUtils;

/**
 * Feature switches stored in SPUtils; "0" means on. The ad, pay and game switches come from the
 * server config (StartActivity, default off); the recommend switch is the user's own choice in
 * SetActivity (default on).
 */
public class InitAdConfig {

    public static boolean isOpenFlag() {
        // A missing key reads as "-1", which is never "0", so this switch and the next two stay
        // off until a value is stored.
        return "0".equals(SPUtils.getInstance().getString("app.ad.switch", "-1"));
    }

    public static boolean isOpenPayFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.pay.switch", "-1"));
    }

    public static boolean isOpenGameFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.game.switch", "-1"));
    }

    public static boolean isOpenRecommendFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.recommend.switch", "0"));
    }
}
