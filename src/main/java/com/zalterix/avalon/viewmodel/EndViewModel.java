/*
 * Drives the end-of-game screen: it takes a player list from one of three sources (a socket
 * snapshot, a record fetched by game id, or end data), sorts the players into two or three camp
 * groups chosen by game type, and hands each group to the view listener as a list of string maps.
 * It also runs two share flows on the WEIXIN and WEIXIN_CIRCLE platforms, and both first store the
 * chosen platform in shareMedia. One flow writes a screenshot file and shares it directly. The
 * other writes the file, uploads it on a worker thread and waits for the upload to post a
 * CreateWXboardBus event, which the bus subscription made in the constructor turns into a link
 * share. Network calls share the subscription field and a Handler queues the delayed exit, and
 * destory cancels both.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.contract.EndViewContract;
import com.zalterix.avalon.databinding.EndViewBinding;
import com.zalterix.avalon.model.CreateWXboardBus;
import com.zalterix.avalon.model.EndDataBean;
import com.zalterix.avalon.model.MsgBean;
import com.zalterix.avalon.model.RecordDetailsBean;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.SignHeadiconBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.ShareViewManager;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.view.EndViewActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter side of EndViewContract; everything it draws goes either straight into the data
 * binding or back through the listener's grid and note callbacks.
 */
public class EndViewModel implements EndViewContract.EndPresenter {

    /**
     * Despite its name this holds the view-side listener; it supplies the context and activity and
     * receives the grids, notes and the exit report.
     */
    private EndViewContract.EndViewListener presenter;

    /**
     * Holds only the latest network subscription: loadRecordDetails, uploadShareImage and the
     * report in shareCallback each overwrite it, so destory can cancel only whichever request was
     * started last.
     */
    private Subscription subscription;
    private Subscription loadSubscription;
    /**
     * Callback for the link share; on success it also reports daily mission state "1" for the
     * stored user.
     */
    private UMShareListener shareCallback;
    /**
     * Board listener opened by shareRoom; shareToPlatform repeats its logic, and in both the two
     * WEIXIN platforms go through capture and upload rather than sharing at once.
     */
    private ShareBoardlistener shareBoardListener;

    /**
     * Board listener opened by openShareBoard: the two WEIXIN platforms share the screenshot file
     * itself through basicShareCallback, so no mission report is made.
     */
    private ShareBoardlistener screenshotBoardListener;
    /**
     * Toast-only callback, used for the screenshot share and for other platforms picked on the
     * screenshot board.
     */
    private UMShareListener basicShareCallback;

    /**
     * Each of these lists is replaced, not appended to, by its updatePanel method, so it holds
     * only the rows of the last grouping.
     */
    private List<Map<String, String>> panelOnePlayers;
    private List<Map<String, String>> panelTwoPlayers;
    private List<Map<String, String>> panelThreePlayers;

    /**
     * Team count of the last grouping, 2 or 3; groupPlayersByCamp resets it to 2 on every call and
     * raises it to 3 when it sorts a camp 4 player.
     */
    private int layoutMode;

    private Context context;

    private ShareAction shareAction;
    private EndViewBinding binding;
    private EndViewActivity activity;

    private RecordDetailsBean recordDetails;

    /**
     * Platform for the pending share. It must be set before captureAndUpload or shareScreenshot
     * runs, because the bus handler in subscribeWxShare and shareScreenshot read it later instead
     * of taking it as an argument.
     */
    private SHARE_MEDIA shareMedia;

    /**
     * The context is read first because the callbacks built next use it. The activity is assigned
     * after them, which works since the listeners only read it when they fire. subscribeWxShare
     * must come last because it needs the activity for bindToLifecycle.
     */
    public EndViewModel(EndViewBinding binding, EndViewContract.EndViewListener presenter) {
        this.presenter = presenter;
        context = presenter.getContext();
        shareCallback = new UMShareListener() {

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtil.makeText(activity, "分享成功！", Toast.LENGTH_SHORT).show();
                String userNo = context.getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE).getString("userNo", "");
                // The request runs on the io scheduler and returns on the main thread; the MsgBean
                // reply is ignored and only a failure shows a toast.
                subscription = MegaAvalonApplication.get(context).getAppComponent()
                        .updateDailyMissionState("1", userNo, context.getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE).getString("cookie", ""))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<MsgBean>() {
                            @Override
                            public void call(MsgBean loginBean) {

                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                ToastUtil.makeText(activity, "获取数据异常，请检查网络环境", Toast.LENGTH_LONG).show();
                            }
                        });

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtil.makeText(activity, "分享失败~", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtil.makeText(activity, "取消分享？！", Toast.LENGTH_SHORT).show();
            }
        };

        shareBoardListener = new ShareBoardlistener() {

            @Override
            public void onclick(SnsPlatform config, SHARE_MEDIA platform) {

                // WEIXIN and WEIXIN_CIRCLE do not share here: captureAndUpload starts an upload
                // whose reply later triggers the link share with the platform stored in
                // shareMedia.
                if (platform == SHARE_MEDIA.WEIXIN) {
                    shareMedia = SHARE_MEDIA.WEIXIN;
                    captureAndUpload();
                } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                    captureAndUpload();
                } else {
                    // Any other platform gets an immediate text-only share, still through
                    // shareCallback, so its success is reported too.
                    new ShareAction(activity).setPlatform(platform).setCallback(shareCallback)
                            .withText("多平台分享").share();
                }
            }
        };

        // The binding and activity are kept for the view updates and share actions below; the
        // activity also provides the preferences and the lifecycle binding.
        this.binding = binding;
        activity = presenter.getActivity();

        // Not built here: initShareView("2") reads the game-result host (setEndHost), which this
        // screen is not and nobody sets for it, and nothing here calls show.
        // ShareViewManager.getInstance().initShareView("2");

        basicShareCallback = new UMShareListener() {

            // Same toasts as shareCallback, but with no mission report.
            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtil.makeText(activity, "分享成功！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtil.makeText(activity, "分享失败~", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtil.makeText(activity, "取消分享？！", Toast.LENGTH_SHORT).show();
            }
        };

        screenshotBoardListener = new ShareBoardlistener() {

            @Override
            public void onclick(SnsPlatform config, SHARE_MEDIA platform) {

                // Both WEIXIN platforms share the screenshot image directly through
                // shareScreenshot; no upload or bus event is involved.
                if (platform == SHARE_MEDIA.WEIXIN) {
                    shareMedia = SHARE_MEDIA.WEIXIN;
                    shareScreenshot();
                } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                    shareScreenshot();
                } else {
                    // Other platforms get a text-only share with the toast-only callback.
                    new ShareAction(activity).setPlatform(platform)
                            .setCallback(basicShareCallback)
                            .withText("多平台分享").share();
                }
            }
        };

        // Registered once per view model; while the activity lives, each CreateWXboardBus event on
        // the bus starts one link share.
        subscribeWxShare();
    }

    /**
     * Built as a field initializer, so the Handler posts to the Looper of the thread that
     * constructs this object. handleMessage ignores the message's what and obj, so any message it
     * receives ends in reportEndAndExit.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            presenter.reportEndAndExit();
        }
    };
    /**
     * Posts a runnable that fires after 5000 ms and sends message 13, which ends in
     * presenter.reportEndAndExit().
     */
    public void scheduleMessage() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable sends a message through the same handler rather than calling
                // reportEndAndExit directly. removeCallbacksAndMessages in destory drops it,
                // whether it is still a pending runnable or already a queued message.
                handler.obtainMessage(13, "").sendToTarget();
            }

        }, 5000);
    }

    /**
     * Posts on a new Handler, not the field, so destory does not remove this runnable; the loading
     * layout is hidden 5000 ms after the call.
     */
    public void hideLoadingAfterDelay() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                binding.loadingLayout.setVisibility(View.GONE);
            }
        }, 5000);

    }

    /**
     * Unsubscribes any live request so its callbacks stop touching the views. It also clears the
     * field handler, so a pending scheduleMessage cannot exit after teardown.
     */
    @Override
    public void destory() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Groups the socket snapshot as source "1". The review button is only ever hidden here, when
     * the note is null or empty; a non-empty note leaves its visibility as it was.
     */
    public void showGameInfo(SocketGetInfoAllBean socketGetInfoAllBean) {
        presenter.showNote(socketGetInfoAllBean.getNote());
        groupPlayersByCamp("1", socketGetInfoAllBean.getList(), null, null,
                socketGetInfoAllBean.getGameType());
        // Null is tested first so equals is never called on a null note.
        if(socketGetInfoAllBean.getNote()==null){
            binding.endReviewBtn.setVisibility(View.GONE);
        }else if(socketGetInfoAllBean.getNote().equals("")){
            binding.endReviewBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Groups the end data as source "3", with the same note and review-button handling as
     * showGameInfo.
     */
    public void showEndData(EndDataBean endDataBean) {

        presenter.showNote(endDataBean.getNote());
        groupPlayersByCamp("3", null, null,
                endDataBean.getList(), endDataBean.getGameType());
        if(endDataBean.getNote()==null){
            binding.endReviewBtn.setVisibility(View.GONE);
        }else if(endDataBean.getNote().equals("")){
            binding.endReviewBtn.setVisibility(View.GONE);
        }
    }

    public void loadRecordDetails(String gameId, String userNo) {

        String serverType = "";
        Gson gson = new Gson();
        // The stored server is JSON parsed with Gson. An empty value skips parsing and leaves
        // serverType as "", which is then sent with the request.
        String currentServer = activity.preferences.getString("currentServer", "");
        if (currentServer.length() > 0) {
            ServerInfoBean.ServerBean serverBean = gson.fromJson(currentServer, ServerInfoBean.ServerBean.class);
            serverType = serverBean.getType();
        }
        // Fetched on io and handled on main; this reply is the only input for source "2".
        subscription = MegaAvalonApplication.get(context).getAppComponent()
                .getRecordDetails(userNo, gameId, activity.preferences.getString("cookie", ""),
                        serverType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RecordDetailsBean>() {
                    @Override
                    public void call(RecordDetailsBean recordDetailsBean) {

                        // A sign of "1" marks a usable reply. Any other sign, or a failed request,
                        // shows the same network toast and leaves the grids untouched.
                        if (recordDetailsBean.getSign().equals("1")) {

                            // The record's winner value is passed in the gameType position, so it
                            // decides which camp fills panel one.
                            groupPlayersByCamp("2", null, recordDetailsBean.getList(), null,
                                    recordDetailsBean.getWinner());
                            if(recordDetailsBean.getNote()==null){
                                binding.endReviewBtn.setVisibility(View.GONE);
                            }else if(recordDetailsBean.getNote().equals("")){
                                binding.endReviewBtn.setVisibility(View.GONE);
                            }
                            // Here the note is passed on after the grouping, whereas showGameInfo
                            // and showEndData pass it first.
                            presenter.showNote(recordDetailsBean.getNote());
                        } else {
                            ToastUtil.makeText(presenter.getContext().getApplicationContext(), "获取数据异常，请检查网络环境",
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        ToastUtil.makeText(presenter.getContext().getApplicationContext(), "获取数据异常，请检查网络环境",
                                Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Sorts one of three inputs into three groups, then redraws the panels; type picks the input:
     * "1" socket beans, "2" record beans with string camps, "3" end beans. gameType sets the
     * order: 0 and 2 put camp 3 first, camps 1 and 2 second and camp 4 third; 1 puts camps 1 and 2
     * first and camp 3 second; 3 puts camp 4 first, 1 and 2 second and 3 third. Any other gameType
     * matches no case, so every group stays empty, yet the panels are still redrawn.
     */
    private void groupPlayersByCamp(String type, List<SocketGetInfoAllBean.MyBean> myBeen,
                                    List<RecordDetailsBean.ListBean> listBeen,
                                    List<EndDataBean.MyBean> endBeen, int gameType) {

        // 分类
        List<RecordDetailsBean.ListBean> listOne = new ArrayList<>();
        List<RecordDetailsBean.ListBean> listTwo = new ArrayList<>();
        List<RecordDetailsBean.ListBean> listThree = new ArrayList<>();

        List<SocketGetInfoAllBean.MyBean> myBeenOne = new ArrayList<>();
        List<SocketGetInfoAllBean.MyBean> myBeenTwo = new ArrayList<>();
        List<SocketGetInfoAllBean.MyBean> myBeenThree = new ArrayList<>();

        List<EndDataBean.MyBean> endBeenOne = new ArrayList<>();
        List<EndDataBean.MyBean> endBeenTwo = new ArrayList<>();
        List<EndDataBean.MyBean> endBeenThree = new ArrayList<>();

        // 队伍数：2 为两队，出现阵营 4 时为三队
        layoutMode = 2;
        // Exact camp values are tested before the remainder by 10, so a composite code falls back
        // on its last digit. With gameType 1, camps 1, 3, 12, 4 and 23 give panel one 1 and 12,
        // panel two 3 and 23, panel three 4, and layoutMode becomes 3. A last digit of 4, as in
        // 14, or of any other unmatched digit matches nothing, and that player is dropped.
        if (type.equals("1")) {
            // A null list skips the sorting and, further down, every panel update, so the previous
            // grids stay on screen; the camp icons are still cleared.
            if (myBeen != null) {
                switch (gameType) {
                    case 0:
                    case 2:
                        for (int i = 0; i < myBeen.size(); i++) {
                            // For gameType 0 and 2, camp 3 leads.
                            if (myBeen.get(i).getCamp() == 3) {
                                myBeenOne.add(myBeen.get(i));
                            } else if (myBeen.get(i).getCamp() == 1 || myBeen.get(i).getCamp() == 2) {
                                myBeenTwo.add(myBeen.get(i));
                            } else if (myBeen.get(i).getCamp() == 4) {
                                myBeenThree.add(myBeen.get(i));
                                layoutMode = 3;
                            } else if (myBeen.get(i).getCamp() % 10 == 1 || myBeen.get(i).getCamp() % 10 == 2) {
                                myBeenTwo.add(myBeen.get(i));
                            } else if (myBeen.get(i).getCamp() % 10 == 3) {
                                myBeenOne.add(myBeen.get(i));
                            }
                        }
                        break;
                    case 1:
                        for (int i = 0; i < myBeen.size(); i++) {
                            if (myBeen.get(i).getCamp() == 1 || myBeen.get(i).getCamp() == 2) {
                                myBeenOne.add(myBeen.get(i));
                            } else if (myBeen.get(i).getCamp() == 3) {
                                myBeenTwo.add(myBeen.get(i));
                            } else if (myBeen.get(i).getCamp() == 4) {
                                myBeenThree.add(myBeen.get(i));
                                layoutMode = 3;
                            } else if (myBeen.get(i).getCamp() % 10 == 1 || myBeen.get(i).getCamp() % 10 == 2) {
                                myBeenOne.add(myBeen.get(i));
                            } else if (myBeen.get(i).getCamp() % 10 == 3) {
                                myBeenTwo.add(myBeen.get(i));
                            }
                        }
                        break;
                    case 3:
                        for (int i = 0; i < myBeen.size(); i++) {
                            if (myBeen.get(i).getCamp() == 4) {
                                myBeenOne.add(myBeen.get(i));
                                layoutMode = 3;
                            } else if (myBeen.get(i).getCamp() == 1 || myBeen.get(i).getCamp() == 2) {
                                myBeenTwo.add(myBeen.get(i));
                            } else if (myBeen.get(i).getCamp() == 3) {
                                myBeenThree.add(myBeen.get(i));
                            } else if (myBeen.get(i).getCamp() % 10 == 1 || myBeen.get(i).getCamp() % 10 == 2) {
                                myBeenTwo.add(myBeen.get(i));
                            } else if (myBeen.get(i).getCamp() % 10 == 3) {
                                myBeenThree.add(myBeen.get(i));
                            }
                        }
                        break;
                }
            }
        } else if (type.equals("2")) {
            if (listBeen != null) {
                switch (gameType) {
                    case 0:
                    case 2:
                        for (int i = 0; i < listBeen.size(); i++) {
                            if (listBeen.get(i).getCamp().equals("3")) {
                                listOne.add(listBeen.get(i));
                            } else if (listBeen.get(i).getCamp().equals("1") || listBeen.get(i).getCamp().equals("2")) {
                                listTwo.add(listBeen.get(i));
                            } else if (listBeen.get(i).getCamp().equals("4")) {
                                listThree.add(listBeen.get(i));
                                layoutMode = 3;
                            } else if (Integer.parseInt(listBeen.get(i).getCamp()) % 10 == 1 || Integer.parseInt(listBeen.get(i).getCamp()) % 10 == 2) {
                                listTwo.add(listBeen.get(i));
                            } else if (Integer.parseInt(listBeen.get(i).getCamp()) % 10 == 3) {
                                listOne.add(listBeen.get(i));
                            }
                        }
                        break;
                    case 1:
                        for (int i = 0; i < listBeen.size(); i++) {
                            if (listBeen.get(i).getCamp().equals("1") || listBeen.get(i).getCamp().equals("2")) {
                                // gameType 1 reverses the first two groups: camps 1 and 2 lead,
                                // and camp 3 comes second.
                                listOne.add(listBeen.get(i));
                            } else if (listBeen.get(i).getCamp().equals("3")) {
                                listTwo.add(listBeen.get(i));
                            } else if (listBeen.get(i).getCamp().equals("4")) {
                                listThree.add(listBeen.get(i));
                                layoutMode = 3;
                            } else if (Integer.parseInt(listBeen.get(i).getCamp()) % 10 == 1 || Integer.parseInt(listBeen.get(i).getCamp()) % 10 == 2) {
                                listOne.add(listBeen.get(i));
                            } else if (Integer.parseInt(listBeen.get(i).getCamp()) % 10 == 3) {
                                listTwo.add(listBeen.get(i));
                            }
                        }
                        break;
                    case 3:
                        for (int i = 0; i < listBeen.size(); i++) {
                            // gameType 3 puts camp 4 first, so any camp 4 player still switches to
                            // the three-team layout, and camp 3 moves to panel three.
                            if (listBeen.get(i).getCamp().equals("4")) {
                                listOne.add(listBeen.get(i));
                                layoutMode = 3;
                            } else if (listBeen.get(i).getCamp().equals("1") || listBeen.get(i).getCamp().equals("2")) {
                                listTwo.add(listBeen.get(i));
                            } else if (listBeen.get(i).getCamp().equals("3")) {
                                listThree.add(listBeen.get(i));
                            } else if (Integer.parseInt(listBeen.get(i).getCamp()) % 10 == 1 || Integer.parseInt(listBeen.get(i).getCamp()) % 10 == 2) {
                                listTwo.add(listBeen.get(i));
                            } else if (Integer.parseInt(listBeen.get(i).getCamp()) % 10 == 3) {
                                listThree.add(listBeen.get(i));
                            }
                        }
                        break;
                }
            }
        } else if (type.equals("3")) {
            if (endBeen != null) {
                switch (gameType) {
                    case 0:
                    case 2:
                        for (int i = 0; i < endBeen.size(); i++) {
                            if (endBeen.get(i).getCamp() == 3) {
                                endBeenOne.add(endBeen.get(i));
                            } else if (endBeen.get(i).getCamp() == 1 || endBeen.get(i).getCamp() == 2) {
                                endBeenTwo.add(endBeen.get(i));
                            } else if (endBeen.get(i).getCamp() == 4) {
                                endBeenThree.add(endBeen.get(i));
                                layoutMode = 3;
                            } else if (endBeen.get(i).getCamp() % 10 == 1 || endBeen.get(i).getCamp() % 10 == 2) {
                                endBeenTwo.add(endBeen.get(i));
                            } else if (endBeen.get(i).getCamp() % 10 == 3) {
                                endBeenOne.add(endBeen.get(i));
                            }
                        }
                        break;
                    case 1:
                        for (int i = 0; i < endBeen.size(); i++) {
                            if (endBeen.get(i).getCamp() == 1 || endBeen.get(i).getCamp() == 2) {
                                endBeenOne.add(endBeen.get(i));
                            } else if (endBeen.get(i).getCamp() == 3) {
                                endBeenTwo.add(endBeen.get(i));
                            } else if (endBeen.get(i).getCamp() == 4) {
                                endBeenThree.add(endBeen.get(i));
                                layoutMode = 3;
                            } else if (endBeen.get(i).getCamp() % 10 == 1 || endBeen.get(i).getCamp() % 10 == 2) {
                                endBeenOne.add(endBeen.get(i));
                            } else if (endBeen.get(i).getCamp() % 10 == 3) {
                                endBeenTwo.add(endBeen.get(i));
                            }
                        }
                        break;
                    case 3:
                        for (int i = 0; i < endBeen.size(); i++) {
                            if (endBeen.get(i).getCamp() == 4) {
                                endBeenOne.add(endBeen.get(i));
                                layoutMode = 3;
                            } else if (endBeen.get(i).getCamp() == 1 || endBeen.get(i).getCamp() == 2) {
                                endBeenTwo.add(endBeen.get(i));
                            } else if (endBeen.get(i).getCamp() == 3) {
                                endBeenThree.add(endBeen.get(i));
                            } else if (endBeen.get(i).getCamp() % 10 == 1 || endBeen.get(i).getCamp() % 10 == 2) {
                                endBeenTwo.add(endBeen.get(i));
                            } else if (endBeen.get(i).getCamp() % 10 == 3) {
                                endBeenThree.add(endBeen.get(i));
                            }
                        }
                        break;
                }
            }
        }

        // Resource id 0 clears each camp icon on every regrouping.
        binding.campIconOne.setImageResource(0);
        binding.campIconTwo.setImageResource(0);
        binding.campIconThree.setImageResource(0);
        // The second losing-team layout is shown only in three-team mode, where panel three is
        // filled, and hidden otherwise.
        RelativeLayout layout_end_lose_team_two = binding.endLoseTeam2Layout;
        if (type.equals("1") && myBeen != null) {
            // Panels update in the order one, two, three, and each update also calls onTeamLoaded
            // with its own list.
            if (layoutMode == 2) {
                updatePanelOne(type, null, myBeenOne, null);
                updatePanelTwo(type, null, myBeenTwo, null);
                layout_end_lose_team_two.setVisibility(View.GONE);
            } else if (layoutMode == 3) {
                updatePanelOne(type, null, myBeenOne, null);
                updatePanelTwo(type, null, myBeenTwo, null);
                updatePanelThree(type, null, myBeenThree, null);
                layout_end_lose_team_two.setVisibility(View.VISIBLE);
            }
        } else if (type.equals("2") && listBeen != null) {
            if (layoutMode == 2) {
                updatePanelOne(type, listOne, null, null);
                updatePanelTwo(type, listTwo, null, null);
                layout_end_lose_team_two.setVisibility(View.GONE);
            } else if (layoutMode == 3) {
                updatePanelOne(type, listOne, null, null);
                updatePanelTwo(type, listTwo, null, null);
                updatePanelThree(type, listThree, null, null);
                layout_end_lose_team_two.setVisibility(View.VISIBLE);
            }
        } else if (type.equals("3") && endBeen != null) {
            if (layoutMode == 2) {
                updatePanelOne(type, null, null, endBeenOne);
                updatePanelTwo(type, null, null, endBeenTwo);
                layout_end_lose_team_two.setVisibility(View.GONE);
            } else if (layoutMode == 3) {
                updatePanelOne(type, null, null, endBeenOne);
                updatePanelTwo(type, null, null, endBeenTwo);
                updatePanelThree(type, null, null, endBeenThree);
                layout_end_lose_team_two.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Bound to the activity lifecycle, so the subscription stops with the activity. Each event
     * shares a link: the app icon as image, title and text from the "shareTitle" and "shareText"
     * preferences, and the event's string as the target URL. uploadShareImage fills that string
     * from the upload reply; shareMedia must already be set.
     */
    private void subscribeWxShare() {
        RxBus.getInstance().observe(CreateWXboardBus.class).compose(activity.bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CreateWXboardBus>() {
            @Override
            public void call(CreateWXboardBus createWXboardBus) {

                UMImage image = new UMImage(context, R.mipmap.avalon_icon);

                String shareTitle = activity.preferences.getString("shareTitle", "分享我的战绩");
                String shareText = activity.preferences.getString("shareText", "分享我的战绩");

                new ShareAction(activity).withTitle(shareTitle)
                        .withText(shareText)
                        .withTargetUrl(createWXboardBus.getStrWX())
                        .withMedia(image).setPlatform(shareMedia)
                        .setCallback(shareCallback).share();
            }
        }, new Action1<Throwable>() {
            // Errors are swallowed; by the Rx contract an error also ends this subscription, so no
            // later event would be shared.
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    /**
     * Releases the ShareViewManager singleton.
     */
    public void clearShareView() {
        ShareViewManager.getInstance().release();
    }

    /**
     * Hides the close and one-more controls and shows endShareOpen while capturing, then restores
     * them on each caught outcome. The screen is written as a JPEG at quality 100 to a fixed file
     * under external storage. The old copy is deleted first, so the upload sees only the new
     * image. The upload starts only when the write succeeded.
     */
    public void captureAndUpload() {
        binding.endShareClose.setVisibility(View.GONE);
        binding.endOneMoreLayout.setVisibility(View.GONE);
        binding.endShareOpen.setVisibility(View.VISIBLE);
        boolean captureFailed = false;
        // mkdir creates only the last directory and its result is not checked; if the directory is
        // missing, opening the stream below fails with an IOException and the capture counts as
        // failed.
        File dirFile = new File(Environment.getExternalStorageDirectory() + "/werewolf/");
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }

        // This path must stay the same as the one passed to uploadShareImage below.
        File imgFile = new File(Environment.getExternalStorageDirectory() + "/werewolf/werewolfSharePic.jpg");
        if (imgFile.exists()) {
            imgFile.delete();
        }

        // After the delete the file normally no longer exists, so createNewFile runs; its
        // IOException is only printed, and opening the stream decides success.
        if (!imgFile.exists() || !imgFile.isDirectory()) {
            try {
                imgFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        try {
            Bitmap bitmap = captureScreen(activity);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(imgFile.toString());

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                fos.flush();

                fos.close();

                // On success, restore the controls hidden at the start.
                binding.endShareClose.setVisibility(View.VISIBLE);
                binding.endOneMoreLayout.setVisibility(View.VISIBLE);
                binding.endShareOpen.setVisibility(View.GONE);
            } catch (IOException e) {
                e.printStackTrace();
                binding.endShareClose.setVisibility(View.VISIBLE);
                binding.endOneMoreLayout.setVisibility(View.VISIBLE);
                binding.endShareOpen.setVisibility(View.GONE);
                captureFailed = true;
            } finally {
                // closeStream also covers the case where compress or flush throws before close is
                // reached.
                AppUtils.closeStream(fos);
            }
        } catch (OutOfMemoryError err) {
            // A bitmap too large for the heap lands here. The return still runs the finally below,
            // which sees captureFailed and skips the upload.
            binding.endShareClose.setVisibility(View.VISIBLE);
            binding.endOneMoreLayout.setVisibility(View.VISIBLE);
            binding.endShareOpen.setVisibility(View.GONE);
            captureFailed = true;
            return;
        } finally {
            // The upload starts on a new thread, so building its request bodies stays off the
            // calling thread; uploadShareImage itself moves the request to the io scheduler.
            if (!captureFailed) {
                new Thread(new Runnable(){

                    @Override
                    public void run() {

                        uploadShareImage("https://api.example/avalon/v1.0/uploadSharePic.php",
                                Environment.getExternalStorageDirectory() + "/werewolf/werewolfSharePic.jpg");
                    }
                }).start();
            }
        }
    }

    /**
     * Screenshot board: lists the two WEIXIN platforms and hands a tap to screenshotBoardListener.
     */
    public void openShareBoard() {

        new ShareAction(activity).withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(screenshotBoardListener).open();
    }

    /**
     * The board for the link share: WeChat and WeChat Moments, a tap goes to shareBoardListener,
     * which captures and uploads the screen, then shares the returned URL with the reward report.
     */
    public void shareRoom() {

        new ShareAction(activity).withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(shareBoardListener).open();
    }

    /**
     * Maps 1 to WEIXIN and every other value, for example 0 or 5, to WEIXIN_CIRCLE. It then starts
     * the same capture and upload as a tap on the shareRoom board.
     */
    public void shareToPlatform(int share_type) {
        SHARE_MEDIA platform;
        if (share_type == 1) {
            platform = SHARE_MEDIA.WEIXIN;
        } else if (share_type == 2) {
            platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else {
            platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        }

        if (platform == SHARE_MEDIA.WEIXIN) {
            shareMedia = SHARE_MEDIA.WEIXIN;
            captureAndUpload();
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
            captureAndUpload();
        } else {
            new ShareAction(activity).setPlatform(platform).setCallback(shareCallback)
                    .withText("多平台分享").share();
        }
    }

    /**
     * Same file write as captureAndUpload, without the control changes. Only when the JPEG was
     * written does it share the file itself, with the app icon as thumbnail, through
     * basicShareCallback.
     */
    private void shareScreenshot() {
        boolean written = false;
        File dirFile = new File(Environment.getExternalStorageDirectory() + "/werewolf/");
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }

        File imgFile = new File(Environment.getExternalStorageDirectory() + "/werewolf/werewolfSharePic.jpg");
        if (imgFile.exists()) {
            imgFile.delete();
        }

        if (!imgFile.exists() || !imgFile.isDirectory()) {
            try {
                imgFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        try {
            Bitmap bitmap = captureScreen(activity);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(imgFile.toString());

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                fos.flush();

                fos.close();
                written = true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                AppUtils.closeStream(fos);
            }
        } catch (OutOfMemoryError err) {
            // The finally still runs, but written is false, so nothing is shared.
            return;
        } finally {
            if (written) {
                // The shared image wraps the written file itself, not a URL.
                UMImage image = new UMImage(presenter.getContext(), imgFile);
                UMImage thumb = new UMImage(presenter.getContext(), R.mipmap.avalon_icon);
                image.setThumb(thumb);
                new ShareAction(presenter.getActivity()).withText("hello").withMedia(image).setPlatform(shareMedia)
                        .setCallback(basicShareCallback).share();
            }
        }
    }

    /**
     * Takes the decor view's drawing cache and crops off the status bar, whose height is the top
     * of the visible frame. On a 1080 by 1920 display with a 72 pixel bar, the bitmap starts at y
     * 72 and is 1080 by 1848. The cache is destroyed only after createBitmap has taken its region.
     */
    private static Bitmap captureScreen(EndViewActivity activity) {
        View cv = activity.getWindow().getDecorView();
        cv.buildDrawingCache();
        Rect rect = new Rect();
        cv.getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        // The default display's width and height set the size of the crop.
        Display display = activity.getWindowManager().getDefaultDisplay();
        cv.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(cv.getDrawingCache(), 0, statusBarHeight,
                display.getWidth(), display.getHeight() - statusBarHeight);
        cv.destroyDrawingCache();
        return bitmap;

    }

    /**
     * Sends the image, userNo and cookie as three request parts. A reply with sign "1" posts a
     * CreateWXboardBus carrying getHeadicon, which subscribeWxShare uses as the share link. A
     * failure only shows a toast, so no share follows.
     */
    private void uploadShareImage(String uploadServiceURL, String srcPath) {

        RequestBody headImgRequestBody = RequestBody.create(MediaType.parse("image/*"),
                new File(srcPath));
        RequestBody userNoRequestBody = RequestBody.create(MediaType.parse("text/plain"),
                activity.preferences.getString("userNo", ""));
        RequestBody cookieRequestBody = RequestBody.create(MediaType.parse("text/plain"),
                activity.preferences.getString("cookie", ""));

        Observable<SignHeadiconBean> observable = MegaAvalonApplication.get(presenter.getContext()).getAppComponent()
                .uploadSharePic(headImgRequestBody, userNoRequestBody, cookieRequestBody);

        // Bound to the activity lifecycle and delivered on the main thread, so the bus event is
        // posted from there, although this method is called on the worker thread.
        subscription = observable.compose(presenter.getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SignHeadiconBean>() {
                    @Override
                    public void call(SignHeadiconBean signHeadiconBean) {

                        // The literal comes first, so a null sign counts as failure instead of
                        // throwing.
                        if ("1".equals(signHeadiconBean.getSign())) {
                            RxBus.getInstance().post(new CreateWXboardBus(signHeadiconBean.getHeadicon()));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtil.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Rebuilds panel one from whichever list matches type; a list that does not match type yields
     * an empty grid. Numeric fields become strings, so an int index 0 is stored as "0". Source "2"
     * adds gameId, escape and note and reads avatar from getHeadicon. Every row gets createType
     * set to the source and isReport set to "0". The list goes to showFirstGrid with tag "1", then
     * to onTeamLoaded.
     */
    public void updatePanelOne(String type, List<RecordDetailsBean.ListBean> beans,
                               List<SocketGetInfoAllBean.MyBean> myBeans, List<EndDataBean.MyBean> endBeans) {
        panelOnePlayers = new ArrayList<>();
        if (type.equals("1") && myBeans != null) {
            for (int i = 0; i < myBeans.size(); i++) {
                Map<String, String> player = new HashMap<>();
                player.put("userNo", myBeans.get(i).getUserNo());
                player.put("role", myBeans.get(i).getRole() + "");// 角色id
                player.put("camp", myBeans.get(i).getCamp() + "");// 角色阵营
                player.put("index", myBeans.get(i).getIndex() + "");
                player.put("life", myBeans.get(i).getLife() + "");
                player.put("avatar", myBeans.get(i).getAvatar());
                player.put("nickname", myBeans.get(i).getNickname());// 昵称
                player.put("createType", type);
                player.put("isReport", "0");
                panelOnePlayers.add(player);
            }
        } else if (type.equals("2") && beans != null) {
            for (int i = 0; i < beans.size(); i++) {
                Map<String, String> player = new HashMap<>();
                player.put("gameId", beans.get(i).getGameId());
                player.put("userNo", beans.get(i).getUserNo());
                player.put("role", beans.get(i).getRole());// 角色id
                player.put("camp", beans.get(i).getCamp());// 角色阵营
                player.put("escape", beans.get(i).getEscape());// 是否逃跑
                player.put("index", beans.get(i).getIndex());
                player.put("life", beans.get(i).getLife());
                player.put("avatar", beans.get(i).getHeadicon());
                player.put("note", beans.get(i).getNote());
                player.put("nickname", beans.get(i).getNickname());// 昵称
                player.put("createType", type);
                player.put("isReport", "0");
                panelOnePlayers.add(player);
            }
        } else if (type.equals("3") && endBeans != null) {
            for (int i = 0; i < endBeans.size(); i++) {
                Map<String, String> player = new HashMap<>();
                player.put("userNo", endBeans.get(i).getUserNo());
                player.put("role", endBeans.get(i).getRole() + "");// 角色id
                player.put("camp", endBeans.get(i).getCamp() + "");// 角色阵营
                player.put("index", endBeans.get(i).getIndex() + "");
                player.put("life", endBeans.get(i).getLife() + "");
                player.put("avatar", endBeans.get(i).getAvatar());
                player.put("nickname", endBeans.get(i).getNickname());// 昵称
                player.put("createType", type);
                player.put("isReport", "0");
                panelOnePlayers.add(player);
            }
        }

        // showFirstGrid and onTeamLoaded both receive the same list object that is kept in
        // panelOnePlayers.
        presenter.showFirstGrid(panelOnePlayers,"1");

        presenter.onTeamLoaded(panelOnePlayers);
    }

    /**
     * Works like updatePanelOne, but its rows go to showSecondGrid with tag "2".
     */
    public void updatePanelTwo(String type, List<RecordDetailsBean.ListBean> beans,
                               List<SocketGetInfoAllBean.MyBean> myBeans, List<EndDataBean.MyBean> endBeans) {
        panelTwoPlayers = new ArrayList<>();

        if (type.equals("1") && myBeans != null) {
            for (int i = 0; i < myBeans.size(); i++) {
                Map<String, String> player = new HashMap<>();
                player.put("userNo", myBeans.get(i).getUserNo());
                player.put("role", myBeans.get(i).getRole() + "");// 角色id
                player.put("camp", myBeans.get(i).getCamp() + "");// 角色阵营
                player.put("index", myBeans.get(i).getIndex() + "");
                player.put("life", myBeans.get(i).getLife() + "");
                player.put("avatar", myBeans.get(i).getAvatar());
                player.put("nickname", myBeans.get(i).getNickname());// 昵称
                player.put("createType", type);
                player.put("isReport", "0");
                panelTwoPlayers.add(player);
            }
        } else if (type.equals("2") && beans != null) {
            for (int i = 0; i < beans.size(); i++) {
                Map<String, String> player = new HashMap<>();
                player.put("gameId", beans.get(i).getGameId());
                player.put("userNo", beans.get(i).getUserNo());
                player.put("role", beans.get(i).getRole());// 角色id
                player.put("camp", beans.get(i).getCamp());// 角色阵营
                player.put("escape", beans.get(i).getEscape());// 是否逃跑
                player.put("index", beans.get(i).getIndex());
                player.put("life", beans.get(i).getLife());
                player.put("avatar", beans.get(i).getHeadicon());
                player.put("note", beans.get(i).getNote());
                player.put("nickname", beans.get(i).getNickname());// 昵称
                player.put("createType", type);
                player.put("isReport", "0");
                panelTwoPlayers.add(player);
            }
        } else if (type.equals("3") && endBeans != null) {
            for (int i = 0; i < endBeans.size(); i++) {
                Map<String, String> player = new HashMap<>();
                player.put("userNo", endBeans.get(i).getUserNo());
                player.put("role", endBeans.get(i).getRole() + "");// 角色id
                player.put("camp", endBeans.get(i).getCamp() + "");// 角色阵营
                player.put("index", endBeans.get(i).getIndex() + "");
                player.put("life", endBeans.get(i).getLife() + "");
                player.put("avatar", endBeans.get(i).getAvatar());
                player.put("nickname", endBeans.get(i).getNickname());// 昵称
                player.put("createType", type);
                player.put("isReport", "0");
                panelTwoPlayers.add(player);
            }
        }

        presenter.showSecondGrid(panelTwoPlayers,"2");
        presenter.onTeamLoaded(panelTwoPlayers);
    }

    /**
     * Works like updatePanelOne for the third team, shown with showThirdGrid and tag "3";
     * groupPlayersByCamp calls it only in three-team mode.
     */
    public void updatePanelThree(String type, List<RecordDetailsBean.ListBean> beans,
                                 List<SocketGetInfoAllBean.MyBean> myBeans, List<EndDataBean.MyBean> endBeans) {
        panelThreePlayers = new ArrayList<>();

        if (type.equals("1") && myBeans != null) {
            for (int i = 0; i < myBeans.size(); i++) {
                Map<String, String> player = new HashMap<>();
                player.put("userNo", myBeans.get(i).getUserNo());
                player.put("role", myBeans.get(i).getRole() + "");// 角色id
                player.put("camp", myBeans.get(i).getCamp() + "");// 角色阵营
                player.put("index", myBeans.get(i).getIndex() + "");
                player.put("life", myBeans.get(i).getLife() + "");
                player.put("avatar", myBeans.get(i).getAvatar());
                player.put("nickname", myBeans.get(i).getNickname());// 昵称
                player.put("createType", type);
                player.put("isReport", "0");
                panelThreePlayers.add(player);
            }
        } else if (type.equals("2") && beans != null) {
            for (int i = 0; i < beans.size(); i++) {
                Map<String, String> player = new HashMap<>();
                player.put("gameId", beans.get(i).getGameId());
                player.put("userNo", beans.get(i).getUserNo());
                player.put("role", beans.get(i).getRole());// 角色id
                player.put("camp", beans.get(i).getCamp());// 角色阵营
                player.put("escape", beans.get(i).getEscape());// 是否逃跑
                player.put("index", beans.get(i).getIndex());
                player.put("life", beans.get(i).getLife());
                player.put("avatar", beans.get(i).getHeadicon());
                player.put("note", beans.get(i).getNote());
                player.put("nickname", beans.get(i).getNickname());// 昵称
                player.put("createType", type);
                player.put("isReport", "0");
                panelThreePlayers.add(player);
            }
        } else if (type.equals("3") && endBeans != null) {
            for (int i = 0; i < endBeans.size(); i++) {
                Map<String, String> player = new HashMap<>();
                player.put("userNo", endBeans.get(i).getUserNo());
                player.put("role", endBeans.get(i).getRole() + "");// 角色id
                player.put("camp", endBeans.get(i).getCamp() + "");// 角色阵营
                player.put("index", endBeans.get(i).getIndex() + "");
                player.put("life", endBeans.get(i).getLife() + "");
                player.put("avatar", endBeans.get(i).getAvatar());
                player.put("nickname", endBeans.get(i).getNickname());// 昵称
                player.put("createType", type);
                player.put("isReport", "0");
                panelThreePlayers.add(player);
            }
        }

        presenter.showThirdGrid(panelThreePlayers,"3");
        presenter.onTeamLoaded(panelThreePlayers);
    }

    /**
     * Fills the achievement slots and opens the popup on the first entry. The confirm button then
     * drops that entry and shows the next one through showFirstAvatar.
     */
    public void showAchievements(List<String> avatars) {
        // The slots are filled first, then the popup opens on the first entry.
        loadAvatars(avatars);
        showFirstAvatar(avatars);
    }

    /**
     * Only the first entry is shown, and the activity's animationSet is started on the popup; a
     * null or empty list leaves the popup as it was.
     */
    public void showFirstAvatar(List<String> avatars) {

        if (avatars != null && !avatars.isEmpty()) {
            binding.endViewAchievementLayout.setVisibility(View.VISIBLE);
            binding.endViewAchievementChangeLayout.startAnimation(presenter.getActivity().animationSet);
            // Glide loads the first URL asynchronously into the popup image.
            Glide.with(presenter.getContext()).load(avatars.get(0)).into(binding.endViewAchievementImg);
        }
    }

    // 加载成就
    public void loadAvatars(List<String> avatars) {

        // Index i picks slot i for the first six entries; later entries fall to default and are
        // skipped, so eight URLs fill six slots. Slots beyond the list's length keep whatever
        // image they already had.
        if (avatars != null && !avatars.isEmpty()) {
            for (int i = 0; i < avatars.size(); i++) {

                switch (i) {
                    case 0:
                        Glide.with(presenter.getContext()).load(avatars.get(i)).into(binding.achievementOne);
                        break;
                    case 1:
                        Glide.with(presenter.getContext()).load(avatars.get(i)).into(binding.achievementTwo);
                        break;
                    case 2:
                        Glide.with(presenter.getContext()).load(avatars.get(i)).into(binding.achievementThree);
                        break;
                    case 3:
                        Glide.with(presenter.getContext()).load(avatars.get(i)).into(binding.achievementFour);
                        break;
                    case 4:
                        Glide.with(presenter.getContext()).load(avatars.get(i)).into(binding.achievementFive);
                        break;
                    case 5:
                        Glide.with(presenter.getContext()).load(avatars.get(i)).into(binding.achievementSix);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
