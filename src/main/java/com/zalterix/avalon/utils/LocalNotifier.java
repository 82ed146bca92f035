/*
 * Posts local notifications with a custom layout, each under a new id so that earlier ones stay
 * visible. show reads the next id from private shared preferences, calls buildNotification to
 * create the notification and get the system manager, posts it, and stores the incremented id. One
 * instance is kept per process, bound to the context passed when it is first created. clear drops
 * the built objects and release drops the instance.
 */
package com.zalterix.avalon.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;

public class LocalNotifier {
    private static volatile LocalNotifier instance;
    private Context context;
    private RemoteViews remoteViews;
    Notification notification;
    NotificationManager notificationManager;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private int notificationIndex;
    public LocalNotifier(Context context){
        this.context = context;
    }

    /**
     * The context is used only on first creation. Later calls return the instance bound to that
     * first context, whatever they pass.
     */
    public static LocalNotifier getInstance(Context context) {
        if (instance == null) {
            synchronized (GameResultPopup.class) {
                if (instance == null) {
                    instance = new LocalNotifier(context);
                }
            }
        }
        return instance;
    }

    public void init(Context context, SharedPreferences sp) {
    }

    public void show(String text) {
        // The id survives restarts because it is stored as a string, and a missing key falls back
        // to 1. For example, a stored "3" posts id 3 and writes "4".
        preferences = context.getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE);
        String ntfIndexStr = preferences.getString("ntf_nm_index", "none");
        if (!ntfIndexStr.equals("none")){
            notificationIndex = Integer.valueOf(ntfIndexStr);
        }else{
            notificationIndex = 1;
        }

        // buildNotification must come first because it sets both notification and
        // notificationManager, which clear leaves null.
        buildNotification(text);
        notificationManager.notify(notificationIndex, notification);notificationIndex++;
        String sIndex = "" + notificationIndex;
        editor = preferences.edit();
        editor.putString("ntf_nm_index", sIndex);
        // commit writes synchronously, so the next id is stored before show returns.
        editor.commit();
    }

    public void buildNotification(String text) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.avalon_icon2);
        remoteViews = new RemoteViews(com.umeng.socialize.utils.ContextUtil.getPackageName(), R.layout.local_notification);
        BitmapDrawable bitmapDrawable = (BitmapDrawable) MegaAvalonApplication.getInstance().getResources().getDrawable(R.drawable.avalon_icon2);
        Bitmap largeBitmap = bitmapDrawable.getBitmap();
        remoteViews.setImageViewBitmap(R.id.local_ntf_imageView, largeBitmap);
        remoteViews.setTextViewText(R.id.local_ntf_title_textView, "阿瓦隆");
        remoteViews.setTextViewText(R.id.local_ntf_content_textView, text);
        builder.setContent(remoteViews);
        // -1 is DEFAULT_ALL, which turns on the default sound, vibration and lights.
        builder.setDefaults(-1);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName("com.zalterix.avalon",
                "com.zalterix.avalon.view.LocalNtfActivity"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A fixed request code of 1 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, which opens the same activity in a new task.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 01,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        builder.setFullScreenIntent(contentIntent, false);
        builder.setAutoCancel(true);
        notification = builder.build();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void refresh(String text) {
    }

    public void clear() {
        remoteViews = null;
        notification = null;
        notificationManager = null;
        editor = null;
        preferences = null;
    }

    public void release() {
        if (instance != null) {
            instance = null;
        }
    }
}
