// Stand-in for the Xiaomi push SDK's PushMessageReceiver (not served by any registry): the
// BroadcastReceiver an app extends; onReceive reads the message type from the Intent and calls
// the matching callback. Intent format: extra "message_type" = "pass_through",
// "notification_arrived", "notification_clicked", "command" or "register"; the other extras are
// MiPushMessage.toBundle() for messages, or the command's bundle for commands.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_MESSAGE_TYPE = "message_type";
    static final String TYPE_PASS_THROUGH = "pass_through";
    static final String TYPE_NOTIFICATION_ARRIVED = "notification_arrived";
    static final String TYPE_NOTIFICATION_CLICKED = "notification_clicked";
    static final String TYPE_COMMAND = "command";
    static final String TYPE_REGISTER = "register";

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        String type = extras.getString(EXTRA_MESSAGE_TYPE);
        if (TYPE_PASS_THROUGH.equals(type)) {
            onReceivePassThroughMessage(context, MiPushMessage.fromBundle(extras));
        } else if (TYPE_NOTIFICATION_ARRIVED.equals(type)) {
            onNotificationMessageArrived(context, MiPushMessage.fromBundle(extras));
        } else if (TYPE_NOTIFICATION_CLICKED.equals(type)) {
            onNotificationMessageClicked(context, MiPushMessage.fromBundle(extras));
        } else if (TYPE_REGISTER.equals(type)) {
            MiPushCommandMessage message = MiPushCommandMessage.fromBundle(extras);
            onReceiveRegisterResult(context, message);
            onCommandResult(context, message);
        } else if (TYPE_COMMAND.equals(type)) {
            onCommandResult(context, MiPushCommandMessage.fromBundle(extras));
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
