package com.zalterix.avalon.model;

import java.util.List;

/**
 * RxBus event with one stream-check sample series: video FPS, audio FPS and total bitrate
 * lists, plus the start time text. The lists are kept as given, not copied.
 */
public class StreamBitBus {

    private List<Integer> video;
    private List<Integer> audio;
    private List<Integer> totalBitrate;
    private String startTime;

    public StreamBitBus(List<Integer> video, List<Integer> audio, List<Integer> totalBitrate, String startTime) {
        this.video = video;
        this.audio = audio;
        this.totalBitrate = totalBitrate;
        this.startTime = startTime;
    }

    public List<Integer> getVideo() {
        return video;
    }

    public List<Integer> getAudio() {
        return audio;
    }

    public List<Integer> getTotalBitrate() {
        return totalBitrate;
    }

    public String getStartTime() {
        return startTime;
    }
}
