/*
 * Builds a bottom share popup for either the lobby room screen or the game-end screen, and keeps
 * one shared instance of itself. Callers first set the matching host with setHost or setEndHost,
 * then call initShareView. That method inflates the popup layout, loads the ad and button images
 * with Glide, and subscribes a throttled click stream on each button. show and dismiss then act on
 * whichever popup was built last. A share click passes 1 or 2 to the host, an ad click opens a URL
 * stored in local preferences, and cancel hides the popup; release drops the shared instance so
 * the next getInstance builds a new one.
 */
package com.zalterix.avalon.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.AvalonGameResultContract;
import com.zalterix.avalon.contract.TeamContract;
import com.zalterix.avalon.databinding.SharePopviewBinding;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.viewmodel.ClickThrottleViewModel;

import java.util.concurrent.TimeUnit;

/**
 * 类描述：分享弹出框管理类
 */

public class ShareViewManager {

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * reference to a half-built object; release resets it to null.
     */
    private static volatile ShareViewManager instance = null;
    private static final String TAG = "ShareViewDao";

    /**
     * The outer null check skips the lock once the instance exists. The inner check, made while
     * holding the class lock, stops two threads that both saw null from each creating one.
     */
    public static ShareViewManager getInstance() {
        if (instance == null) {
            synchronized (ShareViewManager.class) {
                if (instance == null) {
                    instance = new ShareViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * Binding, popup and anchor are all replaced on each initShareView call, so show and dismiss
     * act on the popup built most recently.
     */
    private SharePopviewBinding binding;

    /**
     * A freshly inflated screen layout, used as the reference view when show places the popup at
     * the bottom.
     */
    private View anchorView;

    private ClickThrottleViewModel viewModel;

    private PopupWindow popupWindow;

    /**
     * Lobby-screen host; it must be set before initShareView("1"), because that branch
     * dereferences it throughout, including later inside click handlers.
     */
    private TeamContract.View2 host;

    /**
     * Game-end host; it must be set before initShareView is called with any value other than "1".
     */
    private AvalonGameResultContract.View2 endHost;

    public void setHost(TeamContract.View2 host) {
        this.host = host;
    }

    public void setEndHost(AvalonGameResultContract.View2 endHost) {
        this.endHost = endHost;
    }

    /**
     * The string "1" selects the lobby branch, which uses host; any other value selects the
     * game-end branch, which uses endHost; a null argument throws NullPointerException at equals.
     * Both branches inflate the same share layout, load the stored ad image and the button
     * drawables, then subscribe a click stream on each button. Calling it again builds new views
     * and new subscriptions, and the streams from earlier calls end only when their activity is
     * destroyed.
     */
    public void initShareView(String isLobby) {
        Log.e(TAG, "initShareView: ");
        //以下分享界面为大厅房间界面（teamActivity）
        if (isLobby.equals("1")) {
            Log.e(TAG, "initShareView: ");
            binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(host.getContext()), R.layout.share_popview, null, false);
            // The popup spans the full width and fits its height to its content. It is built
            // focusable, but setFocusable(false) leaves it non-focusable, so key events keep going
            // to the activity window.
            popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setContentView(binding.getRoot());
            popupWindow.setFocusable(false);
            anchorView = LayoutInflater.from(host.getContext()).inflate(R.layout.activity_team, null);
            viewModel = new ClickThrottleViewModel(binding, host);
            Log.e(TAG, "initShareView: ");
            // The ad image path is read from the same local preferences file that the ad click
            // handler uses; if the key is absent, the empty default goes down the non-gif branch.
            SharedPreferences prefs = host.getContext().getSharedPreferences("MegaAvalonLocal", host.getActivity().MODE_PRIVATE);
            String imgPath = prefs.getString("share_ad_img_url","");
            // Only a path ending exactly in ".gif" is decoded as an animated image: "banner.gif"
            // plays, while "banner.GIF" or "banner.png" loads as a still. SOURCE keeps the
            // original fetched data in Glide's disk cache.
            if (imgPath.endsWith(".gif")) {
                com.bumptech.glide.Glide.with(host.getContext().getApplicationContext()).load(imgPath).asGif().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                        .into(binding.actionAdvertImage);
            }else{
                com.bumptech.glide.Glide.with(host.getContext().getApplicationContext()).load(imgPath).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                        .into(binding.actionAdvertImage);
            }


            Log.e(TAG, "initShareView: ");
            // The button images load through the application context, so these requests are not
            // tied to the activity's lifecycle.
            com.bumptech.glide.Glide.with(host.getContext().getApplicationContext()).
                    load(R.drawable.avalon_share_action_weixin).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(binding.wxButton);
            com.bumptech.glide.Glide.with(host.getContext().getApplicationContext()).
                    load(R.drawable.avalon_share_action_circle).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(binding.circleButton);
            com.bumptech.glide.Glide.with(host.getContext().getApplicationContext()).
                    load(R.drawable.cancel_btn).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(binding.cancelButton);
            // INVISIBLE hides this row but still reserves its space, so the other buttons stay
            // where the layout puts them.
            binding.tiebaLayout.setVisibility(View.INVISIBLE);
            Log.e(TAG, "initShareView: ");

            /**
             * 广告点击监听事件
             */
            com.jakewharton.rxbinding.view.RxView.clicks(binding.actionAdvertImage)
                    .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
                // Each click stream passes only the first click in any one-second window,
                // delivered on the main thread; taps at 0, 400 and 1200 ms deliver only the 0 and
                // 1200 ms taps. bindUntilEvent ends the stream when the host activity is
                // destroyed.
                @Override
                public void call(Void v) {
                    //统计 游戏结束 - 点击广告(点击率)
                    com.umeng.analytics.MobclickAgent.onEvent(host.getContext(), "Game_End_Share_AD_Click");
                    // Preferences are read again at click time, so a URL stored after the popup
                    // was built is still used.
                    SharedPreferences prefs =  host.getContext().
                            getSharedPreferences("MegaAvalonLocal", host.getActivity().MODE_PRIVATE);
                    String Url = prefs.getString("share_ad_tent_url","");
                    // Only a non-empty stored URL opens anything. The VIEW intent lets the system
                    // pick an app for the URI, and ActivityNotFoundException is caught so a device
                    // with no matching app only logs the error.
                    if(Url != null && !Url.isEmpty()){
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(Url);
                        intent.setData(content_url);
                        try {
                            host.getActivity().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Log.e(TAG, "call: no app for ad url", e);
                        }
                    }
                }
            }, new rx.functions.Action1<Throwable>() {
                // An empty error handler is needed because RxJava 1 throws
                // OnErrorNotImplementedException when a stream errors with no handler; here an
                // error just ends the stream.
                @Override
                public void call(Throwable throwable) {

                }
            });
            Log.e(TAG, "initShareView: ");
            /**
             * 分享到微信点击事件
             */
            com.jakewharton.rxbinding.view.RxView.clicks(binding.wxButton)
                    .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                    //分享至微信好友
                    Log.e(TAG, "call: 分享到微信");
                    // The host receives 1 for this button and 2 for the circle button. The popup
                    // stays open, because nothing in this handler dismisses it.
                    host.selectSeat(1);
                }
            }, new rx.functions.Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
            /**
             * 分享至微信朋友圈点击事件
             */
            com.jakewharton.rxbinding.view.RxView.clicks(binding.circleButton)
                    .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                    //分享至微信朋友圈
                    Log.e(TAG, "call: 分享到朋友圈");
                    host.selectSeat(2);
                }
            }, new rx.functions.Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
            /**
             * 贴吧点击功能
             */
            com.jakewharton.rxbinding.view.RxView.clicks(binding.tiebaButton)
                    .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                }
            }, new rx.functions.Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
            /**
             * 关闭点击事件
             */
            com.jakewharton.rxbinding.view.RxView.clicks(binding.cancelButton)
                    .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Closes the popup but keeps it, so show can show it again without a rebuild.
                    dismiss();
                }
            }, new rx.functions.Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });

            // The background is loaded with the activity rather than the application context, so
            // Glide ties this request to that activity's lifecycle.
            com.bumptech.glide.Glide.with(host.getActivity()).load(R.drawable.avalon_half_bg).into(binding.viewBgImage);
        } else {
            //以下分享界面为游戏结束界面（GameResultActivity）
            binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(endHost.getContext()), R.layout.share_popview, null, false);
            // This game-end branch mirrors the lobby branch with endHost in place of host. It
            // differs only in its anchor layout, a toast before each share, and calling showResult
            // instead of selectSeat.
            popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setContentView(binding.getRoot());
            popupWindow.setFocusable(false);
            anchorView = LayoutInflater.from(endHost.getContext()).inflate(R.layout.activity_end_view, null);
            viewModel = new ClickThrottleViewModel(binding, endHost);
            SharedPreferences prefs = endHost.getContext().getSharedPreferences("MegaAvalonLocal", endHost.getActivity().MODE_PRIVATE);
            String imgPath = prefs.getString("share_ad_img_url","");
            if (imgPath.endsWith(".gif")) {
                com.bumptech.glide.Glide.with(endHost.getContext().getApplicationContext()).load(imgPath).asGif().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                        .into(binding.actionAdvertImage);
            }else{
                com.bumptech.glide.Glide.with(endHost.getContext().getApplicationContext()).load(imgPath).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                        .into(binding.actionAdvertImage);
            }
            com.bumptech.glide.Glide.with(endHost.getContext().getApplicationContext()).
                    load(R.drawable.avalon_share_action_weixin).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(binding.wxButton);
            com.bumptech.glide.Glide.with(endHost.getContext().getApplicationContext()).
                    load(R.drawable.avalon_share_action_circle).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(binding.circleButton);
            com.bumptech.glide.Glide.with(endHost.getContext().getApplicationContext()).
                    load(R.drawable.cancel_btn).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(binding.cancelButton);
            binding.tiebaLayout.setVisibility(View.INVISIBLE);

            /**
             * 广告点击事件
             */
            com.jakewharton.rxbinding.view.RxView.clicks(binding.actionAdvertImage)
                    .compose(endHost.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void v) {
                    //统计 游戏结束 - 点击广告(点击率)
                    com.umeng.analytics.MobclickAgent.onEvent(endHost.getContext(), "Game_End_Share_AD_Click");
                    SharedPreferences prefs =  endHost.getContext().
                            getSharedPreferences("MegaAvalonLocal", endHost.getActivity().MODE_PRIVATE);
                    String Url = prefs.getString("share_ad_tent_url","");
                    if(Url != null && !Url.isEmpty()){
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(Url);
                        intent.setData(content_url);
                        try {
                            endHost.getActivity().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Log.e(TAG, "call: no app for ad url", e);
                        }
                    }
                }
            }, new rx.functions.Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
            /**
             * 分享到微信好友
             */
            com.jakewharton.rxbinding.view.RxView.clicks(binding.wxButton)
                    .compose(endHost.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                    // The toast is shown before the hand-off. showResult gets 1 here and 2 from
                    // the circle button.
                    ToastUtil.makeText(endHost.getActivity(), "正在跳转到微信...", 0).show();
                    //分享至微信好友
                    Log.e(TAG, "call: 分享到微信");
                    endHost.showResult(1);
                }
            }, new rx.functions.Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
            /**
             * 分享至微信朋友圈
             */

            com.jakewharton.rxbinding.view.RxView.clicks(binding.circleButton)
                    .compose(endHost.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                    ToastUtil.makeText(endHost.getActivity(), "正在跳转到微信...", 0).show();
                    //分享至微信朋友圈
                    Log.e(TAG, "call: 分享到朋友圈");
                    endHost.showResult(2);
                }
            }, new rx.functions.Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });

            /**
             * 贴吧点击事件
             */
            com.jakewharton.rxbinding.view.RxView.clicks(binding.tiebaButton)
                    .compose(endHost.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                }
            }, new rx.functions.Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });

            /**
             * 关闭点击事件
             */
            com.jakewharton.rxbinding.view.RxView.clicks(binding.cancelButton)
                    .compose(endHost.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Same behaviour as the lobby cancel: the popup is hidden but kept for a later
                    // show.
                    dismiss();
                }
            }, new rx.functions.Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });

            com.bumptech.glide.Glide.with(endHost.getActivity()).load(R.drawable.avalon_half_bg).into(binding.viewBgImage);
        }
    }

    /**
     * Does nothing before the first initShareView. Otherwise it places the popup with
     * Gravity.BOTTOM and no x or y offset, using anchorView as the reference view.
     */
    public void show() {
        if (popupWindow != null) {
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * The isShowing check makes repeated calls, or calls before show, into no-ops; the popup
     * object is kept for reuse.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Clears only the static reference, so the next getInstance builds a new manager; any code
     * still holding the old instance can keep calling show and dismiss on it.
     */
    public void release() {
        if (instance != null) {
            instance = null;
        }
    }
}
