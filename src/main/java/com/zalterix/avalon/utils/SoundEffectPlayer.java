/*
 * Plays short one-shot sound effects through a process-wide singleton. Playback is gated by the
 * "operationSoundSwitch" string in "MegaAvalonLocal", which defaults to "on". Each play() creates
 * a new MediaPlayer and posts its start to the handler, and onCompletion releases each player when
 * it finishes. The last requested id is kept while sounds are off, so turning the switch on plays
 * it, and turning it off releases the player and drops the singleton.
 */
package com.zalterix.avalon.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;

public class SoundEffectPlayer implements MediaPlayer.OnCompletionListener {
    private MediaPlayer mediaPlayer = null;
    private Handler handler = new Handler();
    private int soundResId = 0;
    private Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    private static volatile SoundEffectPlayer instance;

    private SoundEffectPlayer(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
    }

    public static SoundEffectPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (SoundEffectPlayer.class) {
                if (instance == null) {
                    instance = new SoundEffectPlayer(context);
                }
            }
        }
        return instance;
    }

    /**
     * A previous player that is still playing is not released here. The field is overwritten and
     * the old sound finishes, then onCompletion releases it. Example: two quick taps play both
     * sounds overlapped. A previous player that is idle or still waiting for its start is released
     * at once.
     */
    public void play(int resId) {
        if ("on".equals(preferences.getString("operationSoundSwitch", "on"))) {
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                // Removing the pending start leaves only the start posted below, so the new player
                // is started once.
                handler.removeCallbacks(startPlaybackRunnable);
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(context, resId);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setLooping(false);
            handler.post(startPlaybackRunnable);
            soundResId = resId;
        } else if ("off".equals(preferences.getString("operationSoundSwitch", "on"))) {
            soundResId = resId;
        }
    }

    /**
     * Stops and releases the current player, whether playing, paused or awaiting its start, and
     * cancels a pending start.
     */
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

    public void release() {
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

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Releases whichever player finished. The field is cleared only when that player is the
        // current one, so a newer overlapping player is left alone.
        mp.release();
        if (mp == mediaPlayer) {
            mediaPlayer = null;
            handler.removeCallbacks(startPlaybackRunnable);
        }
    }

    /**
     * Only writes the "musicBgSwitch" preference; nothing in this method changes effect playback.
     */
    public void setMusicBgSwitch(boolean isBgOn) {
        if (isBgOn) {
            preferencesEditor.putString("musicBgSwitch", "on");
            preferencesEditor.commit();
        } else {
            preferencesEditor.putString("musicBgSwitch", "off");
            preferencesEditor.commit();
        }
    }

    public void setOperationSoundSwitch(boolean isOpen) {
        if (isOpen) {
            preferencesEditor.putString("operationSoundSwitch", "on");
            preferencesEditor.commit();
            // 0 means no effect has been requested yet, so enabling sounds then plays nothing.
            if (soundResId != 0) {
                play(soundResId);
            }
        } else {
            preferencesEditor.putString("operationSoundSwitch", "off");
            preferencesEditor.commit();
            // release() also clears the singleton, so the next getInstance builds a new player
            // with that caller's context.
            release();
        }
    }
}
