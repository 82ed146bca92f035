// Stand-in for the Qiniu player SDK's PLVideoTextureView (not served by any registry): a
// FrameLayout that drives one PLMediaPlayer (setVideoPath opens and prepares it, start() plays
// it) and passes the app's listeners on to it. No picture is decoded, so the view stays blank.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PlayerState;

public class PLVideoTextureView extends FrameLayout {

    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    private AVOptions options = new AVOptions();
    private PLMediaPlayer player;
    /**
     * setDisplayAspectRatio sets this, but nothing reads it, so the layout never changes with it,
     * whereas the SDK view scales the video picture by this mode.
     */
    private int displayAspectRatio = ASPECT_RATIO_PAVED_PARENT;
    private PLMediaPlayer.OnPreparedListener onPreparedListener;
    private PLMediaPlayer.OnCompletionListener onCompletionListener;
    private PLMediaPlayer.OnErrorListener onErrorListener;
    private PLMediaPlayer.OnInfoListener onInfoListener;
    private PLMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAVOptions(AVOptions options) {
        this.options = options == null ? new AVOptions() : options;
    }

    public void setVideoPath(String path) {
        if (player == null) {
            player = new PLMediaPlayer(getContext(), options);
            player.setOnPreparedListener(onPreparedListener);
            player.setOnCompletionListener(onCompletionListener);
            player.setOnErrorListener(onErrorListener);
            player.setOnInfoListener(onInfoListener);
            player.setOnBufferingUpdateListener(onBufferingUpdateListener);
        }
        player.setDataSource(path);
        player.prepareAsync();
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void stopPlayback() {
        if (player != null) {
            player.stop();
            player = null;
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public PlayerState getPlayerState() {
        return player == null ? PlayerState.IDLE : player.getPlayerState();
    }

    public void setDisplayAspectRatio(int ratio) {
        this.displayAspectRatio = ratio;
        requestLayout();
    }

    public void setOnPreparedListener(PLMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
        if (player != null) {
            player.setOnPreparedListener(listener);
        }
    }

    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
        if (player != null) {
            player.setOnCompletionListener(listener);
        }
    }

    public void setOnErrorListener(PLMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
        if (player != null) {
            player.setOnErrorListener(listener);
        }
    }

    public void setOnInfoListener(PLMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
        if (player != null) {
            player.setOnInfoListener(listener);
        }
    }

    public void setOnBufferingUpdateListener(PLMediaPlayer.OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
        if (player != null) {
            player.setOnBufferingUpdateListener(listener);
        }
    }
}
