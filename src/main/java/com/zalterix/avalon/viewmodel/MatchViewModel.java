/*
 * Drives the match-waiting screen: a countdown bar, the player list and the ready button. The
 * constructor takes the time limit and the players from the initial record and starts
 * tickRunnable. Every 40 ms that runnable posts a tick to the handler, which redraws the progress
 * bar clipped to the remaining share of time and closes the activity when time runs out.
 * handleMatchInfo maps socket state codes onto the same handler messages, so player updates, ready
 * refreshes and closes all run on the thread that created the Handler. Ready clicks toggle the
 * button image, and becoming ready also sends a -112 message through SocketService.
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
import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.AvalonMatchContract;
import com.zalterix.avalon.databinding.ActivityAvalonMatchBinding;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.SocketPostInfoAllBean;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.SoundEffectPlayer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MatchViewModel implements AvalonMatchContract.Presenter {

    private static final String TAG = "AvalonMatchVM";
    private static final int MSG_CLOSE = 1;
    private static final int MSG_UPDATE_PLAYERS = 2;
    private static final int MSG_REFRESH_READY = 3;
    private static final int MSG_COUNTDOWN_WARN = 4;
    /**
     * MSG_TICK is also the repost delay in milliseconds, while the countdown subtracts a literal
     * 40; if the two differ, the bar no longer tracks elapsed time.
     */
    private static final int MSG_TICK = 40;
    private AvalonMatchContract.View2 host;
    private ActivityAvalonMatchBinding binding;
    private SocketGetInfoAllBean matchInfo;
    private List<SocketGetInfoAllBean.MyBean> players;
    private List<Map<String, Integer>> counters;
    /**
     * Milliseconds left, counted down only by tickRunnable.
     */
    private int remainingMillis;
    /**
     * Stops tickRunnable from reposting; set on close, or when remainingMillis is already zero or
     * below.
     */
    private boolean finished = false;
    /**
     * Flips on each click of the ready button that passes the throttle.
     */
    private boolean ready = false;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Close sets finished and removes pending ticks before finishing the activity, so
                // no further redraws run after it; it also stops the sound effect player.
                case MSG_CLOSE:
                    finished = true;
                    handler.removeCallbacks(tickRunnable);
                    SoundEffectPlayer.getInstance(host.getContext().getApplicationContext()).stop();
                    host.getActivity().finish();
                    break;
                case MSG_UPDATE_PLAYERS:
                    // Replaces the player list with the one carried by the message; later ready
                    // refreshes mark players in this list.
                    players = (List<SocketGetInfoAllBean.MyBean>) msg.obj;
                    host.showMatchers(players);
                    break;
                case MSG_REFRESH_READY:
                    if (host.getActivity() != null) {
                        // Marks the local user as ready by matching the stored userNo against each
                        // player; with the default "none" no one is marked, but the list is still
                        // redrawn.
                        String userNo = host.getActivity().preferences.getString("userNo", "none");
                        if (!userNo.equals("none")) {
                            for (int i = 0; i < players.size(); i++) {
                                if (userNo.equals(players.get(i).getUserNo())) {
                                    players.get(i).setReady(true);
                                }
                            }
                        }
                        host.showMatchers(players);
                        Gson gson = new Gson();
                        // The button image depends on the saved server's cate: "2" picks the
                        // match-ready drawable, and anything else, including no saved server,
                        // picks the plain ready drawable.
                        String current = host.getActivity().preferences.getString("currentServer", "");
                        String cate = "";
                        if (current.length() > 0) {
                            ServerInfoBean.ServerBean bean = gson.fromJson(current, ServerInfoBean.ServerBean.class);
                            cate = bean.getCate();
                        }
                        if ("2".equals(cate)) {
                            Glide.with(host.getContext().getApplicationContext())
                                    .load(Integer.valueOf(R.drawable.confirm_mate_btn_ready_match))
                                    .into(binding.matchingPrepare);
                        } else {
                            Glide.with(host.getContext().getApplicationContext())
                                    .load(Integer.valueOf(R.drawable.confirm_mate_btn_ready))
                                    .into(binding.matchingPrepare);
                        }
                    }
                    break;
                case MSG_TICK:
                    updateProgress((int) msg.obj);
                    break;
            }
        }
    };
    Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (!finished) {
                // Reposting comes before the work, so a tick is queued even on the branch that
                // sends close; the close handler then removes it.
                handler.postDelayed(this, MSG_TICK);
                if (remainingMillis > 0) {
                    // Example with a 30 s limit: 30000 falls by 40 per tick and reaches exactly
                    // 5000 after 625 ticks; at 40 the below-50 check sends close instead of
                    // another tick.
                    if (remainingMillis == 5000) {
                        sendMessage(MSG_COUNTDOWN_WARN, null);
                    }
                    if (remainingMillis < 50) {
                        sendMessage(MSG_CLOSE, null);
                    } else {
                        // The tick carries the value before the decrement, so the first redraw
                        // shows a full bar (ratio 1).
                        sendMessage(MSG_TICK, remainingMillis);
                        remainingMillis -= 40;
                    }
                } else {
                    // A zero or negative time limit stops the loop without ever sending close.
                    finished = true;
                }
            }
        }
    };

    public MatchViewModel(AvalonMatchContract.View2 host, ActivityAvalonMatchBinding binding, SocketGetInfoAllBean info) {
        this.host = host;
        this.binding = binding;
        this.matchInfo = info;
        init();
        subscribeReadyClicks();
    }

    private void init() {
        // getTime is in seconds, e.g. 30 gives 30000 ms.
        this.remainingMillis = matchInfo.getTime() * 1000;
        this.players = matchInfo.getList();
        //启动倒计时
        handler.postDelayed(tickRunnable, MSG_TICK);
    }

    private void sendMessage(int msgType, Object data) {
        Message msg = handler.obtainMessage();
        msg.what = msgType;
        msg.obj = data;
        handler.sendMessage(msg);
    }

    private void updateProgress(int time) {
        Bitmap bitmap = AppUtils.loadBitmap(host.getActivity(), R.drawable.avalon_prepare_progress);
        // Share of time left, e.g. 15000 of 30000 gives 0.5, which clipBitmap turns into a
        // half-width bar.
        Float ratio = Float.valueOf(time) / Float.valueOf(matchInfo.getTime() * 1000);
        bitmap = clipBitmap(bitmap, ratio);
        binding.matchingProgress.setImageDrawable(new BitmapDrawable(host.getActivity().getResources(), bitmap));
    }

    public void handleMatchInfo(SocketGetInfoAllBean info) {
        // -114, -113 and -202 all close the screen, -115 replaces the player list and -1121
        // refreshes ready marks; other codes are ignored. Every case goes through sendMessage, so
        // view work happens on the handler's thread.
        switch (info.getRoleMissionState()) {
            case -114:
                sendMessage(MSG_CLOSE, null);
                break;
            case -115:
                sendMessage(MSG_UPDATE_PLAYERS, info.getList());
                break;
            case -113:
                sendMessage(MSG_CLOSE, null);
                break;
            case -202:
                sendMessage(MSG_CLOSE, null);
                break;
            case -1121:
                sendMessage(MSG_REFRESH_READY, null);
                break;
            default:
                break;
        }
    }

    // Keeps only the left part of the bitmap, in proportion to ratio
    private Bitmap clipBitmap(Bitmap bitmap, float ratio) {
        Bitmap newBitmap = null;
        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // Source and destination rects are the same, so the kept part is drawn unscaled at the
            // left edge and the rest of the new ARGB_4444 bitmap stays transparent; e.g. width 400
            // and ratio 0.5 keep columns 0 to 199. A null input returns null.
            Rect rect = new Rect(0, 0, (int) (bitmapWidth * ratio), bitmapHeight);
            Rect toRect = new Rect(0, 0, (int) (bitmapWidth * ratio), bitmapHeight);
            newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bitmap, rect, toRect, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        }
        return newBitmap;
    }

    private void subscribeReadyClicks() {
        // Clicks are bound to the activity's DESTROY event first and then throttled to one per
        // second; with no observeOn, the callback runs where the click events are delivered.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.matchingPrepare)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        // Toggle: becoming ready swaps the image and sends the ready message,
                        // while cancelling only swaps the image back and sends nothing to the
                        // server.
                        if (!ready) {
                            Log.e(TAG, "call: 准备");
                            Glide.with(host.getActivity().getApplicationContext())
                                    .load(Integer.valueOf(R.drawable.create_room_cel_prepare_btn)).crossFade()
                                    .into(binding.matchingPrepare);
                            sendReadyMessage();
                            ready = true;
                        } else {
                            Log.e(TAG, "call: 取消准备");
                            Glide.with(host.getActivity().getApplicationContext())
                                    .load(Integer.valueOf(R.drawable.create_room_prepare_btn)).crossFade()
                                    .into(binding.matchingPrepare);
                            ready = false;
                            Log.e(TAG, "call: 走完ready方法了");
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                    }
                });
    }

    @Override
    public void destory() {
    }

    private void sendReadyMessage() {
        Gson gson = new Gson();
        SocketPostInfoAllBean sib = new SocketPostInfoAllBean();
        // Account, avatar and nickname come from preferences and default to "none"; room is "-1".
        // The payload is framed as "#-112#" followed by the JSON, e.g. "#-112#{...}".
        sib.setAccount(host.getActivity().preferences.getString("userNo", "none"));
        sib.setRoleMissionState(-112);
        sib.setAvatar(host.getActivity().preferences.getString("headicon", "none"));
        sib.setNickname(host.getActivity().preferences.getString("userName", "none"));
        sib.setRoom("-1");
        StringBuffer sb = new StringBuffer("#");
        sb.append(-112).append("#").append(gson.toJson(sib));
        SocketService.getInstance().sendMessage(host.getContext(), sb.toString());
    }
}
