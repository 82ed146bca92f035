/*
 * Shows the result screen for a game round, either from a finished live game passed in the intent
 * or from a stored record fetched by game number, and spreads the players over three four-column
 * grids. onCreate builds the views, wires throttled click streams, then listens on the event bus
 * for report results. The view model calls back through the listener methods to fill the grids,
 * store the replay note and team list, and open report or profile screens. Fields such as
 * gameInfo, replayNote, replayList, reportType and playerList are shared between those callbacks
 * and the click handlers, so each handler only acts once the callback it depends on has filled
 * them. Leaving a live-game result sends a -600 message over the socket service before finishing.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.EndViewAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.EndViewContract;
import com.zalterix.avalon.databinding.EndViewBinding;
import com.zalterix.avalon.model.EndDataBean;
import com.zalterix.avalon.model.RankDetailsBean;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.SignResultBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.SocketPostInfoAllBean;
import com.zalterix.avalon.model.UserInfoBean;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.utils.ShareViewManager;
import com.zalterix.avalon.utils.SoundEffectPlayer;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.utils.wechat.WeChatInstallChecker;
import com.zalterix.avalon.viewmodel.EndViewModel;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EndViewActivity extends BaseAcivity implements EndViewContract.EndViewListener {
    /**
     * Built once in initViews. Fill-after keeps a view at the final scale and alpha once the set
     * ends.
     */
    public AnimationSet animationSet;

    private EndViewBinding binding;

    /**
     * Read from the "type" extra. "0" takes the live-result path and "1" takes the record path;
     * any other value fills no grid and hides nothing.
     */
    private String endType;
    /**
     * Set only on the endType "0" path when isGameEnd is not "0". The return, achievement-share
     * and reportEndAndExit paths do nothing while it is null.
     */
    private SocketGetInfoAllBean gameInfo;
    private EndDataBean endData;

    private Subscription subscription;

    private EndViewAdapter firstAdapter;
    private EndViewAdapter secondAdapter;
    private EndViewAdapter thirdAdapter;

    /**
     * Filled by onTeamLoaded and handed to the replay screen. It starts empty and is never cleared
     * here.
     */
    private List<Map<String, String>> replayList = new ArrayList<>();
    /**
     * Set by showNote. The review button refuses to open the replay while this is null or empty.
     */
    private String replayNote;

    /**
     * Used as a queue: the confirm button drops the head entry each time it is pressed.
     */
    private List<String> achieveList = new ArrayList<>();

    private EndViewModel viewModel;

    private String gameNo;

    /**
     * playInfo, targetUserNo and friendState are filled in turn by fetchUserInfo and
     * queryFriendState, then passed to the profile screen.
     */
    private UserInfoBean.ArrBean playInfo;
    private String targetUserNo;
    private String friendState;

    /**
     * Saved by openReport so the sign-result listener knows which grid, "1", "2" or "3", to
     * refresh and which rows to use.
     */
    private List<Map<String, String>> playerList = new ArrayList<>();
    private String reportType;

    private String isGameEnd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_view);


        initViews();
        bindClickEvents();

        // The bus listener is tied to the lifecycle, so report results stop arriving once the
        // screen is torn down.
        subscribeSignResult();
    }


    /**
     * This override and the others up to initViews only delegate to the superclass.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requires the "type" extra, and for type "0" also "isGameEnd". A null value makes the equals
     * calls below throw.
     */
    private void initViews() {
        Intent intent = getIntent();
        endType = intent.getExtras().getString("type");
        isGameEnd = intent.getExtras().getString("isGameEnd");

        // The data-binding call becomes the content view, so every view reference below is taken
        // from binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_end_view);
        binding.endViewAchievementLayout.setVisibility(View.GONE);

        // The view model gets this screen as its listener, so its results come back through
        // showFirstGrid, showNote, onTeamLoaded and the other callbacks.
        viewModel = new EndViewModel(binding, this);


        // The three adapters share endType and this listener. With four columns, a grid of 6
        // entries takes two rows (4 + 2).
        firstAdapter = new EndViewAdapter(this, endType, this);
        binding.winRecyclerview.setHasFixedSize(true);
        binding.winRecyclerview.setAdapter(firstAdapter);
        binding.winRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));

        secondAdapter = new EndViewAdapter(this, endType, this);
        binding.lose1Recyclerview.setHasFixedSize(true);
        binding.lose1Recyclerview.setAdapter(secondAdapter);
        binding.lose1Recyclerview.setLayoutManager(new GridLayoutManager(this, 4));

        thirdAdapter = new EndViewAdapter(this, endType, this);
        binding.lose2Recyclerview.setHasFixedSize(true);
        binding.lose2Recyclerview.setAdapter(thirdAdapter);
        binding.lose2Recyclerview.setLayoutManager(new GridLayoutManager(this, 4));


        animationSet = new AnimationSet(true);
        // Grows from half size to 1.2 times around the view's centre while the alpha animation
        // fades it from 0.5 to full, both over 700 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.2f, 0.5f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(700);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1f);
        alphaAnimation.setDuration(700);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setFillAfter(true);


        if (endType.equals("0")) {

            if(isGameEnd.equals("1")) {
                // The "endBean" parcelable read second replaces the one cast from "socket", so
                // "endBean" alone decides gameInfo. It must be non-null for the getAchieveList
                // call below.
                gameInfo = (SocketGetInfoAllBean) intent.getParcelableExtra("socket");
                gameInfo = intent.getExtras().getParcelable("endBean");

                // The result's own list replaces the field. The check treats null and empty the
                // same and hides both achievement layouts.
                achieveList = gameInfo.getAchieveList();
                if (achieveList != null && !achieveList.isEmpty() && achieveList.size() != 0) {
                    binding.roomAchieveCompleteLayout.setVisibility(View.VISIBLE);
                    binding.roomAchieveListLayout.setVisibility(View.VISIBLE);
                    viewModel.showAchievements(achieveList);
                } else {
                    binding.roomAchieveCompleteLayout.setVisibility(View.GONE);
                    binding.roomAchieveListLayout.setVisibility(View.GONE);
                }

                // The one-more, bottom, new-share and right panels are hidden here, as is the
                // close button below, leaving the grids and the result info.
                binding.endOneMoreLayout.setVisibility(View.GONE);

                binding.endBottomBtnLayout.setVisibility(View.GONE);
                binding.endShareNewBtnLayout.setVisibility(View.GONE);
                binding.endShareNewPlaceLayout.setVisibility(View.GONE);
                binding.endViewRightLayout.setVisibility(View.GONE);

                // Each adapter receives the game id after the info is bound, so every grid item
                // can refer to the same room.
                viewModel.showGameInfo(gameInfo);
                firstAdapter.setRoomNumber(gameInfo.getGameId());
                secondAdapter.setRoomNumber(gameInfo.getGameId());
                thirdAdapter.setRoomNumber(gameInfo.getGameId());

                binding.endCloseBtn.setVisibility(View.GONE);

                ImageView shareBtn = binding.endShareBtn;
                binding.endOneMoreLayout.setVisibility(View.GONE);

                if (gameInfo.getGameType() == 1 || gameInfo.getGameType() == 2 || gameInfo.getGameType() != 3) {
                }

                // Only an exact "1" shows the hack image and schedules the view model's message.
                // Null or any other value leaves both untouched.
                if (gameInfo.getHack() != null && "1".equals(gameInfo.getHack())) {
                    binding.endViewHackImg.setVisibility(View.VISIBLE);
                    viewModel.scheduleMessage();
                }
                // hideLoadingAfterDelay is only reached in this branch, not for isGameEnd "0" or any other
                // value.
                viewModel.hideLoadingAfterDelay();
            }else if(isGameEnd.equals("0")){

                // Here endData takes the "endBean" parcelable while gameInfo stays null, so the
                // return and achievement-share buttons do nothing. The new-share and right panels
                // are shown instead.
                endData = (EndDataBean) intent.getParcelableExtra("socket");
                endData = intent.getExtras().getParcelable("endBean");

                binding.endOneMoreLayout.setVisibility(View.GONE);

                binding.endBottomBtnLayout.setVisibility(View.GONE);
                binding.endShareNewBtnLayout.setVisibility(View.VISIBLE);
                binding.endViewRightLayout.setVisibility(View.VISIBLE);

                binding.endCloseBtn.setVisibility(View.GONE);

                ImageView shareBtn = binding.endShareBtn;
                binding.endOneMoreLayout.setVisibility(View.GONE);
            }else{
                // Any isGameEnd other than "0" or "1" ends up here. It binds the same result as
                // "1", but it does not read achievements from it, so achieveList keeps its current
                // contents (empty at first). It also does not call hideLoadingAfterDelay.
                gameInfo = (SocketGetInfoAllBean) intent.getParcelableExtra("socket");
                gameInfo = intent.getExtras().getParcelable("endBean");

                if (achieveList != null && !achieveList.isEmpty() && achieveList.size() != 0) {
                    binding.roomAchieveCompleteLayout.setVisibility(View.VISIBLE);
                    binding.roomAchieveListLayout.setVisibility(View.VISIBLE);
                    viewModel.showAchievements(achieveList);
                } else {
                    binding.roomAchieveCompleteLayout.setVisibility(View.GONE);
                    binding.roomAchieveListLayout.setVisibility(View.GONE);
                }

                binding.endOneMoreLayout.setVisibility(View.GONE);

                binding.endBottomBtnLayout.setVisibility(View.GONE);
                binding.endShareNewBtnLayout.setVisibility(View.GONE);
                binding.endShareNewPlaceLayout.setVisibility(View.GONE);
                binding.endViewRightLayout.setVisibility(View.GONE);

                viewModel.showGameInfo(gameInfo);
                firstAdapter.setRoomNumber(gameInfo.getGameId());
                secondAdapter.setRoomNumber(gameInfo.getGameId());
                thirdAdapter.setRoomNumber(gameInfo.getGameId());

                binding.endCloseBtn.setVisibility(View.GONE);

                ImageView shareBtn = binding.endShareBtn;
                binding.endOneMoreLayout.setVisibility(View.GONE);

                if (gameInfo.getGameType() == 1 || gameInfo.getGameType() == 2 || gameInfo.getGameType() != 3) {
                }

                if (gameInfo.getHack() != null && "1".equals(gameInfo.getHack())) {
                    binding.endViewHackImg.setVisibility(View.VISIBLE);
                    viewModel.scheduleMessage();
                }

            }

        } else if (endType.equals("1")) {
            // Falls back to "0" when no user number is stored.
            String userNo = EndViewActivity.this.preferences.getString("userNo", "0");

            gameNo = intent.getStringExtra("gameNo");

            // Loads asynchronously. The grids, replay note and team list arrive later through the
            // listener callbacks.
            viewModel.loadRecordDetails(gameNo, userNo);

            // A record view has no live room to return to or share, so those buttons are hidden
            // and the bottom button bar is shown.
            binding.endReturnBtn.setVisibility(View.GONE);
            binding.endShareBtn.setVisibility(View.GONE);
            binding.endOneMoreLayout.setVisibility(View.GONE);

            binding.endBottomBtnLayout.setVisibility(View.VISIBLE);
            binding.endShareNewBtnLayout.setVisibility(View.GONE);
            binding.roomAchieveCompleteLayout.setVisibility(View.GONE);
            binding.roomAchieveListLayout.setVisibility(View.GONE);
            binding.endShareNewPlaceLayout.setVisibility(View.GONE);


        }


    }

    /**
     * Each stream is bound until DESTROY and throttled to 1000 ms. The first tap passes, and
     * further taps within that second are dropped, so a double tap sends one message.
     */
    private void bindClickEvents() {
        RxView.clicks(binding.endReturnBtn)
                .compose(this.<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Builds the leave message from the live result. It needs gameInfo.getMy()
                        // to be non-null for the nickname and avatar.
                        if (gameInfo != null) {

                            Gson gson = new Gson();

                            SocketPostInfoAllBean socketPostInfoAllBean = new SocketPostInfoAllBean();
                            socketPostInfoAllBean.setAccount(preferences.getString("userNo", "none"));
                            // -600 is both the role-mission state in the body and the prefix of
                            // the socket message.
                            socketPostInfoAllBean.setRoleMissionState(-600);
                            socketPostInfoAllBean.setNickname(gameInfo.getMy().getNickname());
                            socketPostInfoAllBean.setAvatar(gameInfo.getMy().getAvatar());
                            socketPostInfoAllBean.setRoom(gameInfo.getRoom());
                            // A null or empty note sends game id "-1"; otherwise the result's game
                            // id is sent.
                            if (gameInfo.getNote() == null || "".equals(gameInfo.getNote())) {
                                socketPostInfoAllBean.setGameId("-1");
                            } else {
                                socketPostInfoAllBean.setGameId(gameInfo.getGameId());

                            }
                            socketPostInfoAllBean.setEndData(gameInfo);
                            // Each flag defaults to true when the preference is absent. The keys
                            // "viceOff" and "shareOff" are read exactly as stored.
                            socketPostInfoAllBean.setVideoFlag(preferences.getBoolean("videoFlag", true));


                            socketPostInfoAllBean.setVoiceFlag(preferences.getBoolean("viceOff", true));

                            socketPostInfoAllBean.setShareFlag(preferences.getBoolean("shareOff", true));


                            // The message is "#-600#" followed by the JSON body, for example
                            // "#-600#{"account":...}".
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("#");
                            stringBuffer.append(-600);
                            stringBuffer.append("#");
                            stringBuffer.append(gson.toJson(socketPostInfoAllBean));
                            SocketService.getInstance().sendMessage(getContext(), stringBuffer.toString());

                            // finish runs right after sendMessage returns. Nothing here waits for
                            // a reply.
                            finish();

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }

                });

        // Closes this screen without sending anything over the socket.
        RxView.clicks(binding.endCloseBtn)
                .compose(this.<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }

                });

        RxView.clicks(binding.endReviewBtn)
                .compose(this.<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the replay only when a note has been set by showNote; otherwise it
                        // shows a toast.
                        if (replayNote != null && !"".equals(replayNote)) {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), GameReplayActivity.class);
                            Bundle bundle = new Bundle();

                            // The cast holds because replayList is an ArrayList, which is
                            // Serializable.
                            bundle.putSerializable("playInfoList", (Serializable) replayList);
                            bundle.putString("replayNote", replayNote);
                            intent.putExtras(bundle);
                            getContext().startActivity(intent);
                        } else {
                            ToastUtil.makeText(getContext().getApplicationContext(), "复盘数据异常", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }

                });


        RxView.clicks(binding.endShareBtn)
                .compose(this.<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // When the install checker reports the app missing, a message is shown.
                        // Otherwise a "Room_Share" analytics event is logged before the view model
                        // shares the room.
                        if (WeChatInstallChecker.getInstance().isWeChatNotInstalled(getContext())) {
                            AppUtils.showMessage(getContext(), "抱歉，该设备未安装微信。请安装后再次尝试。");
                        } else {
                            MobclickAgent.onEvent(EndViewActivity.this, "Room_Share");
                            viewModel.shareRoom();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }

                });

        RxView.clicks(binding.endViewAchievementShareBtn)
                .compose(this.<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Sends the same -600 leave message as the return button and then
                        // finishes.
                        if (gameInfo != null) {
                            Gson gson = new Gson();

                            SocketPostInfoAllBean socketPostInfoAllBean = new SocketPostInfoAllBean();
                            socketPostInfoAllBean.setAccount(preferences.getString("userNo", "none"));
                            socketPostInfoAllBean.setRoleMissionState(-600);
                            socketPostInfoAllBean.setNickname(gameInfo.getMy().getNickname());
                            socketPostInfoAllBean.setAvatar(gameInfo.getMy().getAvatar());
                            socketPostInfoAllBean.setRoom(gameInfo.getRoom());
                            if (gameInfo.getNote() == null || "".equals(gameInfo.getNote())) {
                                socketPostInfoAllBean.setGameId("-1");
                            } else {
                                socketPostInfoAllBean.setGameId(gameInfo.getGameId());

                            }
                            socketPostInfoAllBean.setEndData(gameInfo);
                            socketPostInfoAllBean.setVideoFlag(preferences.getBoolean("videoFlag", true));


                            socketPostInfoAllBean.setVoiceFlag(preferences.getBoolean("viceOff", true));

                            socketPostInfoAllBean.setShareFlag(preferences.getBoolean("shareOff", true));


                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("#");
                            stringBuffer.append(-600);
                            stringBuffer.append("#");
                            stringBuffer.append(gson.toJson(socketPostInfoAllBean));
                            SocketService.getInstance().sendMessage(getContext(), stringBuffer.toString());

                            finish();

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }

                });


        RxView.clicks(binding.endViewAchievementConfirmBtn)
                .compose(this.<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The overlay is hidden first, then the head entry is dropped and the view
                        // model shows the next one. For example, [a, b, c] becomes [b, c], and b
                        // is shown.
                        binding.endViewAchievementLayout.setVisibility(View.GONE);
                        if (achieveList != null && !achieveList.isEmpty()) {
                            achieveList.remove(0);
                            viewModel.showFirstAvatar(achieveList);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }

                });

        RxView.clicks(binding.endOneMoreBtn)
                .compose(this.<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Same install check as the share button. When the app is present, the
                        // view model opens the share board.
                        if (WeChatInstallChecker.getInstance().isWeChatNotInstalled(getContext())) {
                            AppUtils.showMessage(getContext(), "抱歉，该设备未安装微信。请安装后再次尝试。");
                        } else {
                            viewModel.openShareBoard();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }

                });

        // Opens TeamActivity on top of this screen, which stays in the back stack.
        RxView.clicks(binding.endBtnRightClose)
                .compose(this.<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        Intent intent = new Intent();

                        intent.setClass(EndViewActivity.this, TeamActivity.class);

                        EndViewActivity.this.startActivity(intent);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }

                });

    }

    /**
     * Listens for report results posted on the bus after ReportActivity. It relies on openReport
     * having set reportType and playerList first.
     */
    private void subscribeSignResult() {
        RxBus.getInstance().observe(SignResultBean.class)
                .compose(this.<SignResultBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SignResultBean>() {
                    @Override
                    public void call(SignResultBean signResultBean) {
                        // Only sign "1000" updates a grid. Any other sign is ignored.
                        if (signResultBean.getSign().equals("1000")) {
                            List<Map<String, String>> listNew = new ArrayList<>();

                            // Each row map is reused, not copied. The reported player's map gets
                            // isReport "1" in place, so playerList sees the change too. For
                            // example, with rows userNo "7" and "9" and result "9", only the
                            // second row is marked.
                            for (int i = 0; i < playerList.size(); i++) {
                                Map<String, String> map1 = new HashMap<String, String>();
                                Map<String, String> map = playerList.get(i);
                                // Each row must carry a "userNo" entry for this comparison.
                                if (map.get("userNo").equals(signResultBean.getResult())) {
                                    map.put("isReport", "1");
                                    listNew.add(map);
                                } else {
                                    listNew.add(map);
                                }
                            }

                            // reportType picks the grid that opened the report, and the same type
                            // string is passed back to its adapter.
                            if (reportType.equals("1")) {
                                firstAdapter.setItems(listNew, "1");
                            }
                            if (reportType.equals("2")) {
                                secondAdapter.setItems(listNew, "2");
                            }
                            if (reportType.equals("3")) {
                                thirdAdapter.setItems(listNew, "3");
                            }

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

    }


    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Called by the view model with the rows for each grid. The type string goes straight to the
     * adapter.
     */
    @Override
    public void showFirstGrid(List<Map<String, String>> list, String type) {
        firstAdapter.setItems(list, type);
    }

    @Override
    public void showSecondGrid(List<Map<String, String>> list, String type) {
        secondAdapter.setItems(list, type);
    }

    @Override
    public void showThirdGrid(List<Map<String, String>> list, String type) {
        thirdAdapter.setItems(list, type);
    }


    @Override
    public void showNote(String note) {
        // Stored so that the review button can later open the replay.
        replayNote = note;
    }

    @Override
    public void onTeamLoaded(List<Map<String, String>> list) {
        // Appends rather than replaces, so a second load adds the same team members again.
        for (int i = 0; i < list.size(); i++) {
            replayList.add(list.get(i));
        }
    }

    @Override
    public void requestUserInfo(String userNo) {
        // Starts the fetchUserInfo and queryFriendState chain that ends on the player profile
        // screen.
        fetchUserInfo(userNo);
    }

    @Override
    public void openReport(String gameRecordNo, String reportUserNo, String type, List<Map<String, String>> list) {
        // Both values are kept before the report screen starts, so a later sign result can refresh
        // the matching grid.
        reportType = type;
        playerList = list;

        Intent intent = new Intent();
        intent.setClass(EndViewActivity.this, ReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameRecordNo);
        bundle.putString("playerId", reportUserNo);

        intent.putExtras(bundle);

        EndViewActivity.this.startActivity(intent);
    }

    @Override
    public EndViewActivity getActivity() {
        return this;
    }


    /**
     * Same leave message and finish as the return button, triggered by the view model instead of a
     * click.
     */
    @Override
    public void reportEndAndExit() {
        if (gameInfo != null) {

            Gson gson = new Gson();

            SocketPostInfoAllBean socketPostInfoAllBean = new SocketPostInfoAllBean();
            socketPostInfoAllBean.setAccount(preferences.getString("userNo", "none"));
            socketPostInfoAllBean.setRoleMissionState(-600);
            socketPostInfoAllBean.setNickname(gameInfo.getMy().getNickname());
            socketPostInfoAllBean.setAvatar(gameInfo.getMy().getAvatar());
            socketPostInfoAllBean.setRoom(gameInfo.getRoom());
            if (gameInfo.getNote() == null || "".equals(gameInfo.getNote())) {
                socketPostInfoAllBean.setGameId("-1");
            } else {
                socketPostInfoAllBean.setGameId(gameInfo.getGameId());

            }
            socketPostInfoAllBean.setEndData(gameInfo);
            socketPostInfoAllBean.setVideoFlag(preferences.getBoolean("videoFlag", true));


            socketPostInfoAllBean.setVoiceFlag(preferences.getBoolean("viceOff", true));

            socketPostInfoAllBean.setShareFlag(preferences.getBoolean("shareOff", true));


            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("#");
            stringBuffer.append(-600);
            stringBuffer.append("#");
            stringBuffer.append(gson.toJson(socketPostInfoAllBean));
            SocketService.getInstance().sendMessage(getContext(), stringBuffer.toString());

            finish();

        }
    }

    @Override
    public void updateStatus(int status) {
        // Forwards the status straight to the view model's platform share.
        viewModel.shareToPlatform(status);
    }

    /**
     * serveType comes from the stored currentServer JSON, or stays "" when nothing is stored.
     */
    public void fetchUserInfo(final String userNo) {

        Gson gson = new Gson();
        String serveType = "";
        String currentServer = preferences.getString("currentServer", "");
        if (currentServer.length() > 0) {
            ServerInfoBean.ServerBean currentServerBean = gson.fromJson(currentServer, ServerInfoBean.ServerBean.class);
            serveType = currentServerBean.getType();
        }
        // The request runs on the io scheduler and is delivered on the main thread. It stops when
        // the lifecycle ends.
        MegaAvalonApplication.get(getContext()).getAppComponent().getUserInfo(userNo, preferences.getString("cookie", ""), preferences.getString("userNo", ""), serveType)
                .compose(this.<UserInfoBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInfoBean>() {
                    @Override
                    public void call(UserInfoBean userInfoBean) {
                        // Only sign "1", in any case, moves on to the friend query. Any other sign
                        // ends the chain silently, and a failed request shows the network toast.
                        if (userInfoBean.getSign().equalsIgnoreCase("1")) {
                            playInfo = userInfoBean.getArr();
                            queryFriendState(userNo);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtil.makeText(getContext(), getContext().getResources().getString(R.string.net_content), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    private void queryFriendState(String userNo) {
        String serveType = "";
        Gson gson = new Gson();
        String currentServer = preferences.getString("currentServer", "");
        if (currentServer.length() > 0) {
            ServerInfoBean.ServerBean currentServerBean = gson.fromJson(currentServer, ServerInfoBean.ServerBean.class);
            serveType = currentServerBean.getType();
        }
        final String myUserNo = preferences.getString("userNo", "none");
        targetUserNo = userNo;

        // Skipped when no own user number is stored or the profile was not loaded. In that case no
        // screen opens.
        if (!myUserNo.equals("none") && playInfo != null) {
            // Preset before the request; the reply below always overwrites it.
            friendState = "1";
            MegaAvalonApplication.get(getContext()).getAppComponent().getRankDetails(myUserNo, userNo, preferences.getString("cookie", ""), serveType)
                    .compose(this.<RankDetailsBean>bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RankDetailsBean>() {
                        @Override
                        public void call(RankDetailsBean rankDetailsBean) {

                            //判断用户是不是自己的好友
                            if (rankDetailsBean.getFriendsState().equalsIgnoreCase("0")) {
                                // A friends state of "0" maps to friendState "1", and any other
                                // state maps to "0".
                                friendState = "1";
                            } else {
                                friendState = "0";
                            }


                            //跳转

                            Intent intent = new Intent();

                            intent.setClass(EndViewActivity.this, PlayerInfoActivity.class);

                            Bundle bundle = new Bundle();
                            // Uses targetUserNo, which was set before the request, together with
                            // the profile stored by fetchUserInfo.
                            bundle.putString("userNo", targetUserNo);
                            bundle.putString("type", "3");
                            bundle.putString("area", "-1");
                            bundle.putString("room", "-1");
                            bundle.putString("state", "-1");
                            bundle.putString("friendindex", friendState);

                            bundle.putParcelable("playInfo", playInfo);


                            intent.putExtras(bundle);

                            EndViewActivity.this.startActivity(intent);

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            ToastUtil.makeText(getContext(), getContext().getResources().getString(R.string.net_content), Toast.LENGTH_SHORT).show();
                        }
                    });
        }

    }

    @Override
    protected void onDestroy() {
        // The shared sound, music and share-view singletons and the view model are released before
        // the superclass teardown.
        SoundEffectPlayer.getInstance(getApplicationContext())
                .release();
        MusicPlayerHelper.getInstance(getApplicationContext()).release();
        ShareViewManager.getInstance().release();
        viewModel.destory();
        Log.e("devtest","onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void finish() {
        // Adds nothing beyond the superclass. The return, close, achievement-share and
        // reportEndAndExit paths all end here.
        super.finish();
    }
}
