/*
 * Drives the video view of the small-video detail screen through a shared instance. init() binds
 * the host screen and layout, starts DNS caching for the listed host, keeps the screen on in
 * portrait, and sets the player options and listeners. play() records a path and starts it,
 * completion replays that path, and the listed error codes send a main-thread message that retries
 * it after 500 ms. init() must run before play(), stop() or release(), since they use the view and
 * host it stores.
 */
package com.zalterix.avalon.utils;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLNetworkManager;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zalterix.avalon.contract.SmallVideoDetailContract;
import com.zalterix.avalon.databinding.ActivitySmallVideoDetailBinding;

import java.net.UnknownHostException;

public class VideoPlayerHelper {
    private static VideoPlayerHelper instance;
    private SmallVideoDetailContract.View2 activityHost;
    

    private PLVideoTextureView videoView;
    /**
     * Passed as the "live-streaming" option when the player is set up.
     */
    private int liveStreaming = 0;

    private String videoPath = null;
    private ActivitySmallVideoDetailBinding layout;
    private static final int requestCode = 1;


    /**
     * Returns true for every info event, marking each one as handled.
     */
    private PLMediaPlayer.OnInfoListener infoListener = new PLMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(PLMediaPlayer mp, int what, int extra) {
            return true;
        }
    };

    private static final String[] dnsHosts = {"media-host.example"};

    /**
     * Bound to the main looper, so a retry runs on the UI thread whichever thread reported the
     * error. Messages other than requestCode, or a missing view or path, are ignored.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != requestCode) {
                return;
            }
            if (videoView == null || videoPath == null) {
                return;
            }
            // A retry reloads the most recent path from scratch instead of resuming from a
            // position.
            videoView.setVideoPath(videoPath);
            videoView.start();
        }
    };

    private PLMediaPlayer.OnPreparedListener preparedListener = new PLMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(PLMediaPlayer plMediaPlayer) {
        }
    };


    private PLMediaPlayer.OnCompletionListener completionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer plMediaPlayer) {
            replay();
        }
    };

    private PLMediaPlayer.OnErrorListener errorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer plMediaPlayer, int errorCode) {
            // these error codes trigger a delayed retry
            boolean ret0 = false;
            // The codes listed here schedule a delayed retry; any other code only hides the
            // loading indicator.
            switch (errorCode) {
                case -2002:
                    ret0 = true;
                    break;
                case -2001:
                    ret0 = true;
                    break;
                case -110:
                    ret0 = true;
                    break;
                case -11:
                    ret0 = true;
                    break;
                case -5:
                    ret0 = true;
                    break;
                case -1:
                    ret0 = true;
                    break;
                default:
                    break;
            }
            // The loading indicator is hidden for every error, whether or not a retry follows.
            // This needs activityHost, so init() must have run.
            activityHost.hideLoading();
            if (ret0) {
                scheduleRetry();
            }
            return true;
        }
    };


    public static VideoPlayerHelper getInstance() {
        if (instance == null) {
            synchronized (VideoPlayerHelper.class) {
                if (instance == null) {
                    instance = new VideoPlayerHelper();
                }
            }
        }
        return instance;
    }

    public void init(SmallVideoDetailContract.View2 activityHost, ActivitySmallVideoDetailBinding layout) {
        this.activityHost = activityHost;
        this.layout = layout;
        // Reads "videoType" from the host's preferences, defaulting to "0", into the field
        // declared at the end of the class.
        videoType = activityHost.getActivity().preferences.getString("videoType", "0");
        try {
            // An UnknownHostException is printed and setup continues without the DNS cache.
            PLNetworkManager.getInstance().startDnsCacheService(activityHost.getContext(), dnsHosts);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        activityHost.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activityHost.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        videoView = layout.smallVideoDetailPlayer;
        setupPlayer();
    }

    private void setupPlayer() {
        applyOptions();
        videoView.setOnPreparedListener(preparedListener);
        videoView.setOnInfoListener(infoListener);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnErrorListener(errorListener);
        videoView.setDisplayAspectRatio(2);
    }

    private void applyOptions() {
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("get-av-frame-timeout", 1000);
        // 32 * 1024 = 32768.
        options.setInteger("probesize", 32 * 1024);
        options.setInteger("live-streaming", liveStreaming);
        options.setInteger("mediacodec", 0);
        options.setInteger("start-on-prepared", 1);
        // Together with the next line this sets a 1000 ms cache buffer with a 2000 ms maximum.
        options.setInteger("cache-buffer-duration", 1 * 1000);
        options.setInteger("max-cache-buffer-duration", 2 * 1000);
        videoView.setAVOptions(options);
    }

    public boolean isPlaying() {
        return videoView == null ? false : videoView.isPlaying();
    }

    public boolean isBuffering() {
        return videoView == null ? false : videoView.getPlayerState() == PlayerState.BUFFERING;
    }

    /**
     * Stores the path first so that completion replays and error retries use it. Any retry already
     * pending is not cancelled and will reload this new path.
     */
    public void play(String path) {
        videoPath = path;
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

    public void replay() {
        if (videoView != null) {
            videoView.setVideoPath(videoPath);
            videoView.start();
        }
    }

    public String getVideoPath() {
        return videoPath;
    }


    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }


    /**
     * Pauses before stopPlayback and gives up audio focus through the host's AudioManager. The
     * path is kept, so replay() can start it again.
     */
    public void stop() {
        if (videoView != null) {
            videoView.pause();
            videoView.stopPlayback();
        }
        activityHost.getActivity().audioManager.abandonAudioFocus(null);
    }

    public void release() {
        if (videoView != null) {
            videoView.pause();
            videoView.stopPlayback();
        }
        // Clearing pending messages on the next line stops any queued retry from reloading this
        // empty path.
        videoPath = "";
        handler.removeCallbacksAndMessages(null);

        // Stops the DNS cache service that init() started, using the host's context.
        PLNetworkManager.getInstance().stopDnsCacheService(activityHost.getContext());
        activityHost.getActivity().audioManager.abandonAudioFocus(null);
    }

    /**
     * Only drops the static reference; call release() first to stop playback, retries and the DNS
     * service.
     */
    public void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Removing all pending messages first collapses repeated errors into one retry. Example:
     * errors at 0 ms and 300 ms give a single retry at 800 ms.
     */
    private void scheduleRetry() {
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(handler.obtainMessage(requestCode), 500);
    }


    /**
     * Set by init() from the "videoType" preference.
     */
    private String videoType;
}
