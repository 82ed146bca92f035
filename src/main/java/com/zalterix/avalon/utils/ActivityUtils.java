package com.zalterix.avalon.utils;

import android.app.Activity;

import java.util.List;

/**
 * 界面栈操作，基于 ActivityStack 记录的界面。做不到时抛出 ActivityException，调用方只打印它。
 */
public class ActivityUtils {

    /**
     * 检查栈顶有可用的界面，没有则抛出异常。
     */
    static Activity requireCurrentActivity() throws ActivityException {
        Activity activity = ActivityStack.currentActivity();
        if (activity == null) {
            throw new ActivityException("no activity in the foreground");
        }
        return activity;
    }

    /**
     * 关闭大厅之上的所有界面，大厅本身保留，以便由它打开匹配确认界面。
     * The hall is the topmost recorded screen whose class name ends with "GameHallActivity" (the
     * Avalon hall and the werewolf hall). Without a hall on the stack nothing is closed and an
     * ActivityException is thrown.
     */
    static void finishAboveHall() throws ActivityException {
        List<Activity> activities = ActivityStack.snapshot();
        int hallIndex = -1;
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing() && activity.getClass().getName().endsWith("GameHallActivity")) {
                hallIndex = i;
                break;
            }
        }
        if (hallIndex < 0) {
            throw new ActivityException("no game hall on the activity stack");
        }
        for (int i = activities.size() - 1; i > hallIndex; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static class ActivityException extends Exception {
        public ActivityException(String message) {
            super(message);
        }
    }
}
