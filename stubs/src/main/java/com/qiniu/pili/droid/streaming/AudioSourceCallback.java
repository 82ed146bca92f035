// Stand-in for the Qiniu streaming SDK's AudioSourceCallback (not served by any registry): receives recorded audio buffers (this stand-in records none).
package com.qiniu.pili.droid.streaming;

import java.nio.ByteBuffer;

public interface AudioSourceCallback {

    void onAudioSourceAvailable(ByteBuffer buffer, int size, long tsInNanoTime, boolean endOfStream);
}
