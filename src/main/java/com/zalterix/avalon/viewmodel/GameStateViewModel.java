package com.zalterix.avalon.viewmodel;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.databinding.ActivityPlayBinding;
import com.zalterix.avalon.model.MenuItemBean;
import com.zalterix.avalon.model.PlayMessageBean;
import com.zalterix.avalon.model.PlayNightActionBean;
import com.zalterix.avalon.model.ShareVideoBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.BuyDiamondPopup;
import com.zalterix.avalon.utils.CacheManager;
import com.zalterix.avalon.utils.EffectPopupManager;
import com.zalterix.avalon.utils.GameResultPopup;
import com.zalterix.avalon.utils.GameToolsPopup;
import com.zalterix.avalon.utils.GiftPopupManager;
import com.zalterix.avalon.utils.PlayingResultPopupManager;
import com.zalterix.avalon.utils.ShareVideoPopup;
import com.zalterix.avalon.utils.TicketsPopupManager;
import com.zalterix.avalon.utils.TurnPicPopup;
import com.zalterix.avalon.utils.WolfPopupManager;
import com.zalterix.avalon.view.PlayActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Game-state dispatcher of the werewolf play screen. PlayActivity hands it every socket frame
 * through deliverGameInfo, and each frame goes by its roleMissionState to the code that already
 * shows that phase: the seat board (BoardViewModel), the night progress list, the wolf popup
 * (WolfPopupManager / WolfActionPresenter), the vote board (TicketsPopupManager /
 * VoteBoardController), the death and police popup (GameResultPopup / PlayerBoardViewModel), the
 * skill popup (PlayingResultPopupManager / RoleAvatarRenderer), the spectator list (WatchPlayVM)
 * and the speaker's stream (PushManager / LivePlayManager through the host). The server decides the
 * game; nothing here checks or adds a rule. The only frames this client sends during a phase are
 * the ones the existing code builds (the wolf cards in WolfActionAdapter, code 2035).
 * All calls must come on the main thread, as PlayActivity's handler does.
 */
public class GameStateViewModel {

    private static final String TAG = "GameStateVM";

    private static volatile GameStateViewModel instance;

    private PlayActivity activity;
    private EffectActions.PlayHost host;
    private SocketGetInfoAllBean.RBean roomBean;
    private BoardViewModel board;
    /**
     * The last game frame (roleMissionState 1..8999), with or without a list.
     */
    private SocketGetInfoAllBean currentInfo;
    /**
     * The last game frame that carried a player list; the board is drawn from it.
     */
    private SocketGetInfoAllBean boardInfo;
    private List<PlayMessageBean> messageList = new ArrayList<>();
    private boolean reconnecting = false;
    private boolean wolfPopupReady = false;
    private boolean overlayHidden = false;
    /**
     * True while a speech phase is on screen, so its stream can be stopped when it ends.
     */
    private boolean speechShown = false;
    /**
     * True while the local player publishes their stream (current or next speaker).
     */
    private boolean speaking = false;
    private boolean faceDetected = false;
    private int countdown = 0;
    /**
     * Seats marked as talking on the wolves' voice channel, so clearTalking hides only those.
     */
    private List<Integer> talkingSeats = new ArrayList<>();
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Counts the frame's timer down on the title, once a second, until 0.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                countdown--;
            }
            showCountdown();
            if (countdown > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static GameStateViewModel getInstance() {
        if (instance == null) {
            synchronized (GameStateViewModel.class) {
                if (instance == null) {
                    instance = new GameStateViewModel();
                }
            }
        }
        return instance;
    }

    /**
     * Binds the play screen and its room. It must run after the activity has set its binding,
     * and again after onNewIntent rebuilds that binding. roomBean is null in replay mode.
     */
    public void bindHost(PlayActivity activity, SocketGetInfoAllBean.RBean roomBean) {
        this.activity = activity;
        this.host = activity;
        this.roomBean = roomBean;
        this.board = new BoardViewModel(host.getPlayBinding(), activity);
        this.overlayHidden = false;
        bindViewClicks();
    }

    /**
     * Lays out num seats. The last board frame, if any, is drawn again, so a rebuilt screen keeps
     * the players it already showed.
     */
    public void initBoard(int num) {
        if (board == null) {
            return;
        }
        board.init(num);
        if (boardInfo != null) {
            board.showPlayers(boardInfo.getList(), boardInfo.getMy());
        }
    }

    public BoardViewModel getBoard() {
        return board;
    }

    /**
     * The last game frame, or null before the first one. PlayActivity reads its roleMissionState.
     */
    public SocketGetInfoAllBean getCurrentInfo() {
        return currentInfo;
    }

    /**
     * Dispatches one server frame by roleMissionState. Game frames (1..8999) update the title,
     * the message list and, when they carry a list, the board. A frame without a list (for
     * example 2031 or 4011) leaves the board as it was and only reaches the handlers that do not
     * need one.
     */
    public void deliverGameInfo(SocketGetInfoAllBean info) {
        if (info == null || host == null) {
            return;
        }
        int state = info.getRoleMissionState();
        Log.d(TAG, "deliverGameInfo: " + state);
        if (state > 0 && state < 9000) {
            currentInfo = info;
            showTitle(info);
            if (hasList(info)) {
                boardInfo = info;
                board.showPlayers(info.getList(), info.getMy());
                showNight(state >= 2000 && state < 3000);
                if (!isSpeechState(state)) {
                    stopSpeech();
                }
                if (!overlayHidden) {
                    overlayHidden = true;
                    host.showOverlay();
                }
                if (reconnecting) {
                    reconnecting = false;
                    showOwnRole(info);
                }
            }
            if (!TextUtils.isEmpty(info.getMsg())) {
                showTip(info.getMsg(), false);
            }
        }
        switch (state) {
            case -103:
                // room snapshot: the seats of the room
                board.showPlayers(info.getList(), info.getMy());
                break;
            case -203:
                addSystemMessage("[" + info.getOutIndex() + "]号玩家离开游戏");
                break;
            case -205:
                addSystemMessage("[" + info.getEnterIndex() + "]号玩家重新连接游戏");
                break;
            case 1000:
                // the game starts: fresh markers, the local player's role is cached and announced
                board.clearMarkers();
                host.showPlayerRole(info, roomBean);
                showOwnRole(info);
                break;
            case 2000:
                // night progress: one row per role key of "progress"
                host.showNightActions(buildNightActions(info.getProgress()));
                break;
            case 2021:
                board.showCouple(info.getCupidList());
                break;
            case 2031:
                showProphetResult(info);
                break;
            case 2034:
                // the wolves' night vote: the votes on the board, the wolf cards and voice
                board.showVotes(info.getVotedMap());
                showWolfActions(info);
                break;
            case 2035:
                if (info.getCommunication() != null) {
                    ensureWolfPopup();
                    host.showCommunication(info.getCommunication());
                }
                break;
            case 2040:
                showWitchInfo(info);
                break;
            case 3000:
                board.clearMarkers();
                host.hideNightAction();
                hideWolfActions();
                break;
            case 4002:
            case 4004:
            case 4012:
                // sheriff candidates
                board.showHands(info.getVotedList());
                break;
            case 4003:
                board.showHands(info.getVotedList());
                refreshSpeech(info);
                break;
            case 5002:
            case 6002:
            case 7002:
                refreshSpeech(info);
                break;
            case 4010:
            case 5005:
            case 7005:
                board.showPolice(info.getPolice());
                showDeath(info);
                break;
            case 4011:
                // PushManager stops the stream without its button for the id "4011"
                if (speaking) {
                    speaking = false;
                    publish(false, "4011");
                    host.hideSettings();
                }
                break;
            case 5001:
            case 7001:
            case 7007:
                board.showDead(info.getDeadList());
                showDeath(info);
                break;
            case 5007:
            case 6100:
                host.updateTimer(info);
                break;
            case 7008:
                board.showDead(info.getDeadList());
                host.updateTimer(info);
                break;
            case 8000:
            case 8001:
                // the host closes this screen and releases this object
                gameOver(info);
                return;
            case 9992:
                host.showMissionResult(info);
                break;
            default:
                break;
        }
        // a vote view (6004) carries list, votedMap and selectList; the vote board needs all three
        if (hasList(info) && (state == 6004
                || (info.getSelectList() != null && info.getVotedMap() != null && !info.getVotedMap().isEmpty()))) {
            host.updateGameState(info);
        }
    }

    /**
     * Chooses the show-video item for the local stream. PushManager loads "<remark>.mp3" from
     * the videoItem folder, the name GameEffectViewModel stores under "select_show_video".
     */
    public void setMenuItem(MenuItemBean item, boolean enabled) {
        if (item == null || !enabled) {
            return;
        }
        PushManager.getInstance().setVideoItem(String.format("%s.mp3", item.getPropsRemark()));
    }

    /**
     * Shows a hint in the tips bar. direct false also keeps it in the message list; an empty hint
     * hides the bar.
     */
    public void showTip(String hint, boolean direct) {
        ActivityPlayBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        if (TextUtils.isEmpty(hint)) {
            if (binding.tipsLayout != null) {
                binding.tipsLayout.setVisibility(View.GONE);
            }
            return;
        }
        if (binding.tipsContentText != null) {
            binding.tipsContentText.setText(hint);
        }
        if (binding.tipsLayout != null) {
            binding.tipsLayout.setVisibility(View.VISIBLE);
        }
        if (!direct) {
            addSystemMessage(hint);
        }
    }

    /**
     * Hides the vote board and the vote marks on the seats.
     */
    public void hideVoting() {
        if (host == null) {
            return;
        }
        host.resetState();
        if (board != null) {
            board.showVotes(null);
        }
    }

    /**
     * Shows the local microphone level, as the Avalon screen does with its level drawable.
     */
    public void setVolume(double db) {
        ActivityPlayBinding binding = getBinding();
        if (binding == null || binding.soundDbImage == null) {
            return;
        }
        Drawable drawable = binding.soundDbImage.getDrawable();
        if (drawable instanceof ClipDrawable) {
            drawable.setLevel(AppUtils.volumeToLevel(db));
        }
    }

    /**
     * Marks the screen as opened by a reconnect. The next frame with a list then also shows the
     * local player's role again.
     */
    public void setReconnect(boolean reconnect) {
        this.reconnecting = reconnect;
    }

    /**
     * Applies the last frame's speech state again, for example after face detection.
     */
    public void refreshVideoState() {
        if (currentInfo != null && isSpeechState(currentInfo.getRoleMissionState())) {
            refreshSpeech(currentInfo);
        }
    }

    /**
     * Marks the seat of the player whose userNo is given (the voice channel's user name) as
     * talking, or clears the mark. A userNo that is not on the board changes nothing.
     */
    public void showTalking(String userNo, boolean talking) {
        if (board == null || TextUtils.isEmpty(userNo)) {
            return;
        }
        SocketGetInfoAllBean.MyBean player = findPlayerByUserNo(userNo);
        if (player == null) {
            return;
        }
        Integer seatNo = player.getIndex();
        board.showTalking(seatNo, talking);
        if (talking) {
            if (!talkingSeats.contains(seatNo)) {
                talkingSeats.add(seatNo);
            }
        } else {
            talkingSeats.remove(seatNo);
        }
    }

    /**
     * Hides the talking marks, for example when the voice channel is released.
     */
    public void clearTalking() {
        if (board != null) {
            for (Integer seatNo : talkingSeats) {
                board.showTalking(seatNo, false);
            }
        }
        talkingSeats.clear();
    }

    public void onFaceDetectSuccess() {
        faceDetected = true;
        setFaceOverlay(false);
    }

    public void onFaceDetectFail() {
        faceDetected = false;
        setFaceOverlay(true);
    }

    /**
     * Stops the countdown and the streams, dismisses and drops the popups of the play screen and
     * clears the shared instance. It runs from finish() and again from onDestroy(); the second
     * call finds nothing left to do.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (host != null) {
            try {
                if (speaking) {
                    publish(false, "");
                }
                host.playAnimation();
                host.resetState();
                host.clearMessagesPending();
                host.showDebug();
                host.hideShareDialog();
                host.resumeAudio();
            } catch (Exception e) {
                // a popup that was never initialised has nothing to dismiss
            }
        }
        try {
            LivePlayManager.getInstance().stop();
        } catch (Exception e) {
            // no player was attached
        }
        PushManager.getInstance().release();
        if (wolfPopupReady) {
            try {
                WolfPopupManager.getInstance().releasePresenter();
            } catch (Exception e) {
            }
        }
        WolfPopupManager.getInstance().releaseInstance();
        GameResultPopup.getInstance().release();
        TicketsPopupManager.getInstance().release();
        CacheManager.getInstance().release();
        GameToolsPopup.getInstance().release();
        TurnPicPopup.getInstance().release();
        BuyDiamondPopup.getInstance().release();
        PlayingResultPopupManager.getInstance().release();
        EffectPopupManager.getInstance().release();
        ShareVideoPopup.getInstance().release();
        GiftPopupManager.getInstance().release();
        speaking = false;
        speechShown = false;
        wolfPopupReady = false;
        host = null;
        activity = null;
        board = null;
        currentInfo = null;
        boardInfo = null;
        if (instance == this) {
            instance = null;
        }
    }

    private ActivityPlayBinding getBinding() {
        return host != null ? host.getPlayBinding() : null;
    }

    /**
     * The "show" button opens the show-video effects popup.
     */
    private void bindViewClicks() {
        ActivityPlayBinding binding = getBinding();
        if (binding == null || binding.bottomShowButton == null) {
            return;
        }
        com.jakewharton.rxbinding.view.RxView.clicks(binding.bottomShowButton)
                .compose(activity.bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (host != null) {
                            host.stopAnimation();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * A frame without "list" still has the empty list the bean's constructor makes, so "no player
     * list" means null or empty.
     */
    private boolean hasList(SocketGetInfoAllBean info) {
        return info.getList() != null && !info.getList().isEmpty();
    }

    private boolean isSpeechState(int state) {
        return state == 4003 || state == 5002 || state == 6002 || state == 7002;
    }

    /**
     * dayState on the title and the frame's timer as a countdown. The 1000 frame carries "time"
     * instead of "timer".
     */
    private void showTitle(SocketGetInfoAllBean info) {
        ActivityPlayBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        if (binding.titleDayText != null && info.getDayState() != null) {
            binding.titleDayText.setText(info.getDayState());
        }
        int timer = info.getTimer() > 0 ? info.getTimer() : info.getTime();
        // a frame without list and timer (such as 4011) keeps the running countdown
        if (timer <= 0 && !hasList(info)) {
            return;
        }
        handler.removeCallbacks(countdownTask);
        countdown = timer;
        showCountdown();
        if (countdown > 0) {
            handler.postDelayed(countdownTask, 1000);
        }
    }

    private void showCountdown() {
        ActivityPlayBinding binding = getBinding();
        if (binding != null && binding.titleTimeText != null) {
            binding.titleTimeText.setText(countdown > 0 ? String.valueOf(countdown) : "");
        }
    }

    private void showNight(boolean night) {
        ActivityPlayBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        int visibility = night ? View.VISIBLE : View.GONE;
        binding.nightBackground.setVisibility(visibility);
        if (binding.nightLayout != null) {
            binding.nightLayout.setVisibility(visibility);
        }
    }

    /**
     * "我的身份为<role>,我的座位号为<seat>", the line the Avalon screen shows, with the role names of
     * the werewolf replay. Unknown roles (-1) and spectators (-2) get no line.
     */
    private void showOwnRole(SocketGetInfoAllBean info) {
        SocketGetInfoAllBean.MyBean my = info.getMy();
        if (my == null) {
            return;
        }
        String roleName = getRoleName(my.getRole());
        if (!TextUtils.isEmpty(roleName)) {
            addSystemMessage("我的身份为" + roleName + ",我的座位号为" + my.getIndex());
        }
    }

    /**
     * 2031 carries the checked seat in "prophet" and its role in "role", and no list.
     */
    private void showProphetResult(SocketGetInfoAllBean info) {
        if (info.getProphet() <= 0) {
            return;
        }
        String roleName = getRoleName(info.getRole());
        showTip("[" + info.getProphet() + "号]玩家的身份是" + (TextUtils.isEmpty(roleName) ? "?" : roleName), false);
    }

    /**
     * 2040 carries the seat killed tonight in "killed" (0 or less for none).
     */
    private void showWitchInfo(SocketGetInfoAllBean info) {
        if (info.getKilled() > 0) {
            showTip("今晚[" + info.getKilled() + "号]玩家被杀", false);
        }
    }

    /**
     * Sorted by role key, so the rows keep one order from frame to frame.
     */
    private List<PlayNightActionBean> buildNightActions(Map<String, Integer> progress) {
        List<PlayNightActionBean> nightActions = new ArrayList<>();
        if (progress == null) {
            return nightActions;
        }
        List<String> keys = new ArrayList<>(progress.keySet());
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Integer.valueOf(toInt(a)).compareTo(toInt(b));
            }
        });
        for (String key : keys) {
            PlayNightActionBean bean = new PlayNightActionBean();
            bean.setActionRolePic(toInt(key));
            Integer value = progress.get(key);
            bean.setActionStatePic(value != null ? value : 0);
            nightActions.add(bean);
        }
        return nightActions;
    }

    private int toInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * WolfPopupManager is set up on the first wolf frame, through the host's reinitPopups.
     */
    private void ensureWolfPopup() {
        if (!wolfPopupReady) {
            wolfPopupReady = true;
            host.reinitPopups();
        }
    }

    private void showWolfActions(SocketGetInfoAllBean info) {
        ensureWolfPopup();
        host.showGameInfo(info);
    }

    private void hideWolfActions() {
        if (wolfPopupReady) {
            host.startTimer();
        }
    }

    /**
     * GameResultPopup reads the list and my, so a frame without them shows nothing.
     */
    private void showDeath(SocketGetInfoAllBean info) {
        if (hasList(info) && info.getMy() != null) {
            host.showDeath(info);
        }
    }

    /**
     * The speaker order is speakList; speakIndexA points at the current speaker and speakIndexB
     * at the next one. The current speaker publishes to livingA, the next one prepares on
     * livingB, and everybody else plays playaddressMain. With video type "1" the living values
     * are the publish URLs themselves; otherwise "1" picks the room's living and any other value
     * living_b, the same choice PlayActivity.showToast makes for the play address.
     */
    private void refreshSpeech(SocketGetInfoAllBean info) {
        List<Integer> speakList = info.getSpeakList();
        if (speakList == null || info.getSpeakIndexA() < 0 || info.getSpeakIndexA() >= speakList.size()) {
            stopSpeech();
            return;
        }
        speechShown = true;
        int speakerA = speakList.get(info.getSpeakIndexA());
        int speakerB = info.getSpeakIndexB() >= 0 && info.getSpeakIndexB() < speakList.size()
                ? speakList.get(info.getSpeakIndexB()) : -1;
        int myIndex = info.getMy() != null ? info.getMy().getIndex() : -1;
        board.showSpeaker(speakerA);
        SocketGetInfoAllBean.MyBean speaker = findPlayer(info, speakerA);
        if (speaker != null) {
            ShareVideoBean shareData = new ShareVideoBean();
            shareData.setUser_no(speaker.getUserNo());
            shareData.setNick_name(speaker.getNickname());
            shareData.setUser_icon(speaker.getAvatar());
            shareData.setVideo_url(info.getPlayaddressMain());
            shareData.setIs_select(false);
            shareData.setCanShare(speaker.getShareFlag() == null || speaker.getShareFlag());
            host.showShareDialog(shareData);
        }
        if (myIndex == speakerA) {
            speaking = true;
            play(false, "");
            publish(true, getPublishUrl(info.getLivingA()));
            host.dismissAll();
            if (AppUtils.isAppInBackground(host.getContext())) {
                host.showHint("快回来吧，您的小伙伴们正在等您发言");
            }
        } else if (myIndex == speakerB) {
            speaking = true;
            publish(true, getPublishUrl(info.getLivingB()));
            playMain(info);
            host.hideSettings();
        } else {
            if (speaking) {
                speaking = false;
                host.hideSettings();
            }
            publish(false, "");
            playMain(info);
        }
    }

    private void playMain(SocketGetInfoAllBean info) {
        if (!TextUtils.isEmpty(info.getPlayaddressMain())) {
            play(true, info.getPlayaddressMain());
        }
    }

    /**
     * Playback goes through host.showToast (LivePlayManager) and publishing through
     * host.showConfirm (PushManager.handleStatus). A stream manager that has no screen attached
     * throws; that must not stop the rest of the frame from being shown.
     */
    private void play(boolean start, String url) {
        try {
            host.showToast(start, url);
        } catch (Exception e) {
            Log.e(TAG, "play: " + e);
        }
    }

    private void publish(boolean start, String url) {
        try {
            host.showConfirm(start, url);
        } catch (Exception e) {
            Log.e(TAG, "publish: " + e);
        }
    }

    private String getPublishUrl(String living) {
        if ("1".equals(activity.getVideoType()) || roomBean == null) {
            return living;
        }
        return "1".equals(living) ? roomBean.getLiving() : roomBean.getLiving_b();
    }

    private void stopSpeech() {
        if (!speechShown) {
            return;
        }
        speechShown = false;
        board.showSpeaker(-1);
        play(false, "");
        publish(false, "");
        if (speaking) {
            speaking = false;
            host.hideSettings();
        }
    }

    /**
     * 8000 and 8001 end the game; the host opens the end view with the frame and closes.
     */
    private void gameOver(SocketGetInfoAllBean info) {
        stopSpeech();
        hideWolfActions();
        board.setFlipLocked(true);
        if (info.getMy() != null) {
            host.goToEndView(info);
        }
    }

    private void setFaceOverlay(boolean show) {
        if (host == null) {
            return;
        }
        try {
            host.setBackgroundMusic(show);
        } catch (Exception e) {
            // PushManager has no screen attached yet
        }
    }

    private SocketGetInfoAllBean.MyBean findPlayer(SocketGetInfoAllBean info, int index) {
        List<SocketGetInfoAllBean.MyBean> list = hasList(info) ? info.getList()
                : (boardInfo != null ? boardInfo.getList() : null);
        if (list == null) {
            return null;
        }
        for (SocketGetInfoAllBean.MyBean bean : list) {
            if (bean.getIndex() == index) {
                return bean;
            }
        }
        return null;
    }

    private SocketGetInfoAllBean.MyBean findPlayerByUserNo(String userNo) {
        List<SocketGetInfoAllBean.MyBean> list = boardInfo != null ? boardInfo.getList() : null;
        if (list == null) {
            return null;
        }
        for (SocketGetInfoAllBean.MyBean bean : list) {
            if (userNo.equals(bean.getUserNo())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Newest first, as on the Avalon screen. Empty texts are skipped.
     */
    private void addSystemMessage(String systemMessage) {
        if (TextUtils.isEmpty(systemMessage) || host == null) {
            return;
        }
        PlayMessageBean message = new PlayMessageBean();
        message.setTimeStr(AppUtils.getTimeStr());
        message.setMessageStr(systemMessage);
        messageList.add(0, message);
        host.showMessages(messageList);
    }

    /**
     * The werewolf role's name from the replay's table; hidden (-1), spectator (-2) and numbers
     * outside the table (0 to 15) have none.
     */
    private static String getRoleName(int role) {
        return role < 0 || role > 15 ? "" : ReplayPresenter.roleName(role);
    }
}
