// Stand-in for the Qiniu streaming SDK's FrameCapturedCallback (not served by any registry): receives a captured preview frame.
package com.qiniu.pili.droid.streaming;

import android.graphics.Bitmap;

public interface FrameCapturedCallback {

    void onFrameCaptured(Bitmap bitmap);
}
