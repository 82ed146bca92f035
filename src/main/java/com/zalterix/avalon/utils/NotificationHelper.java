/*
 * Builds and shows a custom-layout notification for an incoming push message, and plays the
 * default notification sound for game-hall and login events. showNotification() calls
 * buildNotification(), which fills the notification and manager fields that notify() then uses.
 * One shared instance comes from getInstance(context) or getDefaultInstance(), whichever runs
 * first. releaseAll() drops it, together with the held context and views, so the next call builds
 * a fresh one.
 */
package com.zalterix.avalon.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.Ringtone;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.databinding.LocalNotificationBinding;
import com.zalterix.avalon.contract.AvalonGameHallContract;
import com.zalterix.avalon.contract.LoginContract.LoginView;
import com.zalterix.avalon.view.GameHallActivity;

public class NotificationHelper {
    private Context context;
    private String packageName;
    /**
     * Static, so one Ringtone is shared by every instance and outlives releaseAll(). It is created
     * on first use in playRingtone().
     */
    private static Ringtone ringtone;
    NotificationManager notificationManager;
    Notification notification;
    private RemoteViews remoteViews;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View view;

    private LocalNotificationBinding binding;
    private static volatile NotificationHelper instance;
    private Notification cachedNotification;
    private NotificationManager cachedNotificationManager;
    public NotificationHelper(){

    }

    /**
     * Keeps the package name for building RemoteViews later. It also inflates the
     * local_notification layout once through data binding.
     */
    public NotificationHelper(Context context) {
        this.context = context;
        packageName = this.context.getPackageName();
        if (binding == null){
            binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.local_notification, null, false);
        }
    }

    /**
     * Only the first caller's context is stored; later calls return the existing instance
     * unchanged until releaseAll() clears it.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Creates an instance without a context only if none exists; if getInstance(context) ran
     * first, that instance is returned.
     */
    public static NotificationHelper getDefaultInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 接收到小米后台推送消息 显示通知
     */
    public void showNotification(Context context, com.xiaomi.mipush.sdk.MiPushMessage pushMessage) {
        // The notification is posted under the push message's notify id, so a later message with
        // the same id replaces the earlier one.
        buildNotification(context, pushMessage);
        /**
         * 显示通知
         */
        notificationManager.notify(pushMessage.getNotifyId(), notification);
    }

    /**
     * Assembles the notification on RemoteViews: rounded app icon, fixed title, message text and a
     * tap intent. It stores the built notification and the system NotificationManager in fields
     * for showNotification().
     */
    public void buildNotification(Context context, com.xiaomi.mipush.sdk.MiPushMessage pushMessage) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.avalon_icon2);
        remoteViews = new RemoteViews(packageName, R.layout.local_notification);
        Bitmap originBitmap = ((BitmapDrawable) MegaAvalonApplication.getInstance().getResources().getDrawable(R.drawable.avalon_icon2)).getBitmap();
        // The icon bitmap is copied onto a new bitmap whose corners are cut with a 30 px radius.
        Bitmap roundedBitmap = createRoundedBitmap(originBitmap, 30);
        remoteViews.setImageViewBitmap(R.id.local_ntf_imageView, roundedBitmap);
        remoteViews.setTextViewText(R.id.local_ntf_title_textView, "阿瓦隆");
        // The body text comes from the "alert" entry of the message extras.
        remoteViews.setTextViewText(R.id.local_ntf_content_textView, (CharSequence) pushMessage.getExtra().get("alert"));
        // -1 sets every default bit (DEFAULT_ALL), so the system's default sound, vibration and
        // lights all apply.
        builder.setDefaults(-1);
        Intent login_intent = new Intent(context, GameHallActivity.class);
        login_intent.putExtras(pushMessage.toBundle());
        // Request code 1 with FLAG_UPDATE_CURRENT gives every notification the same PendingIntent,
        // and each build overwrites its extras with the newest message's bundle. Tapping any
        // notification therefore opens GameHallActivity with the latest message's extras.
        PendingIntent p_login = PendingIntent.getActivity(context, 1, login_intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.local_notification_layout, p_login);
        builder.setContent(remoteViews);
        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true);
        notification = builder.build();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
    /**
     * 这个类方便生成圆角图片，圆角大小根据图片信息和实际使用决定
     *
     * @param source
     *         原图
     * @param roundPx
     *         圆角
     * @return 圆角图片（bitmap）
     */
    public static Bitmap createRoundedBitmap(Bitmap source, int roundPx) {
        // Draws an opaque rounded rectangle, then draws the source with SRC_IN. That mode keeps
        // source pixels only where the rectangle already painted. Example: a 100x100 source with
        // roundPx 30 comes out 100x100 with transparent corners of radius 30. Only the fill
        // colour's full alpha matters, not its grey value.
        final int width = source.getWidth();
        final int height = source.getHeight();
        Bitmap transDstImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(transDstImg);

        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Starts from a fully transparent canvas, so anything outside the rounded shape stays
        // transparent after the SRC_IN draw.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);

        return transDstImg;
    }
    //声音播放
    public synchronized void playRingtone(Context context) {
        // The ringtone is fetched lazily from the default notification sound URI and reused
        // afterwards.
        if (ringtone == null) {
            ringtone = android.media.RingtoneManager.getRingtone(context, android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION));
        }
        // A request that arrives while the sound is still playing is ignored rather than
        // restarting it.
        if (!ringtone.isPlaying()) {
            ringtone.play();
        }
    }

    /**
     * Drops the built notification objects; the next showNotification() rebuilds them anyway.
     */
    public void clearRemoteViews(){
        remoteViews = null;
        notification = null;
        notificationManager = null;
    }
    /**
     * Both overloads lock this instance and play the ringtone with the listener's context.
     */
    public synchronized void onPlayerEvent(AvalonGameHallContract.View2 activityListener) {
        playRingtone(activityListener.getContext());
    }
    public synchronized void onPlayerEvent(LoginView activityListener) {
        playRingtone(activityListener.getContext());
    }
    /**
     * 释放内存
     */
    public void releaseAll(){
        // Clearing the static instance makes the next getInstance build a new helper. The static
        // ringtone is kept.
        if (instance != null){
            instance = null;
        }
        if (binding != null){
            binding = null;
        }
        context = null;
        remoteViews = null;
        notification = null;
        notificationManager = null;
    }

}
