// Stand-in for the Qiniu streaming SDK's StreamingProfile (not served by any registry): the
// publish URL and encoding options of a stream, and the StreamStatus statistics type.
package com.qiniu.pili.droid.streaming;

import com.qiniu.android.dns.DnsManager;

import java.net.URI;
import java.net.URISyntaxException;

public class StreamingProfile {

    public enum EncoderRCModes {
        QUALITY_PRIORITY
    }

    public enum ENCODING_ORIENTATION {
        PORT
    }

    public static class StreamStatusConfig {
        private final int intervalSeconds;

        public StreamStatusConfig(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }
    }

    public static class SendingBufferProfile {
        private final float lowThreshold;
        private final float highThreshold;
        private final float durationLimit;
        private final long lowThresholdTimeout;

        public SendingBufferProfile(float lowThreshold, float highThreshold, float durationLimit, long lowThresholdTimeout) {
            this.lowThreshold = lowThreshold;
            this.highThreshold = highThreshold;
            this.durationLimit = durationLimit;
            this.lowThresholdTimeout = lowThresholdTimeout;
        }
    }

    /**
     * Statistics of a running stream: frames per second of each track and the total bit rate in
     * bits per second.
     */
    public static class StreamStatus {
        public int audioFps;
        public int videoFps;
        public int totalAVBitrate;

        StreamStatus(int audioFps, int videoFps, int totalAVBitrate) {
            this.audioFps = audioFps;
            this.videoFps = videoFps;
            this.totalAVBitrate = totalAVBitrate;
        }
    }

    private String publishUrl = "";
    private int videoQuality;
    private int audioQuality;
    private int encodingSizeLevel;
    private EncoderRCModes encoderRCMode;
    private DnsManager dnsManager;
    private boolean adaptiveBitrateEnable;
    private boolean fpsControllerEnable;
    private StreamStatusConfig streamStatusConfig;
    private ENCODING_ORIENTATION encodingOrientation;
    private SendingBufferProfile sendingBufferProfile;

    /**
     * Only the URI syntax is checked and nothing is resolved or connected. The DnsManager and the
     * other options set below are stored but never used.
     */
    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        String value = url == null ? "" : url;
        if (value.length() > 0) {
            new URI(value);
        }
        this.publishUrl = value;
        return this;
    }

    public StreamingProfile setVideoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
        return this;
    }

    public StreamingProfile setAudioQuality(int audioQuality) {
        this.audioQuality = audioQuality;
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int encodingSizeLevel) {
        this.encodingSizeLevel = encodingSizeLevel;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        this.encoderRCMode = mode;
        return this;
    }

    public StreamingProfile setDnsManager(DnsManager dnsManager) {
        this.dnsManager = dnsManager;
        return this;
    }

    public StreamingProfile setAdaptiveBitrateEnable(boolean enable) {
        this.adaptiveBitrateEnable = enable;
        return this;
    }

    public StreamingProfile setFpsControllerEnable(boolean enable) {
        this.fpsControllerEnable = enable;
        return this;
    }

    public StreamingProfile setStreamStatusConfig(StreamStatusConfig config) {
        this.streamStatusConfig = config;
        return this;
    }

    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION orientation) {
        this.encodingOrientation = orientation;
        return this;
    }

    public StreamingProfile setSendingBufferProfile(SendingBufferProfile profile) {
        this.sendingBufferProfile = profile;
        return this;
    }

    String getPublishUrl() {
        return publishUrl;
    }

    /**
     * Seconds between two StreamStatus reports; 3 when no config was set.
     */
    int getStatusIntervalSeconds() {
        return streamStatusConfig == null || streamStatusConfig.intervalSeconds <= 0 ? 3 : streamStatusConfig.intervalSeconds;
    }
}
