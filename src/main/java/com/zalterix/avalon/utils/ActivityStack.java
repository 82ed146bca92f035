/*
 * Tracks activities through lifecycle callbacks registered on one Application at a time. Created
 * and resumed activities move to the end of a list, destroyed ones leave it, and a
 * started-minus-stopped counter tells whether any screen is visible. The list doubles as the lock
 * for the counter and the registered application. An activity stays in the list until
 * onActivityDestroyed.
 */
package com.zalterix.avalon.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前打开的界面。register 之后，Application 的生命周期回调把每个创建或回到前台的 Activity
 * 放到栈顶，销毁时移出。栈顶就是最近创建或回到前台、且没有在 finish 的界面。
 */
public class ActivityStack {

    /**
     * Bottom at index 0, top at the end; each activity appears at most once.
     */
    private static final List<Activity> activities = new ArrayList<>();
    private static int startedCount = 0;
    private static Application registeredApp;

    /**
     * Kept as one instance so register can unregister it from a previous application.
     */
    private static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            moveToTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            synchronized (activities) {
                startedCount++;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // An activity created before register() is picked up here, when it first resumes.
            moveToTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            synchronized (activities) {
                if (startedCount > 0) {
                    // Clamped at 0: an activity started before register can stop afterwards, and
                    // without the check the count would go negative.
                    startedCount--;
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (activities) {
                activities.remove(activity);
            }
        }
    };

    /**
     * 只注册一次；同一个 Application 再次调用不做任何事。
     */
    static void register(Application app) {
        if (app == null) return;
        synchronized (activities) {
            if (registeredApp == app) return;
            if (registeredApp != null) {
                registeredApp.unregisterActivityLifecycleCallbacks(callbacks);
            }
            registeredApp = app;
            // Reset because starts seen before this registration were never counted.
            startedCount = 0;
        }
        // Registered outside the lock; from here on each created or resumed activity is recorded.
        app.registerActivityLifecycleCallbacks(callbacks);
    }

    private static void moveToTop(Activity activity) {
        synchronized (activities) {
            // Removing first keeps a single entry, so a resumed activity moves up instead of being
            // added twice.
            activities.remove(activity);
            activities.add(activity);
        }
    }

    /**
     * 栈顶的界面；栈为空或所有界面都在 finish 时返回 null。
     */
    public static Activity currentActivity() {
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                // Example: with [Hall, Room] and Room finishing, Hall is returned.
                if (!activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }

    public static Activity getCurrentActivity() {
        return currentActivity();
    }

    public static Activity getTopActivity() {
        return currentActivity();
    }

    /**
     * 从栈底到栈顶的副本，修改它不影响栈本身。
     */
    static List<Activity> snapshot() {
        synchronized (activities) {
            return new ArrayList<>(activities);
        }
    }

    static boolean isRegistered() {
        synchronized (activities) {
            return registeredApp != null;
        }
    }

    /**
     * 没有任何界面处于 started 状态时为 true，即程序在后台。
     */
    static boolean isEmptyForeground() {
        synchronized (activities) {
            // Before register the counter is 0, so this reports background; AppUtils checks
            // isRegistered first.
            return startedCount <= 0;
        }
    }
}
