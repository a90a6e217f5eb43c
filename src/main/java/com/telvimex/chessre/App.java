/*
 * Keeps the application context in a static field and tracks open activities through lifecycle
 * callbacks, so exitAPP can finish them all and kill the process. getContext returns null until
 * onCreate has run. Activities are added when created and removed when destroyed. initConfig runs
 * separately from onCreate and swaps any logger adapters for a single Android adapter.
 */
package com.telvimex.chessre;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Application class. Keeps the application context, tracks the open activities so exitAPP can
 * finish them all, and sets up logging once the user has consented.
 */
public class App extends Application {
    private static final String TAG = "App";
    /**
     * Static so getContext works from anywhere; null until onCreate assigns it.
     */
    private static Context context;
    /**
     * onActivityCreated adds to this list and onActivityDestroyed removes from it; exitAPP walks a
     * copy of it.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        activities.clear();
        // The library's own init provider is not in the manifest, so SPUtils needs this call.
        com.blankj.utilcode.util.Utils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Called after the privacy consent: sets up logging.
     */
    public static void initConfig() {
        // Clearing first means a second call still leaves exactly one adapter, so each log line is
        // not printed twice.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        Log.d(TAG, "initConfig");
    }

    /**
     * Finishes every open activity, then ends the process.
     */
    public static void exitAPP() {
        // Loops over a copy, so removals made by onActivityDestroyed cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
