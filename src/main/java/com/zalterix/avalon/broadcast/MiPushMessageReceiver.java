/*
 * Routes MiPush SDK callbacks according to which activity is on top. Pass-through messages are
 * posted on RxBus unless a launcher, team, match-confirm or play screen is on top. Clicked and
 * arrived notification messages go to RxBus when this app's package owns the top task; otherwise a
 * click opens GameHallActivity and an arrival raises a notification. When no activity or only
 * LoginActivity is current, either step first waits for a server-info request that must list the
 * message's "i" server with flag "1". Command results fill the m-fields, and the "MegaAvalonLocal"
 * preferences carry login data, the "currentServer" JSON and the saved "deviceToken" between
 * calls.
 */
package com.zalterix.avalon.broadcast;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.ActivityStack;
import com.zalterix.avalon.utils.NotificationHelper;
import com.zalterix.avalon.view.AvalonPlayActivity;
import com.zalterix.avalon.view.GameHallActivity;
import com.zalterix.avalon.view.LoginActivity;
import com.zalterix.avalon.view.MatchConfirmActivity;
import com.zalterix.avalon.view.PlayActivity;
import com.zalterix.avalon.view.TeamActivity;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MiPushMessageReceiver extends PushMessageReceiver {

    public static final int MOVE_TASK_WITH_HOME = 0x00000001;
    /**
     * Latest values seen by the callbacks below; each callback overwrites only the fields it
     * handles.
     */
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // Only the first non-empty value among topic, alias and user account is stored: a message
        // carrying both a topic and an alias updates mTopic and leaves mAlias unchanged. The other
        // two message callbacks repeat this rule.
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

        // A SecurityException anywhere in the routing below ends the callback with the message
        // neither posted nor handled.
        try {
            // getTopActivityName is read again for each test. A name containing ".Launcher" counts
            // as the home screen, and TeamActivity, MatchConfirmActivity and AvalonPlayActivity
            // count as matching screens; in both cases the message is dropped, and only some other
            // top activity lets it reach RxBus.
            if (AppUtils.getTopActivityName(context).indexOf(".Launcher") > -1) {
                //程序在后台
            } else if (AppUtils.getTopActivityName(context).equals(TeamActivity.class.getCanonicalName())
                    || AppUtils.getTopActivityName(context).equals(MatchConfirmActivity.class.getCanonicalName())
                    || AppUtils.getTopActivityName(context).equals(AvalonPlayActivity.class.getCanonicalName())) {
                //程序在开始匹配
            } else {
                RxBus.getInstance().post(message);
            }
        } catch (SecurityException ignored) {
        }


    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {

        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        try {
            // Unlike the pass-through path, this check uses PlayActivity rather than
            // AvalonPlayActivity and has no launcher test; with one of these three on top the
            // click is ignored and the notifications stay.
            if (AppUtils.getTopActivityName(context).equals(TeamActivity.class.getCanonicalName())
                    || AppUtils.getTopActivityName(context).equals(MatchConfirmActivity.class.getCanonicalName())
                    || AppUtils.getTopActivityName(context).equals(PlayActivity.class.getCanonicalName())) {
                //程序在开始匹配

            } else {
                //清除通知
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Every notification of the app is cancelled, not only the clicked one, before the
                // click is routed.
                notificationManager.cancelAll();
                // isForeground compares the top task's package with this app's; only when they
                // differ does the click start an activity.
                if (!isForeground(context)) {
                    //程序在后台
                    //判断是不是当前有activity
                    Activity activity = ActivityStack.getCurrentActivity();
                    // With no tracked activity, or with LoginActivity current, initIntent
                    // re-checks the stored login data and the server list before opening the hall;
                    // any other current activity opens GameHallActivity at once with the message's
                    // bundle as extras.
                    if (activity == null) {
                        initIntent(context, message);
                    } else {
                        if (activity.getClass().getCanonicalName().equals(LoginActivity.class.getCanonicalName())) {//如果当前的界面是登录界面
                            initIntent(context, message);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(context, GameHallActivity.class);
                            intent.putExtras(message.toBundle());
                            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called
                            // from a Context that is not an Activity, as here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                } else {
                    //如果当前程序在前台
                    RxBus.getInstance().post(message);
                }
            }
        } catch (SecurityException ignored) {

        }


    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

        // The current time is formatted as "yyyy-MM-dd HH:mm:ss" and passed with the message's "t"
        // extra to AppUtils.isExpired; when that returns true nothing below runs, not even the
        // clearing of notifications.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String currentTime = df.format(new Date());
        String messageTime = message.getExtra().get("t");
        if (!AppUtils.isExpired(currentTime, messageTime)) {
            // MiPush's own notifications and NotificationHelper's remote views are both cleared
            // first, so anything shown afterwards comes from the branches below.
            MiPushClient.clearNotification(context);
            NotificationHelper.getDefaultInstance().clearRemoteViews();
            try {
                // With a team, match-confirm or play screen on top, every notification is
                // cancelled and the message is dropped.
                if (AppUtils.getTopActivityName(context).equals(TeamActivity.class.getCanonicalName())
                        || AppUtils.getTopActivityName(context).equals(MatchConfirmActivity.class.getCanonicalName())
                        || AppUtils.getTopActivityName(context).equals(PlayActivity.class.getCanonicalName())) {
                    //程序在开始匹配
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();

                } else {
                    // When the app is in front, the message only goes to RxBus and this code shows
                    // no notification.
                    if (isForeground(context)) {
                        //程序在前台
                        RxBus.getInstance().post(message);
                    } else {
                        //程序在后台
                        Activity activity = ActivityStack.getCurrentActivity();
                        NotificationHelper.getInstance(context);
                        // With no tracked activity, or with LoginActivity current,
                        // initPendingIntent shows the notification only after the server list
                        // confirms the message's server.
                        if (activity == null) {

                            initPendingIntent(context, message);

                        } else {
                            if (activity.getClass().getCanonicalName().equals(LoginActivity.class.getCanonicalName())) {//如果当前的界面是登录界面
                                initPendingIntent(context, message);
                            } else {//存在activity，开启普通消息通知。
                                //如果当前进行中的游戏和消息的游戏不一致，不弹出通知
                                //（判断登陆界面里储存的当前服务器id，和消息里的服务器id是否一致。）
                                SharedPreferences sharedPreferences = context.getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE);
                                String currentServere = sharedPreferences.getString("currentServer", "");
                                ServerInfoBean.ServerBean serverBean = new com.google.gson.Gson().fromJson(currentServere, ServerInfoBean.ServerBean.class);
                                // A null parse result, or an id that differs from the "i" extra,
                                // cancels every notification; only an equal id plays the ringtone
                                // and shows this message. Example: a stored id "3" with extra "5"
                                // cancels, while "3" with "3" notifies.
                                if (serverBean == null || !serverBean.getId().equals(message.getExtra().get("i"))) {//当前进行中的游戏和消息里的游戏不一致
                                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                    notificationManager.cancelAll();
                                } else {
                                    NotificationHelper.getInstance(context).playRingtone(context);
                                    NotificationHelper.getInstance(context).showNotification(context, message);
                                }
                            }
                        }
                    }
                }
            } catch (SecurityException ignored) {

            }
        }
    }

    /**
     * Each command stores its first argument, and accept-time also its second, only when getResultCode()
     * returns 0.
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage commandMessage) {
        String command = commandMessage.getCommand();
        List<String> arguments = commandMessage.getCommandArguments();
        // A null argument list leaves both arguments null, and a one-element list leaves cmdArg2
        // null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (commandMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (commandMessage.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (commandMessage.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (commandMessage.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (commandMessage.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (commandMessage.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }


    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage m) {

        // Only a successful "register" result is handled; any other command, or a non-zero result
        // code, leaves the fields and preferences untouched.
        String command = m.getCommand();
        List<String> arguments = m.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (m.getResultCode() == 0L) {
                mRegId = cmdArg1;
                // The registration ID is saved as "deviceToken" in the "MegaAvalonLocal"
                // preferences; commit() writes it before this callback returns.
                SharedPreferences.Editor editor = context.getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE).edit();
                editor.putString("deviceToken", mRegId);
                editor.commit();
            }
        }


    }

    /**
     * Asks ActivityManager for the single most recent task and returns true only when its top
     * activity's package name is non-empty and equal to this app's package.
     */
    private boolean isForeground(Context context) {
        ActivityManager m = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = m.getRunningTasks(1);
        ComponentName componentName = runningTaskInfos.get(0).topActivity;
        String currentActivity = componentName.getPackageName();
        //判断是否在前台运行
        if (TextUtils.isEmpty(currentActivity) || !currentActivity.equals(context.getPackageName())) {
            return false;
        }
        return true;
    }

    /**
     * Runs only with stored credentials: a non-empty loginName together with a non-empty loginPWD,
     * or any non-empty weixinOpenId. For example, a loginName with an empty password and no
     * weixinOpenId sends no request and opens nothing.
     */
    private void initIntent(Context context, MiPushMessage message) {


        SharedPreferences sharedPreferences = context.getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE);
        String loginName = sharedPreferences.getString("loginName", "");
        String loginPwd = sharedPreferences.getString("loginPWD", "");
        String weixinOpenId = sharedPreferences.getString("weixinOpenId", "");
        if ((loginName.length() > 0 && loginPwd.length() > 0) || weixinOpenId.length() > 0) {//已登陆
            MegaAvalonApplication mApplication = MegaAvalonApplication.get(context);
            // The server-info request runs on an io thread, and its result arrives on the main
            // thread, where the preferences are written and the activity is started.
            mApplication.getAppComponent()
                    .getServerInfo(AppUtils.getRequestParams(context))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            // The raw Action1 receives an Object, so the cast expects the request
                            // to emit a ServerInfoBean; any other type throws ClassCastException.
                            handleServerInfo((ServerInfoBean) o);
                        }

                        public void handleServerInfo(ServerInfoBean serverInfoBean) {
                            // Nothing happens unless sign is "1" and a listed server has the
                            // message's "i" id and flag "1". The first such server is stored as
                            // "currentServer" JSON, which onNotificationMessageArrived compares
                            // with later messages, and the loop stops there.
                            if ("1".equals(serverInfoBean.getSign())) {
                                boolean isPush = false;
                                for (ServerInfoBean.ServerBean item : serverInfoBean.getServer()) {
                                    if (item.getId().equals(message.getExtra().get("i")) && item.getFlag().equals("1")) {
                                        isPush = true;
                                        com.google.gson.Gson gson = new com.google.gson.Gson();
                                        SharedPreferences.Editor editor = context.getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE).edit();
                                        editor.putString("currentServer", gson.toJson(item).toString());
                                        editor.commit();
                                        break;
                                    }
                                }
                                // Only a confirmed server opens GameHallActivity, with the
                                // message's bundle as extras and FLAG_ACTIVITY_NEW_TASK for the
                                // non-Activity Context.
                                if (isPush) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, GameHallActivity.class);
                                    intent.putExtras(message.toBundle());
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            }
                        }


                    }, new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            handleError((Throwable) o);
                        }

                        // Request errors are swallowed, so the click then opens nothing.
                        public void handleError(Throwable throwable) {
                        }
                    });

        }
    }

    /**
     * Applies the same login check, server-info request and server match as initIntent, but a
     * confirmed server leads to a ringtone and a notification for the message instead of an
     * activity start.
     */
    private void initPendingIntent(Context context, MiPushMessage message) {


        SharedPreferences sharedPreferences = context.getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE);
        String loginName = sharedPreferences.getString("loginName", "");
        String loginPwd = sharedPreferences.getString("loginPWD", "");
        String weixinOpenId = sharedPreferences.getString("weixinOpenId", "");
        if ((loginName.length() > 0 && loginPwd.length() > 0) || weixinOpenId.length() > 0) {//已登陆
            MegaAvalonApplication mApplication = MegaAvalonApplication.get(context);
            mApplication.getAppComponent()
                    .getServerInfo(AppUtils.getRequestParams(context))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            handleServerInfo((ServerInfoBean) o);
                        }

                        public void handleServerInfo(ServerInfoBean serverInfoBean) {
                            if ("1".equals(serverInfoBean.getSign())) {
                                boolean isPush = false;
                                for (ServerInfoBean.ServerBean item : serverInfoBean.getServer()) {
                                    if (item.getId().equals(message.getExtra().get("i"))
                                            && item.getFlag().equals("1")) {
                                        isPush = true;
                                        com.google.gson.Gson gson = new com.google.gson.Gson();
                                        SharedPreferences.Editor editor = context.getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE).edit();
                                        editor.putString("currentServer", gson.toJson(item).toString());
                                        editor.commit();
                                        break;
                                    }
                                }
                                if (isPush) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, GameHallActivity.class);
                                    intent.putExtras(message.toBundle());

                                    // Ringtone first, then the notification, in the same order as
                                    // the direct path in onNotificationMessageArrived.
                                    NotificationHelper.getInstance(context).playRingtone(context);
                                    NotificationHelper.getInstance(context).showNotification(context, message);
                                }
                            }
                        }


                    }, new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            handleError((Throwable) o);
                        }

                        // Errors are swallowed, so a failed request shows no notification.
                        public void handleError(Throwable throwable) {

                        }
                    });

        }
    }


}
