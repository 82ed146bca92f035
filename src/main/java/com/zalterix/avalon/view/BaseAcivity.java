/*
 * Base activity that the screens extend. It removes the title bar, keeps a shared preferences file
 * and its editor for subclasses, pauses and resumes the shared music player with the activity,
 * reports pauses and resumes to the analytics agent, and routes hardware volume keys to the music
 * stream.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;

import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

public class BaseAcivity extends RxAppCompatActivity {
    private static final String TAG = "BaseAcivity";
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public AudioManager audioManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: " + getLocalClassName());
        // requestFeature must run before any content view is set; subclasses call setContentView
        // only after super.onCreate returns, so this order holds.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        audioManager = (AudioManager) getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Subclasses read values such as "advertUrl" and "userNo" from this private
        // "MegaAvalonLocal" file.
        preferences = getSharedPreferences("MegaAvalonLocal", MODE_PRIVATE);
        editor = preferences.edit();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Music stops whenever any screen built on this base goes to the background and restarts
        // when one resumes.
        MusicPlayerHelper.getInstance(getApplicationContext()).pause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicPlayerHelper.getInstance(getApplicationContext()).resume();
        MobclickAgent.onResume(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys always adjust STREAM_MUSIC, showing the system volume UI and playing a
        // feedback sound. Returning true consumes the event, so the default key handling does not
        // adjust another stream.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // 音量调整到上一级
            audioManager
                    .adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_RAISE,
                            AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // 音量调整到下一级
            audioManager
                    .adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_LOWER,
                            AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            return true;
        }

        // other keys, including back, go to the default handling
        return super.onKeyDown(keyCode, event);
    }
}
