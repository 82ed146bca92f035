/*
 * Plays one looping background track at a time through a process-wide singleton. Playback is gated
 * by the "musicBgSwitch" string in the "MegaAvalonLocal" preferences, which defaults to "on".
 * play() replaces any current player with a fresh MediaPlayer and starts it on the next handler
 * turn, and stop() cancels that pending start and releases the player. The last requested resource
 * id is kept even while music is off, so that turning the switch on can start it.
 */
package com.zalterix.avalon.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

public class MusicPlayerHelper implements MediaPlayer.OnCompletionListener {
    private MediaPlayer mediaPlayer = null;
    /**
     * A Handler built without a Looper binds to the looper of the thread that creates the helper,
     * so the first getInstance call must come from a looper thread such as the main thread.
     */
    private Handler handler = new Handler();
    private int musicResId = 0;
    private Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    private static volatile MusicPlayerHelper instance;

    private final static String tag = "MusicPlayerHelper";

    /**
     * Only the context from the first getInstance call is kept; later calls ignore their argument
     * until release() clears the singleton.
     */
    private MusicPlayerHelper(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
    }

    public static MusicPlayerHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (MusicPlayerHelper.class) {
                if (instance == null) {
                    instance = new MusicPlayerHelper(context);
                }
            }
        }

        return instance;
    }

    /**
     * Example: with the switch "on" and track A playing, play(B) stops and releases A, then
     * creates and posts B. With "off", only B's id is recorded. Any other stored value does
     * nothing.
     */
    public void play(int resId) {
        if ("on".equals(preferences.getString("musicBgSwitch", "on"))) {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(context, resId);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setLooping(true);
                // Starting through the handler lets stop() cancel the start: a stop() before this
                // runnable runs removes it, so the released player is never started.
                handler.post(startPlaybackRunnable);
                musicResId = resId;
            } else {
                stop();
                mediaPlayer = MediaPlayer.create(context, resId);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setLooping(true);
                handler.post(startPlaybackRunnable);
                musicResId = resId;
            }
        } else if ("off".equals(preferences.getString("musicBgSwitch", "on"))) {
            // While music is off no player is created, but the id is kept so
            // setMusicBgSwitch(true) can start this track later.
            musicResId = resId;
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            handler.removeCallbacks(startPlaybackRunnable);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    public void resume() {
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }

    /**
     * Stops playback and clears the static instance, so the next getInstance builds a new helper
     * with that call's context.
     */
    public void release() {
        Log.e(tag, "releaseMusicPlayer: releaseMusicPlayer = releaseMusicPlayer");
        if (mediaPlayer != null) {
            stop();
        }
        if (instance != null) {
            instance = null;
        }
    }

    private Runnable startPlaybackRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    };

    /**
     * Completion is ignored. Players are set to loop in play(), so a track keeps repeating until
     * it is stopped.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    /**
     * Turning music on replays the last requested resource, where 0 means none was ever requested.
     * Turning it off stops playback but keeps musicResId for the next time it is turned on.
     * commit() writes synchronously before playback changes.
     */
    public void setMusicBgSwitch(boolean isBgOn) {
        if (isBgOn) {
            preferencesEditor.putString("musicBgSwitch", "on");
            preferencesEditor.commit();
            if (musicResId != 0) {
                play(musicResId);
            }
        } else {
            preferencesEditor.putString("musicBgSwitch", "off");
            preferencesEditor.commit();
            stop();
        }
    }

}
