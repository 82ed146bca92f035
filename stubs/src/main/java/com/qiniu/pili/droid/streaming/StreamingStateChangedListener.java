// Stand-in for the Qiniu streaming SDK's StreamingStateChangedListener (not served by any registry): told each streaming state change.
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {

    void onStateChanged(StreamingState state, Object extra);
}
