/*
 * Runs the in-game room screen and acts as the host that GameStateViewModel drives while a game is
 * in progress. Room snapshots come in as SocketGetInfoAllBean events from RxBus. They are posted
 * to a main-thread Handler, which passes them to the shared GameStateViewModel singleton. That
 * controller then calls back through the PlayHost methods here to open and close popup singletons,
 * update lists, start or stop live streams and voice-level recording, and send spectator and
 * barrage messages over SocketService. Setup order matters: initPlayback must create the binding
 * and bind the controller before the lists and the socket subscription are set up. Both finish and
 * onDestroy tear that state down again.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.GameEffectItemAdapter;
import com.zalterix.avalon.adapter.PlayMessageAdapter;
import com.zalterix.avalon.adapter.PlayNightActionAdapter;
import com.zalterix.avalon.adapter.SuperBarrageAdapter;
import com.zalterix.avalon.adapter.VipBarrageAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.databinding.ActivityPlayBinding;
import com.zalterix.avalon.model.BarrageBean;
import com.zalterix.avalon.model.MenuItemBean;
import com.zalterix.avalon.model.PlayMessageBean;
import com.zalterix.avalon.model.PlayNightActionBean;
import com.zalterix.avalon.model.ShareVideoBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.SocketPostInfoAllBean;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.BuyDiamondPopup;
import com.zalterix.avalon.utils.CacheManager;
import com.zalterix.avalon.utils.EffectPopupManager;
import com.zalterix.avalon.utils.GameJsonSamples;
import com.zalterix.avalon.utils.GameResultPopup;
import com.zalterix.avalon.utils.GameToolsPopup;
import com.zalterix.avalon.utils.GiftPopupManager;
import com.zalterix.avalon.utils.LocalNotifier;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.utils.PlayingResultPopupManager;
import com.zalterix.avalon.utils.ShareVideoPopup;
import com.zalterix.avalon.utils.SoundEffectPlayer;
import com.zalterix.avalon.utils.TicketsPopupManager;
import com.zalterix.avalon.utils.TurnPicPopup;
import com.zalterix.avalon.utils.VideoEffectAlertDialog;
import com.zalterix.avalon.utils.VoiceLevelRecorder;
import com.zalterix.avalon.utils.WolfPopupManager;
import com.zalterix.avalon.utils.ui.FocusIndicatorLayout;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.viewmodel.BoardViewModel;
import com.zalterix.avalon.viewmodel.GameStateViewModel;
import com.zalterix.avalon.viewmodel.LivePlayManager;
import com.zalterix.avalon.viewmodel.PushManager;
import com.zalterix.avalon.viewmodel.WatchPlayVM;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Most PlayHost callbacks here hand off to a singleton popup or manager. Those singletons receive
 * this activity in the register and init steps of initPlayback and reinitPopups.
 */
public class PlayActivity extends BaseAcivity implements EffectActions.PlayHost {
    /**
     * Room snapshot this screen was opened with: the parcelable extra "bean", or sample JSON in
     * replay mode. Its "my" part supplies the sender when spectator and barrage messages are
     * built.
     */
    private SocketGetInfoAllBean gameInfo;
    /**
     * Shared controller bound to this activity. finish and onDestroy set it to null, so later
     * callbacks either check for null or run inside the handler's try/catch.
     */
    private GameStateViewModel playController;
    /**
     * Started by dismissAll, and stopped by hideSettings, onDestroy and finish.
     */
    private VoiceLevelRecorder voiceLevelRecorder = new VoiceLevelRecorder(this);

    /**
     * Replaced only by a non-null builder in setCallback. hideNightAction dismisses whichever
     * builder was stored last.
     */
    public VideoEffectAlertDialog.Builder viewListener;
    /**
     * Live RxBus subscription. onNewIntent replaces it, and finish and onDestroy unsubscribe and
     * clear it.
     */
    private Subscription socketSubscription;

    /**
     * Holds the "GAME_RECONNECT_INIT" extra only long enough to pass it to the controller, then
     * goes back to false.
     */
    private boolean isReconnecting = false;
    public ActivityPlayBinding binding;

    /**
     * Copied from the user's own video flag in initFocusIndicator, but only when the snapshot, its
     * "my" part and the flag are all non-null.
     */
    public Boolean videoFlag = true;
    /**
     * Set by setReady. While it is true, showBarrage sends nothing.
     */
    public Boolean watching = false;

    /**
     * Both adapters are created in initMessageLists. showMessages and showNightActions need that
     * step to have run first.
     */
    private PlayMessageAdapter messageAdapter;
    private PlayNightActionAdapter nightActionAdapter;

    // 999: game info update, 1: hide overlay layout, 3: audio level
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A Handler built without a Looper attaches to the thread that constructs the
            // activity, which is the main thread. Every case therefore runs where touching views
            // is allowed, whichever thread sent the message.
            switch (msg.what) {
                case 1:
                    // Case 1 arrives 2.5 s after showOverlay. By then onDestroy may have cleared
                    // binding, so the check stops the hide from touching a released binding.
                    if (binding != null)
                        binding.loadViewLayout.setVisibility(View.GONE);
                    break;
                case 999:
                    if (msg.obj != null)
                        try {
                            // Exceptions thrown while the controller handles a snapshot are caught
                            // here and dropped. That includes the one raised when playController
                            // is already null after teardown, and it keeps them from escaping
                            // handleMessage.
                            playController.deliverGameInfo((SocketGetInfoAllBean) msg.obj);
                        }catch (Exception e){

                        }
                    break;
                case 3:
                    if (msg.obj != null)
                        try {
                            // The object is the Double that updateProgress autoboxed; the cast
                            // unboxes it back to a double level.
                            playController.setVolume((double) msg.obj);
                        }catch (Exception e){

                        }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Room part of the intent snapshot. It is set only outside replay mode, so roomBean-based
     * features such as share-video collection do nothing in replay.
     */
    private SocketGetInfoAllBean.RBean roomBean;
    /**
     * Taken from the room when it has a type, otherwise from the "videoType" preference with
     * default "0". showToast treats "1" as the FLV stream mode.
     */
    private String videoType;
    public Boolean audioEnabled = true;
    /**
     * When true, initPlayback reads sample JSON instead of the intent, and scheduleDelayedSync
     * feeds two more sample snapshots.
     */
    private boolean isReplayMode = false;
    /**
     * showEnd opens the watch dialog only while this is false. setSpectator writes it only in the
     * game states it accepts.
     */
    public Boolean watchPlayAllowed = true;
    /**
     * A null value means no watch dialog is open. showRoleReveal creates one only in that case, so
     * repeated resumes do not stack dialogs or resend the join message.
     */
    private WatchPlayVM watchPlayVM;
    private FocusIndicatorLayout focusIndicatorLayout;
    /**
     * After the first video is added, index 0 holds a blank placeholder followed by the real
     * entry. Later adds push out the oldest item, so the list stays at two entries.
     */
    private List<ShareVideoBean> shareVideos = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a soft keyboard open, the window pans to keep the focused field visible instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initPlayback();
        initEmptyStep();
        initMessageLists();
        subscribeSocketEvents();
    }

    private void initPlayback() {
        // Resets the stored tickets data to "none", the same default updateGameState uses when it
        // reads this key back.
        editor.putString("ticketsBeanData", "none");
        editor.commit();
        // Stops any sound effect and background music left over from earlier screens before the
        // game layout is shown.
        SoundEffectPlayer.getInstance(getContext()).stop();

        MusicPlayerHelper.getInstance(getContext()).stop();

        // Inflates the layout and keeps the generated binding. Every later view access in this
        // class goes through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_play);

        // The loading layout stays visible until showOverlay hides it through the handler's case
        // 1.
        binding.loadViewLayout.setVisibility(View.VISIBLE);
        if (isReplayMode) {
            gameInfo = new SocketGetInfoAllBean();
            // Replay mode builds its snapshot from a sample room-state JSON and always sets up a
            // 12-seat board.
            gameInfo = new Gson().fromJson(GameJsonSamples.getInstance().getRoomStateJson(), SocketGetInfoAllBean.class);

            playController = GameStateViewModel.getInstance();
            playController.bindHost(PlayActivity.this, gameInfo.getR());
            playController.initBoard(12);

        } else {

            // The launching intent must carry extras with a parcelable "bean", or this line fails
            // before any setup is done.
            gameInfo = getIntent().getExtras().getParcelable("bean");
            roomBean = gameInfo.getR();

            playController = GameStateViewModel.getInstance();
            playController.bindHost(PlayActivity.this, roomBean);

            if (roomBean.getVideo_type() != null) {
                videoType = roomBean.getVideo_type();
            } else {
                videoType = preferences.getString("videoType", "0");
            }
            // A room size of 0 or less counts as bad room info. finish() does not return from this
            // method, so the method returns right after it.
            if (roomBean.getNum() > 0) {
                // The board is sized from the room count, and the count is saved as "roomNum". For
                // example, a room of 10 gives a 10-seat board and stores 10.
                playController.initBoard(roomBean.getNum());
                editor.putInt("roomNum", roomBean.getNum());
                editor.commit();
            } else {
                ToastUtil.makeText(getApplicationContext(), "获得信息异常，请重新连接", Toast.LENGTH_LONG).show();
                finish();
                return;
            }
        }
        // These steps run only after playController is bound, since several popup singletons
        // receive this activity and gameInfo here.
        initStateManagers();
        registerRoleListener();
        registerSignalListener();
        initNoopStepOne();
        initNoopStepTwo();
        registerUtilsListener();
        initFocusIndicator();
        initNoopStepThree();
        registerStatsListener();
        registerSystemListener();
        registerSyncListener();


        // Replay mode plays scripted snapshots. A live game instead checks whether it was opened
        // to rejoin a running game.
        if (isReplayMode) {
            scheduleDelayedSync();
        } else {
            handleReconnectExtra();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        com.orhanobut.logger.Logger.d("onNewIntent", new Object[0]);
        initPlayback();
        initEmptyStep();
        initMessageLists();
        // The old subscription is dropped first so that each RxBus snapshot is delivered to the
        // handler only once.
        if (socketSubscription != null && !socketSubscription.isUnsubscribed()) {
            socketSubscription.unsubscribe();
        }
        subscribeSocketEvents();
    }

    @Override
    public void showRoleReveal(SocketGetInfoAllBean socketGetInfoAllBean) {
        final VipBarrageAdapter vipAdapter = new VipBarrageAdapter(PlayActivity.this);
        final SuperBarrageAdapter superBarrageAdapter = new SuperBarrageAdapter(PlayActivity.this);
        binding.vipBarrageView.setAdapter(vipAdapter);
        binding.vipBarrageView.setSpeed(8);
        binding.vipBarrageView.setGravity(7);


        binding.barrageView.setAdapter(superBarrageAdapter);
        binding.barrageView.setSpeed(8);
        binding.barrageView.setGravity(7);


        if (socketGetInfoAllBean.getMy().getRole() == -2) {

            binding.playBottomLayout.setVisibility(View.INVISIBLE);
            binding.playTopLayout.setVisibility(View.INVISIBLE);
            // For a spectator, the player top and bottom bars are hidden but keep their space, and
            // the watch top bar is shown.
            binding.watchTopLayout.setVisibility(View.VISIBLE);
            if (watchPlayVM == null) {

                watchPlayVM = new WatchPlayVM(PlayActivity.this);
                watchPlayVM.show(getFragmentManager(), "WatchFragment");
                Gson gson = new Gson();
                SocketPostInfoAllBean watchBean = new SocketPostInfoAllBean();
                watchBean.setMy(socketGetInfoAllBean.getMy());
                watchBean.setRoom(socketGetInfoAllBean.getR().getNo());
                watchBean.setRoleMissionState(9992);
                // Builds the socket frame "#9992#<room no>#<json>". For room 1024 that gives
                // "#9992#1024#" followed by the serialized bean.
                StringBuffer jsonStr2 = new StringBuffer("#");
                jsonStr2.append(9992).append("#").append(watchBean.getRoom()).append("#")
                        .append(gson.toJson(watchBean));
                SocketService.getInstance().sendMessage(getContext(), jsonStr2.toString());


                com.orhanobut.logger.Logger.d("REFRESH_WATCHPLAY_STATE_TAG :" + jsonStr2.toString(), new Object[0]);

            }
        }

    }

    @Override
    public void showBarrage(BarrageBean barrageBean) {

        if (!watching) {

            Gson gson = new Gson();
            SocketPostInfoAllBean sendBarrageViewBean = new SocketPostInfoAllBean();
            sendBarrageViewBean.setMy(gameInfo.getMy());
            sendBarrageViewBean.setRoleMissionState(9993);
            sendBarrageViewBean.setRoom(roomBean.getNo());
            // Appending "" turns the type into text. For example, type 2 becomes "2".
            sendBarrageViewBean.setType(barrageBean.getType() + "");
            sendBarrageViewBean.setUserNo(gameInfo.getMy().getUserNo());

            sendBarrageViewBean.setComment(barrageBean.getContent());
            StringBuffer jsonStr3 = new StringBuffer("#");
            jsonStr3.append(9993).append("#").append(roomBean.getNo()).append("#")
                    .append(gson.toJson(sendBarrageViewBean));
            SocketService.getInstance().sendMessage(getAppContext(), jsonStr3.toString());
            com.orhanobut.logger.Logger.d("sendBarrageView : " + jsonStr3.toString(), new Object[0]);


        }

    }

    @Override
    public void setReady(Boolean isChecked) {
        this.watching = isChecked;

        binding.barrageView.removeAllViews();
        binding.vipBarrageView.removeAllViews();


    }

    @Override
    public void setSpectator(Boolean isChecked) {
        if (playController.getCurrentInfo() == null) {
            watchPlayAllowed = isChecked;
            watchPlayVM = null;
            GiftPopupManager.getInstance().release();
            return;
        }
        int roleMissionState = playController.getCurrentInfo().getRoleMissionState();

        if (roleMissionState <= 0 || roleMissionState >= 3000) {

            com.orhanobut.logger.Logger.d("RoleMissionState is " + roleMissionState, new Object[0]);
            watchPlayAllowed = isChecked;
            watchPlayVM = null;
            GiftPopupManager.getInstance().release();

        }
    }

    @Override
    public void showEnd() {
        if (!watchPlayAllowed) {
            com.orhanobut.logger.Logger.d("showWatchPlayFrament", new Object[0]);

            watchPlayVM = new WatchPlayVM(PlayActivity.this);
            watchPlayVM.show(getFragmentManager(), "WatchFragment");
            Gson gson = new Gson();
            SocketPostInfoAllBean watchBean = new SocketPostInfoAllBean();
            watchBean.setMy(gameInfo.getMy());
            watchBean.setRoom(roomBean.getNo());
            watchBean.setRoleMissionState(9992);
            StringBuffer jsonStr2 = new StringBuffer("#");
            jsonStr2.append(9992).append("#").append(watchBean.getRoom()).append("#").append(gson.toJson(watchBean));


            SocketService.getInstance().sendMessage(getContext(), jsonStr2.toString());


            com.orhanobut.logger.Logger.d("REFRESH_WATCHPLAY_STATE_TAG :" + jsonStr2.toString(), new Object[0]);

        }
    }

    @Override
    public void showMissionResult(SocketGetInfoAllBean watchPlayBean) {
        if (watchPlayVM != null) {
            com.orhanobut.logger.Logger.d("receiveWatchPlayState 1:" + watchPlayBean.getCount(), new Object[0]);

            watchPlayVM.showPlayers(watchPlayBean.getList());
            watchPlayVM.setBarrageHint(watchPlayBean.getCount());
        }
    }

    public WatchPlayVM getWatchPlayVM() {
        return watchPlayVM;
    }

    private void initEmptyStep() {
    }

    /**
     * Builds the message list and the night-action list, each with a vertical, non-reversed
     * LinearLayoutManager. Both are marked fixed-size, so content changes do not re-measure the
     * RecyclerView itself.
     */
    private void initMessageLists() {
        messageAdapter = new PlayMessageAdapter(PlayActivity.this);

        binding.messageRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.messageRecyclerView.setLayoutManager(manager);

        binding.messageRecyclerView.setAdapter(messageAdapter);

        nightActionAdapter = new PlayNightActionAdapter(PlayActivity.this);
        binding.nightActionRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.nightActionRecyclerView.setLayoutManager(manager2);
        binding.nightActionRecyclerView.setAdapter(nightActionAdapter);
    }

    private void subscribeSocketEvents() {
        // The subscription ends automatically at the activity's DESTROY event and delivers on the
        // main thread. An error ends the stream under Rx rules, and this method opens no new one
        // after that.
        socketSubscription = RxBus.getInstance()
                .observe(SocketGetInfoAllBean.class)
                .compose(this.bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        handleEvent((SocketGetInfoAllBean) o);
                    }

                    public void handleEvent(SocketGetInfoAllBean socketGetInfo) {
                        if (socketGetInfo != null) {
                            // Snapshots go through the handler rather than straight to the
                            // controller, so they queue behind other UI messages and run inside
                            // case 999's try/catch. Null events are dropped.
                            uiHandler.obtainMessage(999, socketGetInfo).sendToTarget();
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                    }
                });
    }

    @Override
    public void showMessages(List<PlayMessageBean> hint) {
        messageAdapter.setMessages(hint);
    }
    @Override
    public void showNightActions(List<PlayNightActionBean> hint) {
        nightActionAdapter.setNightActions(hint);

    }

    /**
     * Gives the current snapshot to the wolf and gift popup singletons. reinitPopups runs this
     * again with the stored gameInfo.
     */
    private void initStateManagers() {

        WolfPopupManager.getInstance().updateRoomInfo(gameInfo);
        GiftPopupManager.getInstance().setRoomNo(gameInfo);

    }

    private void registerRoleListener() {

        GameResultPopup.getInstance().init(PlayActivity.this);

    }

    private void registerSignalListener() {
        TicketsPopupManager.getInstance().init(PlayActivity.this);


    }

    private void initNoopStepOne() {
    }

    private void initNoopStepTwo() {
    }

    private void registerUtilsListener() {
        TurnPicPopup.getInstance().init(PlayActivity.this);

    }

    /**
     * The focus view is looked up only the first time and then handed to PushManager. Later calls
     * only refresh videoFlag.
     */
    private void initFocusIndicator() {
        if (gameInfo != null) {

            if (gameInfo.getMy() != null) {

                if (gameInfo.getMy().getVideoFlag() != null) {

                    videoFlag = gameInfo.getMy().getVideoFlag();

                }


            }
        }
        if (focusIndicatorLayout == null) {
            focusIndicatorLayout = (FocusIndicatorLayout)
                    findViewById(R.id.focus_indicator_rotate_layout);
            PushManager.getInstance().setFocusView(focusIndicatorLayout);

        }
    }

    private void initNoopStepThree() {
    }

    private void registerStatsListener() {

        PlayingResultPopupManager.getInstance().init(PlayActivity.this);

    }

    private void registerSystemListener() {

        EffectPopupManager.getInstance().init(PlayActivity.this);

    }

    private void registerSyncListener() {
        ShareVideoPopup.getInstance().init(PlayActivity.this);
    }


    public void setVideoType(String videoType2) {
        videoType = videoType2;
    }

    public String getVideoType() {
        return videoType;
    }


    @Override
    public void showGameInfo(SocketGetInfoAllBean bean) {
        WolfPopupManager.getInstance().show(bean);
    }

    @Override
    public void showVoteResult(List<Map<String, String>> markers) {
        WolfPopupManager.getInstance().getActionAdapter().setActions(markers);
    }

    @Override
    public void showKillList(List<Map<String, String>> vote) {
        // Kill lists and seat lists both replace the wolf popup's second action adapter contents,
        // so whichever call comes last is what the adapter shows.
        WolfPopupManager.getInstance().getSecondActionAdapter().setActions(vote);
    }

    @Override
    public void showSeatList(List<Map<String, String>> vote) {
        WolfPopupManager.getInstance().getSecondActionAdapter().setActions(vote);
    }

    @Override
    public void showMessage(String hint) {
        WolfPopupManager.getInstance().showAction(hint);
    }

    @Override
    public void setStatusText(boolean debug, String minus1) {
        WolfPopupManager.getInstance().hideAction(debug, minus1);
    }


    @Override
    public void startTimer() {
        WolfPopupManager.getInstance().reset();
    }

    @Override
    public void stopTimer() {
        WolfPopupManager.getInstance().hideWolfAction();
    }

    @Override
    public void showSeatStatus(List<Map<String, String>> status) {
        WolfPopupManager.getInstance().getConversationAdapter().setMessages(status);
        WolfPopupManager.getInstance().scrollConversationTo(status.size());
    }

    @Override
    public void showOverlay() {
        // Hides the loading layout 2500 ms later by sending what=1 through the handler, where the
        // null-binding check applies.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                uiHandler.obtainMessage(1).sendToTarget();
            }
        }, 2500L);

    }

    @Override
    public void showCommunication(SocketGetInfoAllBean.CommunicationBean communication) {
        WolfPopupManager.getInstance().sendCommunication(communication);
    }

    @Override
    public void updateGameState(SocketGetInfoAllBean getInfoBean) {
        // Mode "1" with a snapshot shows the tickets popup, while hideMenu uses mode "0" with no
        // snapshot.
        TicketsPopupManager.getInstance().show("1", getInfoBean);
        if (!preferences.getString("ticketsBeanData", "none").equalsIgnoreCase("none")) {
        }
    }

    @Override
    public void hideMenu() {
        TicketsPopupManager.getInstance().show("0", null);
    }

    @Override
    public void hideBackground() {
        TicketsPopupManager.getInstance().hide();
    }

    @Override
    public void resetState() {
        TicketsPopupManager.getInstance().hide();
    }

    @Override
    public void showPlayerRole(SocketGetInfoAllBean getInfoBean, SocketGetInfoAllBean.RBean rBean) {
                CacheManager.getInstance().show(getInfoBean, rBean);
    }

    @Override
    public void clearMessages() {
        CacheManager.getInstance().dismiss();
    }

    @Override
    public void updatePlayerItem(BoardViewModel playerBoard, boolean showToolbar) {
        GameToolsPopup.getInstance().showTool(playerBoard, showToolbar);
    }

    @Override
    public void resumeAudio() {
        GameToolsPopup.getInstance().dismiss();
    }

    @Override
    public void showDeath(SocketGetInfoAllBean getInfoBean) {
        GameResultPopup.getInstance().showGameResult(getInfoBean);
    }

    @Override
    public void playAnimation() {
        GameResultPopup.getInstance().dismiss();
    }

    @Override
    public void showRound(final int round) {
        TurnPicPopup.getInstance().show(round);
    }

    @Override
    public void stopAnimation() {
                EffectPopupManager.getInstance().show();
    }

    @Override
    public void showDebug() {
EffectPopupManager.getInstance().dismiss();
    }

    public void updateVolume(double v) {
        // Passes the level straight to the controller, unlike updateProgress, which routes it
        // through the handler.
        playController.setVolume(v);
    }

    @Override
    public void dismissAll() {
        binding.mcLayout.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext()).load(R.drawable.audio_signal).into(binding.soundMcImage);
        voiceLevelRecorder.startRecording();
        PushManager.getInstance().setLastAudioTime(0L);

    }

    @Override
    public void updateProgress(double loginBean) {
        // Levels are forwarded only while the microphone layout is visible. After hideSettings
        // hides it, incoming levels are dropped. Forwarding uses what=3, so the volume is set on
        // the main thread.
        if (binding.mcLayout.getVisibility() == View.VISIBLE){
            uiHandler.obtainMessage(3,loginBean).sendToTarget();
        }
    }

    @Override
    public void updateTimer(SocketGetInfoAllBean getInfoBean) {
        PlayingResultPopupManager.getInstance().showResult(getInfoBean);
    }

    @Override
    public void clearMessagesPending() {
        PlayingResultPopupManager.getInstance().dismiss();
    }
    @Override
    public void showFaceOverlayHidden() {

    }

    @Override
    public void hideSettings() {

        // Undoes dismissAll: hides the microphone layout and stops recording.
        binding.mcLayout.setVisibility(View.GONE);
        voiceLevelRecorder.stopRecording();

    }

    @Override
    public void hideDebug() {
        PushManager.getInstance().handleStatus(false, "");

    }

    @Override
    public void showMenu() {
        LivePlayManager.getInstance().stop();
    }

    @Override
    public void showSettings() {
        PushManager.getInstance().showPreview();

    }


    @Override
    public void showConfirm(boolean b, String s) {

        PushManager.getInstance().handleStatus(b, s);


    }

    @Override
    public void setBackgroundMusic(boolean b) {
        PushManager.getInstance().setFaceOverlay(b);

    }

    @Override
    public void showToast(boolean b, String url) {

        if (b) {
            if ("1".equals(videoType)) {
                MegaAvalonApplication.getInstance();
                boolean audioOnly = preferences.getBoolean("audioOnly", true);


                // With audioOnly false, "a.flv" becomes "a.audio.flv"; with true, it plays as
                // given. replace changes every ".flv" in the string. The preference defaults to
                // true when unset.
                if (url.indexOf(".flv") != -1) {
                    String url1 = url.replace(".flv", ".audio.flv");
                    if (!audioOnly) {
                        LivePlayManager.getInstance().play(url1);
                    } else {
                        LivePlayManager.getInstance().play(url);
                    }
                } else {
                    // A URL without ".flv" is reported as an analytics event before the suffix is
                    // added. "a" becomes "a.audio.flv" or "a.flv", depending on audioOnly.
                    com.umeng.analytics.MobclickAgent.onEvent(getContext(), "PlayURLNoFLV_EVENT");
                    if (!audioOnly) {
                        LivePlayManager.getInstance().play(url + ".audio.flv");
                    } else {
                        LivePlayManager.getInstance().play(url + ".flv");
                    }
                }
            } else if (url.equals("1")) {

                LivePlayManager.getInstance().play(roomBean.getPlayaddress());
            } else {
                LivePlayManager.getInstance().play(roomBean.getPlayaddress_b());
            }
        } else {
            LivePlayManager.getInstance().stop();
        }

    }

    @Override
    public void showBackgroundHidden() {
        BuyDiamondPopup.getInstance().showPopup();

    }

    @Override
    public void setMenuItemEnabled(MenuItemBean item, boolean isDisabled) {
        playController.setMenuItem(item, isDisabled);
    }

    @Override
    public void setPlayerCount(int value) {
    }

    @Override
    public void showShareDialog() {
        if (!shareVideos.isEmpty()) {
            ShareVideoPopup.getInstance().show(shareVideos);

        } else {
            ToastUtil.makeText(this, "还没有要分享的视频", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hideShareDialog() {
        ShareVideoPopup.getInstance().dismiss();
    }

    @Override
    public void playEffect(final GameEffectItemAdapter.ViewHolder holder) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.getDownloadBg().setVisibility(View.VISIBLE);
                holder.getDownloadAnim().setPercent(0);
                holder.getDownloadAnim().setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void stopEffect(final GameEffectItemAdapter.ViewHolder holder) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.getDownloadAnim().setVisibility(View.GONE);
                holder.getDownloadBg().setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void recycleEffect(final GameEffectItemAdapter.ViewHolder holder) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.getDownloadAnim().setVisibility(View.INVISIBLE);
                holder.getDownloadBg().setVisibility(View.VISIBLE);
            }
        });


    }

    @Override
    public void setCallback(VideoEffectAlertDialog.Builder builder) {
        if (builder != null) {
            viewListener = builder;
        }
    }

    @Override
    public void hideNightAction() {
        if (viewListener != null) {
            viewListener.dismiss();
        }
    }

    @Override
    public void hideVoting() {
        playController.hideVoting();
    }

    @Override
    public void showTip(String hint, boolean direct) {
        playController.showTip(hint, direct);
    }

    @Override
    public void hideOverlay() {
        GiftPopupManager.getInstance().dismissGiftPopup();
    }

    @Override
    public void showShareDialog(ShareVideoBean shareVideoBean) {
        if (roomBean != null) {
            shareVideoBean.setGame_no(roomBean.getGame_no());
            shareVideoBean.setServer_type(roomBean.getServer_type());
            if (shareVideos.size() < 2) {
                if (shareVideos.size() == 0)
                    shareVideos.add(new ShareVideoBean());
                shareVideos.add(shareVideoBean);

            } else {
                //两条以上信息则刷新

                shareVideos.remove(0);
                shareVideos.add(shareVideoBean);

            }

        }
    }

    @Override
    public boolean isPlaying() {
        // Returns the constant false.
        return false;
    }

    /**
     * The voice observer may report from another thread, so the seat mark is set on the UI
     * thread.
     */
    @Override
    public void showTalking(final String userNo, final boolean talking) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (playController != null) {
                    // The controller may be released by the time this runs, so the check is made
                    // on the UI thread rather than when the call arrives.
                    playController.showTalking(userNo, talking);
                }
            }
        });
    }

    @Override
    public void onVoiceReleased() {
        // Clears every talking mark if the controller is still bound. It runs on whatever thread
        // calls it.
        if (playController != null) {
            playController.clearTalking();
        }
    }

    @Override
    public boolean isSoundEnabled() {
        return false;
    }

    @Override
    public void showWaiting() {
                PushManager.getInstance().resumePreview();

    }

    @Override
    public void setLoading(boolean zero) {
        // true means face detection succeeded. The current time is stored under
        // "lastFaceDetectTime" before the controller is told and the video state refreshed. false
        // only reports the failure.
        if (zero) {
            editor.putString("lastFaceDetectTime", AppUtils.getCurrentTime());
            editor.commit();
            playController.onFaceDetectSuccess();
            playController.refreshVideoState();
        } else {
            playController.onFaceDetectFail();
        }
    }


    @Override
    public void dispatchSocketEvent(EffectActions.PlayHost host, SocketGetInfoAllBean socketGetInfo, SocketGetInfoAllBean.RBean roomBean) {
    }


    @Override
    public void hideWaiting() {
    }

    @Override
    public void showHint(String hint) {
        LocalNotifier.getInstance(getContext()).show(hint);

    }

    @Override
    public Context getContext() {
        // Returns the activity itself, for callers that need window or dialog context;
        // getAppContext returns the application instead.
        return PlayActivity.this;
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so barrage adapters are rebuilt each time. The spectator dialog
        // and its 9992 frame only happen when watchPlayVM is null.
        showRoleReveal(gameInfo);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        // Mirrors finish. When finish already ran, playController and socketSubscription are null,
        // so the checks here skip the repeat release and unsubscribe.
        voiceLevelRecorder.stopRecording();
        if (playController != null) {
            playController.release();
        }
        playController = null;
        if (socketSubscription != null && !socketSubscription.isUnsubscribed()) {
            socketSubscription.unsubscribe();
            socketSubscription = null;
        }

        if (binding != null) {
            // With binding cleared, a pending delayed hide from showOverlay hits the null check in
            // the handler instead of a released binding.
            binding = null;
        }
        super.onDestroy();

    }

    @Override
    public void hideFaceDetect() {

        PushManager.getInstance().detectFaces();
    }

    @Override
    public void showGiftList(List<Map<String, String>> giftList) {
        // Hands the whole gift list to the adapter's paginate with page key "0".
        GiftPopupManager.getInstance().getGiftAdapter().paginate(giftList, "0");

    }

    @Override
    public void showGiftClassList(List<String> typeList) {
        GiftPopupManager.getInstance().getGiftClassAdapter().setClasses(typeList);
    }

    @Override
    public void showBuyCar() {
        GiftPopupManager.getInstance().showBuyCar();
    }

    /**
     * Replay script: the initial-state sample is delivered 3000 ms after this call, and the
     * night-vote sample 3000 ms after that, about 6 s in total. Both go straight to the
     * controller, outside the handler's try/catch.
     */
    private void scheduleDelayedSync() {
        binding.loadViewLayout.setVisibility(View.VISIBLE);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                SocketGetInfoAllBean replyInfo = new SocketGetInfoAllBean();
                replyInfo = new Gson().fromJson(GameJsonSamples.getInstance().getInitialStateJson(), SocketGetInfoAllBean.class);
                playController.deliverGameInfo(replyInfo);

                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SocketGetInfoAllBean replyInfo = new SocketGetInfoAllBean();
                        replyInfo = new Gson().fromJson(GameJsonSamples.getInstance().getNightVoteState(), SocketGetInfoAllBean.class);
                        playController.deliverGameInfo(replyInfo);
                    }
                }, 3000);
            }
        }, 3000);
    }

    private void handleReconnectExtra() {
        // The extra defaults to false. Only a true value reaches the controller, and the field is
        // cleared straight afterwards.
        isReconnecting = getIntent().getExtras().getBoolean("GAME_RECONNECT_INIT", false);
        if (isReconnecting) {
            playController.setReconnect(isReconnecting);
            isReconnecting = false;
        }
    }

    @Override
    public void reinitPopups() {

        initStateManagers();
        WolfPopupManager.getInstance().init(PlayActivity.this, gameInfo);

        registerRoleListener();
        registerSignalListener();

        initNoopStepOne();
        initNoopStepTwo();
        registerUtilsListener();
        initFocusIndicator();
        registerSystemListener();
        registerSyncListener();


    }

    @Override
    public void goToEndView(SocketGetInfoAllBean socketGetInfo) {


        if (socketGetInfo.getMy().getRole() == -2) {
            Intent in = new Intent();
            in.setClass(this, EndViewActivity.class);
            Bundle bundle = new Bundle();

            bundle.putParcelable("endBean", socketGetInfo);
            bundle.putString("type", "0");
            bundle.putString("isGameEnd", "2");
            in.putExtras(bundle);

            startActivity(in);
            finish();


        } else {


            Intent in = new Intent();
            in.setClass(this, EndViewActivity.class);
            Bundle bundle = new Bundle();

            bundle.putParcelable("endBean", socketGetInfo);
            bundle.putString("type", "0");
            bundle.putString("isGameEnd", "1");
            in.putExtras(bundle);

            startActivity(in);
            finish();
        }

    }

    @Override
    public PlayActivity getActivity() {
        return PlayActivity.this;
    }

    @Override
    public ActivityPlayBinding getPlayBinding() {
        return binding;
    }

    @Override
    public void finish() {
        voiceLevelRecorder.stopRecording();
        if (playController != null) {
            playController.release();
        }
        playController = null;
        if (socketSubscription != null && !socketSubscription.isUnsubscribed()) {
            socketSubscription.unsubscribe();
            socketSubscription = null;
        }


        super.finish();
    }
}
