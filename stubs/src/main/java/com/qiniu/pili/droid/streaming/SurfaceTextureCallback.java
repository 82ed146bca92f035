// Stand-in for the Qiniu streaming SDK's SurfaceTextureCallback (not served by any registry): hooks on the GL preview surface (this stand-in draws no preview).
package com.qiniu.pili.droid.streaming;

public interface SurfaceTextureCallback {

    void onSurfaceCreated();

    void onSurfaceChanged(int width, int height);

    void onSurfaceDestroyed();

    int onDrawFrame(int texId, int width, int height, float[] transformMatrix);
}
