/*
 * Keeps the signed-in user in SPUtils' default store and answers questions about it. Login state
 * is only the presence of a token. VIP state combines the stored user type with the stored expiry
 * text, which getExpiresDate parses and startOfDay reduces to whole days. updateLogin refreshes
 * name, avatar, type and expiry from the server and then raises the user_data_update flag, which
 * screens read and clear; isSuccess is the shared test for a server body, also used by other
 * request code.
 */
package com.telvimex.chessre.bean;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestGetUserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * Server answers and the signed-in user, kept in SPUtils' default store.
 */
public class ResponseUtils {
    private static final String TAG = "ResponseUtils";
    private static final String USER_TOKEN = "user_token";
    private static final String USER_NAME = "user_name";
    private static final String USER_AVATAR = "user_avatar";
    private static final String USER_TYPE = "user_type";
    private static final String EXPIRES_DATE = "expires_date";
    private static final String USER_DATA_UPDATE = "user_data_update";
    /**
     * A calendar day that crosses a clock change is an hour longer or shorter than this;
     * getExpiresDateDays absorbs that by rounding.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * True when the body is a JSON object whose code is "0"; empty or malformed bodies are false.
     */
    public static boolean isSuccess(String json) {
        try {
            RespCommon resp = new Gson().fromJson(json, RespCommon.class);
            // Gson returns null for an empty body, so the null check turns that into false; a
            // missing code, or any code other than "0", is a failure too.
            return resp != null && "0".equals(resp.getCode());
        } catch (Exception e) {
            Log.d(TAG, "isSuccess: " + e.getMessage());
            return false;
        }
    }

    public static boolean isLogin() {
        // SPUtils returns an empty string for a missing key, so no stored token means signed out.
        return !TextUtils.isEmpty(getUserToken());
    }

    /**
     * A VIP is a user of type "1" whose expiry has not passed (a bare date counts to its end).
     */
    public static boolean isVipUser() {
        if (!"1".equals(SPUtils.getInstance().getString(USER_TYPE))) {
            return false;
        }
        Date expires = getExpiresDate();
        if (expires == null) {
            return false;
        }
        long end = expires.getTime();
        // Ten characters or fewer is the date-only form, which parses to midnight at the start of
        // that day; adding a day moves the end to the following midnight, so the user stays VIP
        // through all of the expiry day.
        if (SPUtils.getInstance().getString(EXPIRES_DATE).trim().length() <= 10) {
            end += DAY_MILLIS;
        }
        return end > System.currentTimeMillis();
    }

    public static boolean isUserDataUpdate() {
        return "1".equals(SPUtils.getInstance().getString(USER_DATA_UPDATE));
    }

    public static void setUserDataUpdate(String flag) {
        SPUtils.getInstance().put(USER_DATA_UPDATE, flag);
    }

    public static void clearUserDataUpdate() {
        SPUtils.getInstance().remove(USER_DATA_UPDATE);
    }

    public static String getUserToken() {
        return SPUtils.getInstance().getString(USER_TOKEN);
    }

    public static void setUserToken(String token) {
        SPUtils.getInstance().put(USER_TOKEN, token);
    }

    public static void setUserName(String name) {
        SPUtils.getInstance().put(USER_NAME, name);
    }

    public static void setUserAvatar(String avatar) {
        SPUtils.getInstance().put(USER_AVATAR, avatar);
    }

    public static void setUserType(String type) {
        SPUtils.getInstance().put(USER_TYPE, type);
    }

    public static void setExpiresDate(String date) {
        SPUtils.getInstance().put(EXPIRES_DATE, date);
    }

    /**
     * Days from today to the expiry day, as text ("0" once past or unknown).
     */
    public static String getExpiresDateDays() {
        Date expires = getExpiresDate();
        if (expires == null) {
            return "0";
        }
        // Both ends are moved to midnight first, so the hour of the expiry does not matter: an
        // expiry at 23:00 tomorrow gives 86 400 000 ms, that is "1". Rounding turns a 23- or
        // 25-hour day into one whole day.
        long days = Math.round((startOfDay(expires) - startOfDay(new Date())) / (double) DAY_MILLIS);
        // A past expiry gives a negative count, which is shown as 0.
        return String.valueOf(Math.max(days, 0));
    }

    /** Forgets the signed-in user. */
    public static void loginOut() {
        SPUtils sp = SPUtils.getInstance();
        sp.remove(USER_TOKEN);
        sp.remove(USER_NAME);
        sp.remove(USER_AVATAR);
        sp.remove(USER_TYPE);
        // The user_data_update flag is left as it is.
        sp.remove(EXPIRES_DATE);
    }

    /**
     * Re-reads the user from the server (after a payment) and raises the update flag, so the
     * screens show the new membership.
     */
    public static void updateLogin() {
        updateLogin(null);
    }

    /** As updateLogin(), then runs done (main thread) once the user is stored. */
    public static void updateLogin(Runnable done) {
        // Without a token there is nothing to send, so done never runs.
        if (!isLogin()) {
            return;
        }
        try {
            ReqUser req = new ReqUser();
            req.setAppId("chessre");
            req.setToken(getUserToken());
            RequestGetUserInfo.getUserInfo(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "updateLogin error: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The framework unwraps the raw body first; the success check and the parse
                    // below both read the unwrapped text.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (!isSuccess(realResponse)) {
                        return;
                    }
                    // Only getData() is null-checked; the parse relies on isSuccess having already
                    // accepted the body as a JSON object.
                    RespUserInfoBean.UserInfo userInfo = new Gson().fromJson(realResponse, RespUserInfoBean.class).getData();
                    if (userInfo == null) {
                        return;
                    }
                    setUserName(userInfo.getUserName());
                    setUserAvatar(userInfo.getAvatar());
                    setUserType(userInfo.getUserType());
                    setExpiresDate(userInfo.getEndDate());
                    // Raised on every successful refresh before done runs, so a done that clears
                    // the flag (as MeFragment's does) removes the one just set.
                    setUserDataUpdate("1");
                    if (done != null) {
                        done.run();
                    }
                }
            });
        } catch (Exception e) {
            // Failures in building or sending the request end here and are only logged; done does
            // not run.
            Log.e(TAG, "updateLogin: " + e.getMessage());
        }
    }

    /**
     * Login request for a third-party sign-in: the account is the map's uid, else its openid.
     */
    public static ReqLoginBean getUserInfo(Map<String, String> map, String loginType) {
        ReqLoginBean req = new ReqLoginBean();
        req.setAccountType(loginType);
        if (map != null) {
            // uid wins when present and non-empty, and openid is only the fallback; the account is
            // null when the map has neither, and is never set when the map is null.
            String account = map.get("uid");
            if (TextUtils.isEmpty(account)) {
                account = map.get("openid");
            }
            req.setLoginAccount(account);
        }
        return req;
    }

    /** The stored expiry (yyyy-MM-dd or yyyy-MM-dd HH:mm:ss); null when none or unreadable. */
    private static Date getExpiresDate() {
        String date = SPUtils.getInstance().getString(EXPIRES_DATE).trim();
        if (date.isEmpty()) {
            return null;
        }
        // The length picks the pattern: more than ten characters is read as date and time,
        // anything else as date only.
        String pattern = date.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            // A date-and-time value missing its seconds does not match the pattern, so parsing
            // fails and null is returned rather than a partial date.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            Log.d(TAG, "expires date: " + e.getMessage());
            return null;
        }
    }

    /**
     * Midnight of the date's day, in the device's default time zone.
     */
    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
