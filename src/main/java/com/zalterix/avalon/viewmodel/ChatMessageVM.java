/*
 * Data-binding row for one chat message, whose getters read time and text from a wrapped
 * PlayMessageBean that setChatMessage replaces before calling notifyChange.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;

import android.databinding.BaseObservable;

import com.zalterix.avalon.model.PlayMessageBean;

public class ChatMessageVM extends BaseObservable {

    private PlayMessageBean message;

    private Context context;

    public String timeText;

    public String messageText;

    public String getTimeStr() {
        return message.getTimeStr();
    }

    /**
     * Writes only the public field and sends no change notification; the getters keep reading from
     * message.
     */
    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public String getMessageStr() {
        return message.getMessageStr();
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public ChatMessageVM(PlayMessageBean message, Context context) {
        this.message = message;
        this.context = context;
    }

    public void setChatMessage(PlayMessageBean message) {
        this.message = message;
        notifyChange();
    }

}
