/*
 * Holds app-wide setup and a network check that runs before certain room and push actions.
 * onCreate registers the WeChat, MiPush and SMS SDKs, loads fonts, holds a wake lock and publishes
 * the singleton. A caller first stores its listeners through startVideoCheck, startSocket or
 * runVideoCheckWithVideo, which then calls runVideoCheck. runVideoCheck either skips the test when
 * a recent success is cached, or shows a dialog and test-publishes a stream through PushManager.
 * Stream samples, a timeout and messageHandler turn the result into a two-stage message chain:
 * first a health or error icon, then, 2500 ms later, dismissing the dialog and calling the stored
 * listener.
 */
package com.zalterix.avalon.applica;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.view.View;

import cn.smssdk.SMSSDK;

import com.bumptech.glide.request.target.ViewTarget;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.AvalonGameHallContract;
import com.zalterix.avalon.contract.SharedPrefs;
import com.zalterix.avalon.network.ComponentFactory;
import com.zalterix.avalon.api.ApiService;
import com.zalterix.avalon.model.StreamBitBus;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.utils.ActivityUtils;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.ManagerHub;
import com.zalterix.avalon.utils.NetworkCheckDialog;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.viewmodel.PushManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MegaAvalonApplication extends MultiDexApplication {

    /**
     * Integer codes shared across the app. The negative values from -5002 to -5016 also serve as
     * messageHandler's what values: a first-stage code such as -5010 schedules its paired
     * second-stage code such as -5002.
     */
    public static final int CODE_999 = 999;
    public static final int CODE_1000 = 1000;
    public static final int CODE_2000 = 2000;
    public static final int CODE_2010 = 2010;
    public static final int CODE_2020 = 2020;
    public static final int CODE_2021 = 2021;
    public static final int CODE_2030 = 2030;
    public static final int CODE_2031 = 2031;
    public static final int CODE_2034 = 2034;
    public static final int CODE_2035 = 2035;

    /**
     * Credentials passed to SMSSDK.initSDK in onCreate; the MI_PUSH pair below goes to
     * MiPushClient.registerPush.
     */
    private static final String SMS_APP_KEY = "YOUR_SMS_APP_KEY";
    private static final String SMS_APP_SECRET = "YOUR_SMS_APP_SECRET";
    private static final String SECONDARY_KEY_A = "YOUR_SECONDARY_KEY_A";
    private static final String SECONDARY_KEY_B = "YOUR_SECONDARY_KEY_B";
    private static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
    private static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";
    public static final String TAG_MI_PUSH = "MiPush";
    // SharedPreferences存储键值
    public static final String PREFS_NAME = "MegaAvalonLocal";
    public static final int CODE_9001 = 9001;
    public static final int CODE_9002 = 9002;
    public static final int CODE_9999 = 9999;

    public static final String KEY_SERVER_LIST = "serverList";

    public static final int CODE_2040 = 2040;

    public static final int CODE_3000 = 3000;

    public static final int CODE_4000 = 4000;
    public static final int CODE_4001 = 4001;
    public static final int CODE_4002 = 4002;

    public static final int CODE_4003 = 4003;
    public static final int CODE_4004 = 4004;
    public static final int CODE_4005 = 4005;

    public static final int CODE_4006 = 4006;
    public static final int CODE_4007 = 4007;
    public static final int CODE_4008 = 4008;

    public static final int CODE_4009 = 4009;
    public static final int CODE_4010 = 4010;
    public static final int CODE_4011 = 4011;
    public static final int CODE_4012 = 4012;
    public static final int CODE_4013 = 4013;
    public static final int CODE_5000 = 5000;
    public static final int CODE_5001 = 5001;
    public static final int CODE_5002 = 5002;
    public static final int CODE_5003 = 5003;
    public static final int CODE_5004 = 5004;
    public static final int CODE_5005 = 5005;
    public static final int CODE_5006 = 5006;
    public static final int CODE_5007 = 5007;
    public static final int CODE_6000 = 6000;
    public static final int CODE_6001 = 6001;
    public static final int CODE_6002 = 6002;
    public static final int CODE_6003 = 6003;
    public static final int CODE_6004 = 6004;
    public static final int CODE_6005 = 6005;
    public static final int CODE_6006 = 6006;
    public static final int CODE_6007 = 6007;
    public static final int CODE_6008 = 6008;
    public static final int CODE_6009 = 6009;
    public static final int CODE_6100 = 6100;
    public static final int CODE_7000 = 7000;
    public static final int CODE_7001 = 7001;
    public static final int CODE_7002 = 7002;
    public static final int CODE_7003 = 7003;
    public static final int CODE_7004 = 7004;
    public static final int CODE_7005 = 7005;
    public static final int CODE_7006 = 7006;
    public static final int CODE_7007 = 7007;
    public static final int CODE_7008 = 7008;
    public static final int CODE_8000 = 8000;
    public static final int CODE_8001 = 8001;
    public static final int CODE_9995 = 9995;
    public static final int CODE_9992 = 9992;
    public static final int CODE_9993 = 9993;
    public static final int CODE_9996 = 9996;
    public static final int CODE_9997 = 9997;
    public static final int CODE_9998 = 9998;
    public static final int CODE_6 = 6;
    public static final int CODE_9991 = 9991;

    /**
     * Each _2 name repeats a value declared above, e.g. CODE_9996_2 and CODE_9996 are both 9996,
     * so a comparison against either matches the same number.
     */
    public static final int CODE_9996_2 = 9996;
    public static final int CODE_9999_2 = 9999;
    public static final int CODE_999_2 = 999;
    public static final int CODE_1000_2 = 1000;
    public static final int CODE_2000_2 = 2000;
    public static final int CODE_3000_2 = 3000;
    public static final int CODE_4010_2 = 4010;
    public static final int CODE_4011_2 = 4011;
    public static final int CODE_4020 = 4020;
    public static final int CODE_4030 = 4030;
    public static final int CODE_4031 = 4031;
    public static final int CODE_4040 = 4040;
    public static final int CODE_4041 = 4041;
    public static final int CODE_4050 = 4050;
    public static final int CODE_4051 = 4051;
    public static final int CODE_4052 = 4052;
    public static final int CODE_4053 = 4053;
    public static final int CODE_4054 = 4054;
    public static final int CODE_5000_2 = 5000;
    public static final int CODE_8000_2 = 8000;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_NEG_5007 = -5007;
    public static final int CODE_NEG_5009 = -5009;
    public static final int CODE_NEG_5011 = -5011;
    public static final int CODE_NEG_5008 = -5008;
    public static final int CODE_NEG_5012 = -5012;
    public static final int CODE_NEG_5013 = -5013;
    public static final int CODE_NEG_5014 = -5014;
    public static final int CODE_NEG_5015 = -5015;
    public static final int CODE_NEG_5016 = -5016;
    public static final int CODE_NEG_200 = -200;
    public static final int CODE_NEG_500 = -500;
    public static final int CODE_NEG_2 = -2;
    public static final int CODE_NEG_105 = -105;
    public static final int CODE_NEG_1007 = -1007;
    public static final int CODE_NEG_1 = -1;
    /**
     * Used by the constructor for PlatformConfig.setWeixin and by registerWxApp to create and
     * register the IWXAPI.
     */
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
    public static final String SOCIAL_APP_ID = "YOUR_SOCIAL_APP_ID";
    public static final String SOCIAL_APP_KEY = "YOUR_SOCIAL_APP_KEY";
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final int CODE_0 = 0;
    public static final int CODE_1_2 = 1;
    public static final int CODE_2_2 = 2;
    public static final int CODE_3_2 = 3;
    public static final int CODE_4_2 = 4;
    public static final int CODE_5_2 = 5;
    public static final int CODE_6_2 = 6;


    public static final int CODE_94 = 94;
    public static final int CODE_95 = 95;
    public static final int CODE_96 = 96;
    public static final int CODE_97 = 97;
    public static final int CODE_98 = 98;
    public static final int CODE_99 = 99;
    public static final int CODE_100 = 100;


    public static final String KEY_CURRENT_SERVER = "currentServer";

    public static final int CODE_NEG_201 = -201;
    public static final int CODE_NEG_202 = -202;
    public static final int CODE_NEG_203 = -203;
    public static final int CODE_NEG_205 = -205;
    public static final int CODE_NEG_209 = -209;
    public static final int CODE_NEG_5002 = -5002;
    public static final int CODE_NEG_5004 = -5004;
    public static final int CODE_NEG_5005 = -5005;
    public static final int CODE_NEG_5006 = -5006;
    public static final int CODE_NEG_5010 = -5010;
    public static final int CODE_NEG_1051 = -1051;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    /**
     * Preference key names; of these, only KEY_VIDEO_FLAG is read in this class, by runVideoCheck,
     * where a missing entry counts as true.
     */
    public static final String KEY_MUSIC_BG_SWITCH = "musicBgSwitch";
    public static final String KEY_OPERATION_SOUND_SWITCH = "operationSoundSwitch";
    public static final String KEY_MUSIC_BG_CODE = "musicBgCode";
    public static final String KEY_GAME_CONFIG = "gameConfig";
    public static final String KEY_CARD_OFF = "cardOff";
    public static final String KEY_VIDEO_FLAG = "videoFlag";
    public static final String KEY_AUDIO_ONLY = "audioOnly";
    public static final String KEY_SHARE_OFF = "shareOff";
    public static final String KEY_VICE_OFF = "viceOff";
    public static final String KEY_TICKET_BEAN = "ticketBean";

    public static final int CODE_NEG_106 = -106;
    public static final int CODE_NEG_107 = -107;
    public static final int CODE_NEG_100 = -100;
    public static final int CODE_NEG_1001 = -1001;
    public static final int CODE_NEG_1003 = -1003;
    public static final int CODE_NEG_1013 = -1013;
    public static final int CODE_NEG_1014 = -1014;
    public static final int CODE_NEG_101 = -101;
    public static final int CODE_NEG_901 = -901;
    public static final int CODE_NEG_110 = -110;
    public static final int CODE_NEG_111 = -111;
    public static final int CODE_NEG_112 = -112;
    public static final int CODE_NEG_1121 = -1121;
    public static final int CODE_NEG_113 = -113;
    public static final int CODE_NEG_114 = -114;
    public static final int CODE_NEG_115 = -115;
    public static final int CODE_NEG_116 = -116;
    public static final int CODE_NEG_130 = -130;
    public static final int CODE_NEG_300 = -300;
    public static final int CODE_NEG_120 = -120;
    public static final int CODE_NEG_121 = -121;
    public static final int CODE_NEG_122 = -122;
    public static final int CODE_NEG_132 = -132;
    public static final int CODE_NEG_600 = -600;
    public static final int CODE_NEG_102 = -102;
    public static final int CODE_NEG_103 = -103;
    public static final int CODE_NEG_104 = -104;

    /**
     * Assigned in onCreate, so getInstance returns null before then, and runVideoCheck, which
     * reads preferences through it, needs onCreate to have run.
     */
    private static MegaAvalonApplication instance;
    private ApiService appComponent;
    private Typeface primaryTypeface;
    private Typeface secondaryTypeface;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private IWXAPI wxApi;
    /**
     * Set by startVideoCheck and startSocket and kept until the next such call; the -5002, -5008,
     * -5009 and -5014 handlers call it.
     */
    private AvalonGameHallContract.Presenter pushListener;
    private SharedPrefs.FriendRoomListener videoListener;
    /**
     * pushUrl and pushToken are stored by runVideoCheckWithVideo and only read by the -5012
     * handler, which passes them to videoListener.joinFriendRoom.
     */
    private String pushUrl;
    private String pushToken;
    /**
     * Set only by startVideoCheck; startSocket leaves the previous value in place, and the -5014
     * and -5016 handlers read whichever message is stored.
     */
    private MiPushMessage pushMessage;
    private NetworkCheckDialog.Builder currentNotice;// 通知窗口
    private final List<Integer> videoFpsList = new ArrayList<>();// 视频FPS
    private final List<Integer> audioFpsList = new ArrayList<>();// 音频FPS
    private final List<Integer> bitrateList = new ArrayList<>();// BIT_RATE
    /**
     * -1 while no second-stage message is queued; otherwise it holds the what of the delayed
     * message scheduled by a first-stage case. The stream callback and timeoutTask act only while
     * it is -1, so a result already on its way is not reported twice.
     */
    private int pendingWhat = -1;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the application
     * object. Stream results from any thread therefore reach the dialog through this handler.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("MegaAvalonApplication", "handleMessage: " + msg.what);
            // Every message, first or second stage, empties the sample lists, so the next
            // StreamBitBus post starts from fresh samples.
            videoFpsList.clear();
            audioFpsList.clear();
            bitrateList.clear();
            // msg.obj is always the NetworkCheckDialog.Builder of the check in progress.
            // First-stage cases (-5004, -5005, -5006, -5010, -5011, -5013, -5015) show an icon,
            // hide the camera views and schedule their partner 2500 ms later. Second-stage cases
            // dismiss the dialog, release PushManager and run the caller's action.
            switch (msg.what) {
                case CODE_NEG_5002:
                    NetworkCheckDialog.Builder builder = (NetworkCheckDialog.Builder) msg.obj;
                    builder.dismissDialog();
                    PushManager.getInstance().release();
                    // -5002, -5008, -5009 and -5014 call into pushListener, so a
                    // startSocket or startVideoCheck call that sets it must come first.
                    pushListener.start();
                    pendingWhat = -1;
                    // Removing timeoutTask here stops it from raising -5004 after the check has
                    // finished.
                    messageHandler.removeCallbacks(timeoutTask);
                    break;
                case CODE_NEG_5004:
                    builder = (NetworkCheckDialog.Builder) msg.obj;
                    // -5004 is the failure path: the error icon, then -5007, which only dismisses
                    // and releases without calling any listener.
                    builder.showNetworkIcon(R.drawable.avalon_net_error);
                    builder.getCameraSurfaceView().setVisibility(View.INVISIBLE);
                    builder.getCameraPreviewLayout().setVisibility(View.INVISIBLE);
                    Message notice = messageHandler.obtainMessage();
                    notice.what = CODE_NEG_5007;
                    notice.obj = builder;
                    // The 2500 ms delay leaves the result icon on screen before the second-stage
                    // case dismisses the dialog.
                    messageHandler.sendMessageDelayed(notice, 2500);
                    pendingWhat = CODE_NEG_5007;
                    messageHandler.removeCallbacks(timeoutTask);
                    break;
                case CODE_NEG_5005:
                    builder = (NetworkCheckDialog.Builder) msg.obj;
                    // The success cases below do not remove timeoutTask. They set pendingWhat away
                    // from -1, so a timeout firing during the 2500 ms wait fails its check, and
                    // the paired second-stage case removes it later.
                    builder.showNetworkIcon(R.drawable.avalon_net_health);
                    builder.getCameraSurfaceView().setVisibility(View.INVISIBLE);
                    builder.getCameraPreviewLayout().setVisibility(View.INVISIBLE);
                    notice = messageHandler.obtainMessage();
                    notice.what = CODE_NEG_5009;
                    notice.obj = builder;
                    messageHandler.sendMessageDelayed(notice, 2500);
                    pendingWhat = CODE_NEG_5009;
                    break;
                case CODE_NEG_5009:
                    builder = (NetworkCheckDialog.Builder) msg.obj;
                    builder.dismissDialog();
                    PushManager.getInstance().release();
                    pushListener.showRoomCount(CODE_NEG_106);
                    pendingWhat = -1;
                    messageHandler.removeCallbacks(timeoutTask);
                    break;
                case CODE_NEG_5006:
                    builder = (NetworkCheckDialog.Builder) msg.obj;
                    builder.showNetworkIcon(R.drawable.avalon_net_health);
                    builder.getCameraSurfaceView().setVisibility(View.INVISIBLE);
                    builder.getCameraPreviewLayout().setVisibility(View.INVISIBLE);
                    notice = messageHandler.obtainMessage();
                    notice.what = CODE_NEG_5008;
                    notice.obj = builder;
                    messageHandler.sendMessageDelayed(notice, 2500);
                    pendingWhat = CODE_NEG_5008;
                    break;
                case CODE_NEG_5007:
                    builder = (NetworkCheckDialog.Builder) msg.obj;
                    builder.dismissDialog();
                    PushManager.getInstance().release();
                    pendingWhat = -1;
                    messageHandler.removeCallbacks(timeoutTask);
                    break;
                case CODE_NEG_5008:
                    builder = (NetworkCheckDialog.Builder) msg.obj;
                    builder.dismissDialog();
                    PushManager.getInstance().release();
                    // For -5008 the listener is stopped, given CODE_NEG_110 and asked to show its
                    // search UI, in that order.
                    pushListener.stop();
                    pushListener.showRoomCount(CODE_NEG_110);
                    pushListener.showSearchUi();
                    pendingWhat = -1;
                    messageHandler.removeCallbacks(timeoutTask);
                    break;
                case CODE_NEG_5010:
                    builder = (NetworkCheckDialog.Builder) msg.obj;
                    builder.showNetworkIcon(R.drawable.avalon_net_health);
                    builder.getCameraSurfaceView().setVisibility(View.INVISIBLE);
                    builder.getCameraPreviewLayout().setVisibility(View.INVISIBLE);
                    notice = messageHandler.obtainMessage();
                    notice.what = CODE_NEG_5002;
                    notice.obj = builder;
                    messageHandler.sendMessageDelayed(notice, 2500);
                    pendingWhat = CODE_NEG_5002;
                    break;
                case CODE_NEG_5011:
                    builder = (NetworkCheckDialog.Builder) msg.obj;
                    builder.showNetworkIcon(R.drawable.avalon_net_health);
                    builder.getCameraSurfaceView().setVisibility(View.INVISIBLE);
                    builder.getCameraPreviewLayout().setVisibility(View.INVISIBLE);
                    notice = messageHandler.obtainMessage();
                    notice.what = CODE_NEG_5012;
                    notice.obj = builder;
                    messageHandler.sendMessageDelayed(notice, 2500);
                    pendingWhat = CODE_NEG_5012;
                    break;
                case CODE_NEG_5012:
                    builder = (NetworkCheckDialog.Builder) msg.obj;
                    builder.dismissDialog();
                    PushManager.getInstance().release();
                    // Requires runVideoCheckWithVideo to have set videoListener, pushUrl and
                    // pushToken before this message arrives.
                    videoListener.joinFriendRoom(pushUrl, pushToken);
                    pendingWhat = -1;
                    messageHandler.removeCallbacks(timeoutTask);
                    break;
                case CODE_NEG_5013:
                    builder = (NetworkCheckDialog.Builder) msg.obj;
                    builder.showNetworkIcon(R.drawable.avalon_net_health);
                    builder.getCameraSurfaceView().setVisibility(View.INVISIBLE);
                    builder.getCameraPreviewLayout().setVisibility(View.INVISIBLE);
                    notice = messageHandler.obtainMessage();
                    notice.what = CODE_NEG_5014;
                    notice.obj = builder;
                    messageHandler.sendMessageDelayed(notice, 2500);
                    pendingWhat = CODE_NEG_5014;
                    break;
                case CODE_NEG_5014:
                    builder = (NetworkCheckDialog.Builder) msg.obj;
                    builder.dismissDialog();
                    PushManager.getInstance().release();
                    // If checkActivity throws, neither MiPushClient.clearNotification nor showPushMessage runs; the dialog
                    // is still dismissed and pendingWhat reset.
                    try {
                        AppUtils.checkActivity();
                        MiPushClient.clearNotification(getApplicationContext(), pushMessage.getNotifyId());
                        pushListener.showPushMessage(pushMessage);
                    } catch (ActivityUtils.ActivityException e) {
                        e.printStackTrace();
                    }
                    pendingWhat = -1;
                    messageHandler.removeCallbacks(timeoutTask);
                    break;
                case CODE_NEG_5015:
                    builder = (NetworkCheckDialog.Builder) msg.obj;
                    builder.showNetworkIcon(R.drawable.avalon_net_health);
                    builder.getCameraSurfaceView().setVisibility(View.INVISIBLE);
                    builder.getCameraPreviewLayout().setVisibility(View.INVISIBLE);
                    notice = messageHandler.obtainMessage();
                    notice.what = CODE_NEG_5016;
                    notice.obj = builder;
                    messageHandler.sendMessageDelayed(notice, 2500);
                    pendingWhat = CODE_NEG_5016;
                    break;
                case CODE_NEG_5016:
                    builder = (NetworkCheckDialog.Builder) msg.obj;
                    builder.dismissDialog();
                    PushManager.getInstance().release();
                    // Tags the stored push message's extras with alert set to testPushSocket
                    // before it is posted on RxBus, so subscribers receive the modified message
                    // object.
                    pushMessage.getExtra().put("alert", "testPushSocket");
                    RxBus.getInstance().post(pushMessage);
                    pendingWhat = -1;
                    messageHandler.removeCallbacks(timeoutTask);
                    break;
            }
            // Once no second stage is pending, dropping currentNotice makes timeoutTask and the
            // stream callback's failure check see null and do nothing.
            if (pendingWhat == -1) {
                currentNotice = null;
            }
            super.handleMessage(msg);
        }
    };
    // 超时仍未得到推流结果时按失败处理
    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // Fires 4000 ms after the dialog is shown. It reports failure only if no first-stage
            // result has arrived (pendingWhat still -1) and the check has not already ended
            // (currentNotice not yet cleared).
            if (currentNotice != null && pendingWhat == -1 && pendingWhat != CODE_NEG_5004) {
                Message message = messageHandler.obtainMessage();
                message.what = CODE_NEG_5004;
                message.obj = currentNotice;
                messageHandler.sendMessage(message);
            }
        }
    };

    /**
     * Runs when the application object is created, before onCreate, so the WeChat platform
     * settings are in place before any activity starts.
     */
    public MegaAvalonApplication() {
        PlatformConfig.setWeixin(WEIXIN_APP_ID, WEIXIN_APP_SECRET);
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    private void registerWxApp() {
        // 注册APP_ID
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), WEIXIN_APP_ID, true);
        wxApi.registerApp(WEIXIN_APP_ID);
    }

    public static MegaAvalonApplication get(Context context) {
        // Casts the application context, so it works from any Context in this app but throws
        // ClassCastException if the app's application class is a different one.
        return (MegaAvalonApplication) context.getApplicationContext();
    }

    public ApiService getAppComponent() {
        // Created through ComponentFactory on the first call and reused afterwards.
        if (appComponent == null) {
            // 初始化依赖
            appComponent = ComponentFactory.getInstance().createApiService();
        }
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerWxApp();
        // Glide stores its request in the view tag with this id, so this must run before Glide
        // loads into any view, and views stay free to use their plain setTag.
        ViewTarget.setTagId(R.id.glide_tag);
        ManagerHub.getInstance().getSessionManager().checkConnectivity(this);
        StreamingEnv.init(getApplicationContext());
        com.squareup.leakcanary.LeakCanary.install(this);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock is acquired once at startup and the field keeps the only reference to it.
        wakeLock = powerManager.newWakeLock(26, "my lock");
        wakeLock.acquire();
        // Both typefaces load the same font file; setPrimaryTypeface can later replace the primary
        // one alone.
        instance = (MegaAvalonApplication) getApplicationContext();
        primaryTypeface = Typeface.createFromAsset(instance.getAssets(), "fonts/FZYHJW.TTF");
        secondaryTypeface = Typeface.createFromAsset(instance.getAssets(), "fonts/FZYHJW.TTF");
        // MiPush registration is limited to the process whose name equals the package name, so
        // extra processes of this app do not register again.
        if (isMainProcess()) {// 注册mi推送
            MiPushClient.registerPush(this, MI_PUSH_APP_ID, MI_PUSH_APP_KEY);
        }
        // 设置SDK的日志输出
        Logger.setLogger(this, new LoggerInterface() {
            @Override
            public void setTag(String content) {
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d(TAG_MI_PUSH, content, t);
            }

            @Override
            public void log(String content) {
                Log.d(TAG_MI_PUSH, content);
            }
        });
        SMSSDK.initSDK(this, SMS_APP_KEY, SMS_APP_SECRET);
        // Calling getInstance here creates the sound singleton at startup rather than on first
        // use.
        SoundManager.getInstance();
    }

    public static MegaAvalonApplication getInstance() {
        return instance;
    }

    public Typeface getPrimaryTypeface() {
        return primaryTypeface;
    }

    public Typeface getSecondaryTypeface() {
        return secondaryTypeface;
    }

    public void setPrimaryTypeface(Typeface primaryTypeface) {
        this.primaryTypeface = primaryTypeface;
    }

    private boolean isMainProcess() {
        // Finds the running process whose pid is this process's pid and checks that its name is
        // the package name; returns false if no entry matches.
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public void startVideoCheck(int what, Context context, AvalonGameHallContract.Presenter pushListener, MiPushMessage pushMessage) {
        // Stores the listener and push message that the -5014 and -5016 handlers need, then starts
        // the check; these fields must be set before runVideoCheck, because the cached-success
        // path sends the second-stage message at once.
        this.pushListener = pushListener;
        this.pushMessage = pushMessage;
        runVideoCheck(what, context);
    }

    public void startSocket(int what, Context context, AvalonGameHallContract.Presenter pushListener) {
        // Same as startVideoCheck but stores only the listener, for flags whose handlers do not
        // read pushMessage.
        this.pushListener = pushListener;
        runVideoCheck(what, context);
    }

    public void runVideoCheckWithVideo(int what, Context context, SharedPrefs.FriendRoomListener videoListener, String pushUrl, String pushToken) {
        // Stores the friend-room listener and stream address used by the -5012 handler, then
        // starts the check.
        this.videoListener = videoListener;
        this.pushUrl = pushUrl;
        this.pushToken = pushToken;
        runVideoCheck(what, context);
    }

    /**
     * messageFlag is the first-stage code (-5005, -5006, -5010, -5011, -5013 or -5015). When a
     * check is skipped, its paired second-stage code is sent right away. Otherwise a test stream
     * is started, and on success the first-stage code is sent, which later leads to the pair. Each
     * call replaces currentNotice with a new dialog builder.
     */
    public void runVideoCheck(int messageFlag, Context context) {
        // Formatted once per check and attached to every StreamBitBus posted during that check.
        final String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        final SharedPreferences pref = instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        currentNotice = new NetworkCheckDialog.Builder(context);
        Boolean runCheck = false;
        // testVideoTime as the string -1 skips every check; a positive N skips it when the last
        // success (videoConSueess) was less than N minutes ago; the default 0 always runs it.
        // Example: N is 10 and the last success was 7 minutes ago, so 7 < 10 and the check is
        // skipped.
        if (pref.getString("testVideoTime", "0").equals("-1")) {
            runCheck = true;
        } else if (Integer.valueOf(pref.getString("testVideoTime", "0")) > 0) {
            long connectSuccess = pref.getLong("videoConSueess", 0);
            // Integer division truncates: 119999 ms since the last success gives 1 minute.
            int ms = (int) ((new Date().getTime() - connectSuccess) / 60000);// 毫秒转换为分钟
            if (ms < Integer.valueOf(pref.getString("testVideoTime", "0"))) {
                runCheck = true;
            }
        }
        if (runCheck) {
            // 无需推流检测，直接发送对应的结果消息
            int successMessage = -1;
            // Maps each first-stage flag to its second-stage pair. Any other flag leaves -1, which
            // matches no handler case and only clears currentNotice if nothing is pending.
            switch (messageFlag) {
                case CODE_NEG_5013:
                    successMessage = CODE_NEG_5014;
                    break;
                case CODE_NEG_5011:
                    successMessage = CODE_NEG_5012;
                    break;
                case CODE_NEG_5010:
                    successMessage = CODE_NEG_5002;
                    break;
                case CODE_NEG_5006:
                    successMessage = CODE_NEG_5008;
                    break;
                case CODE_NEG_5005:
                    successMessage = CODE_NEG_5009;
                    break;
                case CODE_NEG_5015:
                    successMessage = CODE_NEG_5016;
                    break;
            }
            Message message = messageHandler.obtainMessage();
            message.what = successMessage;
            message.obj = currentNotice;
            messageHandler.sendMessage(message);
        } else {
            // The timeout is posted with currentNotice as its token and is due 4000 ms later;
            // removeCallbacks(timeoutTask) in the handler cancels it whatever the token.
            currentNotice.create().show();
            messageHandler.postAtTime(timeoutTask, currentNotice, SystemClock.uptimeMillis() + 4000);
            final int what = messageFlag;
            // When videoFlag is true, success needs both audio and video frame rates above zero;
            // when false, audio alone is enough.
            final Boolean videoFlag = pref.getBoolean(KEY_VIDEO_FLAG, true);
            PushManager.getInstance().prepareStreaming(currentNotice, videoFlag, new StreamStatusCallback() {
                @Override
                public void notifyStreamStatusChanged(StreamingProfile.StreamStatus status) {
                    // Every status sample is recorded, even after a result is pending, until the
                    // next handler message clears the lists.
                    videoFpsList.add(status.videoFps);
                    audioFpsList.add(status.audioFps);
                    bitrateList.add(status.totalAVBitrate);
                    // Samples arriving while a first stage is pending are still recorded, but they
                    // cannot trigger another result message or a StreamBitBus post.
                    if (pendingWhat == -1) {
                        boolean succeeded = false;
                        if (videoFlag) {
                            if (status.audioFps > 0 && status.videoFps > 0) {
                                succeeded = true;
                                Message successMessage = messageHandler.obtainMessage();
                                successMessage.what = what;
                                successMessage.obj = currentNotice;
                                // Sends the first-stage flag itself, not its pair; the handler
                                // then shows the health icon and schedules the second stage.
                                messageHandler.sendMessage(successMessage);
                                PushManager.getInstance().release();
                                // Records the success time in milliseconds, which the skip rule at
                                // the top of this method compares in minutes; commit writes
                                // synchronously.
                                editor.putLong("videoConSueess", new Date().getTime());
                                editor.commit();
                            }
                        } else {
                            if (status.audioFps > 0) {
                                succeeded = true;
                                Message successMessage = messageHandler.obtainMessage();
                                successMessage.what = what;
                                successMessage.obj = currentNotice;
                                messageHandler.sendMessage(successMessage);
                                PushManager.getInstance().release();
                                editor.putLong("videoConSueess", new Date().getTime());
                                editor.commit();
                            }
                        }
                        // Failure is declared once the sample count exceeds test_push_time minus
                        // one without success. With the default 5, the fifth failing sample sends
                        // -5004, which shows the error icon and then leads to -5007.
                        if (!succeeded && audioFpsList.size() > pref.getInt("test_push_time", 5) - 1 && currentNotice != null && pendingWhat == -1 && pendingWhat != CODE_NEG_5004) {
                            Message connectSueess = messageHandler.obtainMessage();
                            connectSueess.what = CODE_NEG_5004;
                            connectSueess.obj = currentNotice;
                            messageHandler.sendMessage(connectSueess);
                            PushManager.getInstance().release();
                        }
                        // Publishes the current sample lists and the check's start time on RxBus
                        // after each sample handled while nothing is pending.
                        RxBus.getInstance().post(new StreamBitBus(videoFpsList, audioFpsList, bitrateList, timeStamp));
                    }
                }
            });
            // Publishes to the pushURL stored in preferences, or to an empty string when none is
            // stored; status samples then arrive at the callback above.
            PushManager.getInstance().startPublishing(pref.getString("pushURL", ""), videoFlag, currentNotice);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments, so on devices this
        // release may not run.
        SoundManager.getInstance().release();
    }
}
