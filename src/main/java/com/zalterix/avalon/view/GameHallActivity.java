/*
 * Hosts the game hall. onCreate binds the layout and builds the hall view model and the diamond
 * view model. It then subscribes to two RxBus event types and processes any push carried by the
 * launching intent. Later intents go through the same push handling in onNewIntent. Socket info
 * replies go to handleSocketResponse, and stream bitrate events go to uploadGameRecord. Both are
 * delivered on the main thread until DESTROY. Through GameHallContract.ActivityListener the
 * activity supplies the view models with its binding, contexts and the magnifier view.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.GameHallContract;
import com.zalterix.avalon.databinding.GameHallBinding;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.StreamBitBus;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.viewmodel.WolfGameHallViewModel;
import com.zalterix.avalon.viewmodel.DiamondCountViewModel;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.xiaomi.mipush.sdk.MiPushMessage;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 狼人杀游戏大厅. The buttons, requests and socket replies are handled by WolfGameHallViewModel; the
 * diamond item by DiamondCountViewModel. Opened by push notifications (with the push bundle, "r"/"p" =
 * room/password) and by the spectator exit.
 */
public class GameHallActivity extends BaseAcivity implements GameHallContract.ActivityListener {

    private GameHallBinding binding;
    private WolfGameHallViewModel viewModel;
    private DiamondCountViewModel diamondCountViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model reads the binding through getBinding in its constructor.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game_hall);
        viewModel = new WolfGameHallViewModel(this);
        // DiamondCountViewModel gets the included item's binding directly, not the whole screen
        // binding.
        diamondCountViewModel = new DiamondCountViewModel(this, binding.itemBuyDiamonds);
        subscribeEvents();
        // onNewIntent covers intents delivered to this existing instance, so a push is handled
        // whether it starts the hall or reaches it later.
        handlePush(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePush(intent);
    }

    /**
     * A push bundle with room "r" and password "p" joins that room, connecting first when needed.
     * Without one, the socket is only connected.
     */
    private void handlePush(Intent intent) {
        MiPushMessage push = null;
        // Extras can be null on a plain launch, and fromBundle can then throw
        // NullPointerException. Catching it leaves push null, so the intent counts as carrying no
        // push.
        try {
            push = MiPushMessage.fromBundle(intent.getExtras());
        } catch (NullPointerException e) {
        }
        // A push counts only when both "r" and "p" are present. A push with just one of them falls
        // through to the plain-connect branch.
        if (push != null && push.getExtra().get("r") != null && push.getExtra().get("p") != null) {
            // forwardPush runs only while the socket is disconnected. handlePushMessage runs in
            // both cases, after any forward.
            if (!SocketService.getInstance().connected) {
                viewModel.forwardPush(push);
            }
            viewModel.handlePushMessage(push);
        } else if (!SocketService.getInstance().connected) {
            SocketService.getInstance().connect();
        }
    }

    private void subscribeEvents() {
        // observeOn moves handling to the main thread so the view model can touch views. In RxJava
        // 1, an error ends this stream, and the empty handler hides it.
        RxBus.getInstance()
                .observe(SocketGetInfoAllBean.class)
                .compose(this.<SocketGetInfoAllBean>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SocketGetInfoAllBean>() {
                    @Override
                    public void call(SocketGetInfoAllBean socketGetInfoAllBean) {
                        viewModel.handleSocketResponse(socketGetInfoAllBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        RxBus.getInstance()
                .observe(StreamBitBus.class)
                .compose(this.<StreamBitBus>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<StreamBitBus>() {
                    @Override
                    public void call(StreamBitBus streamBitBus) {
                        // The four fields are passed in the order the view model's method takes
                        // them: audio, video, total bitrate, start time.
                        viewModel.uploadGameRecord(streamBitBus.getAudio(), streamBitBus.getVideo(),
                                streamBitBus.getTotalBitrate(), streamBitBus.getStartTime());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Every resume reloads the hall data and restarts the music.
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewModel.loadUserInfo();
        viewModel.loadServers();
        viewModel.loadGameConfig();
        viewModel.loadPushUrl();
        viewModel.signIn();
        diamondCountViewModel.loadProps(this, null);
        // The player is obtained with the application context, and onDestroy releases it.
        MusicPlayerHelper.getInstance(getApplicationContext()).play(R.raw.main_bgm);
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Both view models are torn down, and the music released, before the base class's
        // onDestroy.
        viewModel.destory();
        diamondCountViewModel.destory();
        MusicPlayerHelper.getInstance(getApplicationContext()).release();
        super.onDestroy();
    }

    @Override
    public GameHallBinding getBinding() {
        return binding;
    }

    @Override
    public Context getContext2() {
        return this;
    }

    @Override
    public GameHallActivity getActivity() {
        return this;
    }

    /**
     * The view the search animation moves along its circle.
     */
    @Override
    public View getRootView() {
        return binding.searchQueueMagnifier;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
