// Stand-in for the Qiniu streaming SDK's StreamingSessionListener (not served by any registry): lets the app handle audio-recording failures, restarts and the preview size choice.
package com.qiniu.pili.droid.streaming;

import android.hardware.Camera;

import java.util.List;

public interface StreamingSessionListener {

    boolean onRecordAudioFailedHandled(int code);

    boolean onRestartStreamingHandled(int code);

    Camera.Size onPreviewSizeSelected(List<Camera.Size> list);
}
