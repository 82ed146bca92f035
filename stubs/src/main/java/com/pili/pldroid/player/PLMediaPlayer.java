// Stand-in for the Qiniu player SDK's PLMediaPlayer (not served by any registry): nothing is
// fetched or decoded. It keeps the state a device would and reports it to its listeners on the
// main thread: prepareAsync() reports prepared (or ERROR_CODE_INVALID_URI / ERROR_CODE_IO_ERROR
// for a bad path, a missing local file or a network address without a connected network),
// start() then plays, reporting
// MEDIA_INFO_VIDEO_RENDERING_START once and a buffering update every second with plausible fps
// and bit rate.
package com.pili.pldroid.player;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class PLMediaPlayer {

    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    public static final int MEDIA_ERROR_UNKNOWN = -1;
    public static final int ERROR_CODE_INVALID_URI = -2;
    public static final int ERROR_CODE_IO_ERROR = -5;
    public static final int ERROR_CODE_STREAM_DISCONNECTED = -11;
    public static final int ERROR_CODE_CONNECTION_TIMEOUT = -110;
    public static final int ERROR_CODE_CONNECTION_REFUSED = -111;
    public static final int ERROR_CODE_UNAUTHORIZED = -401;
    public static final int ERROR_CODE_404_NOT_FOUND = -404;
    public static final int ERROR_CODE_EMPTY_PLAYLIST = -541;
    public static final int ERROR_CODE_PREPARE_TIMEOUT = -2001;
    public static final int ERROR_CODE_READ_FRAME_TIMEOUT = -2002;

    private static final int VIDEO_FPS = 25;
    private static final long VIDEO_BITRATE = 800 * 1000L;
    private static final long BUFFERING_UPDATE_MS = 1000;

    public interface OnPreparedListener {
        void onPrepared(PLMediaPlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(PLMediaPlayer player);
    }

    public interface OnErrorListener {
        boolean onError(PLMediaPlayer player, int errorCode);
    }

    public interface OnInfoListener {
        boolean onInfo(PLMediaPlayer player, int what, int extra);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(PLMediaPlayer player, int percent);
    }

    private final Context context;
    private final AVOptions options;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    private PlayerState state = PlayerState.IDLE;
    private boolean startRequested;
    private boolean renderingStarted;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;

    private final Runnable bufferingUpdate = new Runnable() {
        @Override
        public void run() {
            if (state != PlayerState.PLAYING) {
                return;
            }
            if (onBufferingUpdateListener != null) {
                // Always reports 100 percent, once a second while playing, whereas the SDK player
                // reports how much of the stream is actually buffered.
                onBufferingUpdateListener.onBufferingUpdate(PLMediaPlayer.this, 100);
            }
            handler.postDelayed(this, BUFFERING_UPDATE_MS);
        }
    };

    /**
     * The options are kept but never read, so the prepare timeout, probe size, hardware decoding
     * and the other keys have no effect here, unlike the SDK player, which applies them.
     */
    public PLMediaPlayer(Context context, AVOptions options) {
        this.context = context;
        this.options = options;
    }

    public void setDataSource(String path) {
        handler.removeCallbacksAndMessages(null);
        this.path = path;
        state = PlayerState.IDLE;
        startRequested = false;
        renderingStarted = false;
    }

    public void prepareAsync() {
        final String source = path;
        state = PlayerState.PREPARING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != PlayerState.PREPARING) {
                    return;
                }
                int error = checkSource(source);
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (error == 0 && !source.startsWith("/") && !source.startsWith("file:")
                        && (network == null || !network.isConnected())) {
                    error = ERROR_CODE_IO_ERROR;
                }
                if (error != 0) {
                    state = PlayerState.ERROR;
                    if (onErrorListener != null) {
                        onErrorListener.onError(PLMediaPlayer.this, error);
                    }
                    return;
                }
                state = PlayerState.PREPARED;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(PLMediaPlayer.this);
                }
                if (startRequested && state == PlayerState.PREPARED) {
                    play();
                }
            }
        });
    }

    /**
     * Before preparation has finished, playback begins as soon as it does.
     */
    public void start() {
        if (state == PlayerState.PREPARED || state == PlayerState.PAUSED) {
            play();
        } else if (state == PlayerState.PREPARING || state == PlayerState.IDLE) {
            startRequested = true;
        }
    }

    public void pause() {
        startRequested = false;
        if (state == PlayerState.PLAYING || state == PlayerState.BUFFERING) {
            state = PlayerState.PAUSED;
            handler.removeCallbacks(bufferingUpdate);
        }
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        state = PlayerState.IDLE;
        startRequested = false;
        renderingStarted = false;
    }

    public boolean isPlaying() {
        return state == PlayerState.PLAYING;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    /**
     * While playing, this gives fixed values (25 fps here and 800000 bit/s from getVideoBitrate),
     * and 0 otherwise, whereas the SDK player reports the measured rates of the decoded stream.
     */
    public int getVideoFps() {
        return state == PlayerState.PLAYING ? VIDEO_FPS : 0;
    }

    public long getVideoBitrate() {
        return state == PlayerState.PLAYING ? VIDEO_BITRATE : 0L;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    /**
     * The completion listener is stored but never called here, since nothing ever reaches an end
     * of stream, whereas the SDK player calls it when playback of the media ends.
     */
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        this.onBufferingUpdateListener = listener;
    }

    private void play() {
        startRequested = false;
        state = PlayerState.PLAYING;
        if (!renderingStarted) {
            renderingStarted = true;
            if (onInfoListener != null) {
                onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
        handler.removeCallbacks(bufferingUpdate);
        handler.postDelayed(bufferingUpdate, BUFFERING_UPDATE_MS);
    }

    private static int checkSource(String source) {
        if (source == null || source.trim().length() == 0) {
            return ERROR_CODE_INVALID_URI;
        }
        if (source.startsWith("/")) {
            return new File(source).exists() ? 0 : ERROR_CODE_IO_ERROR;
        }
        Uri uri = Uri.parse(source);
        String scheme = uri.getScheme();
        if (scheme == null || uri.getHost() == null && !"file".equals(scheme)) {
            return ERROR_CODE_INVALID_URI;
        }
        if ("file".equals(scheme)) {
            return uri.getPath() != null && new File(uri.getPath()).exists() ? 0 : ERROR_CODE_IO_ERROR;
        }
        return 0;
    }
}
