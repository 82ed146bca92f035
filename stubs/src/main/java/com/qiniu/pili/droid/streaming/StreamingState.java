// Stand-in for the Qiniu streaming SDK's StreamingState (not served by any registry): the states MediaStreamingManager reports to its StreamingStateChangedListener.
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    READY,
    STREAMING,
    SHUTDOWN,
    IOERROR,
    AUDIO_RECORDING_FAIL,
    OPEN_CAMERA_FAIL
}
