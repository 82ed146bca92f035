/*
 * Runs the in-game screen of an Avalon match. It takes a SocketGetInfoAllBean from the launching
 * intent, inflates the layout through data binding, and builds a PlayViewModel that drives the
 * game and calls back through the AvalonPlayContract.View2 methods. Socket updates arrive from
 * RxBus and pass through uiHandler to the view model on the main thread, and microphone volume
 * takes the same handler route. Most view callbacks delegate to singletons such as PushManager,
 * LivePlayManager and GiftPopupManager. onCreate and onNewIntent rebuild the layout, view model
 * and listeners in the same order, and finish or onDestroy tear the view model and subscription
 * down.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.AvalonPlayAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.AvalonPlayContract;
import com.zalterix.avalon.databinding.ActivityAvalonPlayBinding;
import com.zalterix.avalon.model.PlayMessageBean;
import com.zalterix.avalon.model.ShareVideoBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.BuyDiamondPopup;
import com.zalterix.avalon.utils.CacheManager;
import com.zalterix.avalon.utils.GameToolsPopup;
import com.zalterix.avalon.utils.GiftPopupManager;
import com.zalterix.avalon.utils.LocalNotifier;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.utils.SoundEffectPlayer;
import com.zalterix.avalon.utils.ui.FocusIndicatorLayout;
import com.zalterix.avalon.viewmodel.AvalonPlayViewModel;
import com.zalterix.avalon.viewmodel.LivePlayManager;
import com.zalterix.avalon.viewmodel.PlayViewModel;
import com.zalterix.avalon.viewmodel.PushManager;
import com.trello.rxlifecycle.android.ActivityEvent;

import com.umeng.analytics.MobclickAgent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AvalonPlayActivity extends BaseAcivity implements AvalonPlayContract.View2 {
    private static final String LOG_TAG = "AvalonPlayActivity";
    /**
     * Replaced on every initViewModel call and set to null in onDestroy; image callbacks check it
     * for null because they may complete after that.
     */
    public  ActivityAvalonPlayBinding binding;
    public  String                    playerTag;
    /**
     * Starts true and is overwritten in initRoom only when the bean's getMy() part carries a video
     * flag; the value is passed to PushManager.
     */
    public  Boolean                   videoFlag  = true;
    public  Boolean                   audioAllowed = true;
    private PlayViewModel           viewModel;
    private SocketGetInfoAllBean socketInfoBean;
    /**
     * Room part of socketInfoBean; initViewModel dereferences it, so it must be non-null before
     * that runs.
     */
    private SocketGetInfoAllBean.RBean roomBean;
    private FocusIndicatorLayout                focusIndicatorLayout;
    private AvalonPlayAdapter                   playAdapter;
    /**
     * Initial backing list handed to each AvalonPlayAdapter created in initMessageList.
     */
    private List<PlayMessageBean>               playMessages = new ArrayList<>();

    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it runs
     * messages on the main looper. Code 999 carries a socket bean from subscribeSocketEvents, code
     * 3 carries a boxed Double volume level from showProgress, and code 1 only checks binding.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 999) {
                if (msg.obj != null) {
                    // Any exception from the view model is caught and dropped here, so a failing
                    // update does not propagate out of handleMessage.
                    try {
                        viewModel.onSocketResponse((SocketGetInfoAllBean) msg.obj);

                    } catch (Exception e) {
                    }
                }
            } else if (msg.what == 1) {
                if (binding != null) {
                }
            } else if (msg.what == 3) {
                if (msg.obj != null) {
                    try {
                        // obtainMessage in showProgress boxed the value as a Double; this cast
                        // unboxes it, and the null check above keeps null from being unboxed.
                        viewModel.setVolumeLevel((double) msg.obj);
                    } catch (Exception e) {

                    }
                }
            }
        }
    };
    private String                   video_type;
    /**
     * Read from the launching intent in handleReconnect and cleared once the reconnect call has
     * been made.
     */
    private boolean                  reconnectInit = false;
    /**
     * The single RxBus subscription; subscribeSocketEvents replaces it, and finish and onDestroy
     * cancel it.
     */
    private Subscription             subscription;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent must carry extras with a "bean" parcelable whose getR() is non-null;
        // otherwise these lines or initViewModel throw a NullPointerException.
        Bundle bundle = getIntent().getExtras();
        socketInfoBean = bundle.getParcelable("bean");
        roomBean = socketInfoBean.getR();

        // Must come first, because it inflates the layout that loadImages and initMessageList
        // write into.
        initViewModel();

        // Besides requesting images, this resets player slots, hides optional layouts, and runs
        // handleReconnect and initRoom.
        loadImages();
        this.initMessageList();

        //各个回调注册类接口
        registerWithBinding();

        // 注册游戏信息
        registerGameInfoListener();

        registerPlayListener();

        onSocketBean(socketInfoBean);

    }

    private void registerWithBinding() {
        // Hands the current binding to the GameToolsPopup singleton; onNewIntent calls this again
        // after inflating a new binding.
        GameToolsPopup.getInstance().init(this, binding);

    }

    private void loadImages() {
        // Glide is bound to the application context, so these loads are not tied to this
        // activity's lifecycle. Every target therefore returns early once onDestroy has set
        // binding to null. SOURCE caching keeps the original source data on disk.
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_play_top)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.topTitle.setImageDrawable(resource);
            }
        });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_play_bg)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.playBackground.setImageDrawable(resource);
            }
        });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_play_time)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.bottomTime.setImageDrawable(resource);
            }
        });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_play_gift_back)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.bottomGit.setImageDrawable(resource);
            }
        });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_play_mask_back)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.bottomMask.setImageDrawable(resource);
            }
        });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_play_show)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.bottomShow.setImageDrawable(resource);
            }
        });
        // All five mission slots start from the same undone image.
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_mission_undone)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.playTower1.setImageDrawable(resource);
            }
        });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_mission_undone)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.playTower2.setImageDrawable(resource);
            }
        });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_mission_undone)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.playTower3.setImageDrawable(resource);
            }
        });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_mission_undone)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.playTower4.setImageDrawable(resource);
            }
        });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_mission_undone)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.playTower5.setImageDrawable(resource);
            }
        });
        // These text views get the application's shared primary typeface.
        binding.gameSetting.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.gameReport.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.speakTime.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.noticeText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.speakDiscountTime.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.towerResultText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_speak)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.speakButton.setImageDrawable(resource);
                // The speak, kill and kill-confirm buttons stay VISIBLE if game logic already
                // showed them before the image arrived. Otherwise they become INVISIBLE, which
                // still reserves their layout space.
                if (binding.speakButton.getVisibility() != View.VISIBLE) {
                    binding.speakButton.setVisibility(View.INVISIBLE);
                }
            }
        });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_kill)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.killButton.setImageDrawable(resource);
                if (binding.killButton.getVisibility() != View.VISIBLE) {
                    binding.killButton.setVisibility(View.INVISIBLE);
                }
            }
        });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_vote_reject)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.rejectTowerButton.setImageDrawable(resource);
                // Unlike the speak, kill and kill-confirm buttons, the vote, leader-confirm and
                // finish-speak buttons are hidden unconditionally when their image arrives, even
                // if they are already shown.
                binding.rejectTowerButton.setVisibility(View.INVISIBLE);
            }
        });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_tower_agree)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.agreeTowerButton.setImageDrawable(resource);
                binding.agreeTowerButton.setVisibility(View.INVISIBLE);
            }
        });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_vote_reject)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.rejectTaskButton.setImageDrawable(resource);
                binding.rejectTaskButton.setVisibility(View.INVISIBLE);
            }
        });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_tower_agree)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.agreeTaskButton.setImageDrawable(resource);
                binding.agreeTaskButton.setVisibility(View.INVISIBLE);
            }
        });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_tower_reject)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.rejectKillButton.setImageDrawable(resource);
                binding.rejectKillButton.setVisibility(View.INVISIBLE);
            }
        });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_vote_agree)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.agreeKillButton.setImageDrawable(resource);
                binding.agreeKillButton.setVisibility(View.INVISIBLE);
            }
        });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.confirm_kill_btn)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.playKillConfirmButton.setImageDrawable(resource);
                if (binding.playKillConfirmButton.getVisibility() != View.VISIBLE) {
                    binding.playKillConfirmButton.setVisibility(View.INVISIBLE);
                }
            }
        });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.confirm_team_btn)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.playLeaderConfirmButton.setImageDrawable(resource);
                binding.playLeaderConfirmButton.setVisibility(View.INVISIBLE);
            }
        });
        Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.speak_over_btn)).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                if (binding == null) return;
                binding.playFinishSpeakButton.setImageDrawable(resource);
                binding.playFinishSpeakButton.setVisibility(View.INVISIBLE);
            }
        });
        // Clears the AvalonPlayViewModel singleton's slots before the reconnect and room setup
        // below.
        AvalonPlayViewModel.getInstance().initAllSlots();
        binding.player5Layout.setVisibility(View.INVISIBLE);
        binding.player9Layout.setVisibility(View.INVISIBLE);
        binding.player10Layout.setVisibility(View.INVISIBLE);
        binding.selectTowerTeam.setVisibility(View.INVISIBLE);
        binding.towerTeamResultLayout.setVisibility(View.INVISIBLE);

        // Reconnect handling calls into viewModel, which initViewModel created before this method
        // ran.
        handleReconnect();
        initRoom();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // getIntent() still returns the intent the activity was started with unless setIntent was
        // called. The bean and room are taken from the intent parameter when it carries a bean;
        // otherwise the existing ones are kept.
        Bundle bundle1 = intent.getExtras();
        if (bundle1 != null && bundle1.getParcelable("bean") != null) {
            socketInfoBean = bundle1.getParcelable("bean");
            this.roomBean = socketInfoBean.getR();
        }

        Log.e(LOG_TAG, "onNewIntent: AvalonPlayVM rooBean " + (roomBean == null));
        // Rebuilds the layout and replaces the view model and socket subscription, so everything
        // below that writes into binding targets the new views.
        initViewModel();
        // initRoom runs from inside loadImages on the next line and looks the view up again
        // because of this null.
        focusIndicatorLayout = null;
        loadImages();
        initMessageList();
        registerWithBinding();
        onSocketBean(socketInfoBean);

        // With a bean present, the player avatars are redrawn from it through the
        // AvalonPlayViewModel singleton.
        if(socketInfoBean != null) {
            updateGameData(socketInfoBean);
            onSocketBean(socketInfoBean);
        }else {
            Log.e(LOG_TAG, "onNewIntent: AvalonPlayVM socketGetInfoBean为空" );
        }
    }

    private void updateGameData(SocketGetInfoAllBean socketInfoBean) {
        AvalonPlayViewModel.getInstance().showPlayerAvatars(socketInfoBean);
    }

    private void onSocketBean(SocketGetInfoAllBean socketInfoBean) {
    }

    private  void initViewModel(){
        // setContentView replaces the whole content view, so each call produces a fresh binding
        // and drops the views the previous one referred to.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_avalon_play);

        // The old view model is destroyed before a new one is built on the new binding, so only
        // one is running at a time.
        if (viewModel != null) {
            viewModel.destory();
        }
        viewModel = new PlayViewModel(binding, this, socketInfoBean, roomBean);

        // Subscribes before the timer and init start, so socket updates from then on reach the new
        // view model through uiHandler.
        subscribeSocketEvents();

        viewModel.startTimer();

        viewModel.init();

        // Any sound effect or music still playing stops when the play screen is built or rebuilt.
        SoundEffectPlayer.getInstance(getContext()).stop();
        MusicPlayerHelper.getInstance(getContext()).stop();

        // The room's video type takes precedence, and the saved "videoType" preference (default
        // "0") is only a fallback. showResult handles "1" differently from every other value.
        if (roomBean.getVideo_type() != null) {
            video_type = roomBean.getVideo_type();
        } else {
            video_type = preferences.getString("videoType", "0");
        }
    }

    private void handleReconnect() {
        Bundle extras = this.getIntent().getExtras();
        // The flag comes from getIntent(), so even during onNewIntent the starting intent's flag
        // decides; a missing extras bundle throws here.
        reconnectInit = extras.getBoolean("GAME_RECONNECT_INIT", false);

        if (reconnectInit) {
            registerGameInfoListener();

            registerWithBinding();

            registerPlayListener();
            // The flag is passed while still true and cleared right after, so the field reads true
            // only during this call.
            viewModel.reconnect(reconnectInit);
            reconnectInit = false;
        }
    }

    private void initRoom() {
        // Each link is null-checked, so a bean without per-player data leaves videoFlag at its
        // current value.
        if(socketInfoBean != null && socketInfoBean.getMy()!=null &&socketInfoBean.getMy().getVideoFlag() != null) {
             videoFlag = socketInfoBean.getMy().getVideoFlag();
        }
        // Both singletons receive this activity again each time the room is set up, including
        // after onNewIntent.
        PushManager.getInstance().attachActivity(this, videoFlag);
        LivePlayManager.getInstance().attach(this);

        // The focus view is looked up and handed to PushManager whenever the field is null, which
        // onNewIntent sets after inflating a new layout.
        if (focusIndicatorLayout == null) {
            focusIndicatorLayout = (FocusIndicatorLayout) findViewById(R.id.focus_indicator_rotate_layout);
            PushManager.getInstance().setFocusView(focusIndicatorLayout);
        }
    }

    /**
     * Overrides the type chosen in initViewModel; showResult reads it on its next call.
     */
    public void setVideoType(String type) {
        this.video_type = type;
    }

    public String getVideoType() {
        return video_type;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Skipped when finish has already released the view model and set it to null; otherwise
        // the view model is released here.
        if(viewModel != null) {
            viewModel.destory();
            viewModel.releaseResources();
        }

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }

        // With binding cleared, any Glide callback that completes later returns without touching
        // views.
        if(binding != null){
            binding = null;
        }
        // The AvalonPlayViewModel singleton is released on every destroy, including one that
        // follows a normal finish.
        AvalonPlayViewModel.getInstance().release();

        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public AvalonPlayActivity getActivity() {
        return this;
    }

    @Override
    public Context getViewContext() {
        // Unlike getContext, this returns the application context, which is not tied to this
        // activity's lifetime.
        return getApplicationContext();
    }

    @Override
    public void hideMenu() {
        // Makes the same PushManager call as showWinner(false, ...), with empty text.
        PushManager.getInstance().handleStatus(false, "");
    }

    @Override
    public void dismiss() {
        // Stops stream playback, as showResult does when nothing was found.
        LivePlayManager.getInstance().stop();
    }

    @Override
    public void pause() {
        PushManager.getInstance().showPreview();
    }

    @Override
    public void showWinner(boolean show, String text) {
        PushManager.getInstance().handleStatus(show, text);
    }

    @Override
    public void setLoading(boolean loading) {
        PushManager.getInstance().setFaceOverlay(loading);
    }

    @Override
    public void showResult(boolean found, String fps) {
        if (found) {
            // For type "1", fps holds a stream address, and the "audioOnly" preference (default
            // true) picks the variant. Example: "room.flv" plays as "room.audio.flv" when
            // audioOnly is false and stays "room.flv" when it is true.
            if ("1".equals(video_type)) {
                MegaAvalonApplication.getInstance();
                boolean audioStreamAndroid = preferences.getBoolean("audioOnly", true);
                if (fps.indexOf(".flv") != -1) {
                    String audioUrl = fps.replace(".flv", ".audio.flv");

                    if (!audioStreamAndroid) {
                        LivePlayManager.getInstance().play(audioUrl);
                    } else {
                        LivePlayManager.getInstance().play(fps);
                    }
                } else {
                    // An address without ".flv" is reported to analytics and gets a suffix
                    // appended. Example: "room" plays as "room.audio.flv" or "room.flv", following
                    // the same preference rule.
                    MobclickAgent.onEvent(getContext(), "PlayURLNoFLV_EVENT");
                    if (!audioStreamAndroid) {
                        LivePlayManager.getInstance().play(fps + ".audio.flv");
                    } else {
                        LivePlayManager.getInstance().play(fps + ".flv");
                    }
                }
            } else {
                // For any other video type, fps only picks the line: "1" selects playaddress, and
                // any other value selects playaddress_b.
                if (fps.equals("1")) {
                    LivePlayManager.getInstance().play(roomBean.getPlayaddress());
                } else {
                    LivePlayManager.getInstance().play(roomBean.getPlayaddress_b());
                }
            }
        } else {
            LivePlayManager.getInstance().stop();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            // Stores the current time under "lastFaceDetectTime" with a synchronous commit before
            // the view model adds its message and pauses speech. Passing false resumes speech.
            editor.putString("lastFaceDetectTime", AppUtils.getCurrentTime());
            editor.commit();
            viewModel.addFaceDetectMessage();
            viewModel.stopSpeech();
        } else {
            viewModel.resumeSpeech();
        }
    }

    @Override
    public void resume() {
        PushManager.getInstance().detectFaces();
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean isHost() {
        return false;
    }

    @Override
    public void showCount(int count) {

    }


    @Override
    public void showMessage(String message) {
        LocalNotifier.getInstance(getContext()).show(message);
    }

    @Override
    public void showProgress(double progress) {
        // Volume updates are dropped while the mic layout is not visible. Otherwise the value is
        // queued to uiHandler with code 3 rather than applied directly.
        if (binding.playMicLayout.getVisibility() == View.VISIBLE) {
            Message msg = uiHandler.obtainMessage(3, progress);
            msg.sendToTarget();
        }
    }

    @Override
    public void stop() {
        Log.e(LOG_TAG, "stopMicSoundDb start: AvalonPlayVM " );
                // Hides and collapses the mic layout, which also makes showProgress ignore further
                // volume updates.
                binding.playMicLayout.setVisibility(View.GONE);
        Log.e(LOG_TAG, "stopMicSoundDb end: AvalonPlayVM " );
    }

    /**
     * Holds at most two entries; shareVideo maintains that limit.
     */
    private  List<ShareVideoBean> shareVideos = new ArrayList<>();
    @Override
    public void shareVideo(ShareVideoBean shareVideo) {
        if (roomBean != null) {
            // The passed bean is stamped with the current game number and server type before it is
            // stored.
            shareVideo.setGame_no(roomBean.getGame_no());
            shareVideo.setServer_type(roomBean.getServer_type());
            // Trace: an empty list becomes [blank, v1] because a blank placeholder is added first.
            // The next call sees size 2, drops index 0 and gives [v1, v2]; a third call gives [v2,
            // v3]. Without roomBean the call does nothing.
            if (shareVideos.size() < 2) {
                if (shareVideos.size() == 0) {
                    shareVideos.add(new ShareVideoBean());
                }
                shareVideos.add(shareVideo);
            } else {
                shareVideos.remove(0);
                shareVideos.add(shareVideo);
            }
        }
    }

    @Override
    public void finishGame() {
        // Showing the mic layout enables volume updates in showProgress; the audio signal image is
        // loaded into it.
        binding.playMicLayout.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext())
                .load(Integer.valueOf(R.drawable.audio_signal))
        .into(binding.playSoundMc);
        PushManager.getInstance().setLastAudioTime(0L);
    }

    public void initMessageList() {
        // Runs after every inflation, because each new binding has its own RecyclerView that needs
        // a layout manager and adapter.
        binding.historyList.setLayoutManager(new LinearLayoutManager(this));
        playAdapter = new AvalonPlayAdapter(this, playMessages);
        binding.historyList.setAdapter(playAdapter);
    }

    @Override
    public void showPlayMessages(List<PlayMessageBean> messages) {
        // Requires initMessageList to have run, since playAdapter is null before it.
        playAdapter.setMessages(messages);
    }

    @Override
    public void showGameInfo(SocketGetInfoAllBean socketGetInfoBean) {
        // The result screen receives the message, the whole bean and the win value. This activity
        // then finishes, which also releases the view model and the socket subscription.
        String gameResult = socketGetInfoBean.getMsg();
        int win = socketGetInfoBean.getWin();

        Intent intent = new Intent();
        intent.setClass(this,AvalonGameResultActivity.class);
        intent.putExtra("gameResult", gameResult);
        intent.putExtra("playerInfo", socketGetInfoBean);
        intent.putExtra("win", win);
        getContext().startActivity(intent);
        finish();

    }

    private void registerGameInfoListener() {
        // Registers this activity with the CacheManager singleton, which showRoleInfo later fills
        // through save.
        CacheManager.getInstance().register(this);

    }


    @Override
    public void showRoleInfo(SocketGetInfoAllBean infoAllBean, SocketGetInfoAllBean.RBean roomBean) {
        CacheManager.getInstance().save(infoAllBean, roomBean );
    }

    @Override
    public void showHistory(List<Map<String, String>> history) {
        GiftPopupManager.getInstance().getGiftAdapter().paginate(history, "0");
    }

    @Override
    public void showPlayers(List<String> players) {
        GiftPopupManager.getInstance().getGiftClassAdapter().setClasses(players);
    }

    @Override
    public void start() {
        GiftPopupManager.getInstance().showBuyCar();
    }

    private void registerPlayListener() {
        // Shows the BuyDiamondPopup singleton for this activity.
        BuyDiamondPopup.getInstance().show(this);

    }
    // 注册socket返回的消息
    private void subscribeSocketEvents() {
        // Cancels any previous subscription first, because initViewModel, and with it this method,
        // runs again on every onNewIntent.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // bindUntilEvent ends the stream on DESTROY even if unsubscribe is never called, and
        // observeOn delivers beans on the main thread.
        subscription = RxBus.getInstance().observe(SocketGetInfoAllBean.class)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SocketGetInfoAllBean>() {
                    @Override
                    public void call(SocketGetInfoAllBean socketGetInfoBean) {
                        handleSocketBean(socketGetInfoBean);
                    }

                    private void handleSocketBean(SocketGetInfoAllBean socketGetInfoBean) {
                        if (socketGetInfoBean != null) {

                            Log.e(LOG_TAG, "AvalonPlayVM initRxBusSocket..." + new Gson().toJson(socketGetInfoBean).toString());
                            // Beans are routed through uiHandler with code 999 rather than passed
                            // to the view model here, so they reach onSocketResponse inside the
                            // handler's try block.
                            uiHandler.obtainMessage(999, socketGetInfoBean).sendToTarget();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // In RxJava an error terminates the subscription, so after this log no
                        // further socket beans arrive until subscribeSocketEvents runs again.
                        this.handleError((throwable));
                    }

                    private void handleError(Throwable throwable) {
                        Log.e(LOG_TAG, "111111call: 不得劲儿");
                    }
                });
    }


    @Override
    public void finish() {

        if(viewModel != null) {
            // onDestroy skips the view model once it is null here, so its countdown thread is
            // stopped now.
            viewModel.destory();
            viewModel.releaseResources();
        }
        viewModel = null;

        // Stops socket beans from being queued to uiHandler between finish and onDestroy; the null
        // field then makes onDestroy skip this step.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }

        super.finish();
    }
}
