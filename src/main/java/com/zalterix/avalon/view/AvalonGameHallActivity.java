/*
 * Drives the game hall screen. It inflates a data-bound layout, fills its image views through
 * Glide, sets one shared typeface on its labels, and hands data loading and socket replies to a
 * GameHallViewModel. In onCreate it binds the layout and viewModel, then listens on RxBus for
 * logout, socket info, stream bitrate and push events, and each of these subscriptions ends with
 * the activity's lifecycle. A push with "r" and "p" extras in the launch or a new intent, or a bus
 * push whose "i" extra matches the saved server id and is confirmed in a dialog, leads to the
 * application's startVideoCheck; the socket is connected first when needed. Each resume reloads
 * the hall data and picks new random images, and onDestroy releases the viewModel, handler, music
 * and notifications.
 */
package com.zalterix.avalon.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.AvalonGameHallContract;
import com.zalterix.avalon.databinding.AvalonGameHallBinding;
import com.zalterix.avalon.model.LogoutBean;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.StreamBitBus;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.utils.ActivityStack;
import com.zalterix.avalon.utils.CommonDialog;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.utils.NotificationHelper;
import com.zalterix.avalon.utils.anim.AnimUtils;
import com.zalterix.avalon.viewmodel.GameHallViewModel;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.xiaomi.mipush.sdk.MiPushMessage;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 游戏大厅页面 逻辑层实现类
 */
public class AvalonGameHallActivity extends BaseAcivity implements AvalonGameHallContract.View2{

    private static final String LOG_TAG = "AvalonGameHallActivity";
    /**
     * Created once, in initDataBinding or getModel, whichever runs first. onDestroy sets it to
     * null, which is why every image callback checks it before touching a view.
     */
    private AvalonGameHallBinding binding; //布局Binding
    /**
     * Created in initDataBinding and shared with the bus handlers, the handler and the push
     * dialogs. It is destroyed either in onDestroy or in onNewIntent when no login is saved.
     */
    private GameHallViewModel viewModel;   //ViewModel
    private Subscription subscription;     //注册
    String loginName = "";
    String loginPassword = "";
    String weixinOpenId = "";

    /**
     * Paired by position with tipImageIds. loadRandomImages draws one random index from this
     * array's length and uses it for both arrays, so tipImageIds must be at least as long as this
     * one and keep the same order.
     */
    private int[] bigImageIds = {
            R.drawable.avalon_big_merlin,
            R.drawable.avalon_big_mogana,
            R.drawable.avalon_big_assian,
            R.drawable.avalon_big_common,
            R.drawable.avalon_big_medelade,
            R.drawable.avalon_big_pixiwhere,
            R.drawable.avalon_big_tooth,
    };

    /**
     * Holds the tip image for the same position in bigImageIds; the two arrays currently have
     * seven entries each.
     */
    private int[] tipImageIds = {
            R.drawable.avalon_tip_merlin,
            R.drawable.avalon_tip_moganna,
            R.drawable.avalon_tip_assian,
            R.drawable.avalon_tip_common,
            R.drawable.avalon_tip_medelade,
            R.drawable.avalon_tip_pixiwhere,
            R.drawable.avalon_tip_tooth,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDataBinding must run before subscribeEvents, because the socket and stream handlers
        // call viewModel and initDataBinding is what creates it.
        initDataBinding();
        subscribeLogout();
        subscribeEvents();
    }

    private void loadRandomImages() {

        // bigImageIds has 7 entries, so nextInt(7) yields 0 to 6. For example, index 2 picks the
        // third big image and the third tip image, so the two shown images always belong together.
        int index = new Random().nextInt(bigImageIds.length);
        // The two images load separately and may arrive in either order. Each callback drops its
        // image if the activity was destroyed before the load finished.
        Glide.with(getContext().getApplicationContext())
                .load(bigImageIds[index])
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.bigMerlinImage.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(tipImageIds[index])
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.hintImage.setImageDrawable(resource);
                    }
                });
        // These fades start immediately; they do not wait for the Glide loads above to finish.
        AnimUtils.playFadeIn(this, binding.hintImage, "slowly");
        AnimUtils.playFadeOut(this, binding.bigMerlinImage, "slowly");
    }

    /**
     * Receives the delayed message posted from initDataBinding. onDestroy clears its queue and
     * then sets the field to null.
     */
    handler mHandler = new handler();

    /**
     * Created with the activity, so it is tied to the main looper and its messages may start UI
     * work.
     */
    class handler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Only code -1222 is acted on; any other code is ignored.
            switch (msg.what) {
                case -1222:
                    // Runs 800 ms after a socket connect attempt in initDataBinding. The push is
                    // rebuilt from this activity's launch intent rather than carried over from
                    // that call.
                    MegaAvalonApplication.getInstance().startVideoCheck(-5013, AvalonGameHallActivity.this.getContext(), viewModel, MiPushMessage.fromBundle(AvalonGameHallActivity.this.getIntent().getExtras()));
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // These locals are read fresh from preferences on each new intent, so a logout saved
        // elsewhere is seen here.
        String loginName =preferences.getString("loginName", "");
        String loginPassword =preferences.getString("loginPWD", "");
        String weixinOpenId = preferences.getString("weixinOpenId", "");
        MiPushMessage push = null;
        // && binds tighter than ||, so this means both name and password are non-empty, or the
        // openId is non-empty. For example, name "a" with an empty password and openId "x" passes,
        // while name "a" with an empty password and an empty openId closes the hall.
        if (loginName.length() > 0&&loginPassword.length() > 0 || weixinOpenId.length() > 0) {
            try {
                 // The intent may carry no extras. The NullPointerException is swallowed and push
                 // stays null, which skips the video check.
                 push = MiPushMessage.fromBundle(intent.getExtras());
            }catch (NullPointerException e){
            }
            // The video check needs both the "r" and "p" extras; a push missing either one is
            // ignored.
            if (push != null && push.getExtra().get("r") != null && push.getExtra().get("p") != null) {
                // The check runs on whichever activity is on top of ActivityStack, which may not
                // be this one. If there is no top activity, nothing happens.
                Activity context = ActivityStack.currentActivity();
                if (context != null) {
                    MegaAvalonApplication.getInstance().startVideoCheck(-5013, context, viewModel, push);
                }
            }

        } else {
            // No saved login, so the viewModel is torn down and the hall closes.
            viewModel.destory();
            this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hidden again on every resume, so the hall responds to touches after returning from
        // another screen.
        binding.stopClickLayout.setVisibility(View.GONE);
        // Every return to the hall reloads all data, not only the first start.
        loadAllData();
        initMusic();
        com.umeng.analytics.MobclickAgent.onResume(this);
        loadRandomImages();
        // The search box is cleared here and again in onPause, so it never shows stale text.
        binding.findEditText.setText("");
    }

    private void initMusic() {

        // Uses the same helper instance that onDestroy releases.
        MusicPlayerHelper.getInstance(getApplicationContext()).play(R.raw.main_bgm);
        Log.e("AvalonGameHallActivity", "MusicPlayerHelper: initMusic===initMusic");

    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.findEditText.setText("");
        // Paired with MobclickAgent.onResume in onResume.
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    /**
     * 订阅事件
     */
    private void subscribeEvents() {
        // Socket info replies reach viewModel.onSocketResponse on the main thread until the
        // DESTROY event.
        subscription = RxBus.getInstance()
                .observe(SocketGetInfoAllBean.class)
                .compose(this.<SocketGetInfoAllBean>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SocketGetInfoAllBean>() {
                    @Override
                    public void call(SocketGetInfoAllBean getSocketInfoAllBean) {
                        handleBean(getSocketInfoAllBean);
                    }

                    private void handleBean(SocketGetInfoAllBean getSocketInfoAllBean) {
                        viewModel.onSocketResponse(getSocketInfoAllBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                    }
                });
        // bindToLifecycle ends this subscription at the event paired with the one current when it
        // was built. Because this runs from onCreate, that event is DESTROY.
        subscription = RxBus.getInstance()
                .observe(StreamBitBus.class)
                .compose(this.<StreamBitBus>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<StreamBitBus>() {
                    @Override
                    public void call(StreamBitBus streamBitBus) {
                        handleStreamBus(streamBitBus);
                    }

                    private void handleStreamBus(StreamBitBus streamBitBus) {
                        // These empty lists are replaced at once by the bus values. The audio,
                        // video and total bitrate series and the start time pass unchanged to
                        // reportGameResult.
                        List<Integer> list = new ArrayList<>();
                        List<Integer> listV = new ArrayList<>();
                        List<Integer> listSpeed = new ArrayList<>();
                        list = streamBitBus.getAudio();
                        listV = streamBitBus.getVideo();
                        listSpeed = streamBitBus.getTotalBitrate();
                        String startTime = streamBitBus.getStartTime();
                        viewModel.reportGameResult(list, listV, listSpeed, startTime);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {

                    }
                });
        // Pushes arriving over the bus only prompt the user when they belong to the currently
        // selected server.
        RxBus.getInstance()
                .observe(MiPushMessage.class)
                .compose(this.<MiPushMessage>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MiPushMessage>() {
                    @Override
                    public void call(MiPushMessage pushMessage) {
                        handlePush(pushMessage);

                    }

                    private void handlePush(final MiPushMessage pushMessage) {
                        String str = pushMessage.getExtra().get("alert");
                        if ("testPushSocket".equals(str)) {
                        }
                        // The selected server is saved as JSON under "currentServer". It is parsed
                        // on each push, so a change of server is picked up.
                        String currentServerString = preferences.getString("currentServer", "");
                        Gson gson = new Gson();
                        ServerInfoBean.ServerBean currentServer = gson.fromJson(currentServerString, ServerInfoBean.ServerBean.class);

                        String pushId = pushMessage.getExtra().get("i");
                        // For example, an "i" extra of "12" with a saved server id of "12" opens
                        // the dialog. A different id, a missing extra or no parsed server drops
                        // the push without any feedback.
                        if (pushId != null && currentServer != null && pushId.equals(currentServer.getId())) {
                            // The dialog is attached to the top activity, so it still shows when
                            // another screen covers the hall.
                            final Activity activity = ActivityStack.currentActivity();
                            if (activity != null) {
                                // The player-event notification is raised with this activity as
                                // context before the dialog opens.
                                NotificationHelper.getDefaultInstance().onPlayerEvent(AvalonGameHallActivity.this);
                                new CommonDialog.Builder(activity)
                                        .setNegativeButton(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setPositiveButton(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Confirming starts the video check with the same
                                                // activity that hosts the dialog, then closes the
                                                // dialog.
                                                MegaAvalonApplication.getInstance().startVideoCheck(-5013, activity, viewModel, pushMessage);
                                                dialog.dismiss();
                                            }
                                        }).setTitle(pushMessage.getExtra().get("nickname"))
                                        .setMode(2).build().show();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                    }
                });
        }

    private void subscribeLogout() {
        // This runs from onCreate and stays active until DESTROY, so a logout event closes the
        // hall from any point in its life.
        RxBus.getInstance()
                .observe(LogoutBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<LogoutBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<LogoutBean>() {
                    @Override
                    public void call(LogoutBean logoutBean) {
                        handleLogout(logoutBean);
                    }

                    private void handleLogout(LogoutBean bean) {
                        // #id#{}
                        SocketService.getInstance().sendMessage(String.format("#%d#{\"roleMissionState\":%d,\"account\":%s}", -104, -104, preferences.getString("userNo", "none")));
                        // The send comes before shutdown. Reversing them would send on a socket
                        // that is already shut down.
                        SocketService.getInstance().shutdown(true);
                        // Finishing leads to onDestroy, which releases the viewModel, handler and
                        // music.
                        AvalonGameHallActivity.this.finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {

                    }
                });
    }

    /**
     * 初始化 binding 与数据
     */
    private void initDataBinding() {
        // getModel may already have inflated the layout, so the layout is only set once.
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_avalon_game_hall);
        }
        // override(100,160) asks Glide for a 100 by 160 pixel background instead of one sized to
        // the view.
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.game_room_bg)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .override(100,160)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.hallBgImage.setImageDrawable(resource);
                    }
                });
        // Each remaining load follows the same pattern: one drawable goes into one view, guarded
        // by the same binding null check.
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.game_hall_buy_diamonds_btn)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.buyDiamondsButton.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.game_hall_playerinfo_bg_avalon)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.playerInfoBgImage.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.board_self_frame)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.playerImage.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.game_hall_player_ex_bg_avalon)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.playerExBgImage.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.game_hall_player_ex)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.playerExImage.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.avalon_info_et_bg)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.findBgImage.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.game_hall_find_btn)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.findButton.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.game_hall_notice)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.noticeImage.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.game_hall_record)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.recordButton.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.game_hall_rank)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.rankButton.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.game_hall_guide)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.guideButton.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.game_hall_jumpstart_btn)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.jumpStartButton.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.game_hall_friends_btn)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.friendsButton.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.game_hall_create_room_btn)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.createRoomButton.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.game_hall_activities_btn)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.activitiesButton.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.game_hall_mall_btn)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) return;
                        binding.mallButton.setImageDrawable(resource);
                    }
                });
        // Every label and the search box share the application's primary typeface.
        binding.serverTitleText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.serverNameText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.playerNameText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.playerLevelText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.playerStageText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.findEditText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.queueTimerText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.queueWaitTimeText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        // The existing viewModel is kept, so a repeated call does not replace the one already
        // bound to the layout.
        if (viewModel == null) {
            viewModel = new GameHallViewModel(this);
        }
        binding.setViewModel(viewModel);
        MiPushMessage push = null;
        try {
            // As in onNewIntent, a launch intent without extras leaves push null and falls through
            // to the plain socket check.
            push = MiPushMessage.fromBundle(getIntent().getExtras());
        }catch (NullPointerException e){
        }
        // The launch came from a push with both "r" and "p". If the socket is up, go straight to
        // the video check; otherwise connect and retry through the handler.
        if (push != null && push.getExtra().get("r") != null && push.getExtra().get("p") != null) {
            if (SocketService.getInstance().connected) {

                Activity context = ActivityStack.currentActivity();
                // Returns only when there is no top activity and getContent() is non-null. Returning here
                // also skips the cate check and race view setup below.
                if (context == null && push.getContent() != null) {
                    return;
                }
                MegaAvalonApplication.getInstance().startVideoCheck(-5013, context, viewModel, push);
            } else {
                try {
                    SocketService.getInstance().connect();
                    // The 800 ms delay gives the connect time to proceed before the handler
                    // rebuilds the push. Nothing here confirms that the socket is connected when
                    // the message fires.
                    mHandler.sendEmptyMessageDelayed(-1222, 800);
                } catch (Exception e) {
                    // A failed connect closes the hall instead of leaving it without a socket.
                    AvalonGameHallActivity.this.finish();
                    Log.e("AvalonGameHallActivity", "111111initDataBinding: finish");
                    e.printStackTrace();
                }
            }
        } else if (!SocketService.getInstance().connected) {
            try {
                SocketService.getInstance().connect();
            } catch (Exception e) {
                AvalonGameHallActivity.this.finish();
                Log.e("AvalonGameHallActivity", "111111initDataBinding: finish");
                e.printStackTrace();
            }
        }
        //判断是否为军衔赛
        Gson gson = new Gson();
        String currentServerString =getSharedPreferences("MegaAvalonLocal", MODE_PRIVATE).getString("currentServer", "");
        // With no saved server the parse is skipped and cate stays empty, so the else branch runs.
        String cate = currentServerString.length() > 0 ? gson.fromJson(currentServerString, ServerInfoBean.ServerBean.class).getCate() : "";
        // Only cate "2" loads the race icon and sets the race label typefaces. In both branches
        // the three race views are set invisible here.
        if ("2".equalsIgnoreCase(cate)) {
            Glide.with(getContext().getApplicationContext())
                    .load(R.drawable.race_icon_in_gamehall)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            if (binding == null) return;
                            binding.raceImage.setImageDrawable(resource);
                        }
                    });
            binding.raceLabText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.raceLabIntText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.raceImage.setVisibility(View.INVISIBLE);
            binding.raceLabText.setVisibility(View.INVISIBLE);
            binding.raceLabIntText.setVisibility(View.INVISIBLE);
        }else {
            binding.raceImage.setVisibility(View.INVISIBLE);
            binding.raceLabText.setVisibility(View.INVISIBLE);
            binding.raceLabIntText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 首页所有加载请求
     */
    private void loadAllData() {
        //用户加载
        viewModel.loadUserInfo();
        //服务器列表 加载
        viewModel.loadServerList();
        //游戏配置 加载
        viewModel.loadGameConfig();
        // All six requests are fired one after another on each resume; nothing here waits for one
        // to finish before starting the next.
        viewModel.loadPushUrl();
        viewModel.loadSignInfo();
        viewModel.loadUserProps();
    }

    @Override
    protected void onDestroy() {
        // The viewModel is destroyed before the references are dropped. Setting binding to null
        // makes any pending Glide callback return without touching a view.
        viewModel.destory();
        viewModel = null;
        binding = null;
        subscription = null;
        bigImageIds = null;
        tipImageIds = null;
        // Pending -1222 messages are removed before the handler is dropped, so no delayed video
        // check runs after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        // Stops the background music started in initMusic.
        MusicPlayerHelper.getInstance(getApplicationContext()).release();
        NotificationHelper.getDefaultInstance().releaseAll();
        super.onDestroy();
    }

    /**
     * Returns the activity itself. Image loads call getApplicationContext on it, so Glide requests
     * are not tied to this screen.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public Context getViewContext() {
        // Returns the application context, unlike getContext, which returns the activity.
        return getApplicationContext();
    }

    @Override
    public AvalonGameHallBinding getModel() {
        // Inflates the layout on demand if initDataBinding has not run yet. After onDestroy has
        // set binding to null, a call here inflates the layout again.
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this,R.layout.activity_avalon_game_hall);
        }
        return binding;
    }

    @Override
    public AvalonGameHallActivity getActivity() {
        return this;
    }


}
