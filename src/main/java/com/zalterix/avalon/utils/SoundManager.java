/*
 * Holds one lazily created SoundPool loaded with five short effect samples and plays them at the
 * current left and right volumes, which mute and unmute switch between zero and the defaults.
 */
package com.zalterix.avalon.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;

public class SoundManager {
    public static SoundManager instance;
    private SoundPool soundPool;
    /**
     * The sample ids are static but are assigned in the constructor, so they stay 0 until
     * getInstance first runs; SoundManager.getInstance().playSound(SoundManager.btn1SoundId) works
     * because the getInstance call is evaluated before its argument is read.
     */
    public static int btn1SoundId;
    public static int btn2SoundId;
    public static int pageChangeSoundId;
    public static int moneySoundId;
    public static int alertSoundId;
    /**
     * 左耳机音量
     */
    private float leftVolume = 0.1f;
    /**
     * 右耳机音量
     */
    private float rightVolume = 0.5f;

    private Context context;

    private SoundManager() {
        initContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入最多播放音频数量,
            builder.setMaxStreams(5);
            soundPool = builder.build();
        }else{
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }
        btn1SoundId = soundPool.load(context, R.raw.btn1, 1);
        btn2SoundId = soundPool.load(context, R.raw.btn2, 1);
        pageChangeSoundId = soundPool.load(context, R.raw.page_change_bgm, 1);
        moneySoundId = soundPool.load(context, R.raw.money, 1);
        alertSoundId = soundPool.load(context, R.raw.alert, 1);
    }


    /**
     * 单例
     */
    public static SoundManager getInstance() {
        // Checks once outside the lock and again inside it, so only the first caller that takes
        // the lock builds the pool.
        if (instance == null) {
            synchronized (SoundManager.class) {
                if (instance == null) {
                    instance = new SoundManager();
                }
            }
        }
        return instance;
    }

    public void initContext() {
        context = MegaAvalonApplication.getInstance().getApplicationContext();
    }

    public void playSound(int soundId) {
        // Priority 0, loop 0 plays the sample once without repeating, and rate 1 plays it at
        // normal speed.
        soundPool.play(soundId, leftVolume, rightVolume, 0, 0, 1);
    }

    public void mute() {
        leftVolume = 0.0f;
        rightVolume = 0.0f;
    }

    public void unmute() {
        leftVolume = 0.1f;
        rightVolume = 0.5f;
    }

    public void release(){
        soundPool.release();
    }

}
