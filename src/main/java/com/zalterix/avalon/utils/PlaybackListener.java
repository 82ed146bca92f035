/*
 * Callback for playback progress and start, pause and stop events.
 */
package com.zalterix.avalon.utils;

public interface PlaybackListener {
    void onProgress(int progress);

    void onStart();

    void onPause();

    void onStop();
}
