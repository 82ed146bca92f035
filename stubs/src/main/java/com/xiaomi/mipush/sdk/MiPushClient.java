// Stand-in for the Xiaomi push SDK's MiPushClient (not served by any registry): no push server
// is contacted. registerPush records the registration (app id, app key and a registration id
// kept in the app's preferences) and reports a successful "register" command to the app's
// PushMessageReceiver by broadcast; clearNotification cancels the notification with that id.
package com.xiaomi.mipush.sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.SecureRandom;
import java.util.Collections;

public class MiPushClient {

    private static final String PREFS = "mipush_stand_in";
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_APP_KEY = "app_key";
    private static final String KEY_REG_ID = "reg_id";

    public static void registerPush(Context context, String appId, String appKey) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String regId = prefs.getString(KEY_REG_ID, null);
        if (regId == null || !String.valueOf(appId).equals(prefs.getString(KEY_APP_ID, null))) {
            regId = newRegId();
        }
        prefs.edit().putString(KEY_APP_ID, appId).putString(KEY_APP_KEY, appKey)
                .putString(KEY_REG_ID, regId).apply();
        Logger.log("registerPush: appId=" + appId + " regId=" + regId);

        MiPushCommandMessage result = new MiPushCommandMessage("register",
                Collections.singletonList(regId), 0L);
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.putExtras(result.toBundle());
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE_TYPE, PushMessageReceiver.TYPE_REGISTER);
        deliver(appContext, intent);
    }

    /**
     * This stand-in shows no notifications of its own, so there is nothing to clear.
     */
    public static void clearNotification(Context context) {
    }

    public static void clearNotification(Context context, int notifyId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notifyId);
        }
    }

    /**
     * The push service's side, for tests: a notification message for this app reaches its
     * PushMessageReceiver as the service delivers it, on arrival (clicked false) or when the user
     * taps it (clicked true).
     */
    public static void deliverNotification(Context context, MiPushMessage message, boolean clicked) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.putExtras(message.toBundle());
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE_TYPE, clicked
                ? PushMessageReceiver.TYPE_NOTIFICATION_CLICKED : PushMessageReceiver.TYPE_NOTIFICATION_ARRIVED);
        deliver(context.getApplicationContext() != null ? context.getApplicationContext() : context, intent);
    }

    /**
     * Sends the intent to each PushMessageReceiver the manifest declares; when there is none, to
     * receivers registered at run time for the action, inside this package only.
     */
    private static void deliver(Context context, Intent intent) {
        String packageName = context.getPackageName();
        boolean sent = false;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_RECEIVERS);
            if (info.receivers != null) {
                for (ActivityInfo receiver : info.receivers) {
                    if (isPushReceiver(context, receiver.name)) {
                        context.sendBroadcast(new Intent(intent).setClassName(packageName, receiver.name));
                        sent = true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log("registerPush: package not found: " + packageName);
        }
        if (!sent) {
            context.sendBroadcast(new Intent(intent).setPackage(packageName));
        }
    }

    private static boolean isPushReceiver(Context context, String className) {
        try {
            return PushMessageReceiver.class.isAssignableFrom(Class.forName(className, false, context.getClassLoader()));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static String newRegId() {
        byte[] bytes = new byte[24];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
