/*
 * Drives the small-video detail screen: on construction it asks the server whether the video's
 * showing user is focused for the logged-in user, wires the back button and two user icons, and
 * sets up playback according to the video type. Request data comes from the view's activity,
 * meaning its videoBean and the userNo, cookie and currentServer preferences. Tapping a user icon
 * during playback chains two requests, user info and then rank details, before opening the
 * player-info screen. Requests run on the io scheduler, deliver on the main thread and are bound
 * to the activity lifecycle.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.SmallVideoDetailContract;
import com.zalterix.avalon.databinding.ActivitySmallVideoDetailBinding;
import com.zalterix.avalon.model.FocusBean;
import com.zalterix.avalon.model.RankDetailsBean;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.SignResultBean;
import com.zalterix.avalon.model.UserInfoBean;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.VideoPlayerHelper;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.view.PlayerInfoActivity;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VideoDetailPresenter implements SmallVideoDetailContract.Presenter{

    private SmallVideoDetailContract.View2 view;
    /**
     * Holds only the most recent request's subscription, because every network method reassigns
     * it; earlier requests are ended by their lifecycle binding, not through this field.
     */
    private Subscription subscription;
    private String userNo;
    private String showUserNo;
    /**
     * Set from a successful user-info reply in loadUserInfo and read by openPlayerInfo; it stays
     * null until the first such reply arrives.
     */
    private UserInfoBean.ArrBean playerInfo;
    /**
     * Sent to the player-info screen as friendindex; openPlayerInfo sets it to "1" before the rank
     * request and then overwrites it from the reply.
     */
    private String friendState;
    private boolean isFirstLoad = true;

    /**
     * Each outcome of a focus request, failures included, posts exactly one of these two codes to
     * messageHandler.
     */
    private static final int UNFOCUSED = 1;
    private static final int FOCUSED = 2;
    private ActivitySmallVideoDetailBinding binding;

    /**
     * The activity must already hold its videoBean and preferences when this runs, because
     * loadVideo reads videoBean without a null check.
     */
    public VideoDetailPresenter( ActivitySmallVideoDetailBinding binding, SmallVideoDetailContract.View2 view) {
        this.binding=binding;
        this.view = view;
        loadFocusStatus();
        bindActions();
        loadVideo();
    }

    /**
     * Sends userNo and cookie from preferences, the video's showUserNo and the mode "1" to the
     * focus endpoint, and turns the reply into a FOCUSED or UNFOCUSED message; nothing is sent
     * when the activity has no videoBean.
     */
    private void loadFocusStatus() {
        if (view.getActivity().videoBean != null) {
            subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().focusUserReordered(view.getActivity().preferences.getString("userNo", ""), view.getActivity().preferences.getString("cookie", ""), view.getActivity().videoBean.getShowUserNo(), "1")
                    .compose(view.getActivity().bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<FocusBean>() {
                        @Override
                        public void call(FocusBean user) {
                            // A sign of "1" marks a successful call, and then only the first entry
                            // of message is read: a focused value of "1" gives FOCUSED. Any other
                            // sign is treated as unfocused.
                            if ("1".equals(user.getSign())) {
                                if ("1".equals(user.getMessage().get(0).getFocused())) {
                                    sendMessage(FOCUSED, null);
                                } else {
                                    sendMessage(UNFOCUSED, null);
                                }
                            } else {
                                //调用失败
                                sendMessage(UNFOCUSED, null);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A network error also posts UNFOCUSED, and it shows the net_content
                            // toast as well.
                            sendMessage(UNFOCUSED, null);
                            ToastUtil.makeText(view.getContext(),view.getContext().getResources().getString(R.string.net_content), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void bindActions() {
        RxView.clicks(binding.smallVideoDetailTitleBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Leaves through finishActivity, which asks the view to refresh before the
                        // activity closes.
                        finishActivity();
                    }
                },new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        RxView.clicks(binding.smallVideoDetailUploadUserIcon)
                .compose(view.getActivity().<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Taps are ignored unless the shared VideoPlayerHelper reports that it is
                        // playing. This icon opens the video's showUserNo.
                        if(VideoPlayerHelper.getInstance().isPlaying()){
                            loadUserInfo(view.getActivity().videoBean.getShowUserNo());
                        }
                    }
                },new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

        RxView.clicks(binding.smallVideoDetailSpeakUserIcon)
                .compose(view.getActivity().<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if(VideoPlayerHelper.getInstance().isPlaying()){
                            // This icon uses videoUserNo where the upload icon uses showUserNo;
                            // both then go through the same user-info and rank-details chain.
                            loadUserInfo(view.getActivity().videoBean.getVideoUserNo());
                        }
                    }
                },new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

    }

    /**
     * Chooses by videoType. With "0", only the waiting background and the audio layout are shown.
     * With "-1", the audio background is shown and the CDN URL is passed to showMessage. Any other
     * value passes the URL with no background. Only the branches that pass the URL call signShare,
     * so "0" sends no play-count update.
     */
    private void loadVideo() {
        if ("0".equals(view.getActivity().videoBean.getVideoType())) {
            // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, so
            // later visits load the background from cache.
            Glide.with(view.getActivity()).load("http://img.media-host.example/Werewolf/shareVideo/video_wait_bg_big.jpg").diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.smallVideoDetailPlayAudioBg);
            binding.smallVideoDetailPlayAudioLayout.setVisibility(View.VISIBLE);
        } else if ("-1".equals(view.getActivity().videoBean.getVideoType())) {
            Glide.with(view.getActivity()).load("http://img.media-host.example/Werewolf/shareVideo/audio_bg_big.jpg").diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.smallVideoDetailPlayAudioBg);
            binding.smallVideoDetailPlayAudioLayout.setVisibility(View.VISIBLE);
            view.showMessage(view.getActivity().videoBean.getCdnUrl());
            signShare();
        } else {
            view.showMessage(view.getActivity().videoBean.getCdnUrl());
            signShare();
        }

    }

    /**
     * Same request and reply handling as loadFocusStatus; only the mode argument differs, "2"
     * here.
     */
    private void loadFriendStatus() {
        if (view.getActivity().videoBean != null) {
            subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().focusUserReordered(view.getActivity().preferences.getString("userNo", ""), view.getActivity().preferences.getString("cookie", ""), view.getActivity().videoBean.getShowUserNo(), "2")
                    .compose(view.getActivity().bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<FocusBean>() {
                        @Override
                        public void call(FocusBean user) {
                            if ("1".equals(user.getSign())) {
                                if ("1".equals(user.getMessage().get(0).getFocused())) {
                                    sendMessage(FOCUSED, null);
                                } else {
                                    sendMessage(UNFOCUSED, null);
                                }
                            } else {
                                //调用失败
                                sendMessage(UNFOCUSED, null);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            sendMessage(UNFOCUSED, null);
                            ToastUtil.makeText(view.getContext(),view.getContext().getResources().getString(R.string.net_content), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public void destory() {

    }
    //主线程handler handler消息处理，
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UNFOCUSED:
                    break;
                case FOCUSED:
                    break;
                default:
                    break;
            }
        }
    };

    private void release() {
    }

    /**
     * Fetches the target's user info with the cookie, the stored userNo and the current server
     * type. On a sign of "1" (case-insensitive), it stores arr in playerInfo and opens the
     * player-info screen for the same target. Other signs end without feedback, and a network
     * error shows the net_content toast.
     */
    public void loadUserInfo(final String targetUserNo) {
        Gson g = new Gson();
        String currentServerStr = view.getActivity().preferences.getString("currentServer", "");
        String servertype = "";
        // With an empty preference, parsing is skipped and an empty servertype is still sent.
        if (currentServerStr.length() > 0) {
            servertype = g.fromJson(currentServerStr, ServerInfoBean.ServerBean.class).getType();
        }
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().getUserInfo(targetUserNo, view.getActivity().preferences.getString("cookie", ""), view.getActivity().preferences.getString("userNo", ""), servertype)
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInfoBean>() {
                    @Override
                    public void call(UserInfoBean bean) {
                        if (bean.getSign().equalsIgnoreCase("1")) {
                            playerInfo = bean.getArr();
                            openPlayerInfo(targetUserNo);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppUtils.showToast(view.getContext().getApplicationContext(),view.getContext().getResources().getString(R.string.net_content));
                    }
                });
    }

    private void openPlayerInfo(final String showUserNo) {
        // A missing userNo preference becomes "none", which the check below treats as not logged
        // in.
        userNo = view.getActivity().preferences.getString("userNo", "none");
        // The callback reads the parameter and a copy of playerInfo, so each reply opens the
        // user it was requested for.
        this.showUserNo = showUserNo;
        final UserInfoBean.ArrBean requestedInfo = playerInfo;
        String servertype = "";
        Gson g = new Gson();
        String currentServerStr = view.getActivity().preferences.getString("currentServer", "");
        if (currentServerStr.length() > 0) {
            servertype = g.fromJson(currentServerStr, ServerInfoBean.ServerBean.class).getType();
        }
        // Both conditions must hold. If userNo is "none" or no user info has arrived yet, no
        // request is sent and nothing opens.
        if (!userNo.equals("none") && playerInfo != null) {
            friendState = "1";
            subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().getRankDetails(showUserNo, userNo,  view.getActivity().preferences.getString("cookie", ""), servertype)
                    .compose(view.getActivity().bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RankDetailsBean>() {
                        @Override
                        public void call(RankDetailsBean bean) {
                            // The flag is inverted: friendsState "0" (any case) sends friendindex
                            // "1", and any other value, for example "1", sends "0".
                            if (bean.getFriendsState().equalsIgnoreCase("0")) {
                                friendState = "1";
                            } else {
                                friendState = "0";
                            }
                            Intent intent = new Intent();
                            intent.setClass(view.getActivity(), PlayerInfoActivity.class);
                            // The keys userNo, type, friendindex and playInfo must match the names
                            // the player-info activity reads from its extras.
                            Bundle bundle = new Bundle();
                            bundle.putString("userNo", showUserNo);
                            bundle.putString("type", "2");
                            bundle.putString("friendindex", friendState);
                            bundle.putParcelable("playInfo", requestedInfo);
                            intent.putExtras(bundle);
                            view.getActivity().startActivity(intent);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            AppUtils.showToast(view.getContext().getApplicationContext(),view.getContext().getResources().getString(R.string.net_content));
                        }
                    });
        }
    }

    /**
     * The activity is finished in finally, so an exception from showLoading or refreshDetail
     * cannot keep the screen open.
     */
    public void finishActivity() {
        try {
            view.showLoading();
            view.refreshDetail();

        } catch (Exception e) {
            // the activity is finished in any case
        }finally {
            view.getActivity().finish();

        }
    }

    /**
     * Takes a pooled Message from the handler and queues it, so the result is handled after the
     * current callback returns.
     */
    private void sendMessage(int what, Object obj) {
        Message msg = messageHandler.obtainMessage();
        msg.what = what;
        msg.obj = obj;
        messageHandler.sendMessage(msg);
    }

    /**
     * Sends the video's shareNo to updatePlayTimes. Both the reply and any error are discarded, so
     * the screen is never affected by the outcome.
     */
    public void signShare() {
        if (view.getActivity().videoBean != null) {
            subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().updatePlayTimes( view.getActivity().videoBean.getShareNo())
                    .compose(view.getActivity().bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<SignResultBean>() {
                        @Override
                        public void call(SignResultBean bean) {

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }
    }
}
