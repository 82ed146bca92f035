/*
 * Measures microphone loudness and reports it to a PlayActivity. startRecording() creates an
 * AudioRecord for 8 kHz 16-bit PCM and starts a background thread. That thread reads a buffer,
 * computes a level from the samples, posts it to the activity's updateVolume on the UI thread and
 * waits about 100 ms before the next read. stopRecording() clears the flag that ends the loop,
 * after which the thread stops and releases its recorder.
 */
package com.zalterix.avalon.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.zalterix.avalon.view.PlayActivity;

import java.lang.ref.WeakReference;

/**
 * 获得音量
 */

public class VoiceLevelRecorder {
    private static final String TAG = "AudioRecord";
    /**
     * Held weakly so the recorder does not keep the activity alive; the thread reads it once at
     * start and skips UI updates if it is gone.
     */
    private WeakReference<PlayActivity> activityRef;

    public VoiceLevelRecorder(PlayActivity activity) {
        activityRef = new WeakReference<PlayActivity>(activity);
    }
    AudioRecord recorder;
    static final int SAMPLE_RATE = 8000; //8kHz
    static final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
    boolean recording;
    Object lock = new Object();

    public void stopRecording() {
        recording = false;
    }

    public void startRecording() {
        // Starting while already recording is a no-op.
        if (recording) return;
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        final AudioRecord rec = recorder;
        if (recorder == null) {
        }
        recording = true;
        new Thread(new Runnable() {
            public void run() {
                rec.startRecording();
                short[] tempBuff = new short[bufferSize];
                final PlayActivity activity = activityRef.get();
                // Comparing the field to rec lets a newer startRecording() end this loop by
                // replacing the recorder.
                while (recording && recorder == rec) {
                    int size = rec.read(tempBuff, 0, bufferSize);
                    long squareSum = 0;
                    for (int i = 0; i < tempBuff.length; i++) {
                        squareSum += tempBuff[i] * tempBuff[i];
                    }
                    // The level is 10·log10 of the mean squared sample. For example, if every
                    // sample is 100, each square is 10000, the mean is 10000 and the volume is 40.
                    final double volume = 10 * Math.log10((double) squareSum / size);
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.updateVolume(volume);
                            }
                        });
                    }
                    synchronized (lock) {
                        try {
                            lock.wait(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached after stopRecording() clears the flag or a newer start replaces the
                // recorder; this thread's recorder is stopped and released on this thread.
                rec.stop();
                rec.release();
                // Clears the field only if no newer recorder has replaced it, so a later session's
                // recorder is not lost.
                if (recorder == rec) recorder = null;
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }
        }).start();
    }
}
