package com.zalterix.avalon.model;

/**
 * One line of the in-game message list: the time text and the message text, both set
 * locally before the line is shown.
 */
public class PlayMessageBean {

    private String timeStr;
    private String messageStr;

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getMessageStr() {
        return messageStr;
    }

    public void setMessageStr(String messageStr) {
        this.messageStr = messageStr;
    }
}
