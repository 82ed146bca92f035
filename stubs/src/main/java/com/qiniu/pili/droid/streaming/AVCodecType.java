// Stand-in for the Qiniu streaming SDK's AVCodecType (not served by any registry): which tracks a stream carries (software-encoded video and / or audio).
package com.qiniu.pili.droid.streaming;

public enum AVCodecType {
    SW_VIDEO_WITH_SW_AUDIO_CODEC,
    SW_AUDIO_CODEC,
    SW_VIDEO_CODEC
}
