// Stand-in for the Qiniu streaming SDK's StreamStatusCallback (not served by any registry): receives the periodic stream statistics.
package com.qiniu.pili.droid.streaming;

public interface StreamStatusCallback {

    void notifyStreamStatusChanged(StreamingProfile.StreamStatus status);
}
