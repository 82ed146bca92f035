/*
 * Singleton that runs one live video view. attach binds it to an activity's video view, sets the
 * buffering options and listeners, and then play, stop and release start, halt and tear down
 * playback. While a stream plays, the buffering listener collects frame-rate and bitrate samples.
 * stop joins those samples into a success report. The error listener sends a failure report for
 * each listed error code and, for retryable codes while playing is set, schedules a reconnect on a
 * main-looper handler. attach must run before play, stop or release, since all three use the
 * activity holder it stores; release clears the static instance so the next getInstance builds a
 * fresh manager.
 */
package com.zalterix.avalon.viewmodel;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLNetworkManager;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.AvalonPlayContract;
import com.zalterix.avalon.model.BaseBean;
import com.zalterix.avalon.utils.AppUtils;

import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LivePlayManager {
    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * manager.
     */
    private static volatile LivePlayManager instance;

    /**
     * Bitrate and frame-rate samples, one entry each per buffering update, appended in the same
     * listener call so both lists grow in step; reportPlayResult clears them after every upload.
     */
    private List<String> bitrateList ;
    private List<String> fpsList ;
    private AvalonPlayContract.View2 activityHolder;
    /**
     * Comma-joined report strings built from the sample lists in reportPlayResult and reset to
     * empty after each upload.
     */
    private String fpsReport = "";
    private String bitrateReport = "";
    private String reportTime;
    /**
     * Local time in yyyy-MM-dd HH:mm:ss form, set by play and overwritten by every error, sent as
     * the start time in both report kinds.
     */
    private String playStartTime;
    private static final String TAG = "PlayDao";
    /**
     * Read from preferences in attach, defaulting to "0": "0" starts the DNS cache service, and
     * "1" lowers the max cache buffer and adds reconnect=1 on retry.
     */
    private String videoType;
    private PLVideoTextureView videoView;
    /**
     * Passed unchanged as the page field of every upload; null until setPageSource is called.
     */
    private String pageSource;
    /**
     * 上报用的播放URL
     */
    private String playUrl="";
    /**
     * 直播模式
     */
    private int liveStreamingMode = 1;
    /**
     * 播放URL
     */

    private String currentUrl = null;
    /**
     * 是否正在播放
     */
    private boolean playing = false;
    private static final int MSG_RETRY = 1;
    /**
     * Hosts handed to the player's DNS cache service in attach when videoType is "0".
     */
    private static final String[] dnsHosts = {
            "live-rtmp.example"
    };


    private PLMediaPlayer.OnPreparedListener preparedListener = new PLMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(PLMediaPlayer plMediaPlayer) {

        }
    };


    private PLMediaPlayer.OnCompletionListener completionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer plMediaPlayer) {

        }
    };
    /**
     * 播放错误：上报错误，可重试的错误在播放中时重连
     */
    private PLMediaPlayer.OnErrorListener errorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer plMediaPlayer, int errorCode) {
            // Connection timeout, stream disconnect, IO error, prepare timeout, frame-read timeout
            // and unknown error set needRetry. Invalid URI, 404, refused connection, empty
            // playlist and unauthorized are reported with no retry, and codes not listed are
            // neither reported nor retried.
            boolean needRetry = false;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // The error time replaces playStartTime, so the failure report sent just below carries
            // when the error happened rather than when play was called.
            playStartTime = sdf.format(new Date());

            switch (errorCode) {
                case PLMediaPlayer.ERROR_CODE_INVALID_URI:
                    reportPlayResult("0", "ERROR_CODE_INVALID_URI");
                    break;
                case PLMediaPlayer.ERROR_CODE_404_NOT_FOUND:
                    reportPlayResult("0", "ERROR_CODE_404_NOT_FOUND");
                    break;
                case PLMediaPlayer.ERROR_CODE_CONNECTION_REFUSED:
                    reportPlayResult("0", "ERROR_CODE_CONNECTION_REFUSED");
                    break;
                case PLMediaPlayer.ERROR_CODE_CONNECTION_TIMEOUT:
                    reportPlayResult("0", "ERROR_CODE_CONNECTION_TIMEOUT");
                    needRetry = true;
                    break;
                case PLMediaPlayer.ERROR_CODE_EMPTY_PLAYLIST:
                    reportPlayResult("0", "ERROR_CODE_EMPTY_PLAYLIST");
                    break;
                case PLMediaPlayer.ERROR_CODE_STREAM_DISCONNECTED:
                    reportPlayResult("0", "ERROR_CODE_STREAM_DISCONNECTED");
                    needRetry = true;
                    break;
                case PLMediaPlayer.ERROR_CODE_IO_ERROR:
                    reportPlayResult("0", "ERROR_CODE_IO_ERROR");
                    // IO errors also show the loading view again while the reconnect runs; the
                    // info listener hides it once rendering restarts.
                    setLoadingVisible(1);
                    needRetry = true;
                    break;
                case PLMediaPlayer.ERROR_CODE_UNAUTHORIZED:
                    reportPlayResult("0", "ERROR_CODE_UNAUTHORIZED");
                    break;
                case PLMediaPlayer.ERROR_CODE_PREPARE_TIMEOUT:
                    reportPlayResult("0", "ERROR_CODE_PREPARE_TIMEOUT");
                    needRetry = true;
                    break;
                case PLMediaPlayer.ERROR_CODE_READ_FRAME_TIMEOUT:
                    reportPlayResult("0", "ERROR_CODE_READ_FRAME_TIMEOUT");
                    needRetry = true;
                    break;
                case PLMediaPlayer.MEDIA_ERROR_UNKNOWN:
                    reportPlayResult("0", "MEDIA_ERROR_UNKNOWN");
                    needRetry = true;
                    break;
            }

            if (needRetry) {
                // stop and release clear playing, so an error that arrives after playback was
                // stopped does not restart the stream.
                if (playing) {
                    scheduleRetry();
                }
            }
            return true;
        }
    };

    /**
     * 视频开始渲染时隐藏加载视图
     */
    private PLMediaPlayer.OnInfoListener infoListener = new PLMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo( PLMediaPlayer plMediaPlayer, int what, int extra) {
            switch (what){
                // Hides the loading view when the first video frame renders, which also ends the
                // spinner shown after an IO error.
                case PLMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    setLoadingVisible(0);
                    break;
            }
            return true;
        }
    };


    private PLMediaPlayer.OnBufferingUpdateListener bufferingListener = new PLMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate( PLMediaPlayer plMediaPlayer, int percent) {
            // A sample is taken on every buffering update, so the list length counts updates
            // between reports, not elapsed time.
            String fpsStr = new String("" + plMediaPlayer.getVideoFps());
            String bitrateStr = new String("" + plMediaPlayer.getVideoBitrate());
            bitrateList.add(bitrateStr);
            fpsList.add(fpsStr);
        }
    };

    /**
     * Double-checked locking: the outer check skips the lock once an instance exists, and the
     * inner check stops two threads from each building one.
     */
    public static LivePlayManager getInstance(){
        if (instance == null) {
            synchronized (LivePlayManager.class) {
                if (instance == null) {
                    instance = new LivePlayManager();
                }
            }
        }
        return instance;
    }

    private LivePlayManager(){
        bitrateList = new ArrayList<>();
        fpsList = new ArrayList<>();
    }

    /**
     * Keeps the screen on, locks portrait orientation, binds the activity's video view and
     * configures it. A failure to start the DNS cache is printed and setup continues.
     */
    public void attach(AvalonPlayContract.View2 activityHolder){
        this.activityHolder = activityHolder;
        videoType = activityHolder.getActivity().preferences.getString("videoType", "0");
        if ("0".equals(videoType)) {
            try {
                //DNS缓存服务初始化
                PLNetworkManager.getInstance().startDnsCacheService(activityHolder.getContext(), dnsHosts);
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }
        //保持屏幕常亮
        activityHolder.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activityHolder.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        videoView = activityHolder.getActivity().binding.videoView;
        bindListeners();
    }

    /**
     * False before attach, while no video view is bound.
     */
    public boolean isPlaying() {
        return videoView == null ? false : videoView.isPlaying();
    }

    public boolean isBuffering(){
        return videoView != null && videoView.getPlayerState() == PlayerState.BUFFERING;
    }
    /**
     * Sets playing first so errors from this start may schedule retries. currentUrl is what a
     * retry reloads and playUrl is what reports send.
     */
    public void play(String url){
        playing = true;
        playUrl = url;
        activityHolder.getActivity().binding.videoView.setVisibility(View.VISIBLE);
        currentUrl = url;
        setLoadingVisible(0);
        videoView.setVideoPath(currentUrl);
        videoView.start();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        playStartTime = sdf.format(new Date());
    }
    /**
     * Cancels pending retries before stopping so a queued reconnect cannot restart the stream. A
     * success report goes out only if the view is still playing and both sample lists are
     * non-empty; otherwise the samples stay in the lists until the next report.
     */
    public void stop(){
        activityHolder.getActivity().binding.videoView.setVisibility(View.INVISIBLE);
        // Value 2 falls to the last branch of setLoadingVisible, which shows the loading view.
        setLoadingVisible(2);
        playing = false;
        retryHandler.removeCallbacksAndMessages(null);
        if (videoView != null && isPlaying()) {
            if ((bitrateList.size() > 0) && (fpsList.size() > 0)) {
                reportPlayResult("1", "");
            }
        }
        if (videoView != null) {
            videoView.pause();
            videoView.stopPlayback();
        }

        //释放音频焦点
        activityHolder.getActivity().audioManager.abandonAudioFocus(null);
    }

    /**
     * @param judge 0 是不显示，1是显示，2是弹窗显示
     */
    private void setLoadingVisible(int judge) {
        // Only 0 hides the view; 1 and every other value, 2 included, make it visible.
        if (judge == 0) {
            activityHolder.getActivity().binding.loadingView.setVisibility(View.INVISIBLE);
        } else if (judge == 1) {
            activityHolder.getActivity().binding.loadingView.setVisibility(View.VISIBLE);
        } else {
            //弹窗
            activityHolder.getActivity().binding.loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the video view if the binding still exists, stops retries and playback, stops the DNS
     * cache service and abandons audio focus. It then drops the singleton, so the next getInstance
     * creates a new manager. It needs activityHolder, so it must follow attach.
     */
    public void release(){
        if (activityHolder.getActivity().binding != null) {//先清屏移开视频
            if(activityHolder.getActivity().binding.videoView.getVisibility() != View.INVISIBLE)
            activityHolder.getActivity().binding.videoView.setVisibility(View.INVISIBLE);
        }

        playing = false;
        retryHandler.removeCallbacksAndMessages(null);
        if (videoView != null) {
            videoView.pause();
            videoView.stopPlayback();

        }

        currentUrl = "";
        //反初始化静态DNS缓存解析服务
        PLNetworkManager.getInstance().stopDnsCacheService(activityHolder.getContext());
        activityHolder.getActivity().audioManager.abandonAudioFocus(null);

        if(instance != null){
            instance = null;
        }
    }

    /**
     * Options are applied before the listeners are attached, and the aspect ratio makes the video
     * fill its parent.
     */
    private void bindListeners() {

        configureOptions();
        videoView.setOnPreparedListener(preparedListener);
        videoView.setOnInfoListener(infoListener);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnErrorListener(errorListener);
        videoView.setOnBufferingUpdateListener(bufferingListener);
        videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);//屏幕宽度匹配

    }

    /**
     * Timeouts are in milliseconds: 10 s to prepare and 10 s per frame read, with a 128 KiB probe
     * size. Hardware decoding and auto-start after prepare are off. The cache buffer is 1 s with a
     * 2 s max, and videoType "1" lowers the max to 1 s. It reads videoType, so it must run after
     * attach sets it.
     */
    private void configureOptions() {

        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_GET_AV_FRAME_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_PROBESIZE, 128 * 1024);
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, liveStreamingMode);
        // 1 -> hw codec enable, 0 -> disable [recommended]
        options.setInteger(AVOptions.KEY_MEDIACODEC, 0);
        // whether start play automatically after prepared
        options.setInteger(AVOptions.KEY_START_ON_PREPARED, 0);
        options.setInteger(AVOptions.KEY_CACHE_BUFFER_DURATION, 1 * 1000);
        options.setInteger(AVOptions.KEY_MAX_CACHE_BUFFER_DURATION, 2 * 1000);
        if ("1".equals(videoType)) {
            options.setInteger(AVOptions.KEY_CACHE_BUFFER_DURATION, 1 * 1000);
            options.setInteger(AVOptions.KEY_MAX_CACHE_BUFFER_DURATION, 1 * 1000);
        }

        videoView.setAVOptions(options);
    }
    /**
     * Runs on the main looper so reconnects touch the video view on the UI thread. With no network
     * it re-posts itself every 500 ms and gives up on the 20th offline check, about 10 s.
     * retryCount is reset only when a check finds the network up, so after giving up, each later
     * offline check stops at once until a reconnect resets it.
     */
    protected Handler retryHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_RETRY) {
                //无网络时最多重试20次，有网络时重新播放
                if (!AppUtils.isNetworkConnected(activityHolder.getContext())) {
                    retryCount++;
                    if (retryCount < 20) {
                        scheduleRetry();
                    }
                } else if (videoView != null && currentUrl != null) {
                    retryCount = 0;
                    if ("1".equals(videoType)) {
                        // For videoType "1" the URL gains reconnect=1, joined with & when it
                        // already has a query: stream?x=1 becomes stream?x=1&reconnect=1, and
                        // stream becomes stream?reconnect=1.
                        videoView.setVideoPath(currentUrl + (currentUrl.contains("?") ? "&" : "?") + "reconnect=1");
                        videoView.start();
                    } else {
                        videoView.setVideoPath(currentUrl);
                        videoView.start();
                    }
                }

            }
        }
    };
    private int retryCount = 0;
    /**
     * 遇到错误，重连间隔
     */
    private void scheduleRetry() {
        // Clears any pending message first, so a burst of errors collapses into one retry 500 ms
        // later instead of stacking.
        retryHandler.removeCallbacksAndMessages(null);
        Message message = retryHandler.obtainMessage(MSG_RETRY);
        retryHandler.sendMessageDelayed(message, 500);
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    /**
     * A result of "0" uploads a failure with fail_ before the error name and empty fps, bitrate
     * and report-time fields. Any other result joins the samples, so bitrate samples 800 and 900
     * become "800,900", and uploads them with reportTime. The upload runs on the IO scheduler, and
     * its result and errors are ignored.
     */
    private void reportPlayResult(String result, String failType) {

        String deviceModel = android.os.Build.MODEL;
        String osVersion = android.os.Build.VERSION.RELEASE;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        reportTime = sdf.format(new Date());
        if (result.equals("0")) {
            MegaAvalonApplication.get(activityHolder.getContext()).getAppComponent()
                    .uploadVideoStats(activityHolder.getActivity().preferences.getString("userNo", "none"),
                            deviceModel, osVersion, "", "", playStartTime, "", pageSource, "play", "fail_" + failType, playUrl+"AAAANNNN")
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<BaseBean>() {
                        @Override
                        public void call(BaseBean bean) {
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });

            // A failure also discards the samples collected so far, so a later success report
            // covers only samples taken after the error.
            bitrateList.clear();
            fpsList.clear();
            bitrateReport = "";
            fpsReport = "";
        } else {
            // Appends to the report strings, which are empty here because every report resets
            // them.
            for (int i = 0; i < bitrateList.size(); i++)
                if (i != (bitrateList.size() - 1)) {
                    bitrateReport += bitrateList.get(i)+",";
                } else {
                    bitrateReport += bitrateList.get(i);
                }
            for (int j = 0; j < fpsList.size(); j++)
                if ((j) != (fpsList.size() - 1)) {
                    fpsReport += fpsList.get(j)+",";
                } else {
                    fpsReport += fpsList.get(j);
                }
            MegaAvalonApplication.get(activityHolder.getContext()).getAppComponent()
                    .uploadVideoStats(activityHolder.getActivity().preferences.getString("userNo", "none"),
                            deviceModel, osVersion, fpsReport, bitrateReport, playStartTime, reportTime, pageSource, "play", "success", playUrl+"AAAANNNN")
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<BaseBean>() {
                        @Override
                        public void call(BaseBean bean) {
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });

            bitrateList.clear();
            fpsList.clear();
            bitrateReport = "";
            fpsReport = "";
        }
    }
}
