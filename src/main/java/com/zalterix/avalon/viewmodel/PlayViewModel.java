/*
 * Runs one player's client side of a seven-seat hidden-role team game. onSocketResponse turns each
 * numbered stage message from the server into screen changes, and the button handlers send the
 * player's choices back through SocketService as "#state#room#json" strings. Most seat drawing is
 * handed to the AvalonPlayViewModel singleton, while the host activity's binding supplies the
 * buttons and overlays. State such as currentState, myBean, lastBean, selectedSeats and redTeam is
 * written by incoming stages and read later by click handlers, so a click only works once its
 * matching stage has arrived. Countdowns run on background threads that post to a main-thread
 * Handler and stop posting once running is false; init must run before clicks work, startTimer
 * before any countdown shows, and destory at the end.
 */
package com.zalterix.avalon.viewmodel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.ClipDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.morlunk.jumble.IJumbleService;
import com.morlunk.jumble.model.IChannel;
import com.morlunk.jumble.model.IUser;
import com.morlunk.jumble.model.Server;
import com.morlunk.jumble.model.TalkState;
import com.morlunk.jumble.util.JumbleException;
import com.morlunk.jumble.util.JumbleObserver;
import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.AvalonPlayContract;
import com.zalterix.avalon.databinding.ActivityAvalonPlayBinding;
import com.zalterix.avalon.model.PlayMessageBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.SocketPostInfoAllBean;
import com.zalterix.avalon.morlunk.service.CertificateLoadTask;
import com.zalterix.avalon.morlunk.service.ConnectTask;
import com.zalterix.avalon.morlunk.service.IPlumbleService;
import com.zalterix.avalon.morlunk.service.PlumbleService;
import com.zalterix.avalon.morlunk.service.config.Settings;
import com.zalterix.avalon.morlunk.service.config.TrustStore;
import com.zalterix.avalon.morlunk.service.db.PlumbleDatabase;
import com.zalterix.avalon.morlunk.service.db.PlumbleSQLiteDatabase;
import com.zalterix.avalon.morlunk.service.db.StoredCertificate;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.BuyDiamondPopup;
import com.zalterix.avalon.utils.CacheManager;
import com.zalterix.avalon.utils.EffectPopupManager;
import com.zalterix.avalon.utils.GameResultPopup;
import com.zalterix.avalon.utils.GameToolsPopup;
import com.zalterix.avalon.utils.GiftPopupManager;
import com.zalterix.avalon.utils.IdentityPopupManager;
import com.zalterix.avalon.utils.LocalNotifier;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.utils.PlayingResultPopupManager;
import com.zalterix.avalon.utils.RoundedCornersTransformation;
import com.zalterix.avalon.utils.ShareVideoPopup;
import com.zalterix.avalon.utils.SoundEffectPlayer;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.utils.TicketsPopupManager;
import com.zalterix.avalon.utils.TurnPicPopup;
import com.zalterix.avalon.utils.WolfPopupManager;
import com.zalterix.avalon.utils.anim.AnimUtils;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.view.AvalonTowerTaskActivity;
import com.zalterix.avalon.view.ReportActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.spongycastle.util.encoders.Hex;

public class PlayViewModel implements AvalonPlayContract.Presenter {
    private static final String TAG = "AvalonPlayVM";
    private ActivityAvalonPlayBinding views;
    private AvalonPlayContract.View2 host;
    /**
     * Latest stage snapshot. onSocketResponse replaces it for states 1 to 8999 except 4050, 4051
     * and 4052. The report click, the extra-time click, findBeanByIndex and onUserNoChanged read
     * the speaker list and player list from it.
     */
    private SocketGetInfoAllBean lastBean;
    /**
     * Room whose number is the second field of every message this class sends; it is assigned only
     * in the constructor.
     */
    private SocketGetInfoAllBean.RBean roomBean;
    /**
     * Rises by one with each 4041 task result, so the next result paints the next tower. On a
     * rebuild it is recomputed as the number of finished tasks plus one.
     */
    public int currentRound = 1;                                                // 当前轮次
    public int shieldCount = 0;
    public int successCount = 0;                                                // 任务成功计数
    public int failCount = 0;                                                   // 任务失败计数
    public Map<Integer, Integer> voteResultMap = new HashMap<>();
    /**
     * Voice server built by initVoice. It is kept so the TLS-failure handler and the retry logic
     * can connect to it again, and disconnectVoice sets it back to null.
     */
    private Server server;
    /**
     * Being a set, it cannot hold the same seat twice. The leader's confirm click sends it only
     * when its size equals executeNum. It is cleared at 4010, after a confirm, and by
     * MSG_DISCUSS_END.
     */
    private Set<Integer> selectedSeats = new HashSet<>();                       // 当前队长选择的座位
    /**
     * Stays -1 until the first 4010 message arrives. Both onSeatSelected and the confirm click do
     * nothing while it is -1.
     */
    private int executeNum = -1;                                                // 本轮上塔人数
    /**
     * Written through setExtraTime as each timed stage starts. It picks the countdown label,
     * limits the extra-time card to 4020, and turns a blue-side 4040 reject into agree. It also
     * routes seat taps in onSeatSelected and is the state field of the leader's confirm message.
     */
    private int currentState = -1;                                              // 当前环节
    /**
     * Set true at 4010 only for the leader, and false after a confirm or for non-leaders.
     * showKillConfirm also raises it, but only the 4010 branch of onSeatSelected reads it.
     */
    private boolean isTeamSelecting = false;                                    // 是否可选择座位
    /**
     * -1 means no target is chosen. The kill confirm click does nothing until a 4053 seat tap
     * stores a seat here.
     */
    private int selectedKillSeat = -1;                                          // 刺杀座位
    /**
     * Stored at 4010 so that the 4011 team-result text can name the leader. The 4011 handler reads
     * the leader from this field rather than from its own message.
     */
    private int leaderIndex = -1;
    private boolean faceDetected = false;
    /**
     * Lets reconnect rebuild the board only once; init sets it back to false.
     */
    private boolean reconnected = false;
    /**
     * Set from role 6 in the 2000 stage or during reconnect. onSeatSelected ignores 4053 seat taps
     * unless it is true.
     */
    private boolean isAssassin = false;                                         // 刺客
    /**
     * Set in the 2000 stage for roles 4, 5 and 6. While it is false, sendVote turns a reject
     * during the 4040 task vote into an agree vote.
     */
    private boolean evilRevealed = false;                                       // 红方身份
    /**
     * These codes are the what values handled by uiHandler. Together with MSG_COUNTDOWN (123) they
     * must stay distinct, because handleMessage switches on them.
     */
    private final int MSG_TOWER_VOTE_END = 1;
    private final int MSG_TEAM_END = 2;
    private final int MSG_TASK_END = 3;
    private final int MSG_KILL_END = 4;
    private final int MSG_SPEECH_END = 5;
    private final int MSG_ASSASSIN_END = 6;
    private final int MSG_DISCUSS_END = 7;
    private final int MSG_VOTE_RESULT = 8;
    private final int MSG_TIMEOUT = 9;
    /**
     * Clip drawable of the sound meter; setVolumeLevel fetches it again on each call.
     */
    private ClipDrawable levelDrawable;
    private boolean initialized = false;
    /**
     * Set false by destory and by the 8000 game-over stage. timerThread and every per-stage
     * countdown thread check it about once a second and post nothing after it drops.
     */
    public boolean running = true;                                              // 控制计时线程的开关
    /**
     * Shared by the DISCONNECTED and CONNECTION_LOST paths. The class only ever increments it, so
     * at most three voice retries happen over this object's life.
     */
    private int reconnectCount = 0;
    /**
     * Set by the observer's onConnected or by a CONNECTED state, and cleared by disconnectVoice.
     * initVoice returns at once while it is true, and the retry paths skip reconnecting.
     */
    private boolean voiceConnected = false;
    /**
     * isSpeaking and speakerName mirror the last talk-state change reported by the voice observer;
     * a non-talking update clears both.
     */
    public boolean isSpeaking = false;
    public String speakerName = "";
    /**
     * Own player record, placed in every outgoing bean. It is null until a positive-state message
     * carrying getMy() arrives or reconnect runs, which is why the kill, show-vote and
     * kill-confirm handlers check it.
     */
    private SocketGetInfoAllBean.MyBean myBean;
    /**
     * Red-side seats as this client knows them. Role 6 fills it from roleMap in stage 2000;
     * otherwise 4053 or reconnect fills it from player roles when it is still empty. Seat taps on
     * these seats are refused as kill targets.
     */
    private List<Integer> redTeam = new ArrayList<>();
    /**
     * Seconds left on the visible countdown; -1 stops timerThread from posting ticks.
     * setStageByState sets it, each tick in uiHandler decrements it, and an extra-time reply
     * raises it.
     */
    private int countdownSeconds = -1;
    /**
     * Label shown beside the countdown. setStageByState chooses it from currentState, and each
     * tick redraws it.
     */
    private String stageName = "";
    private final int MSG_COUNTDOWN = 123;
    /**
     * Extra seconds passed from the 9999 reply to the last-speaker thread of 4020. That thread
     * adds them once and sets the field back to -1.
     */
    private int pendingExtraTime = -1;
    /**
     * Seat of the seventh speaker. It is kept so that the end-of-speech message and the 4030 stage
     * can clear that seat's speaking icon.
     */
    private int lastSpeakIndex = -1;
    /**
     * Ends the last-speaker wait loop early. It is set by the finish-speech click and by the 4030
     * stage, and reset when the seventh speaker starts.
     */
    private boolean speechFinished = false;
    /**
     * Newest-first list of system messages. It is created on the first non-empty message, and the
     * same list is handed to host.showPlayMessages after each addition.
     */
    private List<PlayMessageBean> messageList;

    // 每秒刷新一次倒计时
    private Thread timerThread = new Thread(new Runnable() {
        @Override
        public void run() {
            // Posts one tick about every second while a countdown is active; the decrement itself
            // happens in uiHandler on the main thread. The loop ends when running turns false, and
            // since this is one Thread object it can be started only once.
            while (running) {
                if (countdownSeconds > -1) {
                    uiHandler.sendEmptyMessage(MSG_COUNTDOWN);
                }
                SystemClock.sleep(1000);
            }
        }
    });

    /**
     * Bound to the main looper, so hide messages posted from the stage threads and from Timer
     * tasks touch views on the UI thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops every message once the activity or its binding is gone, which covers ticks and
            // timeouts that arrive after the screen has closed.
            if (host.getActivity() == null) return;
            if (host.getActivity().binding == null) return;
            switch (msg.what) {
                // Posted when the 4030 vote time runs out; it hides the agree and reject pair if
                // it is still showing.
                case MSG_TOWER_VOTE_END:
                    hideTowerVoteButtons();
                    break;
                case MSG_TEAM_END:
                    // arg1 carries the last speaker's seat, set by the 4020 wait thread, so that
                    // seat's speaking icon and the finish button go away.
                    int speakingIndex = msg.arg1;
                    AvalonPlayViewModel.getInstance().hideSpeakIcon(speakingIndex);
                    hideFinishSpeak();
                    break;
                // Posted when an executor's 4040 task vote time runs out.
                case MSG_TASK_END:
                    hideTaskVoteButtons();
                    break;
                // Posted when the 4050 kill-vote time runs out for roles 4 and 5.
                case MSG_KILL_END:
                    hideKillVoteButtons();
                    break;
                // Posted when the leader's 4010 picking time runs out. It hides the picker, the
                // confirm button and the seat masks without sending a team.
                case MSG_SPEECH_END:
                    hideSelectTeam();
                    if (host.getActivity().binding.playLeaderConfirmButton.getVisibility() != View.INVISIBLE) {
                        host.getActivity().binding.playLeaderConfirmButton.setVisibility(View.INVISIBLE);
                    }
                    AvalonPlayViewModel.getInstance().hideSlotMasks();
                    break;
                // Posted when the 4053 discussion time ends; it hides the kill confirm and
                // push-to-talk buttons.
                case MSG_ASSASSIN_END:
                    host.getActivity().binding.playKillConfirmButton.setVisibility(View.INVISIBLE);
                    host.getActivity().binding.speakButton.setVisibility(View.INVISIBLE);
                    break;
                // Posted after the 4011 team card has been shown for its timer. It hides the card
                // and drops any seats left over from picking.
                case MSG_DISCUSS_END:
                    hideTeamResult();
                    selectedSeats.clear();
                    break;
                // Posted after the night timer of stage 2000; it removes the night overlay.
                case MSG_VOTE_RESULT:
                    hideNight();
                    break;
                // Stops the ten-second warning sound that onCountdownTick scheduled.
                case MSG_TIMEOUT:
                    MusicPlayerHelper.getInstance(host.getViewContext()).stop();
                    break;
                case MSG_COUNTDOWN:
                    // Passes the value from before the decrement. A countdown set to 3 shows 3, 2,
                    // 1 and 0 on four ticks, then sits at -1, where timerThread stops posting.
                    onCountdownTick(countdownSeconds--);
                    setStageLabel(stageName);
                    break;
            }
        }
    };

    /**
     * Only stores its collaborators. Views and click handlers stay unbound until init, and no
     * countdown shows until startTimer.
     */
    public PlayViewModel(ActivityAvalonPlayBinding views, AvalonPlayContract.View2 host, SocketGetInfoAllBean lastBean, SocketGetInfoAllBean.RBean roomBean) {
        Log.e(TAG, "AvalonPlayVM: 构造方法");
        this.views = views;
        this.host = host;
        this.lastBean = lastBean;
        this.roomBean = roomBean;
    }

    /**
     * Starts the shared countdown thread. A second call throws IllegalThreadStateException,
     * because Java does not allow the same Thread object to be started twice.
     */
    public void startTimer() {
        timerThread.start();
    }

    /**
     * When the speech label reaches 10 seconds, this starts the warning sound and a one-shot Timer
     * that posts MSG_TIMEOUT 10 seconds later to stop it. The check compares the label text, so it
     * fires only under the label that setStageByState gives state 4020.
     */
    private void onCountdownTick(int seconds) {
        if (stageName.equals("发言时间") && seconds == 10) {
            MusicPlayerHelper.getInstance(host.getViewContext()).play(R.raw.sec_10_countdown);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    uiHandler.sendEmptyMessage(MSG_TIMEOUT);
                }
            }, 10000);
        }
        // Shows the raw seconds value, so the last tick of a countdown shows 0.
        host.getActivity().binding.speakDiscountTime.setText(seconds + "");
    }

    private void setStageLabel(String s) {
        host.getActivity().binding.speakTime.setText(s);
    }

    /**
     * Despite its name, this records the current stage number. Callers set it just before
     * setStageByState so the label matches the new stage. The extra-time click later checks it for
     * 4020, and onSeatSelected and sendVote branch on it.
     */
    public void setExtraTime(int state) {
        Log.e(TAG, "call: 加时卡 before " + currentState);
        currentState = state;
        Log.e(TAG, "call: 加时卡 after " + currentState);
    }

    // TOP 视图绑定
    private void bindViewClicks() {
        // 队长确定选择座位
        com.jakewharton.rxbinding.view.RxView.clicks(views.playLeaderConfirmButton).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    // Every click binding here uses throttleFirst, so repeat taps within the
                    // window (one second, or 2.5 seconds for the show-vote card) are dropped. The
                    // bindings also end when the activity is destroyed.
                    @Override
                    public void call(Void aVoid) {
                        // Accepts only a complete team. With executeNum 3 and two seats picked,
                        // the click is ignored, and nothing is sent before the first 4010 arrives.
                        if (executeNum == -1) return;
                        if (selectedSeats.size() != executeNum) return;
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        hideSelectTeam();
                        AnimUtils.scaleOut(host.getContext(), host.getActivity().binding.playLeaderConfirmButton);
                        host.getActivity().binding.playLeaderConfirmButton.setVisibility(View.INVISIBLE);
                        // Seats are copied in the HashSet's iteration order, not the order they
                        // were tapped, and sent as executeTask with currentState as the message's
                        // state field.
                        int[] executeTask = new int[executeNum];
                        int i = 0;
                        for (int obj : selectedSeats) {
                            executeTask[i] = obj;
                            i++;
                        }
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        SocketPostInfoAllBean bean = new SocketPostInfoAllBean();
                        bean.setMy(myBean);
                        bean.setRoom(roomBean.getNo());
                        bean.setExecuteTask(executeTask);
                        bean.setRoleMissionState(4010);
                        StringBuffer sb = new StringBuffer();
                        sb.append("#");
                        sb.append(currentState).append("#");
                        sb.append(roomBean.getNo()).append("#");
                        sb.append(gson.toJson(bean));
                        Log.e(TAG, "111111选人上塔: " + sb.toString());
                        SocketService.getInstance().sendMessage(host.getContext(), sb.toString());
                        // Closing selection here makes further seat taps do nothing until the next
                        // 4010 stage reopens it.
                        isTeamSelecting = false;
                        selectedSeats.clear();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // 游戏设置
        com.jakewharton.rxbinding.view.RxView.clicks(views.gameSetting).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Plays the click sound and opens the game tools popup.
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        GameToolsPopup.getInstance().showTool(null, false);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // 游戏举报
        com.jakewharton.rxbinding.view.RxView.clicks(views.gameReport).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Looks up the player at lastBean's speakIndexA position in the player
                        // list. If that record has no nickname, the click does nothing; otherwise
                        // the host shows role info for the snapshot and room.
                        SocketGetInfoAllBean.MyBean bean = lastBean.getList().get(lastBean.getSpeakIndexA());
                        if (bean.getNickname() == null) return;
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        host.showRoleInfo(lastBean, roomBean);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(views.player1Layout).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Seat taps all go to onSeatSelected, which uses currentState to decide
                        // whether a tap picks a team member (4010) or a kill target (4053).
                        onSeatSelected(1);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(views.player2Layout).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onSeatSelected(2);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(views.player3Layout).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onSeatSelected(3);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(views.player4Layout).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onSeatSelected(4);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(views.player5Layout).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(views.player6Layout).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onSeatSelected(5);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(views.player7Layout).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onSeatSelected(6);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(views.player8Layout).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onSeatSelected(7);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(views.player9Layout).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(views.player10Layout).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // 示票卡
        com.jakewharton.rxbinding.view.RxView.clicks(views.bottomShow).throttleFirst(2500L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        // useShowVoteCard sends the request only when myBean is known; the reply
                        // is handled as stage 9991.
                        useShowVoteCard();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(views.bottomGit).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        // Shows a coming-soon notice and sends nothing.
                        ToastUtil.makeText(host.getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // 加时卡
        com.jakewharton.rxbinding.view.RxView.clicks(views.bottomTime).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        Log.e(TAG, "call: 加时卡 " + currentState);
                        // The card can be used only while currentState is 4020; in any other stage
                        // a hint appears and nothing is sent.
                        if (currentState != 4020) {
                            ToastUtil.makeText(host.getContext(), "请在发言阶段使用加时卡", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        SocketPostInfoAllBean bean = new SocketPostInfoAllBean();
                        bean.setMy(myBean);
                        bean.setRoleMissionState(9999);
                        // propsIndex names the seat now speaking, taken from lastBean's speak list
                        // at speakIndexA. For example, speak list [3,5,1] with index 1 targets
                        // seat 5. The message goes out under state 9999, and the reply comes back
                        // as stage 9999 with a sign.
                        bean.setPropsIndex(lastBean.getSpeakList().get(lastBean.getSpeakIndexA()) + "");
                        bean.setFinish("2");
                        StringBuffer sb = new StringBuffer();
                        sb.append("#");
                        sb.append(9999).append("#");
                        sb.append(roomBean.getNo()).append("#");
                        sb.append(gson.toJson(bean));
                        Log.e(TAG, "call: 使用加时卡 " + sb.toString());
                        SocketService.getInstance().sendMessage(host.getViewContext(), sb.toString());
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(views.bottomMask).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        ToastUtil.makeText(host.getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // 抢夺身份
        com.jakewharton.rxbinding.view.RxView.clicks(views.killButton).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        // Needs both myBean and roomBean; if either is missing, only a toast
                        // appears. On success a 4050 request goes out and the button scales out
                        // and hides.
                        if (myBean != null && roomBean != null) {
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            SocketPostInfoAllBean bean = new SocketPostInfoAllBean();
                            bean.setMy(myBean);
                            bean.setRoom(roomBean.getNo());
                            bean.setRoleMissionState(4050);
                            StringBuffer sb = new StringBuffer();
                            sb.append("#");
                            sb.append(4050).append("#");
                            sb.append(roomBean.getNo()).append("#");
                            sb.append(gson.toJson(bean));
                            Log.e(TAG, "111111抢身份: " + sb.toString());
                            SocketService.getInstance().sendMessage(host.getContext(), sb.toString());
                            AnimUtils.scaleOut(host.getContext(), views.killButton);
                            views.killButton.setVisibility(View.INVISIBLE);
                        } else {
                            ToastUtil.makeText(host.getContext(), "请在下一环节进行刺杀", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(views.speakButton).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // 反对上塔
        com.jakewharton.rxbinding.view.RxView.clicks(views.rejectTowerButton).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        // All six agree and reject buttons go through sendVote, with state 4030
                        // (tower), 4040 (task) or 4051 (kill) and vote 0 or 1; sendVote also hides
                        // the pair that was pressed.
                        sendVote(4030, 0);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // 反对任务
        com.jakewharton.rxbinding.view.RxView.clicks(views.rejectTaskButton).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        sendVote(4040, 0);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // 反对刺杀
        com.jakewharton.rxbinding.view.RxView.clicks(views.rejectKillButton).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        sendVote(4051, 0);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // 同意上塔
        com.jakewharton.rxbinding.view.RxView.clicks(views.agreeTowerButton).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        sendVote(4030, 1);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // 同意任务
        com.jakewharton.rxbinding.view.RxView.clicks(views.agreeTaskButton).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        sendVote(4040, 1);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // 同意刺杀
        com.jakewharton.rxbinding.view.RxView.clicks(views.agreeKillButton).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        sendVote(4051, 1);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // 按住说话
        com.jakewharton.rxbinding.view.RxView.touches(views.speakButton)
                .compose(host.getActivity().bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<MotionEvent>() {
                    @Override
                    public void call(MotionEvent motion) {
                        // Push-to-talk: talking starts on finger down and stops on finger up or
                        // cancel. Until the voice service is bound, jumbleService is null and
                        // touches do nothing.
                        switch (motion.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                if (jumbleService != null) {
                                    jumbleService.startTalking();
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                if (jumbleService != null) {
                                    jumbleService.stopTalking();
                                }
                                break;
                        }
                    }
                });
        // The speak button stays disabled until the voice observer or updateConnectionState
        // reports a connection.
        views.speakButton.setEnabled(false);
    }

    /**
     * Linear search of lastBean's player list by seat. It returns null when no seat matches, and a
     * null index fails when it is unboxed for the == comparison.
     */
    private SocketGetInfoAllBean.MyBean findBeanByIndex(Integer index) {
        for (SocketGetInfoAllBean.MyBean bean : lastBean.getList()) {
            if (bean.getIndex() == index) {
                return bean;
            }
        }
        return null;
    }

    // END 视图绑定

    // TOP 通用方法

    // 上送投票（上塔、任务、刺杀）
    private void sendVote(int roleMissionState, int vote) {
        // Builds a bean with the own record, room and vote, then sends "#state#room#json". For
        // example, agreeing in the tower vote in room 12 sends "#4030#12#" followed by the bean's
        // JSON.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        SocketPostInfoAllBean bean = new SocketPostInfoAllBean();
        bean.setMy(myBean);
        bean.setRoom(roomBean.getNo());
        // While this client has not been told it is red, a reject during the 4040 task vote is
        // sent as agree and a notice is shown. This check uses currentState, not the
        // roleMissionState argument.
        if (!evilRevealed && currentState == 4040 && vote == 0) {
            ToastUtil.makeText(host.getContext(), "蓝方任务投票阶段只可投出赞成票", Toast.LENGTH_SHORT).show();
            bean.setVote(1);
        } else {
            bean.setVote(vote);
        }
        bean.setRoleMissionState(roleMissionState);
        StringBuffer sb = new StringBuffer();
        sb.append("#");
        sb.append(roleMissionState).append("#");
        sb.append(roomBean.getNo()).append("#");
        sb.append(gson.toJson(bean));
        if (vote == 1) {
            Log.e(TAG, "同意: " + roleMissionState + "," + sb.toString());
        } else if (vote == 0) {
            Log.e(TAG, "反对: " + roleMissionState + "," + sb.toString());
        }
        SocketService.getInstance().sendMessage(host.getContext(), sb.toString());
        // Hides only the button pair that matches the state just sent, so that pair cannot be
        // pressed again until a stage shows it anew.
        switch (roleMissionState) {
            case 4030:
                hideTowerVoteButtons();
                break;
            case 4040:
                hideTaskVoteButtons();
                break;
            case 4051:
                hideKillVoteButtons();
                break;
        }
    }

    // 队长选人、刺客选择刺杀目标
    private void onSeatSelected(int seat) {
        // Only states 4010 and 4053 react to seat taps; taps in any other stage are ignored.
        switch (currentState) {
            case 4010:
                if (executeNum == -1) return;
                if (currentState != 4010) return;
                if (!isTeamSelecting) return;
                // Once the team is full, a tap can only remove a seat already chosen. With
                // executeNum 3 and {2,5,6}, tapping 7 does nothing and tapping 5 leaves {2,6}.
                if (selectedSeats.size() == executeNum) {
                    if (selectedSeats.contains(seat)) {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        AvalonPlayViewModel.getInstance().hideSlotMask(seat);
                        selectedSeats.remove(seat);
                        Log.e(TAG, "selectTeam: 人满且包含位置" + seat + "移除");
                    }
                } else {
                    if (selectedSeats.contains(seat)) {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        AvalonPlayViewModel.getInstance().hideSlotMask(seat);
                        selectedSeats.remove(seat);
                        Log.e(TAG, "selectTeam: 已包含位置" + seat + "移除");
                    } else {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        selectedSeats.add(seat);
                        // 显示玩家遮罩
                        int[] slots = new int[selectedSeats.size()];
                        int i = 0;
                        for (int obj : selectedSeats) {
                            slots[i] = obj;
                            i++;
                        }
                        AvalonPlayViewModel.getInstance().showSlots(slots);
                        Log.e(TAG, "selectTeam: 未包含位置" + seat + "选中");
                    }
                }
                break;
            case 4053:
                // Only the assassin may pick a target, and seats in redTeam are refused. The last
                // valid tap wins: it replaces any earlier target and moves the knife marker.
                if (!isAssassin) {
                    return;
                }
                if (redTeam.contains(seat)) {
                    ToastUtil.makeText(host.getContext(), "请选择蓝方进行刺杀", Toast.LENGTH_SHORT).show();
                    return;
                }
                SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                selectedKillSeat = seat;
                AvalonPlayViewModel.getInstance().showAssassinKnife(selectedKillSeat);
                Log.e(TAG, "selectTeam: 选中" + selectedKillSeat + "号");
                break;
        }
    }

    private void showAssassin() {
        AvalonPlayViewModel.getInstance().showAssassin();
    }

    private void hideAssassin() {
        AvalonPlayViewModel.getInstance().hideAssassin();
    }

    private void showTowerResult(SocketGetInfoAllBean info) {
        AvalonPlayViewModel.getInstance().showRoleInfo(info);
    }

    /**
     * Clears role text on the seats; it runs when night starts and during rebuilds, before vote
     * marks are redrawn.
     */
    private void resetVoteView() {
        AvalonPlayViewModel.getInstance().hideRoleText();
    }

    @Override
    public void destory() {
        // The singleton is released and running drops first, so pending stage threads post nothing
        // more. Voice is then torn down, which also closes cacheDb, or cacheDb is closed directly
        // when no voice service is bound.
        AvalonPlayViewModel.getInstance().release();
        running = false;
        if (jumbleService != null) {
            disconnectVoice();
        } else if (cacheDb != null) {
            cacheDb.close();
        }
    }

    // END 通用方法

    // TOP 接收服务器信息回调
    public void onSocketResponse(SocketGetInfoAllBean info) {
        // Called once per server message; the switch on getRoleMissionState below applies the
        // stage. Negative states change no cached state. States from 9000 up refresh only myBean,
        // and only when the message carries it.
        if (info.getMy() != null) {
            if (info.getRoleMissionState() > 0) {
                myBean = info.getMy();
            }
        }
        // For 4050, 4051 and 4052 the singleton still gets the new info, but lastBean keeps the
        // earlier snapshot. Clicks that read lastBean therefore keep seeing the data from before
        // the kill vote.
        if (info.getRoleMissionState() > 0 && info.getRoleMissionState() < 9000) {
            if (info.getRoleMissionState() != 4050
                    && info.getRoleMissionState() != 4051
                    && info.getRoleMissionState() != 4052) {
                lastBean = info;
            }
            AvalonPlayViewModel.getInstance().setGameInfo(info);
        }
        switch (info.getRoleMissionState()) {
            case -205:
                addSystemMessage("[" + info.getEnterIndex() + "]号玩家重新连接游戏");
                break;
            case -203:
                addSystemMessage("[" + info.getOutIndex() + "]号玩家离开游戏");
                break;
            // Server-announced reconnect: rebuilds avatars, tower results, tower votes and the
            // night or assassin controls, much like reconnect(). missionRecord holds one entry per
            // finished task, with 1 meaning success. For example, [1,0,1] paints towers 1 to 3 and
            // sets currentRound to 4.
            case -209: {
                Log.e(TAG, "-209setIsReConnect: 1");
                AvalonPlayViewModel.getInstance().showPlayerAvatars(info);
                Log.e(TAG, "-209setIsReConnect: 2");
                AvalonPlayViewModel.getInstance().bindPlay(host, this, 7, roomBean);
                Log.e(TAG, "-209setIsReConnect: 3");
                AvalonPlayViewModel.getInstance().setGameInfo(info);
                Log.e(TAG, "-209setIsReConnect: 4");
                int[] missionRecord = info.getMissionRecord();
                int i = 0;
                while (i < missionRecord.length) {
                    setTaskResult(i + 1, missionRecord[i] == 1 ? true : false);
                    i++;
                }
                currentRound = i + 1;
                Log.e(TAG, "-209setIsReConnect: 5");
                resetVoteView();
                Log.e(TAG, "-209setIsReConnect: 6");
                Map<String, Integer> towerBeginVoteMap = info.getTowerBeginVoteMap();
                // Keys are seat numbers as strings. Values 0 or 1 paint reject or agree marks, and
                // showVoteResult skips any other value.
                for (String key : towerBeginVoteMap.keySet()) {
                    showVoteResult(Integer.parseInt(key), towerBeginVoteMap.get(key));
                }
                Log.e(TAG, "-209currentState: " + info.getCurrentState());
                Log.e(TAG, "-209setIsReConnect: " + info.getAssassinState());
                switch (info.getCurrentState()) {
                    case 2000:
                        showNight();
                        break;
                    case 4000:
                        // In stage 4000, assassinState 0 shows the assassin control to role 6
                        // again. 4053 restores the discussion controls: kill confirm plus
                        // push-to-talk for role 6, push-to-talk only for roles 4 and 5.
                        switch (info.getAssassinState()) {
                            case 0:
                                if (info.getMy().getRole() == 6) {
                                    showAssassin();
                                }
                                break;
                            case 4053:
                                if (info.getMy().getRole() == 6) {
                                    showKillConfirm();
                                    host.getActivity().binding.playKillConfirmButton.setVisibility(View.VISIBLE);
                                    host.getActivity().binding.speakButton.setVisibility(View.VISIBLE);
                                } else if (info.getMy().getRole() == 5 || info.getMy().getRole() == 4) {
                                    host.getActivity().binding.speakButton.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                        break;
                }
                initialized = true;
                break;
            }
            case 999: {
                Log.e(TAG, "getSocketResponse: 抢身份");
                // Role-grab stage: shows avatars, starts the countdown, sets the button groups and
                // opens the identity popup built from this message and the room.
                AvalonPlayViewModel.getInstance().showPlayerAvatars(info);
                setExtraTime(999);
                setStageByState(info.getTimer());
                addSystemMessage(info.getMsg());
                enableButtons();
                disableOtherButtons();
                List<Map<String, Integer>> roleList = info.getSelectRole();
                Log.e(TAG, "getSocketResponse: roleList为空" + (roleList != null ? false : true) + "roleList大小为" + roleList.size());
                IdentityPopupManager.getInstance().show(host, info, roomBean);
                break;
            }
            case 1000:
                // Game start: prepares the gift popup from this message. When isBuyRoleSuccess is
                // not -1, it posts whether the earlier grab succeeded (1) or not.
                addSystemMessage(info.getMsg());
                setExtraTime(1000);
                setStageByState(info.getTimer());
                enableButtons();
                disableOtherButtons();
                GiftPopupManager.getInstance().init(host, info);
                if (info.getIsBuyRoleSuccess() != -1) {
                    addSystemMessage(info.getIsBuyRoleSuccess() == 1 ? "抢到了身份" : "未能成功抢到身份");
                    Log.e(TAG, "getSocketResponse: 抢到了身份" + info.getIsBuyRoleSuccess());
                }
                Log.e(TAG, "getSocketResponse: 未进行抢身份" + info.getIsBuyRoleSuccess());
                break;
            case 2000: {
                // Night stage: stops the role-grab popup, starts the night music and overlay, then
                // marks what this seat may see from roleMap.
                addSystemMessage(info.getMsg());
                setExtraTime(2000);
                setStageByState(info.getTimer());
                enableButtons();
                disableOtherButtons();
                IdentityPopupManager.getInstance().dismiss();
                MusicPlayerHelper.getInstance(host.getViewContext()).stop();
                MusicPlayerHelper.getInstance(host.getViewContext()).play(R.raw.fisrt_night_bgm);
                resetVoteView();
                showNight();
                // Timer thread: after getTimer() seconds, and only if the game is still running,
                // MSG_VOTE_RESULT hides the night overlay.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        int i = info.getTimer();
                        while (i > 0 && running) {
                            i--;
                            SystemClock.sleep(1000);
                        }
                        if (running) {
                            uiHandler.sendEmptyMessage(MSG_VOTE_RESULT);
                        }
                    }
                }).start();
                Log.e(TAG, "getSocketResponse: 显示可见身份 天黑请闭眼");
                // roleMap keys are parsed as role numbers and values as seat numbers. Role 1 marks
                // each value seat as visible red, role 2 gives each the double-status mark, and
                // roles 4 to 6 get a red card (seat, role) and a teammate badge per entry.
                Map<String, String> roleMap = info.getRoleMap(); // 获取可见身份
                Log.e(TAG, "getSocketResponse: roleMap为空" + (roleMap == null ? true : false) + "roleMap大小为" + roleMap.size());
                switch (info.getMy().getRole()) {
                    case 1:
                        Log.e(TAG, "getSocketResponse: " + roleMap.size());
                        for (String key : roleMap.keySet()) {
                            showVisibleEvil(Integer.parseInt(roleMap.get(key)));
                            Log.e(TAG, "getSocketResponse: 我是梅林" + roleMap.get(key));
                        }
                        showBlueCard(info.getMy().getIndex(), 1);
                        break;
                    case 2:
                        for (String key : roleMap.keySet()) {
                            showPercivalSight(Integer.parseInt(roleMap.get(key)));
                            Log.e(TAG, "getSocketResponse: 我是派西维尔" + roleMap.get(key));
                        }
                        showBlueCard(info.getMy().getIndex(), 2);
                        break;
                    case 3:
                        showBlueCard(info.getMy().getIndex(), 3);
                        break;
                    case 6:
                        // isAssassin enables kill-target taps in 4053. onSeatSelected uses the
                        // redTeam built here to refuse red targets, and 4053 does not rebuild it
                        // because it is no longer empty.
                        isAssassin = true;
                        for (String key : roleMap.keySet()) {
                            redTeam.add(Integer.parseInt(roleMap.get(key)));
                            Log.e(TAG, "getSocketResponse: red " + Integer.parseInt(roleMap.get(key)));
                        }
                        // 刺客同时执行红方的显示逻辑
                    case 4:
                    case 5:
                        for (String key : roleMap.keySet()) {
                            showRedCard(Integer.parseInt(roleMap.get(key)), Integer.parseInt(key));
                            showTeammate(Integer.parseInt(roleMap.get(key)), Integer.parseInt(key));
                        }
                        // From here on, sendVote no longer turns this client's 4040 reject into
                        // agree.
                        evilRevealed = true;
                        break;
                }
                // Posts the role name and own seat for roles 1 to 6; any other role number adds no
                // message.
                switch (info.getMy().getRole()) {
                    case 1:
                        addSystemMessage("我的身份为梅林,我的座位号为" + info.getMy().getIndex());
                        break;
                    case 2:
                        addSystemMessage("我的身份为派西维尔,我的座位号为" + info.getMy().getIndex());
                        break;
                    case 3:
                        addSystemMessage("我的身份为忠臣,我的座位号为" + info.getMy().getIndex());
                        break;
                    case 4:
                        addSystemMessage("我的身份为莫德雷德,我的座位号为" + info.getMy().getIndex());
                        break;
                    case 5:
                        addSystemMessage("我的身份为莫甘娜,我的座位号为" + info.getMy().getIndex());
                        break;
                    case 6:
                        addSystemMessage("我的身份为刺客,我的座位号为" + info.getMy().getIndex());
                        break;
                }
                break;
            }
            case 3000:
                // Day stage: stops the music, removes leader icons and hides the night overlay.
                addSystemMessage(info.getMsg());
                setExtraTime(3000);
                setStageByState(info.getTimer());
                enableButtons();
                disableOtherButtons();
                MusicPlayerHelper.getInstance(host.getViewContext()).stop();
                AvalonPlayViewModel.getInstance().hideLeaderIcons();
                hideNight();
                Log.e(TAG, "getSocketResponse: 天亮咯");
                break;
            case 4010:
                addSystemMessage(info.getMsg());
                Log.e(TAG, "getSocketResponse: 请求队长  " + info.getLeaderIndex());
                // Drops seats left from the previous round before the new leader can pick.
                selectedSeats.clear();
                // 计时
                setExtraTime(4010);
                setStageByState(info.getTimer());
                // 停止之前的音乐
                MusicPlayerHelper.getInstance(host.getViewContext()).stop();
                enableButtons();
                disableOtherButtons();
                // Role 6 gets the assassin control shown again at the start of every team
                // selection.
                if (info.getMy().getRole() == 6) {
                    showAssassin();
                }
                // Every client stores the leader and team size; only the leader's own seat gets
                // the picker, the extra leader tools and isTeamSelecting.
                leaderIndex = info.getLeaderIndex();
                showLeader(leaderIndex);
                executeNum = info.getExecuteNum();
                Log.e(TAG, "getSocketResponse: executeNum " + info.getExecuteNum());
                AvalonPlayViewModel.getInstance().showLeaderIcon(info.getLeaderIndex());
                if (info.getMy().getIndex() == info.getLeaderIndex()) {
                    showSelectTeam(info.getRound());
                    showLeaderTools();
                    ToastUtil.makeText(host.getContext(), "我是队长", Toast.LENGTH_SHORT).show();
                    // Timeout thread: after getTimer() seconds, if still running, MSG_SPEECH_END
                    // hides the picker whether or not a team was sent; an earlier confirm does not
                    // stop it.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            int i = info.getTimer();
                            while (i > 0 && running) {
                                i--;
                                SystemClock.sleep(1000);
                            }
                            if (running) {
                                uiHandler.sendEmptyMessage(MSG_SPEECH_END);
                                Log.e(TAG, "run: 队长选择队员超时");
                            }
                        }
                    }).start();
                    isTeamSelecting = true;
                    Log.e(TAG, "getSocketResponse: 可选择" + executeNum + "名上塔队员");
                    Log.e(TAG, "getSocketResponse: 上传上塔信息");
                } else {
                    // Non-leaders never see the confirm button, and their seat taps are ignored
                    // because isTeamSelecting is false.
                    host.getActivity().binding.playLeaderConfirmButton.setVisibility(View.INVISIBLE);
                    isTeamSelecting = false;
                    Log.e(TAG, "getSocketResponse: 等待" + info.getLeaderIndex() + "号玩家选择上塔队员");
                }
                break;
            case 4011: {
                // Team announced: the result card uses the leader saved at 4010, an alert plays,
                // and a thread posts MSG_DISCUSS_END after getTimer() seconds to hide the card.
                addSystemMessage(info.getMsg());
                showTeamResult(info.getRound(), leaderIndex, info.getExecuteTask(), info);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        int i = info.getTimer();
                        while (i > 0 && running) {
                            i--;
                            SystemClock.sleep(1000);
                        }
                        if (running) {
                            uiHandler.sendEmptyMessage(MSG_DISCUSS_END);
                        }
                    }
                }).start();
                setExtraTime(4011);
                MusicPlayerHelper.getInstance(host.getViewContext()).stop();
                MusicPlayerHelper.getInstance(host.getViewContext()).play(R.raw.alert);
                setStageByState(info.getTimer());
                int[] executeTask = info.getExecuteTask();
                String first = "", second = "", third = "", fourth = "";
                // The switch falls through from the end to fill the log fields. A four-seat team
                // sets fourth, third, second and first; a three-seat team leaves fourth empty; any
                // other length leaves all four empty.
                switch (executeTask.length) {
                    case 4:
                        fourth = executeTask[3] + "";
                    case 3:
                        third = executeTask[2] + "";
                    case 2:
                        second = executeTask[1] + "";
                        first = executeTask[0] + "";
                        break;
                }
                Log.e(TAG, "getSocketResponse: " + first + "," + second + "," + third + "," + fourth + "号玩家上塔做任务");
                break;
            }
            case 4020: {
                // One speaker's turn: speakIndexA indexes speakList. For example, speakList
                // [4,6,1,...] with index 1 means seat 6 speaks and seat 4's icon is cleared.
                addSystemMessage(info.getSpeakList().get(info.getSpeakIndexA()) + "号玩家开始发言");
                setExtraTime(4020);
                setStageByState(info.getTimer());
                MusicPlayerHelper.getInstance(host.getViewContext()).stop();
                GameToolsPopup.getInstance().dismiss();
                List<Integer> speakList = info.getSpeakList();
                // Enables the other-button group for everyone, and disables the main group only
                // for the seat now speaking.
                enableOtherButtons();
                if (info.getSpeakList().get(info.getSpeakIndexA()) == info.getMy().getIndex()) {
                    disableButtons();
                } else {
                    enableButtons();
                }
                // The first speaker has no one before them whose icon needs clearing; each later
                // speaker clears the seat before them.
                if (info.getSpeakIndexA() == 0) {
                    AvalonPlayViewModel.getInstance().playSlotSound(speakList.get(info.getSpeakIndexA()));
                } else {
                    AvalonPlayViewModel.getInstance().playSlotSound(speakList.get(info.getSpeakIndexA()));
                    AvalonPlayViewModel.getInstance().hideSpeakIcon(speakList.get(info.getSpeakIndexA() - 1));
                }
                // 最后一位发言者：计时结束后收起发言图标
                if (info.getSpeakIndexA() == 6) {
                    // Index 6 is the seventh speak-list entry. The thread counts down getTimer()
                    // seconds, adds any pendingExtraTime once, and ends early when speechFinished
                    // turns true. For example, 60 seconds with 30 added after 20 gives 90 in all.
                    // It then posts MSG_TEAM_END with this seat in arg1, unless running has
                    // dropped.
                    lastSpeakIndex = speakList.get(6);
                    speechFinished = false;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            int i = info.getTimer();
                            while (i > 0 && running && !speechFinished) {
                                if (pendingExtraTime != -1) {
                                    i += pendingExtraTime;
                                    pendingExtraTime = -1;
                                }
                                i--;
                                SystemClock.sleep(1000);
                            }
                            if (running) {
                                Message msg = Message.obtain();
                                msg.arg1 = lastSpeakIndex;
                                msg.what = MSG_TEAM_END;
                                uiHandler.sendMessage(msg);
                                Log.e(TAG, "run: 发言阶段结束于 " + lastSpeakIndex);
                            }
                        }
                    }).start();
                }
                Log.e(TAG, "getSocketResponse: " + speakList.get(info.getSpeakIndexA()) + "号玩家开始发言");
                AvalonPlayViewModel.getInstance().refreshSpeech();
                // Only the current speaker gets the finish-speech button; every other client has
                // it hidden.
                if (info.getMy().getIndex() == speakList.get(info.getSpeakIndexA())) {
                    showFinishSpeak(info);
                } else {
                    hideFinishSpeak();
                }
                break;
            }
            case 4030:
                // 上塔投票环节
                addSystemMessage(info.getMsg());
                setExtraTime(4030);
                setStageByState(info.getTimer());
                MusicPlayerHelper.getInstance(host.getViewContext()).stop();
                MusicPlayerHelper.getInstance(host.getViewContext()).play(R.raw.tower_vote_bgm);
                enableButtons();
                disableOtherButtons();
                AvalonPlayViewModel.getInstance().reset();
                if (lastSpeakIndex != -1) {
                    AvalonPlayViewModel.getInstance().hideSpeakIcon(lastSpeakIndex);
                }
                hideFinishSpeak();
                speechFinished = true;
                showTowerVoteButtons();
                // Timeout thread: MSG_TOWER_VOTE_END hides the agree and reject pair after
                // getTimer() seconds if no vote was cast first.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        int i = info.getTimer();
                        while (i > 0 && running) {
                            i--;
                            SystemClock.sleep(1000);
                        }
                        if (running) {
                            uiHandler.sendEmptyMessage(MSG_TOWER_VOTE_END);
                        }
                        Log.e(TAG, "run: 上塔投票环节结束");
                    }
                }).start();
                break;
            case 4031: {
                // Vote results: clears vote icons, then marks each seat from votedMap (0 reject, 1
                // agree). isResult only affects the log.
                addSystemMessage(info.getMsg());
                setExtraTime(4031);
                setStageByState(info.getTimer());
                MusicPlayerHelper.getInstance(host.getViewContext()).stop();
                MusicPlayerHelper.getInstance(host.getViewContext()).play(R.raw.alert);
                // 投票完成获取所有人投票结果
                Log.e(TAG, "getSocketResponse: 获得所有人投票结果");
                Map<Integer, Integer> votedMap = info.getVotedMap();
                Log.e(TAG, "getSocketResponse: votedMap为空" + (votedMap == null ? true : false) + "voteMap大小为" + votedMap.size());
                enableButtons();
                disableOtherButtons();
                AvalonPlayViewModel.getInstance().hideVoteIcons();
                for (Integer key : votedMap.keySet()) {
                    showVoteResult(key, votedMap.get(key));
                }
                if (info.isResult()) {
                    Log.e(TAG, "getSocketResponse: 本次上塔成功");
                } else {
                    Log.e(TAG, "getSocketResponse: 本次上塔失败");
                }
                break;
            }
            case 4040: {
                // Task vote: only seats listed in executeTask see agree and reject, with a thread
                // that hides them through MSG_TASK_END after getTimer() seconds; other seats just
                // wait.
                addSystemMessage(info.getMsg());
                setExtraTime(4040);
                setStageByState(info.getTimer());
                MusicPlayerHelper.getInstance(host.getViewContext()).stop();
                enableButtons();
                disableOtherButtons();
                Log.e(TAG, "getSocketResponse: 开始任务阶段");
                boolean amIExecutor = false;
                int[] executors = info.getExecuteTask();
                for (int i = 0; i < executors.length; i++) {
                    if (executors[i] == info.getMy().getIndex()) {
                        amIExecutor = true;
                        break;
                    }
                }
                if (amIExecutor) {
                    showTaskVoteButtons();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            int i = info.getTimer();
                            while (i > 0 && running) {
                                i--;
                                SystemClock.sleep(1000);
                            }
                            if (running) {
                                uiHandler.sendEmptyMessage(MSG_TASK_END);
                                Log.e(TAG, "run: 任务投票超时");
                            }
                        }
                    }).start();
                    Log.e(TAG, "getSocketResponse: 我正在进行任务投票");
                } else {
                    Log.e(TAG, "getSocketResponse: 等待其他玩家进行任务投票");
                }
                Log.e(TAG, "getSocketResponse: 上传任务投票结果");
                break;
            }
            case 4041: {
                // Task result: gameover 1 hides the kill button. Zeros in votedMap are counted as
                // reject votes, so {2:1, 5:0, 6:0} gives 2.
                addSystemMessage(info.getMsg());
                setExtraTime(4041);
                setStageByState(info.getTimer());
                MusicPlayerHelper.getInstance(host.getViewContext()).stop();
                enableButtons();
                disableOtherButtons();
                if (info.getGameover() == 1) {
                    host.getActivity().binding.killButton.setVisibility(View.INVISIBLE);
                }
                HashMap<Integer, Integer> voteMap = (HashMap<Integer, Integer>) info.getVotedMap();
                Log.e(TAG, "getSocketResponse: votedMap为空" + (voteMap == null ? true : false) + "voteMap的大小为" + voteMap.size());
                int againstCount = 0;
                for (Integer key : voteMap.keySet()) {
                    if (voteMap.get(key) == 0) {
                        againstCount++;
                    }
                }
                boolean result = info.isResult();
                if (result) {
                    Log.e(TAG, "getSocketResponse: 本次任务成功");
                    successCount++;
                } else {
                    Log.e(TAG, "getSocketResponse: 本次任务失败, 有" + againstCount + "人投反对票");
                    addSystemMessage("本次任务失败, 有" + againstCount + "人投反对票");
                    failCount++;
                }
                // Paints the tower for the current round and then moves to the next round, so
                // results fill towers 1, 2, 3 in order.
                setTaskResult(currentRound, result);
                currentRound++;
                break;
            }
            case 4050:
                // Kill-vote request: roles 4 and 5 get agree and reject with a timeout thread,
                // role 6 sends its own agree at once through sendVote(4051, 1), and other roles
                // only see the message. No countdown is set here, so the previous one keeps
                // running.
                addSystemMessage(info.getMsg());
                // 响应刺杀投票
                MusicPlayerHelper.getInstance(host.getViewContext()).stop();
                disableButtons();
                disableOtherButtons();
                if (info.getMy().getRole() == 5 || info.getMy().getRole() == 4) {
                    showKillVoteButtons();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            int i = info.getTimer();
                            while (i > 0 && running) {
                                i--;
                                SystemClock.sleep(1000);
                            }
                            if (running) {
                                uiHandler.sendEmptyMessage(MSG_KILL_END);
                                Log.e(TAG, "run: 投票刺杀环节结束");
                            }
                        }
                    }).start();
                } else if (info.getMy().getRole() == 6) {
                    sendVote(4051, 1);
                }
                break;
            case 4051: {
                // 刺杀投票结果 0反对 1赞成
                addSystemMessage(info.getMsg());
                MusicPlayerHelper.getInstance(host.getViewContext()).stop();
                disableButtons();
                disableOtherButtons();
                int voteResult = info.getVote();
                Log.e(TAG, "getSocketResponse: vote" + voteResult);
                showKillVote(voteResult);
                break;
            }
            case 4052:
                // 是否进入刺杀阶段
                addSystemMessage(info.getMsg());
                MusicPlayerHelper.getInstance(host.getViewContext()).stop();
                if (info.isResult()) {
                    Log.e(TAG, "getSocketResponse: 可以刺杀");
                    addSystemMessage("刺杀投票通过，" + info.getTimer() + "s后进入红方商议阶段");
                    hideAssassin();
                } else {
                    Log.e(TAG, "getSocketResponse: 不可以刺杀");
                    addSystemMessage("刺杀投票未通过");
                    if (info.getMy().getRole() == 6) {
                        showAssassin();
                    }
                    if (info.getMy().getRole() == 4 || info.getMy().getRole() == 5) {

                    } else if (info.getMy().getRole() == 6) {

                    }
                }
                resetVoteSteps();
                AvalonPlayViewModel.getInstance().hideVoteResults();
                break;
            case 4053:
                // 红方商议
                addSystemMessage(info.getMsg());
                // Setting currentState to 4053 is what lets onSeatSelected treat seat taps as kill
                // targets.
                setExtraTime(4053);
                setStageByState(info.getTimer());
                MusicPlayerHelper.getInstance(host.getViewContext()).stop();
                disableButtons();
                disableOtherButtons();
                AvalonPlayViewModel.getInstance().hideSpeakIcons();
                // Rebuilds redTeam from player roles 4, 5 and 6 only when the night stage did not
                // fill it, for example on a client that is not role 6.
                if (redTeam.size() == 0) {
                    for (SocketGetInfoAllBean.MyBean bean : info.getList()) {
                        if (bean.getRole() == 4 || bean.getRole() == 5 || bean.getRole() == 6) {
                            redTeam.add(bean.getIndex());
                        }
                    }
                    Log.e(TAG, "getSocketResponse: redTeam.size() " + redTeam.size());
                } else {
                    Log.e(TAG, "getSocketResponse: redTeam has been inited");
                }
                hideAssassin();
                hideFinishSpeak();
                AvalonPlayViewModel.getInstance().reset();
                // Connects the voice channel; initVoice returns at once if a link is already up.
                initVoice(info);
                Log.e(TAG, "getSocketResponse: 刺客商议阶段");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        int tick = info.getTimer();
                        while (tick > 0 && running) {
                            tick--;
                            SystemClock.sleep(1000);
                        }
                        if (running) {
                            uiHandler.sendEmptyMessage(MSG_ASSASSIN_END);
                            Log.e(TAG, "run: 刺客商议阶段超时");
                        }
                    }
                }).start();
                hideKillVoteButtons();
                hideTowerVoteButtons();
                hideTaskVoteButtons();
                // Role 6 gets push-to-talk and the kill confirm; roles 4 and 5 get push-to-talk
                // only.
                if (info.getMy().getRole() == 6) {
                    host.getActivity().binding.speakButton.setVisibility(View.VISIBLE);
                    Log.e(TAG, "getSocketResponse: 商议按钮显示");
                    showKillConfirm();
                } else if (info.getMy().getRole() == 5 || info.getMy().getRole() == 4) {
                    Log.e(TAG, "getSocketResponse: 商议按钮显示");
                    host.getActivity().binding.speakButton.setVisibility(View.VISIBLE);
                }
                break;
            case 4054:
                // Kill result: shows the message and tears down voice, which also closes cacheDb.
                addSystemMessage(info.getMsg());
                setExtraTime(4054);
                setStageByState(info.getTimer());
                MusicPlayerHelper.getInstance(host.getViewContext()).stop();
                disconnectVoice();
                Log.e(TAG, "getSocketResponse: " + info.getMsg());
                break;
            case 8000:
                // Game over: dropping running stops timerThread and every stage thread, then the
                // host shows the final game info.
                addSystemMessage(info.getMsg());
                setExtraTime(8000);
                setStageByState(info.getTimer());
                MusicPlayerHelper.getInstance(host.getViewContext()).stop();
                running = false;
                host.showGameInfo(info);
                break;
            case 9991:
                // Reply to the show-vote card: sign "2" means too few diamonds and opens the
                // purchase popup. Otherwise the tower task screen opens only if towerRecord has
                // entries.
                addSystemMessage(info.getMsg());
                if (info.getSign().equals("2")) {
                    ToastUtil.makeText(host.getContext(), "钻石不够,充值后再次尝试", Toast.LENGTH_SHORT).show();
                    BuyDiamondPopup.getInstance().showPopup();
                } else {
                    if (info.getTowerRecord().size() == 0) {
                        ToastUtil.makeText(host.getContext(), "请在有上塔记录后,使用示票卡", Toast.LENGTH_SHORT).show();
                    } else {
                        openTowerTask(info);
                    }
                }
                break;
            case 9996:
                addSystemMessage(info.getMsg());
                break;
            case 9999: {
                // Reply to the extra-time card. With sign "1", the added seconds go onto the
                // visible countdown and into pendingExtraTime for the last-speaker thread; for
                // example, 12 seconds left plus "30" shows 42. Sign "2" means too few diamonds,
                // sign "3" means the speaker already used a card, and any other sign does nothing.
                String sign = info.getSign();
                switch (sign) {
                    case "1":
                        addSystemMessage(info.getMsg());
                        countdownSeconds += Integer.parseInt(info.getAddTimer());
                        pendingExtraTime = Integer.parseInt(info.getAddTimer());
                        SoundEffectPlayer.getInstance(host.getViewContext()).stop();
                        // Compares lastBean's own user number with this device's stored one to
                        // decide whether the time-card effect is shown.
                        onUserNoChanged(lastBean.getMy().getUserNo());
                        MusicPlayerHelper.getInstance(host.getViewContext()).stop();
                        break;
                    case "2":
                        ToastUtil.makeText(host.getContext(), "钻石不够,充值后再次尝试", Toast.LENGTH_SHORT).show();
                        BuyDiamondPopup.getInstance().showPopup();
                        break;
                    case "3":
                        ToastUtil.makeText(host.getContext(), "当前发言者已使用过延时卡", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
            }
        }
    }
    // END 接收服务器信息回调


    // TOP 发言阶段
    private void disableOtherButtons() {
        // These four wrappers switch two button groups in the singleton. Most timed stages enable
        // the main group and disable the other group. 4020 enables the other group for all and
        // disables the main group only for the speaker; 4050, 4051 and 4053 disable both.
        AvalonPlayViewModel.getInstance().setOtherButtonEnabled(false);
    }

    private void enableOtherButtons() {
        AvalonPlayViewModel.getInstance().setOtherButtonEnabled(true);
    }

    private void disableButtons() {
        AvalonPlayViewModel.getInstance().setButtonEnabled(false);
    }

    private void enableButtons() {
        AvalonPlayViewModel.getInstance().setButtonEnabled(true);
    }
    // END 发言阶段

    public void onUserNoChanged(String userNo) {
        Context context = host.getContext();
        host.getActivity();
        // Reads the stored "userNo" preference, empty when absent, and shows the time-card effect
        // only on an exact match with the given number.
        String oldUserNo = context.getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE).getString("userNo", "");
        if (oldUserNo.equals(userNo)) {
            GiftPopupManager.getInstance().showTimeCard();
        }
    }

    // 进入塔/任务详情
    private void openTowerTask(SocketGetInfoAllBean info) {
        // Passes the whole message to the tower task screen as the Parcelable "bean" extra.
        Intent intent = new Intent();
        intent.setClass(host.getActivity(), AvalonTowerTaskActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", info);
        intent.putExtras(bundle);
        host.getActivity().startActivity(intent);
    }

    // TOP 换天提示
    private void showNight() {
        // Returns early when the overlay is already visible, so the scale-in animation does not
        // replay; hideNight mirrors this with GONE.
        if (host.getActivity().binding.nightLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        host.getActivity().binding.nightLayout.setVisibility(View.VISIBLE);
        AnimUtils.scaleIn(host.getContext(), host.getActivity().binding.nightAnim);
    }

    private void hideNight() {
        if (host.getActivity().binding.nightLayout.getVisibility() == View.GONE) {
            return;
        }
        host.getActivity().binding.nightLayout.setVisibility(View.GONE);
        AnimUtils.scaleOut(host.getContext(), host.getActivity().binding.nightAnim);
    }

    // END 换天提示

    // TOP 选人上塔结果
    private void showTeamResult(int round, int leader, int[] execute, SocketGetInfoAllBean bean) {
        // Runs only while the result layout is not visible, so a repeated 4011 does not redraw it.
        // Rounds 1 to 5 choose the banner; any other round shows a toast and skips the rest.
        if (host.getActivity().binding.towerTeamResultLayout.getVisibility() != View.VISIBLE) {
            host.getActivity().binding.towerTeamResultLayout.setVisibility(View.VISIBLE);
            int roundRes = -1;
            switch (round) {
                case 1:
                    roundRes = R.drawable.tower_result_round1;
                    break;
                case 2:
                    roundRes = R.drawable.tower_result_round2;
                    break;
                case 3:
                    roundRes = R.drawable.tower_result_round3;
                    break;
                case 4:
                    roundRes = R.drawable.tower_result_round4;
                    break;
                case 5:
                    roundRes = R.drawable.tower_result_round5;
                    break;
            }
            if (roundRes == -1) {
                ToastUtil.makeText(host.getContext(), "Round值有问题", Toast.LENGTH_SHORT).show();
            } else {
                // Images load through the application context into SimpleTargets that set the
                // drawable when it is ready, so they appear after this method returns.
                com.bumptech.glide.Glide.with(host.getContext().getApplicationContext()).load(Integer.valueOf(roundRes)).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                        host.getActivity().binding.towerResultRound.setImageDrawable(resource);
                    }
                });
                String explain = "";
                // Seat numbers index these seven number images as seat minus one, so seat 3 uses
                // the third image and a seat outside 1 to 7 throws.
                int[] roundAvatarResources = {R.drawable.player1, R.drawable.player2, R.drawable.player3, R.drawable.player4, R.drawable.player5, R.drawable.player6, R.drawable.player7};
                // Teams of 2, 3 or 4 fill that many slots and hide the rest. For any other size
                // the slots are left as they were and the text is set empty.
                switch (execute.length) {
                    case 2:
                        explain = leader + "号选择" + execute[0] + "号," + execute[1] + "号上塔做任务";
                        com.bumptech.glide.Glide.with(host.getContext().getApplicationContext()).load(Integer.valueOf(roundAvatarResources[execute[0] - 1])).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                host.getActivity().binding.selectTeamP1Num.setImageDrawable(resource);
                            }
                        });
                        com.bumptech.glide.Glide.with(host.getContext().getApplicationContext()).load(Integer.valueOf(roundAvatarResources[execute[1] - 1])).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                host.getActivity().binding.selectTeamP2Num.setImageDrawable(resource);
                            }
                        });
                        host.getActivity().binding.selectTeamP1.setVisibility(View.VISIBLE);
                        host.getActivity().binding.selectTeamP2.setVisibility(View.VISIBLE);
                        host.getActivity().binding.selectTeamP3.setVisibility(View.INVISIBLE);
                        host.getActivity().binding.selectTeamP4.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        explain = leader + "号带" + execute[0] + "号," + execute[1] + "号," + execute[2] + "号上塔做任务";
                        com.bumptech.glide.Glide.with(host.getContext().getApplicationContext()).load(Integer.valueOf(roundAvatarResources[execute[0] - 1])).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                host.getActivity().binding.selectTeamP1Num.setImageDrawable(resource);
                            }
                        });
                        com.bumptech.glide.Glide.with(host.getContext().getApplicationContext()).load(Integer.valueOf(roundAvatarResources[execute[1] - 1])).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                host.getActivity().binding.selectTeamP2Num.setImageDrawable(resource);
                            }
                        });
                        com.bumptech.glide.Glide.with(host.getContext().getApplicationContext()).load(Integer.valueOf(roundAvatarResources[execute[2] - 1])).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                host.getActivity().binding.selectTeamP3Num.setImageDrawable(resource);
                            }
                        });
                        host.getActivity().binding.selectTeamP1.setVisibility(View.VISIBLE);
                        host.getActivity().binding.selectTeamP2.setVisibility(View.VISIBLE);
                        host.getActivity().binding.selectTeamP3.setVisibility(View.VISIBLE);
                        host.getActivity().binding.selectTeamP4.setVisibility(View.INVISIBLE);
                        break;
                    case 4:
                        explain = leader + "号带" + execute[0] + "号," + execute[1] + "号," + execute[2] + "号," + execute[3] + "号上塔做任务";
                        com.bumptech.glide.Glide.with(host.getContext().getApplicationContext()).load(Integer.valueOf(roundAvatarResources[execute[0] - 1])).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                host.getActivity().binding.selectTeamP1Num.setImageDrawable(resource);
                            }
                        });
                        com.bumptech.glide.Glide.with(host.getContext().getApplicationContext()).load(Integer.valueOf(roundAvatarResources[execute[1] - 1])).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                host.getActivity().binding.selectTeamP2Num.setImageDrawable(resource);
                            }
                        });
                        com.bumptech.glide.Glide.with(host.getContext().getApplicationContext()).load(Integer.valueOf(roundAvatarResources[execute[2] - 1])).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                host.getActivity().binding.selectTeamP3Num.setImageDrawable(resource);
                            }
                        });
                        com.bumptech.glide.Glide.with(host.getContext().getApplicationContext()).load(Integer.valueOf(roundAvatarResources[execute[3] - 1])).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                host.getActivity().binding.selectTeamP4Num.setImageDrawable(resource);
                            }
                        });
                        host.getActivity().binding.selectTeamP1.setVisibility(View.VISIBLE);
                        host.getActivity().binding.selectTeamP2.setVisibility(View.VISIBLE);
                        host.getActivity().binding.selectTeamP3.setVisibility(View.VISIBLE);
                        host.getActivity().binding.selectTeamP4.setVisibility(View.VISIBLE);
                        break;
                }
                host.getActivity().binding.towerResultText.setText(explain);
                switch (execute.length) {
                    case 2:
                        loadAvatar(execute[0], host.getActivity().binding.selectTeamP1Head, bean);
                        loadAvatar(execute[1], host.getActivity().binding.selectTeamP2Head, bean);
                        break;
                    case 3:
                        loadAvatar(execute[0], host.getActivity().binding.selectTeamP1Head, bean);
                        loadAvatar(execute[1], host.getActivity().binding.selectTeamP2Head, bean);
                        loadAvatar(execute[2], host.getActivity().binding.selectTeamP3Head, bean);
                        break;
                    case 4:
                        loadAvatar(execute[0], host.getActivity().binding.selectTeamP1Head, bean);
                        loadAvatar(execute[1], host.getActivity().binding.selectTeamP2Head, bean);
                        loadAvatar(execute[2], host.getActivity().binding.selectTeamP3Head, bean);
                        loadAvatar(execute[3], host.getActivity().binding.selectTeamP4Head, bean);
                        break;
                }
            }
        }
    }

    // 头像 "1"~"4" 为内置默认头像，其余为图片地址
    private void loadAvatar(int num, final CircleImageView circleImageView, SocketGetInfoAllBean bean) {
        // Uses the first player in bean's list with this seat; a seat missing from the list leaves
        // the view unchanged. Avatar "1" to "4" loads the matching built-in picture, and any other
        // value is passed to the image loader as a source. Every image gets rounded corners of
        // 200.
        for (SocketGetInfoAllBean.MyBean player : bean.getList()) {
            if (player.getIndex() == num) {
                switch (player.getAvatar()) {
                    case "1":
                        com.bumptech.glide.Glide.with(host.getActivity().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_default_pic1)).crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransformation(host.getContext().getApplicationContext(), 200)}).into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                circleImageView.setImageDrawable(resource);
                            }
                        });
                        break;
                    case "2":
                        com.bumptech.glide.Glide.with(host.getActivity().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_default_pic2)).crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransformation(host.getContext().getApplicationContext(), 200)}).into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                circleImageView.setImageDrawable(resource);
                            }
                        });
                        break;
                    case "3":
                        com.bumptech.glide.Glide.with(host.getActivity().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_default_pic3)).crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransformation(host.getContext().getApplicationContext(), 200)}).into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                circleImageView.setImageDrawable(resource);
                            }
                        });
                        break;
                    case "4":
                        com.bumptech.glide.Glide.with(host.getActivity().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_default_pic4)).crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransformation(host.getContext().getApplicationContext(), 200)}).into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                circleImageView.setImageDrawable(resource);
                            }
                        });
                        break;
                    default:
                        com.bumptech.glide.Glide.with(host.getActivity().getApplicationContext()).load(player.getAvatar()).crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransformation(host.getContext().getApplicationContext(), 200)}).into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                circleImageView.setImageDrawable(resource);
                            }
                        });
                        break;
                }
                break;
            }
        }
    }

    private void hideTeamResult() {
        if (host.getActivity().binding.towerTeamResultLayout.getVisibility() == View.INVISIBLE) return;
        host.getActivity().binding.towerTeamResultLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns early when the picker is already visible. Rounds 1 to 5 choose the picker image; any
     * other round shows a toast and leaves it hidden.
     */
    private void showSelectTeam(int round) {
        if (host.getActivity().binding.selectTowerTeam.getVisibility() == View.VISIBLE) {
            return;
        }
        int roundRes = -1;
        switch (round) {
            case 1:
                roundRes = R.drawable.select_tower1_team;
                break;
            case 2:
                roundRes = R.drawable.select_tower2_team;
                break;
            case 3:
                roundRes = R.drawable.select_tower3_team;
                break;
            case 4:
                roundRes = R.drawable.select_tower4_team;
                break;
            case 5:
                roundRes = R.drawable.select_tower5_team;
                break;
        }
        if (roundRes == -1) {
            ToastUtil.makeText(host.getContext(), "Round值非法", Toast.LENGTH_SHORT).show();
        } else {
            com.bumptech.glide.Glide.with(host.getContext().getApplicationContext()).load(Integer.valueOf(roundRes)).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                @Override
                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                    host.getActivity().binding.selectTowerTeam.setImageDrawable(resource);
                }
            });
            host.getActivity().binding.selectTowerTeam.setVisibility(View.VISIBLE);
        }
    }

    private void hideSelectTeam() {
        if (host.getActivity().binding.selectTowerTeam.getVisibility() == View.INVISIBLE) return;
        host.getActivity().binding.selectTowerTeam.setVisibility(View.INVISIBLE);
    }

    // END 选人上塔结果

    // TOP 示票卡

    private void useShowVoteCard() {
        // Needs myBean, which arrives with the first positive-state message or with reconnect. The
        // bean carries state 9991, and the reply is handled in the 9991 case of onSocketResponse.
        if (myBean == null) {
            ToastUtil.makeText(host.getContext(), "请等待下一环节使用示票卡", Toast.LENGTH_SHORT).show();
        } else {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            SocketPostInfoAllBean bean = new SocketPostInfoAllBean();
            bean.setMy(myBean);
            bean.setRoom(roomBean.getNo());
            bean.setRoleMissionState(9991);
            StringBuffer sb = new StringBuffer();
            sb.append("#");
            sb.append(4053).append("#");
            sb.append(roomBean.getNo()).append("#");
            sb.append(gson.toJson(bean));
            Log.e(TAG, "示票卡" + sb.toString());
            SocketService.getInstance().sendMessage(host.getContext(), sb.toString());
        }
    }

    // END 示票卡

    // TOP 刺杀商议

    // 刺客确认刺杀
    private void showKillConfirm() {
        // Shows the kill confirm and subscribes a click handler to it. The handler needs a target
        // from a 4053 seat tap, and sends state 4053 with the kill field set to that seat.
        AnimUtils.scaleIn(host.getContext(), host.getActivity().binding.playKillConfirmButton);
        host.getActivity().binding.playKillConfirmButton.setVisibility(View.VISIBLE);
        isTeamSelecting = true;
        com.jakewharton.rxbinding.view.RxView.clicks(views.playKillConfirmButton).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With no target chosen (-1) the click does nothing.
                        if (selectedKillSeat == -1) return;
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        // The kill music starts and the confirm, finish-speech and assassin
                        // controls are hidden before myBean and roomBean are checked, so a missing
                        // record leaves the controls hidden with only a toast.
                        MusicPlayerHelper.getInstance(host.getViewContext()).play(R.raw.kill_bgm);
                        AnimUtils.scaleOut(host.getContext(), host.getActivity().binding.playKillConfirmButton);
                        hideFinishSpeak();
                        host.getActivity().binding.playKillConfirmButton.setVisibility(View.INVISIBLE);
                        hideAssassin();
                        isTeamSelecting = false;
                        if (myBean == null || roomBean == null) {
                            Log.e(TAG, "call: saveMyBean " + (myBean == null) + "mRoomBean " + (roomBean == null));
                            ToastUtil.makeText(host.getViewContext(), "您于商议阶段掉线不能进行刺杀", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        SocketPostInfoAllBean bean = new SocketPostInfoAllBean();
                        bean.setMy(myBean);
                        bean.setRoom(roomBean.getNo());
                        bean.setKill(selectedKillSeat);
                        bean.setRoleMissionState(4053);
                        StringBuffer sb = new StringBuffer();
                        sb.append("#");
                        sb.append(4053).append("#");
                        sb.append(roomBean.getNo()).append("#");
                        sb.append(gson.toJson(bean));
                        Log.e(TAG, "111111刺杀" + selectedKillSeat + "号: " + sb.toString());
                        SocketService.getInstance().sendMessage(host.getContext(), sb.toString());
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    private void showLeaderTools() {
        AvalonPlayViewModel.getInstance().showRoomBackground();
    }

    // 结束发言按钮
    private void showFinishSpeak(SocketGetInfoAllBean info) {
        // Shows the button and subscribes a click handler. While the button is visible, a click
        // sends a finish-speech request with 4003 in the bean and hides the button. It also raises
        // speechFinished, so the last-speaker thread ends early, and clears the speaking icon of
        // the seat taken from the info passed in.
        AnimUtils.scaleIn(host.getContext(), host.getActivity().binding.playFinishSpeakButton);
        host.getActivity().binding.playFinishSpeakButton.setVisibility(View.VISIBLE);
        com.jakewharton.rxbinding.view.RxView.clicks(views.playFinishSpeakButton).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (host.getActivity().binding.playFinishSpeakButton.getVisibility() == View.INVISIBLE)
                            return;
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        SocketPostInfoAllBean bean = new SocketPostInfoAllBean();
                        bean.setMy(myBean);
                        bean.setRoom(roomBean.getNo());
                        bean.setRoleMissionState(4003);
                        StringBuffer sb = new StringBuffer();
                        sb.append("#");
                        sb.append(4053).append("#");
                        sb.append(roomBean.getNo()).append("#");
                        sb.append(gson.toJson(bean));
                        Log.e(TAG, "结束发言" + selectedKillSeat + "号: " + sb.toString());
                        SocketService.getInstance().sendMessage(host.getContext(), sb.toString());
                        hideFinishSpeak();
                        speechFinished = true;
                        Log.e(TAG, "getSocketResponse: 发言阶段结束于" + info.getSpeakList().get(info.getSpeakIndexA()));
                        AvalonPlayViewModel.getInstance().hideSpeakIcon(info.getSpeakList().get(info.getSpeakIndexA()));
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    private void hideFinishSpeak() {
        // Returns when the button is already invisible, so the scale-out animation does not play
        // on a hidden button; many stages call this without checking.
        if (host.getActivity().binding.playFinishSpeakButton.getVisibility() == View.INVISIBLE) {
            return;
        }
        AnimUtils.scaleOut(host.getContext(), host.getActivity().binding.playFinishSpeakButton);
        host.getActivity().binding.playFinishSpeakButton.setVisibility(View.INVISIBLE);
    }

    // END 刺杀商议

    // TOP 投票按钮
    private void hideKillVoteButtons() {
        // Each hide acts only while its agree button is visible, sliding agree out left and reject
        // out right. The show methods below act only from INVISIBLE, which is the state these
        // leave behind.
        if (host.getActivity().binding.agreeKillButton.getVisibility() == View.VISIBLE) {
            AnimUtils.slideOutLeft(host.getContext(), host.getActivity().binding.agreeKillButton);
            AnimUtils.slideOutRight(host.getContext(), host.getActivity().binding.rejectKillButton);
            host.getActivity().binding.agreeKillButton.setVisibility(View.INVISIBLE);
            host.getActivity().binding.rejectKillButton.setVisibility(View.INVISIBLE);
        }
    }

    private void hideTowerVoteButtons() {
        if (host.getActivity().binding.agreeTowerButton.getVisibility() == View.VISIBLE) {
            AnimUtils.slideOutLeft(host.getContext(), host.getActivity().binding.agreeTowerButton);
            AnimUtils.slideOutRight(host.getContext(), host.getActivity().binding.rejectTowerButton);
            host.getActivity().binding.agreeTowerButton.setVisibility(View.INVISIBLE);
            host.getActivity().binding.rejectTowerButton.setVisibility(View.INVISIBLE);
        }
    }

    private void hideTaskVoteButtons() {
        if (host.getActivity().binding.agreeTaskButton.getVisibility() == View.VISIBLE) {
            AnimUtils.slideOutLeft(host.getContext(), host.getActivity().binding.agreeTaskButton);
            AnimUtils.slideOutRight(host.getContext(), host.getActivity().binding.rejectTaskButton);
            host.getActivity().binding.agreeTaskButton.setVisibility(View.INVISIBLE);
            host.getActivity().binding.rejectTaskButton.setVisibility(View.INVISIBLE);
        }
    }

    // 显示队长
    private void showLeader(int leaderIndex) {
        AvalonPlayViewModel.getInstance().showLeaderIcon(leaderIndex);
    }

    private void showAgreeVoteStep() {
        AvalonPlayViewModel.getInstance().showVoteStep(true);
    }

    private void resetVoteSteps() {
        AvalonPlayViewModel.getInstance().resetVoteStep();
    }

    private void setKillVoteStep(boolean isVisible) {
        AvalonPlayViewModel.getInstance().showVoteStep(isVisible);
    }

    /**
     * 0 draws a reject step and 1 an agree step; any other value draws nothing.
     */
    private void showKillVote(int vote) {
        if (vote == 0) {
            AvalonPlayViewModel.getInstance().showVoteStep(false);
        } else if (vote == 1) {
            AvalonPlayViewModel.getInstance().showVoteStep(true);
        }
    }

    /**
     * Slides the pair in only from INVISIBLE, so a second stage message while it is showing does
     * not replay the animation.
     */
    private void showTaskVoteButtons() {
        if (host.getActivity().binding.agreeTaskButton.getVisibility() == View.INVISIBLE) {
            AnimUtils.slideInLeft(host.getContext(), host.getActivity().binding.agreeTaskButton);
            AnimUtils.slideInRight(host.getContext(), host.getActivity().binding.rejectTaskButton);
            host.getActivity().binding.agreeTaskButton.setVisibility(View.VISIBLE);
            host.getActivity().binding.rejectTaskButton.setVisibility(View.VISIBLE);
        }
    }

    private void showTowerVoteButtons() {
        if (host.getActivity().binding.agreeTowerButton.getVisibility() == View.INVISIBLE) {
            AnimUtils.slideInLeft(host.getContext(), host.getActivity().binding.agreeTowerButton);
            AnimUtils.slideInRight(host.getContext(), host.getActivity().binding.rejectTowerButton);
            host.getActivity().binding.agreeTowerButton.setVisibility(View.VISIBLE);
            host.getActivity().binding.rejectTowerButton.setVisibility(View.VISIBLE);
        }
    }

    private void showKillVoteButtons() {
        if (host.getActivity().binding.agreeKillButton.getVisibility() == View.INVISIBLE) {
            AnimUtils.slideInLeft(host.getContext(), host.getActivity().binding.agreeKillButton);
            AnimUtils.slideInRight(host.getContext(), host.getActivity().binding.rejectKillButton);
            host.getActivity().binding.agreeKillButton.setVisibility(View.VISIBLE);
            host.getActivity().binding.rejectKillButton.setVisibility(View.VISIBLE);
        }
    }

    // END 投票按钮

    // 显示任务结果
    private void setTaskResult(int level, boolean isSuccess) {
        // level is the 1-based tower number; level 2 with false paints the second tower as failed.
        AvalonPlayViewModel.getInstance().setTowerImage(level, isSuccess);
    }

    // 显示投票结果
    private void showVoteResult(Integer users, Integer value) {
        // 0 paints a reject mark and 1 an agree mark on the seat; other values are ignored, and a
        // null value fails when the switch unboxes it.
        switch (value) {
            case 0:
                AvalonPlayViewModel.getInstance().setRoleResult(users, false);
                break;
            case 1:
                AvalonPlayViewModel.getInstance().setRoleResult(users, true);
                break;
        }
    }

    // TOP 显示同伴
    private void showTeammate(int index, int role) {
        // Draws the red badge on the given seat; showVisibleEvil below makes the same singleton
        // call.
        AvalonPlayViewModel.getInstance().showRedTeamBadge(index);
    }

    private void showVisibleEvil(int index) {
        AvalonPlayViewModel.getInstance().showRedTeamBadge(index);
    }

    public void showRedCard(int index, int role) {
        AvalonPlayViewModel.getInstance().showRedCard(index, role);
    }

    public void showBlueCard(int index, int role) {
        AvalonPlayViewModel.getInstance().showBlueCard(index, role);
    }

    /**
     * Marks a seat from role 2's night view with the singleton's double-status display.
     */
    private void showPercivalSight(int index) {
        AvalonPlayViewModel.getInstance().showDoubleStatus(index);
    }

    // END 显示同伴

    // TOP 重连重设置
    public void reconnect(boolean reconnect) {
        // Restores a game in progress from the "bean" Parcelable in the activity's intent;
        // reconnected limits this to one rebuild per init. It repaints towers and votes like the
        // -209 case and stores myBean. It then disables both button groups and points the push and
        // live managers at the room.
        if (reconnect) {
            SocketGetInfoAllBean info = host.getActivity().getIntent().getExtras().getParcelable("bean");
            if (roomBean.getGame_no() == host.getActivity().preferences.getLong("lastFaceDetectGameID", -1L)) {
                faceDetected = true;
            }
            GiftPopupManager.getInstance().init(host, info);
            if (!reconnected) {
                Log.e(TAG, "setIsReConnect: 1");
                AvalonPlayViewModel.getInstance().showPlayerAvatars(info);
                Log.e(TAG, "setIsReConnect: 2");
                AvalonPlayViewModel.getInstance().bindPlay(host, this, 7, roomBean);
                Log.e(TAG, "setIsReConnect: 3");
                AvalonPlayViewModel.getInstance().setGameInfo(info);
                Log.e(TAG, "setIsReConnect: 4");
                // For example, missionRecord [1,1] paints towers 1 and 2 as successes and sets
                // currentRound to 3.
                int[] missionRecord = info.getMissionRecord();
                int i = 0;
                while (i < missionRecord.length) {
                    setTaskResult(i + 1, missionRecord[i] == 1 ? true : false);
                    i++;
                }
                currentRound = i + 1;
                Log.e(TAG, "setIsReConnect: 5");
                resetVoteView();
                Log.e(TAG, "setIsReConnect: 6");
                Map<String, Integer> votedMap = info.getTowerBeginVoteMap();
                for (String key : votedMap.keySet()) {
                    showVoteResult(Integer.parseInt(key), votedMap.get(key));
                }
                if (info.getMy() == null) {
                    Log.e(TAG, "setIsReConnect: my is null");
                }
                if (info.getMy().getRole() == 0) {
                    Log.e(TAG, "setIsReConnect: role is 0");
                }
                Log.e(TAG, "setIsReConnect: " + info.getAssassinState());
                Log.e(TAG, "setIsReConnect: " + info.getCurrentState());
                Log.e(TAG, "setIsReConnect: " + info.getMy().getRole());
                // isAssassin must be restored here because the night stage that normally sets it
                // has already passed.
                if (info.getMy().getRole() == 6) {
                    isAssassin = true;
                }
                switch (info.getCurrentState()) {
                    case 2000:
                        showNight();
                        break;
                    case 4000:
                        switch (info.getAssassinState()) {
                            case 0:
                                if (info.getMy().getRole() == 6) {
                                    showAssassin();
                                }
                                break;
                            case 4053:
                                // currentState is set to 4053 so that seat taps after a rebuild
                                // count as kill targets. Role 6 also gets the kill confirm and a
                                // fresh voice connection.
                                currentState = 4053;
                                if (info.getMy().getRole() == 6) {
                                    isAssassin = true;
                                    showKillConfirm();
                                    views.speakButton.setVisibility(View.VISIBLE);
                                    initVoice(info);
                                } else if (info.getMy().getRole() == 5 || info.getMy().getRole() == 4) {
                                    views.speakButton.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                        break;
                }
                Log.e(TAG, "setIsReConnect 8: list == null " + info.getList());
                // Fills redTeam from player roles 4, 5 and 6 only when it is still empty, so kill
                // taps on red seats are refused after a rebuild too.
                if (redTeam.size() == 0) {
                    for (SocketGetInfoAllBean.MyBean bean : info.getList()) {
                        if (bean.getRole() == 4 || bean.getRole() == 5 || bean.getRole() == 6) {
                            Log.e(TAG, "setIsReConnect: redTeam init " + bean.getIndex());
                            redTeam.add(bean.getIndex());
                        }
                    }
                }
                myBean = info.getMy();
                disableOtherButtons();
                disableButtons();
                PushManager.getInstance().setStreamId(info.getR().getNo());
                LivePlayManager.getInstance().setPageSource(info.getR().getNo());
                // Uses the room's video type from the message, or falls back to the stored
                // "videoType" preference, which is "0" when unset.
                if (info.getR().getVideo_type() != null) {
                    host.getActivity().setVideoType(info.getR().getVideo_type());
                } else {
                    host.getActivity().setVideoType(host.getActivity().preferences.getString("videoType", "0"));
                }
                reconnected = true;
            }
        }
    }

    // END 重连重设置

    // TOP 举报
    private void openReportActivity(String userId, String nickName, int index, String headUrl, String roomNo) {
        // Opens the report screen with the player's id, nickname, seat, picture and room number as
        // extras.
        Intent intent = new Intent(host.getActivity(), ReportActivity.class);
        intent.putExtra("playerId", userId);
        intent.putExtra("playerNickName", nickName);
        intent.putExtra("playerIndex", index);
        intent.putExtra("playerIcon", headUrl);
        intent.putExtra("gameId", roomNo);
        host.getActivity().startActivity(intent);
    }

    // END 举报

    // TOP VOIP通话

    private JumbleObserver jumbleObserver = new JumbleObserver() {
        @Override
        public void onConnected() {
            // Enables push-to-talk once the voice link is up; voiceConnected then stops initVoice
            // and the retry paths from connecting again.
            super.onConnected();
            voiceConnected = true;
            views.speakButton.setEnabled(true);
        }

        @Override
        public void onConnecting() {
            super.onConnecting();
        }

        @Override
        public void onDisconnected(JumbleException e) {
            super.onDisconnected(e);
        }

        // 握手失败时将首次见到的服务器证书加入信任库后重连
        @Override
        public void onTLSHandshakeFailed(X509Certificate[] chain) {
            // Takes the first certificate of the chain, stores it in the trust store under the
            // server's host name, saves the store and connects again. If that alias already exists
            // it returns without retrying, so only the first failure for a host leads to a retry.
            // Any exception, such as from a null server, is printed and not rethrown.
            super.onTLSHandshakeFailed(chain);
            try {
                X509Certificate cert = chain[0];

                String sha1 = null;
                try {
                    MessageDigest md = MessageDigest.getInstance("SHA-1");
                    sha1 = new String(Hex.encode(md.digest(cert.getEncoded())));
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                String serverName = server.getHost();
                KeyStore ks = TrustStore.load(host.getActivity());
                if (ks.containsAlias(serverName)) {
                    return;
                }
                ks.setCertificateEntry(serverName, cert);
                TrustStore.save(host.getActivity(), ks);
                connectVoice(server);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUserStateUpdated(IUser user) {
            super.onUserStateUpdated(user);
        }

        @Override
        public void onUserTalkStateUpdated(IUser user) {
            super.onUserTalkStateUpdated(user);
            // Records the name of whoever is talking; any other talk state clears the name and the
            // flag.
            if (user.getTalkState() == TalkState.TALKING) {
                speakerName = user.getName();
                isSpeaking = true;
                if (host != null && host.getActivity() != null && host.getActivity().binding != null) {

                }
            } else {
                speakerName = "";
                isSpeaking = false;
                if (host != null && host.getActivity() != null && host.getActivity().binding != null) {

                }
            }
        }

        @Override
        public void onUserJoinedChannel(IUser user, IChannel newChannel, IChannel oldChannel) {
            super.onUserJoinedChannel(user, newChannel, oldChannel);
        }

        @Override
        public void onPermissionDenied(String reason) {
            super.onPermissionDenied(reason);
        }
    };
    /**
     * On bind it takes the service from the binder, marks a client bound, registers the observer
     * and refreshes state, then applies the current connection state at once. An unexpected
     * disconnect only drops the reference.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            jumbleService = ((PlumbleService.PlumbleBinder) service).getService();
            jumbleService.setClientBound(true);
            jumbleService.registerObserver(jumbleObserver);
            jumbleService.refreshState();
            updateConnectionState(jumbleService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            jumbleService = null;
        }
    };
    /**
     * Null until the service is bound, and null again after disconnectVoice or a service
     * disconnect; the push-to-talk, destory and connect paths check it before use.
     */
    private IPlumbleService jumbleService;
    private Settings settingsRepo;
    /**
     * Opened in init, handed to each ConnectTask, and closed by disconnectVoice or destory.
     */
    private PlumbleDatabase cacheDb;

    public void addFaceDetectMessage() {
        host.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlayMessageBean message = new PlayMessageBean();
                message.setTimeStr(AppUtils.getTimeStr());
                message.setMessageStr(host.getActivity().preferences.getString("face_detect_str", "人脸识别成功"));
            }
        });
    }

    // 初始化语音通讯
    public void initVoice(SocketGetInfoAllBean info) {
        // Binds with flags 0, which by Android's rules does not create the service itself, and
        // connects only when the own record has voiceFlag true. The server uses the stored
        // "userId" parsed as a long ("0" when absent), the stored "userNo", and the message's
        // address, port (parsed as an int) and password.
        if (voiceConnected) return;
        Intent jumbleIntent = new Intent(host.getActivity(), PlumbleService.class);
        host.getActivity().bindService(jumbleIntent, serviceConnection, 0);
        if (info.getMy() != null && info.getMy().getVoiceFlag() != null && info.getMy().getVoiceFlag()) {
            server = new Server(Long.parseLong(host.getActivity().preferences.getString("userId", "0")), "", info.getIpv4(), Integer.parseInt(info.getPort()), host.getActivity().preferences.getString("userNo", "0"), info.getPwd());
            connectVoice(server);
        }
    }

    public void connectVoice(Server server) {
        // Starts a ConnectTask on AsyncTask's shared thread pool unless a bound service reports it
        // is already connected.
        if (jumbleService == null || !jumbleService.isConnected()) {
            ConnectTask connectTask = new ConnectTask(host, cacheDb);
            connectTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, server);
        }
    }

    public void disconnectVoice() {
        // Does nothing unless the service is bound. Otherwise it stops talking, cancels automatic
        // reconnects, detaches the observer, disconnects and releases the binding, then closes
        // cacheDb. server and voiceConnected are reset so a later initVoice can connect again.
        if (jumbleService != null) {
            jumbleService.stopTalking();
            jumbleService.cancelReconnect();
            jumbleService.unregisterObserver(jumbleObserver);
            jumbleService.disconnect();
            jumbleService.setClientBound(false);
            jumbleService = null;
            server = null;
            voiceConnected = false;
            host.getActivity().unbindService(serviceConnection);
            cacheDb.close();
        }
    }

    // 连接断开时最多重连三次
    private void updateConnectionState(IJumbleService service) {
        // DISCONNECTED and CONNECTION_LOST disable push-to-talk and retry while reconnectCount is
        // below 3 and a server is known. For example, three lost reports each retry, and a fourth
        // calls disconnectVoice.
        switch (service.getConnectionState()) {
            case CONNECTING:
                Log.e(TAG, "updateConnectionState: CONNECTING!");
                break;
            case DISCONNECTED:
                Log.e(TAG, "updateConnectionState: DISCONNECTED!");
                views.speakButton.setEnabled(false);
                if (reconnectCount < 3) {
                    reconnectCount++;
                    if (server != null && !voiceConnected) {
                        connectVoice(server);
                    }
                } else {
                    disconnectVoice();
                }
                break;
            case CONNECTED:
                Log.e(TAG, "updateConnectionState: CONNECTED!");
                voiceConnected = true;
                views.speakButton.setEnabled(true);
                break;
            case CONNECTION_LOST:
                views.speakButton.setEnabled(false);
                if (reconnectCount < 3) {
                    reconnectCount++;
                    if (server != null && !voiceConnected) {
                        connectVoice(server);
                    }
                } else {
                    disconnectVoice();
                }
                break;
        }
    }

    // END VOIP通话

    // 回收资源
    public void releaseResources() {
        // Releases the app-wide popup, sound and stream singletons. Voice and cacheDb are left to
        // destory.
        PushManager.getInstance().release();
        LivePlayManager.getInstance().stop();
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
        IdentityPopupManager.getInstance().release();
        LocalNotifier.getInstance(host.getViewContext()).release();
        SoundEffectPlayer.getInstance(host.getViewContext()).release();
        MusicPlayerHelper.getInstance(host.getViewContext()).release();
    }

    public void setVolumeLevel(double db) {
        // The meter image must be a ClipDrawable or the cast throws. AppUtils.volumeToLevel turns
        // the decibel value into a clip level, which Android reads in the range 0 to 10000.
        levelDrawable = (ClipDrawable) host.getActivity().binding.playSoundDb.getDrawable();
        levelDrawable.setLevel(AppUtils.volumeToLevel(db));
    }

    @Override
    public void loadCoverImage(ImageView ivCover) {

    }

    @Override
    public void loadPreviewImage(ImageView ivCover) {

    }

    // TOP 人脸识别

    public void stopSpeech() {
        // stopSpeech and resumeSpeech only pause and restart face detection in the singleton.
        AvalonPlayViewModel.getInstance().stopFaceDetect();
    }

    public void resumeSpeech() {
        AvalonPlayViewModel.getInstance().startFaceDetect();
    }

    // END 人脸识别

    // 根据当前环节设置倒计时与环节名称
    private void setStageByState(int timer) {
        // Sets the countdown to timer seconds and the label from currentState, so setExtraTime
        // must run first. States not listed keep the earlier label while the new countdown runs;
        // for example, 4010 with timer 30 shows the team-selection label counting down from 30.
        countdownSeconds = timer;
        switch (currentState) {
            case 999:
                stageName = "抢身份";
                break;
            case 1000:
                stageName = "游戏开始";
                break;
            case 2000:
                stageName = "天黑";
                break;
            case 3000:
                stageName = "天亮";
                break;
            case 4010:
                stageName = "选人上塔";
                break;
            case 4011:
                stageName = "选人结果";
                break;
            case 4020:
                stageName = "发言时间";
                break;
            case 4030:
                stageName = "上塔投票";
                break;
            case 4031:
                stageName = "上塔结果";
                break;
            case 4040:
                stageName = "任务投票";
                break;
            case 4041:
                stageName = "任务结果";
                break;
            case 4053:
                stageName = "刺杀商议";
                break;
            case 4054:
                stageName = "刺杀结果";
                break;
            case 5000:
                stageName = "游戏结束";
                break;
            case 8000:
                stageName = "游戏结束";
                break;
        }
    }

    public void init() {
        Log.e(TAG, "init: 初始化AvalonBeanBiz");
        // Binds the board to seven seats and wires every click handler, then opens the cache
        // database that ConnectTask and disconnectVoice use later.
        AvalonPlayViewModel.getInstance().bindPlay(host, this, 7, roomBean);
        // 视图绑定
        bindViewClicks();
        // Resetting this lets reconnect(true) rebuild the board once after each init.
        reconnected = false;
        cacheDb = new PlumbleSQLiteDatabase(host.getContext());
        cacheDb.open();
        settingsRepo = Settings.getInstance(host.getContext());
        loadDefaultCertificate();

        PushManager.getInstance().initLists();
        PushManager.getInstance().setStreamId(roomBean.getNo());

        LivePlayManager.getInstance().setPageSource(roomBean.getNo());
    }

    private void loadDefaultCertificate() {
        Log.e(TAG, "showSetupWizard: 初始化了灭??111");
        CertificateLoadTask wizardTask = new CertificateLoadTask(host.getActivity()) {
            @Override
            protected void onPostExecute(StoredCertificate defaultCertificate) {
                super.onPostExecute(defaultCertificate);
                Log.e(TAG, "showSetupWizard: 初始化了灭??222");
                // When a default certificate is found, its id is stored as the default in
                // Settings.
                if (defaultCertificate != null) {
                    settingsRepo.setDefaultCertificateId(defaultCertificate.getId());
                }
                Log.e(TAG, "onPostExecute: 初始化了没?");
            }
        };
    }

    // TOP 播放消息
    private void addMessage(PlayMessageBean message) {
        // Newest messages go to index 0, so A then B gives [B, A]. Null or empty text is dropped.
        // The list is created on the first non-empty message, and the same list object is passed
        // to the host after each addition.
        if (messageList == null || messageList.size() == 0) {
            if (message.getMessageStr() == null || message.getMessageStr().length() <= 0) {
                return;
            }
            messageList = new ArrayList<>();
            messageList.add(0, message);
            host.showPlayMessages(messageList);
        } else if (message.getMessageStr() != null && message.getMessageStr().length() > 0) {
            messageList.add(0, message);
            host.showPlayMessages(messageList);
        }
    }

    /**
     * 添加系统消息
     */
    private void addSystemMessage(String systemMessage) {
        // Null or empty text is ignored. Any other text is stamped with AppUtils.getTimeStr() and
        // prepended through addMessage.
        if (TextUtils.isEmpty(systemMessage)) return;
        PlayMessageBean message = new PlayMessageBean();
        message.setTimeStr(AppUtils.getTimeStr());
        message.setMessageStr(systemMessage);
        addMessage(message);
    }
    // END 播放消息
}
