/*
 * Drives a splash screen. It fetches an advertisement list on an IO thread, shows a random ad
 * image or a fallback logo, runs a once-per-second countdown, and closes the activity when the
 * countdown ends or the skip image is tapped. All UI work goes through one main-thread Handler
 * using four message codes, so the network callback, the click stream and the Runnable only post
 * messages. The countdown Runnable reschedules itself while counting is true. resumeCountdown
 * starts it, and MSG_FINISH clears counting and removes pending runs before finishing.
 */
package com.zalterix.avalon.viewmodel;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.Glide;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.LoadingContract;
import com.zalterix.avalon.databinding.LoadingBinding;
import com.zalterix.avalon.model.AdvertiseBean;
import com.zalterix.avalon.utils.MusicPlayerHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class SplashViewModel implements LoadingContract.SplashContract {

    /**
     * Handler message codes: a tick carrying the remaining milliseconds, finish, show-ad carrying
     * the AdvertiseBean, and no-ad.
     */
    private static final int MSG_TICK = 1000;
    private static final int MSG_FINISH = 2000;
    private static final int MSG_SHOW_AD = 3000;
    private static final int MSG_NO_AD = 4000;

    private rx.Subscription subscription;
    private LoadingContract.SplashView view;
    private LoadingBinding binding;
    private String adUrl;

    /**
     * While true, countdownTask keeps reposting itself; MSG_FINISH sets it false.
     */
    public boolean counting = true;
    /**
     * Each countdown run subtracts 1000. Starting from 5000, the label shows 4, 3, 2 and 1, and
     * the fifth run reaches 0 and sends MSG_FINISH.
     */
    private int remainingMillis = 5000;

    public SplashViewModel(LoadingContract.SplashView view, LoadingBinding binding) {
        this.view = view;
        this.binding = binding;
        // init runs inside the constructor, so the ad request and the skip-click subscription
        // start as soon as the object exists.
        init();

    }

    private void init() {

        loadAdvertise();

        if (!counting){
            handler.postDelayed(countdownTask, 1000);
        }

        // Tapping the skip image finishes at once. throttleFirst drops further taps within 1000
        // ms, and the stream ends when the activity is destroyed.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.countImg)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        sendMessage(MSG_FINISH, null);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

    }

    private void loadAdvertise() {
        // The request runs on an IO thread with results on the main thread, tied to the activity
        // lifecycle.
        subscription = MegaAvalonApplication.get(view.getContext())
                .getAppComponent()
                .getAdvertise("0")
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<AdvertiseBean>() {
                    @Override
                    public void call(AdvertiseBean advertiseBean) {
                        // Only sign 1 with at least one ad shows an ad; any other sign, or an
                        // empty list, falls back to the logo.
                        if (Integer.valueOf(advertiseBean.getSign()) == 1) {
                            if (advertiseBean.getAdvertise().size() > 0) {
                                sendMessage(MSG_SHOW_AD, advertiseBean);
                            } else {
                                sendMessage(MSG_NO_AD, null);
                            }
                        } else {
                            sendMessage(MSG_NO_AD, null);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request also shows the logo, so the screen is never left
                        // without an image.
                        sendMessage(MSG_NO_AD, null);
                    }
                });
    }

    private void openMain() {

        // Playback from the music helper stops before the activity closes.
        MusicPlayerHelper.getInstance(view.getContext()).stop();
        finishActivity();

    }

    private void finishActivity() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date();// 获取当前时间
        String str = format.format(curDate);
        // The launching activity receives RESULT_FIRST_USER when the splash ends.
        view.getActivity().setResult(view.getActivity().RESULT_FIRST_USER);
        view.getActivity().finish();

    }

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the view model must be
     * built on the main thread for these view updates to be legal.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_TICK:
                    // The boxed Integer is cast first and then divided, so 4000 becomes 4 after
                    // the label text.
                    binding.countText.setText("跳过 "+(int) msg.obj/1000);
                    break;
                case MSG_FINISH:
                    counting = false;
                    // Removing pending runs and clearing counting together stop the countdown from
                    // posting again.
                    handler.removeCallbacks(countdownTask);
                    openMain();
                    break;
                case MSG_SHOW_AD:
                    AdvertiseBean advertiseBean = (AdvertiseBean) msg.obj;
                    Random random = new Random();
                    // nextInt(size) picks an index in [0, size). The size is at least 1 because
                    // only a non-empty list produces MSG_SHOW_AD.
                    int ran = random.nextInt(advertiseBean.getAdvertise().size());
                    Glide.with(view.getActivity()).load(advertiseBean.getAdvertise().get(ran).getUrl()).into(binding.advertBg);
                    // adUrl keeps the chosen ad's URL, and MSG_NO_AD sets it to empty.
                    adUrl = advertiseBean.getAdvertise().get(ran).getUrl();
                    break;
                case MSG_NO_AD:
                    Glide.with(view.getActivity()).load(R.drawable.mega_start_logo).into(binding.advertBg);
                    adUrl = "";
                    break;
            }
        }
    };

    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (counting) {
                // Reposts before doing the work, so the run that sends MSG_FINISH still queues
                // another one; the finish handler removes it.
                handler.postDelayed(this, 1000);
                if (remainingMillis > 0) {
                    remainingMillis = remainingMillis - 1000;
                    if (remainingMillis > 0) {
                        sendMessage(MSG_TICK, remainingMillis);
                    } else {
                        sendMessage(MSG_FINISH, null);
                    }
                } else {
                    sendMessage(MSG_FINISH, null);
                }
            }
        }
    };

    /**
     * Wraps a code and payload in a pooled Message so every state change runs inside handleMessage
     * on the handler's thread.
     */
    final void sendMessage(int what, Object obj) {
        Message message = handler.obtainMessage();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
    }

    /**
     * Each call adds another self-repeating run. Two calls mean two runs decrement remainingMillis
     * every second.
     */
    public void resumeCountdown() {
        handler.postDelayed(countdownTask, 1000);
    }

    @Override
    public void destory() {

    }
}
