/*
 * Runs the pre-game room screen: button taps become throttled Rx click streams that send
 * "#code#json" frames through SocketService, and room snapshots coming back are handled by
 * onRoleMissionState, which updates shared state and redraws through refreshView and the view's
 * updateTeam. The fields roomInfo, myInfo, room, roomNo and playerList hold the latest snapshot
 * and are read by the click handlers, initConfig, the invite dialog and the share builder.
 * initRoomInfo (or an onRoleMissionState update carrying room and player data) has to fill them
 * before any tap or initConfig, or those paths dereference null. Server details for sharing and
 * inviting come from the activity's preferences as JSON. When the server signals a start,
 * openGameScreen passes the snapshot to the play activity and finishes this one.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.BaseObservable;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.TeamContract;
import com.zalterix.avalon.databinding.ActivityTeamBinding;
import com.zalterix.avalon.model.GameConfigBean;
import com.zalterix.avalon.model.MsgBean;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.SocketPostInfoAllBean;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.InviteFriendFragment;
import com.zalterix.avalon.utils.RefreshListener;
import com.zalterix.avalon.utils.ReplayPopupManager;
import com.zalterix.avalon.utils.ShareViewManager;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.utils.wechat.ShareImageUtil;
import com.zalterix.avalon.utils.wechat.WeChatInstallChecker;
import com.zalterix.avalon.view.AvalonPlayActivity;
import com.zalterix.avalon.view.TeamActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Desc:   房间页ViewModel
 */

public class TeamViewModel extends BaseObservable implements TeamContract.Presenter,RefreshListener {
    private static final String TAG = "TeamVM";
    private Context context;
    /**
     * Supplies the preferences, the talkingUser/talking voice state passed to updateTeam, and the
     * lifecycle used to bind every click stream.
     */
    private TeamActivity activity;
    private TeamContract.View2 view;
    /**
     * Created by showInviteDialog and dismissed and cleared by onRefresh when the fragment reports
     * back through the RefreshListener.
     */
    private InviteFriendFragment inviteFragment;
    /**
     * Latest full room snapshot; replaced by initRoomInfo and by every onRoleMissionState call
     * except code -8888, and patched in place when a non-owner toggles ready.
     */
    private SocketGetInfoAllBean roomInfo;
    /**
     * Local player's seat entry; isRoomOwn() on it picks between the owner and the ready/unready
     * branches of the start button.
     */
    private SocketGetInfoAllBean.MyBean myInfo;
    private SocketGetInfoAllBean.RBean room;
    private List<Map<String,String>> infoList;
    /**
     * Seat entries addressed by seat index minus one; only replaced when an update carries a
     * player with a user number.
     */
    private List<SocketGetInfoAllBean.MyBean> playerList;
    /**
     * Copied into the room field of every outgoing frame built by the click handlers.
     */
    private String roomNo;
    private SHARE_MEDIA shareMedia;
    private int mode = 0;
    private Subscription subscriptions;
    private ActivityTeamBinding binding;
    /**
     * Reset to true at the start of each refreshView and set false when an occupied seat other
     * than the owner's is not ready, or when code -500 arrives.
     */
    private Boolean canStart = true;
    /**
     * Mirrors the local ready flag: refreshView reloads it from the snapshot and the start button
     * handler flips it.
     */
    private Boolean ready = false;
    /**
     * Game-type config chosen in initConfig by the room's player count and room model.
     */
    private GameConfigBean.GameTypeBean gameType;

    /**
     * Points the shared share panel at this view and registers five click streams. Each is bound
     * until the activity's DESTROY event and uses throttleFirst, so taps at 0, 400 and 1200 ms
     * deliver only the ones at 0 and 1200. Every error handler is empty, so failures are not
     * reported.
     */
    public TeamViewModel(TeamContract.View2 view, ActivityTeamBinding binding) {
        this.view = view;
        this.context = view.getContext();
        this.activity = view.getActivity();
        this.binding = binding;
        ShareViewManager.getInstance().setHost(this.view);
        Log.e(TAG, "TeamVM: before initShareView");
        ShareViewManager.getInstance().initShareView("1");
        RxView.clicks(this.binding.startGameButton)
                .compose(activity.<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);

                        // myInfo must already be set; the owner sends one frame and changes
                        // nothing locally, while any other player also flips the local ready
                        // state.
                        if (myInfo.isRoomOwn()) {
                            // The owner's press shows the start_btn2 image right away; the
                            // server's reply decides what happens next.
                            ReplayPopupManager.getInstance().dismissPopup();
                            Glide.with(view.getContext().getApplicationContext()).load(R.drawable.create_room_start_btn2).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    binding.startGameButton.setImageDrawable(drawable);
                                }
                            });

                            // Every outgoing frame is "#", the code, "#", then the bean as JSON,
                            // so code -202 gives "#-202#{...}".
                            Gson postSocket = new Gson();
                            SocketPostInfoAllBean socketPostInfoAllBean = new SocketPostInfoAllBean();
                            // Preference values fall back to the literal "none" when the key is
                            // absent.
                            socketPostInfoAllBean.setAccount(activity.preferences.getString("userNo", "none"));
                            socketPostInfoAllBean.setRoleMissionState(-202);
                            socketPostInfoAllBean.setRoom(roomNo);
                            StringBuffer stringBufferPostSocket = new StringBuffer()
                                    .append("#")
                                    .append(-202)
                                    .append("#")
                                    .append(postSocket.toJson(socketPostInfoAllBean));
                            SocketService.getInstance().sendMessage(context, stringBufferPostSocket.toString());
                        } else {
                            // A ready player sends code -201 and a player who is not ready sends
                            // -200, each with avatar and nickname from preferences.
                            if (myInfo.isReady()) {
                                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.create_room_cel_prepare_btn).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        binding.startGameButton.setImageDrawable(drawable);
                                    }
                                });
                                Gson postSocket = new Gson();
                                SocketPostInfoAllBean socketPostInfoAllBean = new SocketPostInfoAllBean();
                                socketPostInfoAllBean.setAccount(activity.preferences.getString("userNo", "none"));
                                socketPostInfoAllBean.setRoleMissionState(-202);
                                socketPostInfoAllBean.setAvatar(activity.preferences.getString("headicon", "none"));
                                socketPostInfoAllBean.setNickname(activity.preferences.getString("userName", "none"));
                                socketPostInfoAllBean.setRoom(roomNo);
                                StringBuffer stringBufferPostSocket = new StringBuffer()
                                        .append("#")
                                        .append(-201)
                                        .append("#")
                                        .append(postSocket.toJson(socketPostInfoAllBean));
                                SocketService.getInstance().sendMessage(context, stringBufferPostSocket.toString());

                            } else {
                                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.create_room_prepare_btn).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        binding.startGameButton.setImageDrawable(drawable);
                                    }
                                });
                                Gson postSocket = new Gson();
                                SocketPostInfoAllBean socketPostInfoAllBean = new SocketPostInfoAllBean();
                                socketPostInfoAllBean.setAccount(activity.preferences.getString("userNo", "none"));
                                socketPostInfoAllBean.setRoleMissionState(-202);
                                socketPostInfoAllBean.setAvatar(activity.preferences.getString("headicon", "none"));
                                socketPostInfoAllBean.setNickname(activity.preferences.getString("userName", "none"));
                                socketPostInfoAllBean.setRoom(roomNo);
                                StringBuffer stringBufferPostSocket = new StringBuffer()
                                        .append("#")
                                        .append(-200)
                                        .append("#")
                                        .append(postSocket.toJson(socketPostInfoAllBean));
                                SocketService.getInstance().sendMessage(context, stringBufferPostSocket.toString());

                            }
                            // The toggle relies on ready matching myInfo.isReady(), which holds
                            // because refreshView reloads ready from the snapshot; going from
                            // false to true writes true into myInfo, its seat and roomInfo, and
                            // refreshView then loads the cancel-prepare image before any server
                            // reply.
                            ready = !ready;
                            myInfo.setReady(ready);
                            // The seat index is 1-based, so seat 3 is replaced at list position 2.
                            // This throws IndexOutOfBoundsException if index - 1 is not within
                            // the list.
                            playerList.set(myInfo.getIndex() - 1, myInfo);
                            roomInfo.setList(playerList);
                            roomInfo.setMy(myInfo);
                            roomInfo.setR(room);
                            refreshView(roomInfo);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // Leaving sends code -102 and does not close the screen here; the activity closes when the
        // server's -102 reply reaches onRoleMissionState.
        RxView.clicks(this.binding.titleQuitButton)
                .compose(activity.<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        ReplayPopupManager.getInstance().dismissPopup();
                        Gson quitRoomSocket = new Gson();
                        SocketPostInfoAllBean socketPostInfoAllBean = new SocketPostInfoAllBean();
                        socketPostInfoAllBean.setAccount(activity.preferences.getString("userNo", "none"));
                        socketPostInfoAllBean.setRoleMissionState(-102);
                        socketPostInfoAllBean.setAvatar(activity.preferences.getString("headicon", "none"));
                        socketPostInfoAllBean.setNickname(activity.preferences.getString("userName", "none"));
                        socketPostInfoAllBean.setRoom(roomNo);
                        StringBuffer stringBufferLeaveRoomSocket = new StringBuffer()
                                .append("#")
                                .append(-102)
                                .append("#")
                                .append(quitRoomSocket.toJson(socketPostInfoAllBean));
                        SocketService.getInstance().sendMessage(context, stringBufferLeaveRoomSocket.toString());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // Records the "Room_SHARE" analytics event before showing the share panel.
        RxView.clicks(this.binding.shareWechatButton)
                .compose(activity.<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        MobclickAgent.onEvent(view.getContext(), "Room_SHARE");
                        shareRoom();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // Only opens the replay popup through cancelMatch; nothing is sent to the server.
        RxView.clicks(this.binding.teamReplayShowButton)
                .compose(activity.<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        cancelMatch();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        RxView.clicks(this.binding.inviteFriendButton)
                .compose(activity.<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        showInviteDialog();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * Needs the currentServer preference to hold a ServerBean JSON and room to be set, since both
     * are dereferenced without checks. The bundle passes server id, account, name, room
     * credentials and the raw server list to the fragment, and this view model is registered as
     * its listener so onRefresh can close it.
     */
    private void showInviteDialog() {
        Gson serverGson = new Gson();
        String currnetServerStr = view.getActivity().preferences.getString("currentServer", "");
        String serverlistStr = view.getActivity().preferences.getString("serverList", "");
        ServerInfoBean.ServerBean currentServer = serverGson.fromJson(currnetServerStr, ServerInfoBean.ServerBean.class);
        String serverName = currentServer.getId().toString();
        String ownName = view.getActivity().preferences.getString("userNo", "none");
        String ownPsw = view.getActivity().preferences.getString("userName", "none");
        // This local roomNo shadows the field and is read from room rather than from the field.
        String roomNo = room.getNo();
        String roomPsw = room.getPassword();
        Bundle bundle = new Bundle();
        bundle.putString("serverName", serverName);
        bundle.putString("userNo", ownName);
        bundle.putString("userName", ownPsw);
        bundle.putString("roomNo", roomNo);
        bundle.putString("roomPsw", roomPsw);
        bundle.putString("serverList", serverlistStr);
        inviteFragment = new InviteFriendFragment();
        inviteFragment.setArguments(bundle);
        inviteFragment.setListener(TeamViewModel.this);
        inviteFragment.show(view.getActivity().getFragmentManager(), "Lyc");


    }

    /**
     * Parses the gameConfig JSON saved under "MegaAvalonLocal" and looks up the game type by two
     * string keys, the player count and then the room model; num 7 with room_model 1 reads
     * getGameType().get("7").get("1"). roomInfo must already be set.
     */
    public void initConfig() {
        Log.e(TAG, "initConfig: -------------------1--------------------");
        Gson config = new Gson();
        SharedPreferences gameConfigSp = context.getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE);
        String gameConfigJson = gameConfigSp.getString("gameConfig", "");
        Log.e(TAG, "initConfig: -------------------2--------------------");
        GameConfigBean gameConfig = config.fromJson(gameConfigJson, GameConfigBean.class);
        gameType = gameConfig.getGameType().get(String.valueOf(roomInfo.getR().getNum())).get(String.valueOf(roomInfo.getR().getRoom_model()));
        Log.e(TAG, "initConfig: -------------------3--------------------");
        // An unknown combination shows a toast and closes the screen through startGame and finish;
        // a known one becomes a list of maps for showPlayers.
        if(gameType==null){
            Log.e(TAG, "initConfig: 问题不在这里!!!!!!!!!!!!!!!!!!!!!!!!!");
            ToastUtil.makeText(context.getApplicationContext(), "房间参数不正确！", Toast.LENGTH_SHORT).show();
            this.view.startGame();
            activity.finish();
        }else {
            List<Map<Integer, String>> gameConfigList = gameType.toListMap();
            this.view.showPlayers(gameConfigList);
            Log.e(TAG, "initConfig: 问题不在这里?????????????????????????");
        }

    }

    /**
     * Stores the snapshot and its parts for the click handlers, then draws the team list with the
     * activity's current talking state before refreshView sets texts and the button image.
     */
    public void initRoomInfo(SocketGetInfoAllBean bean) {
        roomInfo = bean;
        myInfo = bean.getMy();
        room = bean.getR();
        roomNo = bean.getR().getNo();
        playerList = bean.getList();
        this.view.updateTeam(roomInfo, activity.talkingUser, activity.talking);
        refreshView(roomInfo);
    }

    /**
     * Redraws the room number, owner name, password and start button from a snapshot; a null bean
     * changes nothing. Only myInfo, canStart and ready are taken from the bean; room, roomNo and
     * playerList are left as they were.
     */
    public void refreshView(SocketGetInfoAllBean bean) {
        if(bean!=null) {
            myInfo = bean.getMy();
            canStart=true;
            ready=bean.getMy().isReady();
            binding.roomNumber.setText("房间号: " + bean.getR().getNo());
            binding.roomOwner.setText(String.valueOf(bean.getR().getName()));
            binding.roomPassword.setText("房间密码: " + bean.getR().getPassword());
            if (bean.getMy().isRoomOwn()) {
                // The owner sees start_btn1 and canStart becomes false if any other occupied seat
                // is not ready. start_btn2 is loaded only when every such seat is ready.
                for (SocketGetInfoAllBean.MyBean player : bean.getList()) {
                    // A seat counts as occupied only when its nickname is longer than one
                    // character. The loop does not stop early, so three unready seats load
                    // start_btn1 three times; with owner, A ready and B not ready, start_btn1 is
                    // shown and start_btn2 is skipped.
                    if (player.getNickname().length() > 1 && !player.isReady() && player.getIndex() != bean.getMy().getIndex()) {
                        Glide.with(view.getContext().getApplicationContext()).load(R.drawable.create_room_start_btn1).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                binding.startGameButton.setImageDrawable(drawable);
                            }
                        });
                        canStart = false;
                    }
                }
                if (canStart) {
                    Glide.with(view.getContext().getApplicationContext()).load(R.drawable.create_room_start_btn2).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            binding.startGameButton.setImageDrawable(drawable);
                        }
                    });
                }
            } else {
                // A non-owner sees the cancel-prepare image while ready and the prepare image
                // otherwise.
                if (bean.getMy().isReady()) {
                    Glide.with(view.getContext().getApplicationContext()).load(R.drawable.create_room_cel_prepare_btn).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            binding.startGameButton.setImageDrawable(drawable);
                        }
                    });
                } else {
                    Glide.with(view.getContext().getApplicationContext()).load(R.drawable.create_room_prepare_btn).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            binding.startGameButton.setImageDrawable(drawable);
                        }
                    });
                }
            }
        }
    }


    /**
     * Shows a message instead of the share panel when WeChatInstallChecker reports WeChat as
     * missing.
     */
    public void shareRoom() {

        if (WeChatInstallChecker.getInstance().isWeChatNotInstalled(context)) {
            AppUtils.showMessage(context, "抱歉，该设备未安装微信。请安装微信后再次尝试");
        } else {
            ShareViewManager.getInstance().show();
        }

    }

    public void cancelMatch() {
        ReplayPopupManager.getInstance().showPopup();
    }

    /**
     * Builds a WeChat webpage share for the current room. The title combines server name, room
     * number and password; the link carries the encoded room number, password and time plus the
     * server id, and the app icon is compressed into thumbData. Needs the currentServer preference
     * and room to be set.
     */
    public void showShare(final int sceneFlag){
        Gson serverGson = new Gson();
        String currnetServerStr = activity.preferences.getString("currentServer", "");
        ServerInfoBean.ServerBean currentServer = serverGson.fromJson(currnetServerStr, ServerInfoBean.ServerBean.class);
        String shareTitle = String.format("阿瓦隆~%s%s号房 密码:%s 房已开好,天黑请闭眼!", currentServer.getName(), room.getNo(), room.getPassword());

        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = sdf.format(date);
        // The time parameter is the local time formatted as yyyy-MM-dd HH:mm:ss and appended
        // URL-encoded.
        String shareUrl = "https://share.example/avalon/common/avalon_wechat_share_room.php?roomNo=" + Uri.encode(room.getNo()) + "&roomPassword=" + Uri.encode(room.getPassword()) + "&time=" + Uri.encode(dateStr) + "&id=" + currentServer.getId();
        Log.e(TAG, "showShareWithType: " + shareTitle);
        shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareTitle;
        Bitmap thumb = BitmapFactory.decodeResource(view.getActivity().getResources(), R.drawable.app_share_icon);
        msg.thumbData = ShareImageUtil.bitmapToBytes(thumb, 32);
        Log.e(TAG, "showShareWithType: thumbData.length " + msg.thumbData.length);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current millisecond count plus a fixed suffix makes each request's transaction id
        // different.
        req.transaction = String.valueOf(System.currentTimeMillis()) + new String("com.zalterix.avalon.webpage");//transaction字段用于唯一标识一个请求
        req.message = msg;
        Log.e(TAG, "showShareWithType: " + sceneFlag );
        // Only sceneFlag 1 selects the session scene; any other value, such as 2 or 0, shares to
        // the timeline.
        req.scene = sceneFlag == 1 ?
                SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // SceneSession是会话列表，SceneTimeLine是朋友圈
        //向微信发送请求
        IWXAPI api = WXAPIFactory.createWXAPI(MegaAvalonApplication.getInstance().getApplicationContext(), "YOUR_WECHAT_APP_ID",true);
        api.sendReq(req);
        Log.e(TAG, "showShareWithType: finish ");

    }

    /**
     * Calls startGame on the view first, then starts the play activity with the snapshot as the
     * Parcelable "bean" and the reconnect flag, and finishes this activity so back navigation does
     * not return to the room.
     */
    private void openGameScreen(SocketGetInfoAllBean allBeen, boolean GAME_RECONNECT_INIT) {
        view.startGame();
        Intent intent = new Intent();
        intent.setClass(activity, AvalonPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", allBeen);
        bundle.putBoolean("GAME_RECONNECT_INIT", GAME_RECONNECT_INIT);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();

    }

    /**
     * Handles a server update. Code -8888 is ignored outright; any other code replaces roomInfo,
     * while room and roomNo change only when the update has a room number, and myInfo and
     * playerList only when it has a player with a user number, so partial updates keep the
     * previous values. Codes not listed in the switch update state without redrawing.
     */
    public void onRoleMissionState(SocketGetInfoAllBean socketBeanAll) {
        if (socketBeanAll.getRoleMissionState() != -8888) {
            roomInfo = socketBeanAll;
            if(socketBeanAll.getR()!=null&&socketBeanAll.getR().getNo()!=null) {
                roomNo = socketBeanAll.getR().getNo();
                room = socketBeanAll.getR();
            }
            if(socketBeanAll.getMy()!=null&&socketBeanAll.getMy().getUserNo()!=null) {
                myInfo = socketBeanAll.getMy();
                playerList = socketBeanAll.getList();
            }
            switch (socketBeanAll.getRoleMissionState()) {
                // Both -120 and -102 close the room screen through startGame and finish.
                case -120:
                    view.startGame();
                    activity.finish();
                    break;
                case -300:
                    // 剩余时间换算为分:秒提示
                    if (AppUtils.getTopActivityName(context).equals(TeamActivity.class.getCanonicalName())) {
                        // The %d fields are not zero-padded, so a timeDuration of 125 seconds
                        // shows as "2:5".
                        ToastUtil.makeText(context.getApplicationContext(), String.format("由于您或团队成员过早离开匹配队列，当前限制你加入匹配%d:%d", socketBeanAll.getTimeDuration() / 60, socketBeanAll.getTimeDuration() % 60), Toast.LENGTH_LONG).show();
                    }
                    break;
                case -102:
                    view.startGame();
                    activity.finish();
                    break;
                // Codes -107 and -103 both redraw the button and texts and then the seat list,
                // using the activity's talking state.
                case -107:
                    refreshView(socketBeanAll);
                    view.updateTeam(socketBeanAll, activity.talkingUser, activity.talking);
                    break;
                case -103:
                    refreshView(socketBeanAll);
                    view.updateTeam(socketBeanAll, activity.talkingUser, activity.talking);
                    break;
                case -202:
                    openGameScreen(socketBeanAll, false);
                    break;
                case -1051:
                    // Only while this screen is on top, it answers by sending a -101 frame with
                    // video, voice and share flags (each defaulting to true), avatar, nickname and
                    // the update's room number and password; nothing is sent when the number or
                    // password is missing.
                    if (AppUtils.getTopActivityName(context).equals(TeamActivity.class.getCanonicalName())) {
                        Gson getInfo = new Gson();
                        SocketPostInfoAllBean socketPostInfoAllBean = new SocketPostInfoAllBean();
                        socketPostInfoAllBean.setAccount(activity.preferences.getString("userNo", "none"));
                        socketPostInfoAllBean.setRoleMissionState(-101);
                        socketPostInfoAllBean.setVideoFlag(activity.preferences.getBoolean("videoFlag", true));
                        socketPostInfoAllBean.setVoiceFlag(activity.preferences.getBoolean("viceOff", true));
                        socketPostInfoAllBean.setShareFlag(activity.preferences.getBoolean("shareOff", true));
                        socketPostInfoAllBean.setAvatar(activity.preferences.getString("headicon", "none"));
                        socketPostInfoAllBean.setNickname(activity.preferences.getString("userName", "none"));
                        if(socketBeanAll!=null&&socketBeanAll.getR()!=null&&socketBeanAll.getR().getNo()!=null&&socketBeanAll.getR().getPassword()!=null) {
                            socketPostInfoAllBean.setRoom(socketBeanAll.getR().getNo());
                            socketPostInfoAllBean.setPassword(socketBeanAll.getR().getPassword());
                            StringBuffer stringPoster = new StringBuffer()
                                    .append("#")
                                    .append(-101)
                                    .append("#")
                                    .append(getInfo.toJson(socketPostInfoAllBean));
                            SocketService.getInstance().sendMessage(context, stringPoster.toString());
                        }
                    }
                    break;
                case -500:
                    // Shows start_btn1, clears canStart and shows the update's alert text, since
                    // roomInfo was just set to this update.
                    Glide.with(view.getContext().getApplicationContext()).load(R.drawable.create_room_start_btn1).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            binding.startGameButton.setImageDrawable(drawable);
                        }
                    });
                    canStart=false;
                    ToastUtil.makeText(context.getApplicationContext(),roomInfo.getAlert(),Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Calls pushFriends with the local nickname and account, the room credentials, the fixed
     * "27078" argument and the current server id; the call runs on the IO scheduler, is bound to
     * the activity lifecycle, and its result and errors are both ignored. Needs myInfo, room and
     * the currentServer preference.
     */
    public void joinRoom() {
        Gson serverGson = new Gson();
        String currnetServerStr = activity.preferences.getString("currentServer", "");
        ServerInfoBean.ServerBean currentServer = serverGson.fromJson(currnetServerStr, ServerInfoBean.ServerBean.class);
        MegaAvalonApplication.get(context).getAppComponent().pushFriends(myInfo.getNickname(), myInfo.getAccount(), room.getNo(), room.getPassword(), "27078", currentServer.getId()).compose(activity.<MsgBean>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MsgBean>() {
            @Override
            public void call(MsgBean msgBeen) {

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    /**
     * Passes the given talking state to updateTeam, but only when the current snapshot has at
     * least one seat entry; roomInfo itself must be set.
     */
    public void launchGame(String preference, boolean m) {
        if (roomInfo.getList() != null&&roomInfo.getList().size()>=1) {
            view.updateTeam(roomInfo, preference, m);
        }
    }

    /**
     * Nothing is released here: the click streams end at the DESTROY event and joinRoom's request
     * is bound to the activity lifecycle.
     */
    @Override
    public void destory() {


    }

    /*
    * 关闭Fragment
    * */
    @Override
    public void onRefresh() {
        // Assumes showInviteDialog has created the fragment; clearing the field lets the next
        // invite tap build a new one.
        inviteFragment.dismiss();
        inviteFragment=null;
    }
}
