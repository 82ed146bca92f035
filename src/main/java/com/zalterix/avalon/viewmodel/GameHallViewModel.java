/*
 * Drives the game hall screen as the presenter behind AvalonGameHallContract. Button clicks bound
 * in the constructor either open other activities or send socket frames of the form "#code#json"
 * through SocketService, and REST calls on the app component fill the view and SharedPreferences.
 * loadServerList picks a server and updateCurrentServer derives serverFlag, which the matchmaking,
 * room-search and create-room clicks check before sending anything; loadUserInfo saves the user
 * number, name and avatar that later frames read back from preferences. Socket replies arrive in
 * onSocketResponse, which switches on the state code to show or hide the queue panel, drive the
 * one-second queue timer through uiHandler, and open the confirm, team or play activity. The
 * fields searching, rejoining, queueSeconds and roomPassword carry that state between clicks,
 * handler messages and socket replies.
 */
package com.zalterix.avalon.viewmodel;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.AvalonGameHallContract;
import com.zalterix.avalon.databinding.AvalonGameHallBinding;
import com.zalterix.avalon.model.BaseBean;
import com.zalterix.avalon.model.CreateRoomBean;
import com.zalterix.avalon.model.GameConfigBean;
import com.zalterix.avalon.model.PropsBean;
import com.zalterix.avalon.model.PushURLBean;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.SignResultBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.SocketPostInfoAllBean;
import com.zalterix.avalon.model.UsePropBean;
import com.zalterix.avalon.model.UserInfoBean;
import com.zalterix.avalon.model.UserLadderBean;
import com.zalterix.avalon.model.UserPropsInfoBean;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.utils.ActivityUtils;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.CommonDialog;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.utils.ShopConfirmDialog;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.view.AuthorityActivity;
import com.zalterix.avalon.view.AvalonGameHallActivity;
import com.zalterix.avalon.view.AvalonPlayActivity;
import com.zalterix.avalon.view.BagAndShopActivity;
import com.zalterix.avalon.view.FriendActivity;
import com.zalterix.avalon.view.MatchConfirmActivity;
import com.zalterix.avalon.view.PlayerInfoActivity;
import com.zalterix.avalon.view.PlayerInfoRecordActivity;
import com.zalterix.avalon.view.RankActivity;
import com.zalterix.avalon.view.TeamActivity;
import com.zalterix.avalon.view.WebActivity;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 大厅逻辑控制器
 */
public class GameHallViewModel implements AvalonGameHallContract.Presenter {
    /**
     * Tag for the Log.e traces written in showRecord, onSocketResponse, showRoomCount and
     * openPlayActivity.
     */
    private static final String logTag = "AvalonGameHallVM";
    /**
     * Message what codes that uiHandler switches on: MSG_TIMER_TICK redraws the queue timer,
     * MSG_JOIN_ROOM sends the -101 join frame, and MSG_PASSWORD_REQUIRED shows the
     * missing-password toast.
     */
    private static final int MSG_TIMER_TICK = -5001;
    private static final int MSG_JOIN_ROOM = -5002;
    private static final int MSG_PASSWORD_REQUIRED = -5003;
    /**
     * Set to the most recently constructed view model and cleared in destory. It is the object
     * passed to MegaAvalonApplication.startSocket from toggleMatching, createRoom and onRoomReady,
     * so those calls hand over null once destory has run.
     */
    private static GameHallViewModel instance;
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static String[] REQUIRED_PERMISSIONS = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
    };
    /**
     * Source of the activity, its context, its preferences and its editor; nearly every method
     * here dereferences it, and destory sets it to null.
     */
    private AvalonGameHallContract.View2 view;
    /**
     * Data-binding object for the hall layout, fetched from view.getModel() once in the
     * constructor; all widget updates in this class go through it.
     */
    private AvalonGameHallBinding binding;
    /**
     * Builder of the current create-room-card dialog. showCreateRoomCardDialog replaces it on each
     * call and copies its count input into passwordInput.
     */
    private ShopConfirmDialog.ShopConfirmBuilder propsDialog;
    /**
     * Input field taken from propsDialog.getCountInput(). usePropCard reads its text, so
     * showCreateRoomCardDialog must have run before that dialog's positive button can be pressed.
     */
    private EditText passwordInput;
    /**
     * User record from the last successful loadUserInfo reply. It stays null until then, and
     * showRecord returns without opening anything while it is null.
     */
    private UserInfoBean.ArrBean userInfo;
    /**
     * Holds whichever REST subscription was started last; each load method overwrites it, while
     * createRoom keeps its own subscription nowhere.
     */
    private Subscription subscription;
    /**
     * Measure specs built in the constructor and used to measure playerExBgImage before the
     * experience bar bitmap is set.
     */
    private int widthSpec;
    private int heightSpec;
    /**
     * Seconds spent in the match queue: toggleMatching zeroes it and each timerTask run adds one.
     */
    private int queueSeconds = 0;
    /**
     * True while the queue panel is shown: showSearchUi sets it and resetSearchUi clears it.
     * timerTask stops rescheduling itself once it is false, create-room clicks are refused while
     * it is true, and a -1051 frame triggers a reply only while it is true.
     */
    private boolean searching = false;
    private boolean serverReady = false;
    /**
     * Flag of the selected server, copied by updateCurrentServer. Clicks act only on "1" or "2";
     * on "0" they show the server-closed toast, and any other value makes them do nothing.
     */
    private String serverFlag = "0"; // 服务状态
    /**
     * Text of the password box in the join dialog, cleared each time that dialog opens; also sent
     * by start and by the MSG_JOIN_ROOM branch.
     */
    private String roomPassword = "";
    /**
     * Toggle read by toggleMatching: false means the next start click enters the queue, true means
     * it leaves it. A -120 frame sets it to true and destory sets it to null; as a Boolean it is
     * unboxed in toggleMatching, so it must not be null there.
     */
    private Boolean rejoining;
    /**
     * Estimated wait split from the server's waitTime in onSocketResponse and shown in
     * queueWaitTimeText; a frame without waitTime yields 0 and 30.
     */
    private int waitMinutes = 0;
    private int waitSeconds = 0;
    /**
     * Built with the no-argument Handler constructor, it binds to the Looper of the thread that
     * constructs this object, so construction on the main thread is what lets handleMessage touch
     * the views. timerTask and the dialog-focus runnable are posted to it as well.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TIMER_TICK:
                    // queueSeconds split into minutes and seconds: 75 seconds give min 1 and sec
                    // 15, which %d:%02d prints as 1:15 after the timer label. The binding check
                    // skips the redraw once destory has nulled it.
                    int min = queueSeconds / 60;
                    int sec = queueSeconds % 60;
                    if (binding != null) {
                        binding.queueTimerText.setText(String.format("%s  %d:%02d",
                                view.getActivity().getResources().getString(R.string.search_queue_timer_text),
                                min, sec));
                    }
                    break;
                // Sends the -101 join frame for the room number typed in findEditText with the
                // password last captured in roomPassword.
                case MSG_JOIN_ROOM:
                    sendJoinRoom(binding.findEditText.getText().toString(),
                            roomPassword);
                    break;
                // Sent by the join dialog's positive button when no password was typed; the toast
                // asks the player for the room password.
                case MSG_PASSWORD_REQUIRED:
                    ToastUtil.makeText(view.getContext(), "请输入房间密码", Toast.LENGTH_SHORT).show();
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Runs once a second while searching. It reposts itself before counting, so the chain
     * continues until searching becomes false, at which point the next run neither counts nor
     * reposts. Each run raises queueSeconds and asks uiHandler to redraw through MSG_TIMER_TICK
     * instead of writing the view directly.
     */
    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            if (searching) {
                uiHandler.postDelayed(this, 1000);
                queueSeconds++;
                Message msg = uiHandler.obtainMessage();
                msg.what = MSG_TIMER_TICK;
                uiHandler.sendMessage(msg);
            }
        }
    };

    /**
     * Wires the presenter to its view: it takes the binding, registers itself as instance,
     * prepares the measure specs and starts with rejoining false. It then binds every click, which
     * may first start AuthorityActivity, and puts the start button into its idle image with the
     * queue panel hidden.
     */
    public GameHallViewModel(AvalonGameHallContract.View2 view) {
        this.view = view;
        this.binding = view.getModel();
        instance = this;
        // (1 << 30) - 1 is 1073741823, the largest size that fits the 30 size bits of a
        // MeasureSpec, so AT_MOST with it lets the view measure to its natural size.
        widthSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        heightSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        rejoining = false;
        bindClicks();
        resetSearchUi();
    }

    /**
     * Covers the hall with stopClickLayout, then sends a -101 frame carrying the account, avatar
     * and nickname that loadUserInfo saved, plus the video, voice and share flags. Missing strings
     * default to "none" and missing flags to true. A -300 or -500 frame in onSocketResponse hides
     * the overlay again.
     */
    private void sendJoinRoom(String room, String roomPassword) {
        binding.stopClickLayout.setVisibility(View.VISIBLE);
        Gson gsonTop = new Gson();
        SocketPostInfoAllBean socketPostInfo = new SocketPostInfoAllBean();
        socketPostInfo.setAccount(this.view.getActivity().preferences.getString("userNo", "none"));
        socketPostInfo.setRoleMissionState(-101);
        socketPostInfo.setAvatar(this.view.getActivity().preferences.getString("headicon", "none"));
        socketPostInfo.setNickname(this.view.getActivity().preferences.getString("userName", "none"));
        socketPostInfo.setVideoFlag(this.view.getActivity().preferences.getBoolean("videoFlag", true));
        socketPostInfo.setVoiceFlag(this.view.getActivity().preferences.getBoolean("viceOff", true));
        socketPostInfo.setShareFlag(this.view.getActivity().preferences.getBoolean("shareOff", true));
        socketPostInfo.setRoom(room);
        socketPostInfo.setPassword(roomPassword);

        // The frame is "#", the state code, "#", then the Gson JSON of socketPostInfo, so it
        // begins with "#-101#"; SocketService.sendMessage takes it as one string.
        StringBuffer strCreateRoomInfo = new StringBuffer();
        strCreateRoomInfo.append("#").append(-101).append("#").append(gsonTop.toJson(socketPostInfo));
        SocketService.getInstance().sendMessage(this.view.getContext(), strCreateRoomInfo.toString());
    }

    /**
     * Subscribes a throttled RxView click stream for each hall button. All but buyDiamondsButton
     * end with the activity's DESTROY event through bindUntilEvent, and throttleFirst keeps only
     * the first click in each 500 ms or 1000 ms window, so a double tap sends one frame or starts
     * one activity. Every error action here is empty.
     */
    private void bindClicks() {
        // When app_first is not stored as true, AuthorityActivity is started before any click is
        // bound; no code in this class writes app_first.
        if(!this.view.getActivity().preferences.getBoolean("app_first", false)) {
            Intent intentAuth = new Intent();
            intentAuth.setClass(this.view.getContext(), AuthorityActivity.class);
            this.view.getActivity().startActivity(intentAuth);
        }
        binding.diamondCountText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        // Throttled to 500 ms and, unlike the other buttons, not tied to the activity lifecycle;
        // it opens the bag and shop with the diamond flag set.
        RxView.clicks(binding.buyDiamondsButton).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                    GameHallViewModel.this.openBagAndShop();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
        // 开始或取消匹配
        RxView.clicks(binding.jumpStartButton)
            .compose(this.view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                    // Matchmaking toggles only when serverFlag is "1" or "2" and the socket
                    // reports connected; with no connection the click only plays the button sound.
                    if (serverFlag.equals("1") || serverFlag.equals("2")) {
                        if (SocketService.getInstance().connected) {
                            toggleMatching();
                        }
                    } else if (serverFlag.equals("0")) {
                        ToastUtil.makeText(view.getContext().getApplicationContext(),
                                "当前服务器关闭，请重新选择大区登入", Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
        // 发送加入房间请求
        RxView.clicks(binding.findButton)
                .compose(this.view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // An empty room number gives the enter-room toast. Otherwise a -1013 frame
                        // with only the account and room is sent; onSocketResponse handles the
                        // -1013 reply by opening the password dialog from showJoinRoomDialog,
                        // whose answer comes back as -1014.
                        if (GameHallViewModel.this.binding.findEditText.getText().length() > 0) {
                            SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                            if (serverFlag.equals("1") || serverFlag.equals("2")) {
                                if (SocketService.getInstance().connected) {
                                    Gson gsonJoinRoom = new Gson();
                                    SocketPostInfoAllBean socketPostInfo = new SocketPostInfoAllBean();
                                    socketPostInfo.setAccount(GameHallViewModel.this.view.getActivity().preferences.getString("userNo", "none"));
                                    socketPostInfo.setRoom(GameHallViewModel.this.binding.findEditText.getText().toString());
                                    StringBuffer strCreateRoomInfo = new StringBuffer();
                                    strCreateRoomInfo.append("#").append(-1013).append("#").append(gsonJoinRoom.toJson(socketPostInfo));
                                    SocketService.getInstance().sendMessage(GameHallViewModel.this.view.getContext(), strCreateRoomInfo.toString());
                                }
                            } else if (serverFlag.equals("0")) {
                                GameHallViewModel.this.binding.findEditText.setText("");
                                ToastUtil.makeText(GameHallViewModel.this.view.getContext().getApplicationContext(),
                                        "当前服务器关闭，请重新选择大区登入", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            ToastUtil.makeText(GameHallViewModel.this.view.getContext().getApplicationContext(),
                                    "请输入房间号", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // Stops the background music before opening WebActivity with type "2"; the notice and
        // activity buttons below open the same activity with types "1" and "3".
        RxView.clicks(binding.guideButton)
                .compose(this.view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        MusicPlayerHelper.getInstance(GameHallViewModel.this.view.getContext().getApplicationContext()).stop();
                        Intent intent = new Intent();

                        intent.setClass(GameHallViewModel.this.view.getContext(), WebActivity.class);
                        Bundle b = new Bundle();
                        b.putString("type", "2");
                        intent.putExtras(b);
                        GameHallViewModel.this.view.getActivity().startActivity(intent);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        //打开排行榜
        RxView.clicks(binding.rankButton)
                .compose(this.view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        // Each navigation button from here on records an event through
                        // MobclickAgent before starting its activity.
                        MobclickAgent.onEvent(GameHallViewModel.this.view.getContext(), "Hall_RANK");
                        Intent intentRank = new Intent();
                        intentRank.setClass(GameHallViewModel.this.view.getActivity(), RankActivity.class);
                        GameHallViewModel.this.view.getActivity().startActivity(intentRank);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        //打开公告
        RxView.clicks(binding.noticeImage)
                .compose(this.view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        MobclickAgent.onEvent(GameHallViewModel.this.view.getContext(), "Hall_NOTICE");
                        Intent intent = new Intent();
                        intent.setClass(GameHallViewModel.this.view.getContext(), WebActivity.class);
                        Bundle b = new Bundle();
                        b.putString("type", "1");
                        intent.putExtras(b);
                        GameHallViewModel.this.view.getActivity().startActivity(intent);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        //打开战绩
        RxView.clicks(binding.recordButton)
                .compose(this.view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        GameHallViewModel.this.showRecord();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        //打开好友
        RxView.clicks(binding.friendsButton)
                .compose(this.view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        MobclickAgent.onEvent(GameHallViewModel.this.view.getContext(), "Hall_FRIENDS");
                        Intent intentFriend = new Intent();
                        intentFriend.setClass(GameHallViewModel.this.view.getActivity(), FriendActivity.class);
                        Bundle bFriend = new Bundle();
                        // FriendActivity gets the stored user number and showTpye "0" as extras.
                        bFriend.putString("userNo", GameHallViewModel.this.view.getActivity().preferences.getString("userNo", "none"));
                        bFriend.putString("showTpye", "0");
                        intentFriend.putExtras(bFriend);
                        GameHallViewModel.this.view.getActivity().startActivity(intentFriend);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        //创建房间
        RxView.clicks(binding.createRoomButton)
                .compose(this.view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        MobclickAgent.onEvent(GameHallViewModel.this.view.getContext(), "Hall_CREATEROOM");
                        if (serverFlag.equals("1") || serverFlag.equals("2")) {
                            if (SocketService.getInstance().connected) {
                                // createRoom runs only while the player is not in the match queue;
                                // otherwise the in-queue toast is shown and nothing is sent.
                                if (searching == true) {
                                    ToastUtil.makeText(GameHallViewModel.this.view.getContext().getApplicationContext(),
                                            "您正在匹配队列中...", Toast.LENGTH_SHORT).show();
                                } else {
                                    createRoom();
                                }
                            }
                        } else if (serverFlag.equals("0")) {
                            ToastUtil.makeText(GameHallViewModel.this.view.getContext().getApplicationContext(),
                                    "当前服务器关闭，请重新选择大区登入", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        //打开背包商城
        RxView.clicks(binding.mallButton)
                .compose(this.view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        MobclickAgent.onEvent(GameHallViewModel.this.view.getContext(), "Hall_BAG");
                        Intent intent = new Intent();
                        intent.setClass(GameHallViewModel.this.view.getActivity(), BagAndShopActivity.class);
                        Bundle b = new Bundle();
                        // Passed as a Bundle boolean here, while openBagAndShop and usePropCard
                        // put the same key and value with putExtra.
                        b.putBoolean("showDiamond" , true);
                        intent.putExtras(b);
                        GameHallViewModel.this.view.getActivity().startActivity(intent);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        //打开活动
        RxView.clicks(binding.activitiesButton)
                .compose(this.view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        MobclickAgent.onEvent(GameHallViewModel.this.view.getContext(), "Hall_EVENT");
                        Intent intent = new Intent();
                        intent.setClass(GameHallViewModel.this.view.getContext(), WebActivity.class);
                        Bundle b = new Bundle();
                        b.putString("type", "3");
                        intent.putExtras(b);
                        GameHallViewModel.this.view.getActivity().startActivity(intent);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * Starts BagAndShopActivity with showDiamond true; the buy-diamonds button is its caller.
     */
    private void openBagAndShop() {
        Intent intent = new Intent();
        intent.setClass(this.view.getActivity(), BagAndShopActivity.class);
        intent.putExtra("showDiamond" , true);
        this.view.getActivity().startActivity(intent);
    }

    /**
     * Flips between entering and leaving the match queue according to rejoining. With rejoining
     * false it requests a push URL and starts the socket with code -5006 and instance as target;
     * the queue panel appears later when a frame calls showSearchUi. With rejoining true it hides
     * the panel at once and sends a -111 frame through showRoomCount. Trace: first click enters
     * and sets the flag true, second click leaves and sets it false.
     */
    private void toggleMatching() {
        // Reset on both branches so the next timer run starts counting from 0:00.
        queueSeconds = 0;
        if (rejoining) {
            resetSearchUi();
            showRoomCount(-111);
        } else {
            // 获取推送地址
            loadPushUrl();
            // loadPushUrl is asynchronous, so startSocket runs before the push URL reply has been
            // stored.
            MegaAvalonApplication.getInstance().startSocket(-5006, view.getContext(), instance);
        }
        rejoining = !rejoining ? true : false;
    }

    @Override
    public void stop() {

    }

    /**
     * Opens PlayerInfoRecordActivity with the user number, the win and loss counts and a win
     * percentage. win and lose are numeric strings; fewer than one win gives "0%", and otherwise
     * fewer than one loss gives "100%", which keeps the division away from a zero total.
     */
    private void showRecord() {
        if (userInfo == null) {
            return;
        }
        String percent;
        if (Integer.valueOf(userInfo.getWin()) < 1) {
            percent = "0%";
        } else if (Integer.valueOf(userInfo.getLose()) < 1) {
            percent = "100%";
        } else {
            // The float ratio is truncated by the int cast, not rounded: 3 wins and 1 loss give
            // 75%, and 2 wins and 1 loss give 66.66 and so 66%.
            percent = (int) ((Float.valueOf(userInfo.getWin()) / (Float.valueOf(userInfo.getLose()) + Float.valueOf(userInfo.getWin()))) * 100) + "%";
        }

        Intent intent = new Intent();
        intent.setClass(this.view.getContext(), PlayerInfoRecordActivity.class);
        intent.putExtra("userNo", userInfo.getUserNo());
        intent.putExtra("userWin", userInfo.getWin());
        intent.putExtra("userPer", percent);
        intent.putExtra("userLose", userInfo.getLose());
        Log.e(logTag, "showRecordDetail: " + userInfo.getUserNo() + "  " + userInfo.getWin() + "  " + percent + " " + userInfo.getLose() + "");
        this.view.getActivity().startActivity(intent);
    }

    /**
     * Fetches the user record and, on sign "1", fills the header with avatar, name, level, stage
     * label and experience bar, saves user number, nickname and avatar into preferences, and binds
     * the avatar click. Any other sign leaves the screen unchanged; a network error shows the
     * net_content alert.
     */
    public void loadUserInfo() {
        Gson gson = new Gson();
        SharedPreferences sp = view.getContext().getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE);
        // Preferences are opened here by the name MegaAvalonLocal rather than through
        // view.getActivity().preferences. currentServer is the JSON that loadServerList writes;
        // its type becomes the last request argument, and an empty value leaves that argument
        // empty.
        String currentServer = sp.getString("currentServer", "");
        String videoType = "";
        if (currentServer.length() > 0) {
            ServerInfoBean.ServerBean server = gson.fromJson(currentServer, ServerInfoBean.ServerBean.class);
            videoType = server.getType();
        }
        // The user number is passed twice, once defaulting to "none" and once to "". The request
        // runs on the io scheduler, delivers on the main thread and stops with the activity's
        // DESTROY event.
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().
                getUserInfo(sp.getString("userNo", "none"),
                        sp.getString("cookie", ""),
                        sp.getString("userNo", ""),
                        videoType
                )
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInfoBean>() {
                    @Override
                    public void call(UserInfoBean userInfoBean) {
                        if (userInfoBean.getSign().equalsIgnoreCase("1")) {
                            userInfo = userInfoBean.getArr();

                            // A one-character headicon picks one of four bundled avatars for "1"
                            // to "4"; any other single character loads nothing. A longer value is
                            // handed to Glide as an image address.
                            if (userInfo.getHeadicon().length() == 1) {
                                if (userInfo.getHeadicon().equalsIgnoreCase("1")) {
                                        Glide.with(view.getContext().getApplicationContext())
                                                .load(Integer.valueOf(R.drawable.avalon_default_pic1))
                                                .crossFade()
                                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                                .into(new SimpleTarget<GlideDrawable>() {
                                                    @Override
                                                    public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                                        binding.avatarImage.setImageDrawable(glideDrawable);
                                                    }
                                                });
                                } else if (userInfo.getHeadicon().equalsIgnoreCase("2")) {
                                    Glide.with(view.getContext().getApplicationContext())
                                            .load( Integer.valueOf(R.drawable.avalon_default_pic2))
                                            .crossFade()
                                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                            .into(new SimpleTarget<GlideDrawable>() {

                                                @Override
                                                public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                                    binding.avatarImage.setImageDrawable(glideDrawable);
                                                }
                                            });
                                } else if (userInfo.getHeadicon().equalsIgnoreCase("3")) {
                                    Glide.with(view.getContext().getApplicationContext())
                                            .load(Integer.valueOf(R.drawable.avalon_default_pic3))
                                            .crossFade()
                                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                            .into(new SimpleTarget<GlideDrawable>() {

                                                @Override
                                                public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                                    binding.avatarImage.setImageDrawable(glideDrawable);
                                                }
                                            });
                                } else if (userInfo.getHeadicon().equalsIgnoreCase("4")) {
                                    Glide.with(view.getContext().getApplicationContext())
                                            .load(Integer.valueOf(R.drawable.avalon_default_pic4))
                                            .crossFade()
                                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                            .into(new SimpleTarget<GlideDrawable>() {

                                                @Override
                                                public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                                    binding.avatarImage.setImageDrawable(glideDrawable);
                                                }
                                            });
                                }
                            } else {
                                (Glide.with(view.getContext().getApplicationContext())).load(userInfo.getHeadicon()).override(100, 100).crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).override(200, 200).into(new SimpleTarget<GlideDrawable>() {

                                    @Override
                                    public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        binding.avatarImage.setImageDrawable(glideDrawable);

                                    }
                                });
                            }

                            // Level text is "Lv." followed by the level, so level 7 shows "Lv.7";
                            // this branch sets the stage label to the fixed text "I阶".
                            binding.playerNameText.setText(userInfo.getNickname());
                            StringBuffer strLv = new StringBuffer("Lv.");
                            strLv.append(userInfo.getLevel());
                            binding.playerLevelText.setText(strLv);
                            strLv.delete(0, strLv.length());
                            binding.playerStageText.setText("I阶");

                            // exp has the form "current/next". The bar is hidden when current is
                            // not above level_init or the level is 15 or more; otherwise (current
                            // - level_init) / (next - level_init) sets how much of the bar image
                            // is kept. With exp "150/300" and level_init "100" the fraction is 50
                            // / 200 = 0.25.
                            String[] strExp = userInfo.getExp().split("/");
                            // 将经验换算成进度条
                            if (Integer.valueOf(strExp[0]) - Integer.valueOf(userInfo.getLevel_init()) <= 0
                                    || Integer.valueOf(userInfo.getLevel()) >= 15) {
                                binding.playerExImage.setVisibility(View.GONE);
                            } else {
                                binding.playerExImage.setVisibility(View.VISIBLE);
                                // The background image is measured with the unbounded specs from
                                // the constructor before the cropped bar bitmap is set.
                                binding.playerExBgImage.measure(widthSpec, heightSpec);

                                Bitmap bmp = AppUtils.decodeBitmap(view.getActivity(), R.drawable.game_hall_player_ex);
                                Bitmap bmpEx = cropBitmap(bmp, (Float.valueOf(strExp[0]) - Float.valueOf(userInfo.getLevel_init())) / (Float.valueOf(strExp[1]) - Float.valueOf(userInfo.getLevel_init())));
                                binding.playerExImage.setImageBitmap(bmpEx);
                            }
                            // These three keys are the profile that sendJoinRoom, joinRoom,
                            // showRoomCount and sendCancelQueue put into outgoing frames; commit
                            // writes them synchronously.
                            view.getActivity().editor.putString("userNo", userInfo.getUserNo());
                            view.getActivity().editor.putString("userName", userInfo.getNickname());
                            view.getActivity().editor.putString("headicon", userInfo.getHeadicon());
                            view.getActivity().editor.commit();

                            // The avatar click is bound only after a successful load, so until
                            // then tapping the avatar does nothing; it opens PlayerInfoActivity
                            // with userInfo as the playInfo Parcelable and type "1".
                            RxView.clicks(binding.avatarImage)
                                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                                    .subscribe(new Action1<Void>() {
                                        @Override
                                        public void call(Void aVoid) {
                                            SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                            Intent intentPlayInfo = new Intent();
                                            intentPlayInfo.setClass(GameHallViewModel.this.view.getActivity(), PlayerInfoActivity.class);
                                            Bundle bPlayInfo = new Bundle();
                                            bPlayInfo.putString("type", "1");
                                            bPlayInfo.putParcelable("playInfo", userInfo);
                                            intentPlayInfo.putExtras(bPlayInfo);
                                            GameHallViewModel.this.view.getActivity().startActivity(intentPlayInfo);
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {

                                        }
                                    });
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppUtils.showAlert(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
                    }
                });
    }

    /**
     * Returns a bitmap the size of the input with only its left part copied: newX = width × range,
     * so range 0.25 on a 400-pixel-wide image copies x 0 to 99 and leaves the rest transparent.
     * range is expected between 0 and 1. A null input returns null, and the copy uses ARGB_4444.
     */
    private Bitmap cropBitmap(Bitmap bitmap, float range) {
        Bitmap mBitmap = null;
        if (bitmap != null) {
            int widthOrg = bitmap.getWidth();
            int heightOrg = bitmap.getHeight();
            int newX = (int) (widthOrg * range);
            int newY = heightOrg;
            mBitmap = Bitmap.createBitmap(widthOrg, heightOrg, Bitmap.Config.ARGB_4444);
            Canvas cv = new Canvas(mBitmap);
            cv.drawBitmap(bitmap, new Rect(0, 0, newX, newY), new Rect(0, 0, newX, newY), null);
            cv.save(Canvas.ALL_SAVE_FLAG);
            cv.restore();
        }

        return mBitmap;
    }

    /**
     * 获得时时配置信息
     */
    public void loadGameConfig() {
        // On sign "1" the whole reply is stored as JSON under gameConfig and the record button is
        // enabled; any other sign or an error leaves the button as it was.
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().
                getGameConfig(AppUtils.getDeviceId(view.getContext()), view.getActivity().preferences.getString("userNo", "none"))
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GameConfigBean>() {
                    @Override
                    public void call(GameConfigBean gameConfigBean) {
                        if (gameConfigBean.getSign().equalsIgnoreCase("1")) {
                            Gson gson = new Gson();
                            view.getActivity().editor.putString("gameConfig", gson.toJson(gameConfigBean).toString());
                            view.getActivity().editor.commit();
                            binding.recordButton.setEnabled(true);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * 设置显示天梯匹配数
     */
    public void loadLadderCount() {
        subscription = MegaAvalonApplication.get(view.getContext())
                .getAppComponent()
                .getUserLadder(view.getActivity().preferences.getString("userNo", "none"),
                    view.getActivity().preferences.getString("cookie", "none"))
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserLadderBean>() {
                    @Override
                    public void call(UserLadderBean userLadderBean) {
                        if (userLadderBean.getSign().equalsIgnoreCase("1")) {
                            // Shows "all_count/ladder_count" from the reply; any other sign or a
                            // request error shows the fixed text "0/7".
                            binding.raceLabText.setText(userLadderBean.getAll_count() + "/" + userLadderBean.getLadder_count());
                        } else {
                            binding.raceLabText.setText("0/7");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        binding.raceLabText.setText("0/7");
                    }
                });
    }

    /**
     * 获取推送URL
     */
    public void loadPushUrl() {
        // On sign "1" stores pushURL, which reportGameResult later reads. videoType defaults to
        // "0" until loadServerList writes the chosen server's value.
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().getPushUrl(view.getActivity().preferences.getString("userNo", "none"),
                view.getActivity().preferences.getString("cookie", "none"),
                view.getActivity().preferences.getString("videoType", "0"))
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PushURLBean>() {
                    @Override
                    public void call(PushURLBean locationStringBean) {
                        if (locationStringBean.getSign().equalsIgnoreCase("1")) {
                            view.getActivity().editor.putString("pushURL", locationStringBean.getPushURL());
                            view.getActivity().editor.commit();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * 获得服务器列表
     */
    public void loadServerList() {
        // Fetches the server list and keeps one selection in preferences. A saved server is
        // matched by name and replaced with the fresh entry; if its name is gone, the first entry
        // whose state is 1 or 2 is taken, and if none qualifies the old saved entry stays. With
        // nothing saved, the first state 1 or 2 entry is taken, or none. Example: states "0", "3",
        // "2" select the third entry.
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent()
                .getServerInfo(AppUtils.getDeviceId(view.getContext()))
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ServerInfoBean>() {
                    @Override
                    public void call(ServerInfoBean serverInfoBean) {
                        if ("1".equals(serverInfoBean.getSign())) {
                            Gson gson = new Gson();
                            SharedPreferences sp = view.getActivity().preferences;
                            String currentServer = sp.getString("currentServer", "");
                            ServerInfoBean.ServerBean server = null;
                            if (currentServer.length() > 0) {
                                server = gson.fromJson(currentServer, ServerInfoBean.ServerBean.class);
                                // 列表中找不到当前服务器时，选择一个可用服务器
                                boolean bAllDown = true;
                                for (ServerInfoBean.ServerBean iServer : serverInfoBean.getServer()) {
                                    if (iServer.getName().equals(server.getName())) {
                                        server = iServer;
                                        bAllDown = false;
                                        break;
                                    }
                                }
                                if (bAllDown) {
                                    for (ServerInfoBean.ServerBean iServer : serverInfoBean.getServer()) {
                                        // state must parse as an integer; only 1 and 2 pass the >
                                        // 0 and < 3 test.
                                        if (Integer.valueOf(iServer.getState()) > 0 && Integer.valueOf(iServer.getState()) < 3) {
                                            server = iServer;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // 没保存过服务器选择信息，选择一个可用服务器
                                for (ServerInfoBean.ServerBean iServer : serverInfoBean.getServer()) {
                                    if (Integer.valueOf(iServer.getState()) > 0 && Integer.valueOf(iServer.getState()) < 3) {
                                        server = iServer;
                                        break;
                                    }
                                }
                            }
                            // The list, the chosen server and its video type are written here, so
                            // updateCurrentServer reads the chosen entry.
                            view.getActivity().editor.putString("serverList", gson.toJson(serverInfoBean.getServer()).toString());
                            // server is null only when nothing was saved and no entry has state 1
                            // or 2; then only serverList is written and serverFlag is not
                            // refreshed.
                            if (server != null) {
                                view.getActivity().editor.putString("currentServer", gson.toJson(server));
                                view.getActivity().editor.putString("videoType", server.getVideoType());
                            }
                            view.getActivity().editor.commit();

                            // 显示当前服务器
                            if (server != null) {
                                updateCurrentServer();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * Shows the saved server's name and copies into serverFlag the flag of the list entry whose id
     * matches it, ignoring case. It starts from "0", so a saved server missing from the list
     * leaves clicks refused; with several matches the last one wins. Both preference keys must
     * hold valid JSON written by loadServerList.
     */
    private void updateCurrentServer() {
        serverReady = false;
        serverFlag = "0";
        Gson gson = new Gson();
        SharedPreferences sp = view.getActivity().preferences;
        List<ServerInfoBean.ServerBean> serverList = gson.fromJson(sp.getString("serverList",""), new TypeToken<List<ServerInfoBean.ServerBean>>(){}.getType());
        ServerInfoBean.ServerBean currentServer = gson.fromJson(sp.getString("currentServer",""), ServerInfoBean.ServerBean.class);
        binding.serverNameText.setText(currentServer.getName());
        for (ServerInfoBean.ServerBean iServer : serverList) {
            if (iServer.getId().equalsIgnoreCase(currentServer.getId())) {
                serverFlag = iServer.getFlag();
            }
        }
    }

    /**
     * 回到匹配前界面
     */
    private void resetSearchUi() {
        // Clearing searching is what ends timerTask's one-second chain. The start button image is
        // swapped back when Glide delivers it, while the queue panel hides at once.
        searching = false;
        Glide.with(view.getContext().getApplicationContext())
                .load(Integer.valueOf(R.drawable.game_hall_jumpstart_btn))
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.jumpStartButton.setImageDrawable(glideDrawable);
                    }
                });
        binding.queueLayout.setVisibility(View.GONE);
    }

    @Override
    public void start() {
        // Sends the same -101 join frame as the MSG_JOIN_ROOM branch, using the typed room number
        // and the last captured password.
        sendJoinRoom(binding.findEditText.getText().toString(), roomPassword);
    }

    /**
     * 进入队列成功后
     */
    @Override
    public void showSearchUi() {
        // 显示匹配界面
        searching = true;
        // The start button switches to the quit image and the panel shows a connecting text; the
        // first MSG_TIMER_TICK replaces the timer text, and the next wait-time frame fills the
        // wait text.
        Glide.with(view.getContext().getApplicationContext())
                .load(Integer.valueOf(R.drawable.quit_mate_list_btn))
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.jumpStartButton.setImageDrawable(glideDrawable);
                    }
                });
        binding.queueLayout.setVisibility(View.VISIBLE);
        binding.queueTimerText.setText("连接服务器中...");
        binding.queueWaitTimeText.setText("");
    }

    /**
     * 创建房间
     */
    private void createRoom() {
        // Asks the server whether the player may create a room, passing prop number "6", the same
        // number showCreateRoomCardDialog and usePropCardDirectly use. Nothing is requested when
        // no user number is stored; a network error shows the net_content alert.
        String userNo = view.getActivity().preferences.getString("userNo", "none");
        if (!userNo.equals("none")) {
            MegaAvalonApplication.get(view.getContext()).getAppComponent().getCreateRoomProps(userNo, "6", view.getActivity().preferences.getString("cookie", ""))
                    .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<CreateRoomBean>() {
                        @Override
                        public void call(CreateRoomBean createRoomBean) {
                            // Sign "1" fetches the push URL and starts the socket with code -5005.
                            // Sign "2" offers to buy the card, sign "4" asks to use an owned card,
                            // where only the second listener spends it, and sign "3" or any other
                            // sign shows the server message.
                            if (createRoomBean.getSign().equals("1")) {
                                // 获取推送地址
                                loadPushUrl();
                                MegaAvalonApplication.getInstance().startSocket(-5005, view.getContext(), instance);
                            } else if (createRoomBean.getSign().equals("2")) {
                                showCreateRoomCardDialog(createRoomBean);
                            } else if (createRoomBean.getSign().equals("3")) {
                                AppUtils.showAlert(view.getContext(), createRoomBean.getMessage());
                            } else if (createRoomBean.getSign().equals("4")) {
                                AppUtils.showConfirmDialog(view.getContext(),
                                        "确定要使用创建房间卡吗？",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        },
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                usePropCardDirectly();
                                                dialog.dismiss();
                                            }
                                        });
                            } else {
                                AppUtils.showAlert(view.getContext(), createRoomBean.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            AppUtils.showAlert(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
                        }
                    });
        }

    }

    @Override
    public void destory() {
        // Drops the references to view, binding, dialogs and user data and clears the matchmaking
        // state. Only MSG_TIMER_TICK messages are removed; with searching false, a pending
        // timerTask run ends without rescheduling. Afterwards view, binding and rejoining are
        // null, so methods here that read them must not run.
        searching = false;
        serverReady = false;
        propsDialog = null;
        passwordInput = null;
        subscription = null;
        view = null;
        uiHandler.removeMessages(MSG_TIMER_TICK);
        binding = null;
        widthSpec = 0;
        heightSpec = 0;
        userInfo = null;
        rejoining = null;
        PushManager.getInstance().release();
        instance = null;
        serverFlag = "0";
    }

    /**
     * Joins the room named in the push extras, "r" for the room and "p" for the password, through
     * joinRoom; a missing key passes null.
     */
    @Override
    public void showPushMessage(MiPushMessage event) {
        // 加入房间
        joinRoom(event.getExtra().get("r"), event.getExtra().get("p"));
    }

    @Override
    public void handlePushClick(MiPushMessage event) {
        // Any exception from connectWithRequest is printed and swallowed.
        try {
            SocketService.getInstance().connectWithRequest(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same frame as sendJoinRoom: it shows the stopClickLayout overlay and sends -101
     * with the stored profile and flags, here with a room and password supplied by the caller.
     */
    public void joinRoom(String room, String roomPassword) {
        binding.stopClickLayout.setVisibility(View.VISIBLE);
        Gson gsonTop = new Gson();
        SocketPostInfoAllBean socketPostInfo = new SocketPostInfoAllBean();
        socketPostInfo.setAccount(this.view.getActivity().preferences.getString("userNo", "none"));
        socketPostInfo.setRoleMissionState(-101);
        socketPostInfo
                .setAvatar(this.view.getActivity().preferences.getString("headicon", "none"));
        socketPostInfo.setNickname(this.view.getActivity().preferences.getString("userName",
                "none"));
        socketPostInfo.setVideoFlag(this.view.getActivity().preferences.getBoolean("videoFlag", true));
        socketPostInfo.setVoiceFlag(this.view.getActivity().preferences.getBoolean("viceOff", true));
        socketPostInfo.setShareFlag(this.view.getActivity().preferences.getBoolean("shareOff", true));
        socketPostInfo.setRoom(room);
        socketPostInfo.setPassword(roomPassword);

        StringBuffer strCreateRoomInfo = new StringBuffer();
        strCreateRoomInfo.append("#").append(-101).append("#").append(gsonTop.toJson(socketPostInfo));
        SocketService.getInstance().sendMessage(view.getContext(), strCreateRoomInfo.toString());
    }

    /**
     * 收到socket消息，处理消息
     * @param bean
     */
    public void onSocketResponse(final SocketGetInfoAllBean bean) {
        Log.e(logTag, "AvalonPlayVM 111111getSocketResponse: " + bean.getRoleMissionState());
        Gson gson = new Gson();
        Log.e(logTag, "AvalonPlayVM 111111getSocketResponse: " + gson.toJson(bean));
        // Each incoming frame is routed by its state code, and codes not listed are ignored. Most
        // branches first move the hall into or out of search mode, then update the wait display,
        // restart the timer or open another activity with the bean as a Parcelable.
        switch (bean.getRoleMissionState()) {

            case -110:  // 同步等待时间并开始计时
                // waitTime is a seconds string split into minutes and seconds, so "95" shows 1:35,
                // and a missing waitTime shows 0:30. The -113, -116 and -120 branches repeat the
                // same split.
                if (bean.getWaitTime() != null) {
                    waitMinutes = Integer.valueOf(bean.getWaitTime()) / 60;
                    waitSeconds = Integer.valueOf(bean.getWaitTime()) % 60;
                } else {
                    waitMinutes = 0;
                    waitSeconds = 30;
                }
                binding.queueWaitTimeText.setText(String.format("%s  %d:%02d",
                        view.getActivity().getResources().getString(R.string.search_queue_waittime_text),
                        waitMinutes, waitSeconds));
                // Any pending timerTask is removed before a new one is posted one second later, so
                // a repeated -110 frame does not start a second chain.
                uiHandler.removeCallbacks(timerTask);
                uiHandler.postDelayed(timerTask, 1000);
                break;

            case -112: // 打开匹配确认界面
                try {
                    // finishAll's ActivityException is printed and ignored so the match confirm
                    // screen still opens.
                    AppUtils.finishAll();
                } catch (ActivityUtils.ActivityException e) {
                    e.printStackTrace();
                }
                resetSearchUi();
                SoundManager.getInstance().playSound(SoundManager.alertSoundId);
                openMatchConfirm(bean);
                break;

            case -113: // 其他人未确认，继续等待
                // Restarts the hall music, returns to search mode with a fresh wait estimate,
                // restarts the timer and shows the other-player-timeout toast; queueSeconds is not
                // reset here.
                MusicPlayerHelper.getInstance(view.getContext()).play(R.raw.main_bgm);
                showSearchUi();
                if (bean.getWaitTime() != null) {
                    waitMinutes = Integer.valueOf(bean.getWaitTime()) / 60;
                    waitSeconds = Integer.valueOf(bean.getWaitTime()) % 60;
                } else {
                    waitMinutes = 0;
                    waitSeconds = 30;
                }
                binding.queueWaitTimeText.setText(String.format("%s  %d:%02d",
                        view.getActivity().getResources().getString(R.string.search_queue_waittime_text),
                        waitMinutes, waitSeconds));
                uiHandler.post(timerTask);
                ToastUtil.makeText(view.getContext().getApplicationContext()
                        , R.string.other_mate_timeout_text, Toast.LENGTH_SHORT).show();
                break;

            case -114: // 超时，取消匹配
                MusicPlayerHelper.getInstance(view.getContext()).play(R.raw.main_bgm);
                resetSearchUi();
                ToastUtil.makeText(view.getContext().getApplicationContext()
                        , R.string.self_mate_timeout_text, Toast.LENGTH_SHORT).show();
                break;

            case -116: // 显示匹配界面并同步等待时间
                showSearchUi();
                if (bean.getWaitTime() != null) {
                    waitMinutes = Integer.valueOf(bean.getWaitTime()) / 60;
                    waitSeconds = Integer.valueOf(bean.getWaitTime()) % 60;
                } else {
                    waitMinutes = 0;
                    waitSeconds = 30;
                }
                binding.queueWaitTimeText.setText(String.format("%s  %d:%02d",
                        view.getActivity().getResources().getString(R.string.search_queue_waittime_text),
                        waitMinutes, waitSeconds));
                uiHandler.post(timerTask);
                break;

            case -120: // 重新开始匹配
                // Sets rejoining to true, so the next start click leaves the queue instead of
                // entering it.
                rejoining = true;
                showSearchUi();
                if (bean.getWaitTime() != null) {
                    waitMinutes = Integer.valueOf(bean.getWaitTime()) / 60;
                    waitSeconds = Integer.valueOf(bean.getWaitTime()) % 60;
                } else {
                    waitMinutes = 0;
                    waitSeconds = 30;
                }
                binding.queueWaitTimeText.setText(String.format("%s  %d:%02d",
                        view.getActivity().getResources().getString(R.string.search_queue_waittime_text),
                        waitMinutes, waitSeconds));
                uiHandler.post(timerTask);
                break;
            case -121: // 房主退出队列
                resetSearchUi();
                ToastUtil.makeText(view.getContext().getApplicationContext(), R.string.room_own_quit_mate_queue, Toast.LENGTH_SHORT).show();
                break;
            // Leaves search mode and opens TeamActivity exactly as the -101 branch does.
            case -122:
                resetSearchUi();
                openTeamActivity(bean, false, false);
                break;

            case -202: // 进入游戏界面
                Log.e(logTag, "AvalonPlayVM: " + AppUtils.getTopActivityName(view.getContext()));
                // The play screen opens only when the top activity is the match confirm screen or
                // the hall; from any other screen the frame is only logged. The -209 branch below
                // does the same with isReconnect true and only from the hall.
                if (AppUtils.getTopActivityName(view.getContext()).equals(MatchConfirmActivity.class.getCanonicalName())) {
                    resetSearchUi();
                    Log.e(logTag, "getSocketResponse: 4");
                    openPlayActivity(bean, false);
                } else if (AppUtils.getTopActivityName(view.getContext()).equals(AvalonGameHallActivity.class.getCanonicalName())) {
                    resetSearchUi();
                    Log.e(logTag, "getSocketResponse: 5");
                    openPlayActivity(bean, false);
                }
                com.orhanobut.logger.Logger.d("GAME_HOMEOWER_START");
                break;

            case -209: // 重连进入游戏界面
                if (AppUtils.getTopActivityName(view.getContext()).equals(AvalonGameHallActivity.class.getCanonicalName())) {
                    resetSearchUi();
                    Log.e(logTag, "getSocketResponse: 3");
                    openPlayActivity(bean, true);
                    com.orhanobut.logger.Logger.d("AvalonPlayVM GAME_RECONNECT_INIT");
                }
                break;
            // Reply to the -1014 password frame sent from the join dialog; onRoomReady starts the
            // socket when the server accepts it.
            case -1014:
                // 加入房间结果
                onRoomReady(bean);
                break;

            case -1013:
                // 返回房间信息
                resetSearchUi();
                // Answer to the -1013 room lookup sent by the find button; showJoinRoomDialog asks
                // for the room's password.
                showJoinRoomDialog(bean);
                break;

            case -101: // 跳转房间界面
                Log.e(logTag, "getSocketResponse: 1");
                resetSearchUi();
                openTeamActivity(bean, false, false);
                break;

            case -106: // 跳转房间界面并设置房间信息
                Log.e(logTag, "getSocketResponse: 2");
                resetSearchUi();
                // Differs from the -101 branch only by passing setRoomInfo true.
                openTeamActivity(bean, false, true);
                break;

            case -600: // 重新开始游戏
                resetSearchUi();
                // openTeamActivity marks this bean with isGameRestart true because its code is
                // -600.
                openTeamActivity(bean, false, false);
                break;

            case -1051:
                // While queued, a -1051 frame is answered with a -110 frame built by
                // showRoomCount.
                if (searching == true) {
                    showRoomCount(-110);
                }
                break;

            case -1121:
                Log.e(logTag, "AvalonPlayVM getSocketResponse: -1121");
                break;

            case -300: // 未能确认匹配，提示可再次匹配的时间
                // The -300 and -500 branches both hide the stopClickLayout overlay that
                // sendJoinRoom and joinRoom show.
                if (binding.stopClickLayout.getVisibility() == View.VISIBLE) {
                    binding.stopClickLayout.setVisibility(View.GONE);
                }
                if (AppUtils.getTopActivityName(view.getContext()).equals(AvalonGameHallActivity.class.getCanonicalName())) {
                    resetSearchUi();
                    // timeDuration is in seconds and is printed without zero padding, so 65 shows
                    // as "1:5".
                    int iMinute = bean.getTimeDuration() / 60;
                    int iSecond = bean.getTimeDuration() % 60;
                    ToastUtil.makeText(view.getContext().getApplicationContext()
                            , String.format("由于你未能确认,%d:%d后可以进行匹配", iMinute, iSecond), Toast.LENGTH_SHORT).show();
                }
                break;

            // The toast uses the application context, and the overlay is hidden whatever screen is
            // on top.
            case -500: // 显示服务器提示
                ToastUtil.makeText(MegaAvalonApplication.getInstance().getApplicationContext(), bean.getAlert(), Toast.LENGTH_SHORT).show();
                if (binding.stopClickLayout.getVisibility() == View.VISIBLE) {
                    binding.stopClickLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void showJoinRoomDialog(SocketGetInfoAllBean bean) {
        // On sign "1" shows a password dialog for the room typed in findEditText; other signs
        // toast the server message. The positive button sends a -1014 frame with account, room and
        // password only when serverFlag is "1" or "2", the socket is connected and a password was
        // typed, and it dismisses the dialog in every case.
        if ("1".equals(bean.getSign())) {
            // Cleared first so that a password typed into an earlier dialog is not sent again.
            roomPassword = "";
            final CommonDialog.Builder builder = new CommonDialog.Builder(view.getContext());
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                    dialog.dismiss();
                    // Cancelling also clears the room number, so the next lookup starts empty.
                    binding.findEditText.setText("");
                }
            }).setPositiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                    if (serverFlag.equals("1") || serverFlag.equals("2")) {
                        if (SocketService.getInstance().connected) {
                            if (roomPassword.length() > 0) {
                                Gson gsonJoinRoom = new Gson();
                                SocketPostInfoAllBean socketPostInfo = new SocketPostInfoAllBean();
                                socketPostInfo.setAccount(view.getActivity().preferences.getString("userNo", "none"));
                                socketPostInfo.setRoom(binding.findEditText.getText().toString());
                                socketPostInfo.setPassword(roomPassword);
                                StringBuffer strCreateRoomInfo = new StringBuffer();
                                strCreateRoomInfo.append("#").append(-1014).append("#").append(gsonJoinRoom.toJson(socketPostInfo));
                                SocketService.getInstance().sendMessage(view.getContext(), strCreateRoomInfo.toString());
                            } else {
                                // An empty password sends nothing; the request toast is raised
                                // through uiHandler.
                                uiHandler.sendEmptyMessage(MSG_PASSWORD_REQUIRED);
                            }
                        }
                    } else if (serverFlag.equals("0")) {
                        ToastUtil.makeText(view.getContext().getApplicationContext(),
                                "当前服务器关闭，请重新选择大区登入", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            }).setTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // roomPassword is overwritten on every keystroke and cleared when a dialog
                    // opens. onRoomPasswordEntered sees the last value typed.
                    roomPassword = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            }).setRoomNumber(binding.findEditText.getText().toString()).build().show();
            // focusInput runs on uiHandler 100 ms after show() has returned, not inline with
            // show().
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    builder.focusInput();
                }
            }, 100);

        } else {
            ToastUtil.makeText(view.getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On sign "1" fetches the push URL and starts the socket with code -5010 and instance as
     * target; any other sign shows the server message.
     */
    private void onRoomReady(SocketGetInfoAllBean socketGetInfo) {
        // 加入房间成功
        if ("1".equals(socketGetInfo.getSign())) {
            loadPushUrl();
            MegaAvalonApplication.getInstance().startSocket(-5010, view.getContext(), instance);

        } else {
            ToastUtil.makeText(view.getContext(), socketGetInfo.getMsg(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uploads a game summary: device model, Android version, a timestamp and three comma-joined
     * lists. gameResult is "fail" when voteList has more than 3 entries or its values sum to 0 or
     * less, else "success". Example: roleList [1, 2], voteList [0, 1, 1], resultList [1] give
     * "1,2", "0,1,1", "1" and success; an empty voteList gives "" and fail. The reply and any
     * error are ignored.
     */
    public void reportGameResult(List<Integer> roleList, List<Integer> voteList, List<Integer> resultList, String room) {
        String deviceName = Build.MODEL;
        String deviceVersion = Build.VERSION.RELEASE;
        // Formatted with the device's default locale and time zone.
        String gameTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date());
        String teamSequence = new String();
        String roleSequence = new String();
        String resultSequence = new String();
        String gameResult;
        int iFail = 0;
        // Elements are joined with commas and no trailing comma; this loop also sums the vote
        // values into iFail.
        for (int i = 0; i < voteList.size(); i++) {
            if (i != voteList.size() - 1) {
                teamSequence += String.valueOf(voteList.get(i)) + ",";
            } else {
                teamSequence += String.valueOf(voteList.get(i));
            }
            iFail += voteList.get(i);
        }

        for (int i = 0; i < roleList.size(); i++) {
            if (i != roleList.size() - 1) {
                roleSequence += String.valueOf(roleList.get(i)) + ",";
            } else {
                roleSequence += String.valueOf(roleList.get(i));
            }
        }

        for (int i = 0; i < resultList.size(); i++) {
            if (i != resultList.size() - 1) {
                resultSequence += String.valueOf(resultList.get(i)) + ",";
            } else {
                resultSequence += String.valueOf(resultList.get(i));
            }
        }

        if (voteList.size() > 3 || iFail <= 0) {
            gameResult = "fail";
        } else {
            gameResult = "success";
        }

        // Bound with bindToLifecycle instead of the DESTROY event; the stored pushURL is sent with
        // a fixed suffix appended.
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().
                uploadAudioStats(view.getActivity().preferences.getString("userNo", ""),
                        deviceName,
                        deviceVersion,
                        roleSequence.toString(),
                        teamSequence.toString(),
                        resultSequence.toString(),
                        room,
                        gameTime,
                        "",
                        "push",
                        gameResult,
                        view.getActivity().preferences.getString("pushURL", "") + "AAAANNNN"
                )
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    public void showRoomCount(int roleMissionState) {
        // Sends a frame with the given state code and room "-1", carrying the stored profile and
        // the three flags. toggleMatching calls it with -111 to leave the queue, and
        // onSocketResponse calls it with -110 in answer to -1051.
        Gson gson = new Gson();
        SocketPostInfoAllBean socketInfo = new SocketPostInfoAllBean();
        socketInfo.setAccount(view.getActivity().preferences.getString("userNo", "none"));
        socketInfo.setRoleMissionState(roleMissionState);
        socketInfo.setAvatar(view.getActivity().preferences.getString("headicon", "none"));
        socketInfo.setNickname(view.getActivity().preferences.getString("userName", "none"));
        socketInfo.setVideoFlag(view.getActivity().preferences.getBoolean("videoFlag", true));
        socketInfo.setVoiceFlag(view.getActivity().preferences.getBoolean("viceOff", true));
        socketInfo.setShareFlag(view.getActivity().preferences.getBoolean("shareOff", true));
        socketInfo.setRoom("-1");

        StringBuffer strSocket = new StringBuffer();
        strSocket.append("#").append(roleMissionState).append("#").append(gson.toJson(socketInfo));
        Log.e(logTag, "111111sendRoleMissionState: " + strSocket.toString());
        SocketService.getInstance().sendMessage(view.getContext(), strSocket.toString());
    }

    private void openMatchConfirm(SocketGetInfoAllBean bean) {
        MusicPlayerHelper.getInstance(view.getContext().getApplicationContext()).stop();
        Intent intent = new Intent();
        intent.setClass(view.getActivity(), MatchConfirmActivity.class);
        Bundle b = new Bundle();
        // Setting the bean's class loader lets the Bundle unmarshal this Parcelable type when
        // MatchConfirmActivity reads it.
        b.setClassLoader(bean.getClass().getClassLoader());
        b.putParcelable("createRoomBean", bean);
        intent.putExtras(b);
        view.getActivity().startActivity(intent);
    }

    private void openTeamActivity(SocketGetInfoAllBean bean, boolean isRecon, boolean setRoomInfo) {
        // Re-enables the create-room button and stops the music before TeamActivity starts. Every
        // call in this class passes false for isRecon, and isGameRestart is true only for a -600
        // bean.
        binding.createRoomButton.setEnabled(true);
        MusicPlayerHelper.getInstance(view.getContext().getApplicationContext()).stop();
        Intent intent = new Intent();
        intent.setClass(view.getActivity(), TeamActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("bean", bean);
        b.putBoolean("GAME_RECONNECT_INIT", isRecon);
        b.putBoolean("setRoomInfo", setRoomInfo);
        if (bean.getRoleMissionState() == -600) {
            b.putBoolean("isGameRestart", true);
        } else {
            b.putBoolean("isGameRestart", false);
        }
        intent.putExtras(b);
        view.getActivity().startActivity(intent);
    }

    /**
     *
     * @param bean
     * @param isReconnect 重连进入页面为true
     */
    private void openPlayActivity(SocketGetInfoAllBean bean, boolean isReconnect) {
        // Starts AvalonPlayActivity with the bean and GAME_RECONNECT_INIT, which is true only from
        // the -209 branch.
        Log.e(logTag, "createGame: " + "AvalonPlayVM" + "  " + isReconnect);
        Intent intent = new Intent();
        intent.setClass(view.getActivity(), AvalonPlayActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("bean", bean);
        b.putBoolean("GAME_RECONNECT_INIT", isReconnect);
        intent.putExtras(b);
        view.getActivity().startActivity(intent);
    }

    private void showCreateRoomCardDialog(CreateRoomBean createRoomBean) {
        // Builds a purchase dialog for prop "6" named as the create-room card, priced from the
        // server reply, with the owned count from propsSixNum as saved by loadUserProps. That
        // value must be an integer string; "0" is used when it was never saved. The dialog's count
        // input is kept in passwordInput for usePropCard.
        final PropsBean.PropsInfoBean bean = new PropsBean.PropsInfoBean();
        bean.setPropsNo("6");
        bean.setPropsName("创建房间卡");
        bean.setPropsType("1");
        bean.setPropsPrice(createRoomBean.getPropsSixDiamondsNum());
        final int num = Integer.parseInt(view.getActivity().preferences.getString("propsSixNum", "0"));
        if (propsDialog != null) {
            propsDialog = null;
        }
        propsDialog = new ShopConfirmDialog.ShopConfirmBuilder(view.getContext())
                .setPropsInfo(bean)
                .setCount(num)
                .setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        usePropCard(bean);
                        dialog.dismiss();
                    }
                });
        propsDialog.create().show();
        passwordInput = propsDialog.getCountInput();
    }

    private void usePropCard(final PropsBean.PropsInfoBean bean) {
        // 使用房间卡
        final String userNo = view.getActivity().preferences.getString("userNo", "none");
        // Sends the text of the dialog's count input as the third buyProps argument. The request
        // runs only when both user number and cookie are stored. Sign 1 shows the message; any
        // other sign shows it in a choice dialog whose second button opens the shop with the
        // diamond flag. sign must parse as an integer.
        final String password = passwordInput.getText().toString();
        String cookie = view.getActivity().preferences.getString("cookie", "none");
        if (!"none".equals(userNo) && !"none".equals(cookie)) {

            subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().buyProps(userNo, bean.getPropsNo(), password, bean.getPropsType(), cookie)
                    .compose(view.getActivity().bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UsePropBean>() {
                        @Override
                        public void call(UsePropBean usePropBean) {
                            if (Integer.valueOf(usePropBean.getSign()) == 1) {
                                AppUtils.showAlert(view.getContext(), usePropBean.getMessage());
                            } else {
                                AppUtils.showChoiceDialog(view.getContext(), usePropBean.getMessage(),  new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent();
                                        intent.setClass(view.getActivity(), BagAndShopActivity.class);
                                        intent.putExtra("showDiamond" , true);
                                        view.getActivity().startActivity(intent);
                                        dialog.dismiss();
                                    }
                                });

                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            AppUtils.showAlert(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
                        }
                    });
        }
    }

    /**
     * Spends a create-room card without the purchase dialog via payProps for prop "6"; only sign
     * "1" counts as success. Nothing is sent unless user number and cookie are both stored.
     */
    private void usePropCardDirectly() {
        // 使用房间卡
        final String userNo = view.getActivity().preferences.getString("userNo", "none");
        String cookie = view.getActivity().preferences.getString("cookie", "none");
        if (!"none".equals(userNo) && !"none".equals(cookie)) {
            subscription = MegaAvalonApplication.get(view.getContext())
                    .getAppComponent()
                    .payProps(userNo, "6", cookie)
                    .compose(view.getActivity().bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UsePropBean>() {
                        @Override
                        public void call(UsePropBean usePropBean) {
                            if (usePropBean.getSign().equals("1")) {
                                AppUtils.showAlert(view.getContext(), "使用道具成功");
                            } else {
                                AppUtils.showAlert(view.getContext(), "使用道具失败");
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            AppUtils.showAlert(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
                        }
                    });
        }
    }

    public void loadSignInfo() {
        // 获得签到信息
        final String userNo = this.view.getActivity().preferences.getString("userNo", "none");
        final String cookie = this.view.getActivity().preferences.getString("cookie", "none");
        // Requests sign-in state only when user number and cookie are both stored; a request error
        // shows the net_content alert.
        if (!"none".equals(userNo) && !"none".equals(cookie)) {
            this.subscription = MegaAvalonApplication.get(this.view.getContext()).getAppComponent().getNoticeState(userNo, cookie)
                    .compose(view.getActivity().bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<SignResultBean>() {
                        @Override
                        public void call(SignResultBean signResultBean) {
                            if (!signResultBean.getSign().equals("1")) {
                                Glide.with(view.getContext().getApplicationContext())
                                        .load(Integer.valueOf(R.drawable.game_hall_notice))
                                        .crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .into(new SimpleTarget<GlideDrawable>() {

                                            @Override
                                            public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {

                                            }
                                        });
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            AppUtils.showAlert(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
                        }
                    });
        }
    }

    public void loadUserProps() {
        // 获得道具信息
        final String userNo = view.getActivity().preferences.getString("userNo", "none");
        // Refreshes the diamond count and caches every prop and gift count plus three ending times
        // in preferences; propsSixNum is what showCreateRoomCardDialog reads. A sign other than
        // "1" toasts the server message, an error toasts net_content, and nothing runs without a
        // user number.
        if (!userNo.equals("none")) {
            view.getActivity();
            view.getContext();
            subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().getUserPropsInfo(userNo,
                    view.getActivity().preferences.getString("cookie", "")).compose(view.getActivity().bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UserPropsInfoBean>() {
                        @Override
                        public void call(UserPropsInfoBean userPropsInfoBean) {
                            if (userPropsInfoBean.getSign().equalsIgnoreCase("1")) {
                                binding.diamondCountText.setText(userPropsInfoBean.getAccountNum());
                                view.getActivity().editor.putString("accountNum", userPropsInfoBean.getAccountNum());
                                view.getActivity().editor.putString("propsOneNum", userPropsInfoBean.getPropsOneNum());
                                view.getActivity().editor.putString("propsTwoNum", userPropsInfoBean.getPropsTwoNum());
                                view.getActivity().editor.putString("propsThreeNum", userPropsInfoBean.getPropsThreeNum());
                                view.getActivity().editor.putString("propsFourNum", userPropsInfoBean.getPropsFourNum());
                                view.getActivity().editor.putString("propsFiveNum", userPropsInfoBean.getPropsFiveNum());
                                view.getActivity().editor.putString("propsSixNum", userPropsInfoBean.getPropsSixNum());
                                view.getActivity().editor.putString("propsSevenNum", userPropsInfoBean.getPropsSevenNum());
                                view.getActivity().editor.putString("propsEightNum", userPropsInfoBean.getPropsEightNum());
                                view.getActivity().editor.putString("giftOneNum", userPropsInfoBean.getGiftOneNum());
                                view.getActivity().editor.putString("giftTwoNum", userPropsInfoBean.getGiftTwoNum());
                                view.getActivity().editor.putString("giftThreeNum", userPropsInfoBean.getGiftThreeNum());
                                view.getActivity().editor.putString("giftFourNum", userPropsInfoBean.getGiftFourNum());
                                view.getActivity().editor.putString("giftFiveNum", userPropsInfoBean.getGiftFiveNum());
                                view.getActivity().editor.putString("giftSixNum", userPropsInfoBean.getGiftSixNum());
                                view.getActivity().editor.putString("giftSevenNum", userPropsInfoBean.getGiftSevenNum());
                                view.getActivity().editor.putString("giftEightNum", userPropsInfoBean.getGiftEightNum());
                                view.getActivity().editor.putString("propsSixEndingTime", userPropsInfoBean.getPropsSixEndingTime());
                                view.getActivity().editor.putString("propsSevenEndingTime", userPropsInfoBean.getPropsSevenEndingTime());
                                view.getActivity().editor.putString("propsEightEndingTime", userPropsInfoBean.getPropsEightEndingTime());
                                view.getActivity().editor.commit();
                            } else {
                                ToastUtil.makeText(view.getContext().getApplicationContext(), userPropsInfoBean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            ToastUtil.makeText(view.getContext().getApplicationContext(), view.getContext().getApplicationContext().getResources().getString(R.string.net_content), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    });
        }
    }

    /**
     * Builds a -112 frame with room "-1", account, avatar and nickname, but without the video,
     * voice and share flags that the other frames carry.
     */
    private void sendCancelQueue() {
        Gson gson = new Gson();
        SocketPostInfoAllBean socketPostInfoAll = new SocketPostInfoAllBean();
        socketPostInfoAll.setAccount(this.view.getActivity().preferences.getString("userNo", "none"));
        socketPostInfoAll.setRoleMissionState(-112);
        socketPostInfoAll.setAvatar(this.view.getActivity().preferences.getString("headicon", "none"));
        socketPostInfoAll.setNickname(this.view.getActivity().preferences.getString("userName", "none"));
        socketPostInfoAll.setRoom("-1");
        StringBuffer strSocket = new StringBuffer();
        strSocket.append("#").append(-112).append("#").append(gson.toJson(socketPostInfoAll));
        SocketService.getInstance().sendMessage(this.view.getContext(), strSocket.toString());
    }

    /**
     * Animator listener that follows a path: on each frame the animated value is taken as a
     * distance along pathMeasure, and the point at that distance is written into position, with
     * the tangent skipped by passing null. The animator must produce Float values, or the cast
     * fails.
     */
    class PathAnimationListener implements ValueAnimator.AnimatorUpdateListener {
        private float[] position = new float[2]; // 数组中保存当前点的横纵坐标
        private AvalonGameHallContract.View2 view;
        private PathMeasure pathMeasure;

        /**
         * @param pathMeasure 用来计算动画运行轨迹的path
         */
        public PathAnimationListener(AvalonGameHallContract.View2 view, PathMeasure pathMeasure) {
            this.view = view;
            this.pathMeasure = pathMeasure;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            float value = (Float) valueAnimator.getAnimatedValue();
            // getPosTan pins distances below 0 or beyond the path length to the path's ends.
            pathMeasure.getPosTan(value, position, null);
        }
    }
}
