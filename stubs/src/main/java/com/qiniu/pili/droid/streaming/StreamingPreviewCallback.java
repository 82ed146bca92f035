// Stand-in for the Qiniu streaming SDK's StreamingPreviewCallback (not served by any registry): receives camera preview frames (this stand-in opens no camera).
package com.qiniu.pili.droid.streaming;

public interface StreamingPreviewCallback {

    boolean onPreviewFrame(byte[] data, int width, int height, int rotation, int fmt, long tsInNanoTime);
}
