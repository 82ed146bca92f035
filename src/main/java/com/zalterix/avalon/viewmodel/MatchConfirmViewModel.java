/*
 * Runs the match-confirm screen: a timer bar that shrinks as the server-given seconds run out, a
 * ready button that sends a ready packet over the socket, and a player list the view redraws.
 * tickRunnable reposts itself every 40 ms and posts the remaining time to handler, and
 * onStateChanged turns server state codes into handler messages as well. All view work happens in
 * handleMessage, on the looper of the thread that built this object. The finished flag stops the
 * ticking and is set by destory, by a close message or when no time is left.
 */
package com.zalterix.avalon.viewmodel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.MatchConfirmContract;
import com.zalterix.avalon.databinding.ActivityAvalonMatchBinding;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.SocketPostInfoAllBean;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.SoundEffectPlayer;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MatchConfirmViewModel implements MatchConfirmContract.MatchConfirmPresenter {
    private static final String TAG = "MatchConfirmVM";

    private MatchConfirmContract.MatchConfirmView view;
    private ActivityAvalonMatchBinding binding;
    private SocketGetInfoAllBean info;
    private Subscription subscription;

    /**
     * Handler message codes; tick messages reuse TICK_INTERVAL_MS (40) as their code, which stays
     * apart from these four.
     */
    private static final int MSG_CLOSE = 1;
    private static final int MSG_UPDATE_LIST = 2;
    private static final int MSG_READY = 3;
    private static final int MSG_TIMEOUT = 4;

    private static final int TICK_INTERVAL_MS = 40;  // update timer at 25fps as 40ms

    private List<SocketGetInfoAllBean.MyBean> players;
    /**
     * Counts down in steps of 40 from a whole-second start, so it stays a multiple of 40: 10 s
     * gives 10000, 9960, 9920 and so on.
     */
    private int remainingMillis;
    private boolean finished = false;

    public MatchConfirmViewModel(MatchConfirmContract.MatchConfirmView view, ActivityAvalonMatchBinding binding, SocketGetInfoAllBean info) {
        this.view = view;
        this.binding = binding;
        this.info = info;
        initialize();
    }

    private void initialize() {
        remainingMillis = info.getTime() * 1000;
        players = info.getList();

        handler.postDelayed(tickRunnable, TICK_INTERVAL_MS);

        // The subscription ends on activity DESTROY, and throttleFirst lets at most one ready
        // packet out per second however fast the button is tapped.
        RxView.clicks(binding.matchingPrepare)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                sendReadyAction();
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        }
                );
    }

    @Override
    public void destory() {
        // Setting finished stops a tick that is already queued, and the null token drops every
        // pending runnable and message, including queued closes and list updates.
        finished = true;
        handler.removeCallbacksAndMessages(null);
    }

    Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (finished) return;

            // Reposting before the checks keeps the 40 ms cadence; a close message or destory
            // removes this pending repost.
            handler.postDelayed(this, TICK_INTERVAL_MS);

            if (remainingMillis > 0) {
                // Hit exactly for any whole-second start of 5 s or more, because 1000 and 40
                // divide evenly; 10 s reaches 5000 after 125 ticks. handleMessage has no
                // MSG_TIMEOUT case, so this message lands in default.
                if (remainingMillis == 5000) {
                    sendMessage(MSG_TIMEOUT, null);
                }
                // Since the value is a multiple of 40, this fires with 40 ms left: 80 is still
                // drawn, then 40 sends the close.
                if (remainingMillis < 50)
                    sendMessage(MSG_CLOSE, null);
                else {
                    // The value is sent before it is reduced, so the first bar drawn is the full
                    // one, with ratio 1.
                    sendMessage(TICK_INTERVAL_MS, Integer.valueOf(remainingMillis));
                    remainingMillis -= TICK_INTERVAL_MS;
                }
            }
            else {
                // Reached when the countdown started at zero or below; from a positive start the
                // close branch at 40 ms comes first.
                finished = true;
            }
        }
    };

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CLOSE:
                    // Every close path (timer end, -202, -114, -113) ends here: the queued tick is
                    // removed, sound effects stop and the activity finishes.
                    finished = true;
                    handler.removeCallbacks(tickRunnable);
                    SoundEffectPlayer.getInstance(view.getContext().getApplicationContext()).stop();
                    view.getActivity().finish();
                    break;
                case MSG_UPDATE_LIST:
                    players = (List<SocketGetInfoAllBean.MyBean>)msg.obj;
                    view.updatePlayers(players);
                    break;
                case MSG_READY:
                    if (view.getActivity() != null) {
                        // Marks the local user ready by matching the stored userNo against each
                        // player, and skips this when the preference is "none". The button image
                        // then depends on the saved server's cate: "2" picks one drawable, and
                        // anything else, including no saved server, picks the other.
                        String userNo = view.getActivity().preferences.getString("userNo", "none");
                        if (!userNo.equals("none")) {
                            for (int i = 0; i < players.size(); i++) {
                                if (userNo.equals(players.get(i).getUserNo())) {
                                    players.get(i).setReady(true);
                                }
                            }
                        }
                        view.updatePlayers(players);
                        Gson gson = new Gson();
                        String jsonStr = "";
                        jsonStr = view.getActivity().preferences.getString("currentServer", "");
                        String isCamp = "";
                        if (jsonStr.length() > 0) {
                            ServerInfoBean.ServerBean object = gson.fromJson(jsonStr, ServerInfoBean.ServerBean.class);
                            isCamp = object.getCate();
                        }
                        if ("2".equals(isCamp)) {
                            Glide.with(view.getContext().getApplicationContext())
                                    .load(R.drawable.confirm_mate_btn_ready_match)
                                    .into(binding.matchingPrepare);
                        } else {
                            Glide.with(view.getContext().getApplicationContext())
                                    .load(R.drawable.avalon_match_wait)
                                    .into(binding.matchingPrepare);
                        }
                    }
                    break;
                case TICK_INTERVAL_MS:
                    updateTimer((Integer) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    private void sendMessage(int what, Object obj) {
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    private void updateTimer(int msec) {
        // The bar shows the share of time left: 2500 ms of a 10 s match gives 2500 / 10000 = 0.25,
        // so only the left quarter of the timer image is drawn.
        Bitmap bitmap = AppUtils.loadBitmap(view.getActivity(), R.drawable.confirm_mate_timer_line);
        bitmap = cropBitmap(bitmap, Float.valueOf(msec).floatValue() / Float.valueOf(info.getTime() * 1000).floatValue());
        binding.matchingProgress.setImageDrawable(new BitmapDrawable(view.getActivity().getResources(), bitmap));
    }

    public void refreshList() {
        // Reads info's list rather than players, so a list replaced by MSG_UPDATE_LIST is not what
        // this shows.
        view.updatePlayers(info.getList());
    }

    private void sendReadyAction() {
        // The packet is "#-112#" followed by this JSON, with -112 also as roleMissionState; room
        // is "-1", and userNo, headicon and userName each fall back to "none" when unset.
        Gson gson = new Gson();
        SocketPostInfoAllBean bean = new SocketPostInfoAllBean();
        bean.setAccount(view.getActivity().preferences.getString("userNo", "none"));
        bean.setRoleMissionState(-112);
        bean.setAvatar(view.getActivity().preferences.getString("headicon", "none"));
        bean.setNickname(view.getActivity().preferences.getString("userName", "none"));
        bean.setRoom("-1");
        StringBuffer str = new StringBuffer("#");
        str.append(-112).append("#").append(gson.toJson(bean));
        Log.e(TAG, "readyAction: " + str.toString());
        SocketService.getInstance().sendMessage(view.getContext(), str.toString());
    }

    private Bitmap cropBitmap(Bitmap src, float ratio){
        Bitmap result = null;
        if(src!=null){
            int width = src.getWidth();
            int height = src.getHeight();
            // Builds a bitmap the same size as src in which only the left width*ratio columns are
            // copied and the rest stays transparent; width 400 with ratio 0.25 copies columns 0 to
            // 99. A null src gives null.
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(result);
            Rect srcRect=new Rect(0,0,(int)(width*ratio),height);
            Rect dstRect = new Rect(0,0,(int)(width*ratio),height);
            canvas.drawBitmap(src, srcRect, dstRect, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        }
        return result;
    }

    public void onStateChanged(SocketGetInfoAllBean info) {
        // Posts instead of touching views, so the work runs on handler's thread. -1121 shows the
        // ready state, -115 brings a new list, and -202, -114 and -113 each close the screen;
        // other codes are ignored.
        switch (info.getRoleMissionState()) {
            case -1121:
                sendMessage(MSG_READY, null);
                break;
            case -202:
                sendMessage(MSG_CLOSE, null);
                break;
            case -114:
                sendMessage(MSG_CLOSE, null);
                break;
            case -115:
                sendMessage(MSG_UPDATE_LIST, info.getList());
                break;
            case -113:
                sendMessage(MSG_CLOSE, null);
                break;
            default:
                break;
        }
    }
}
