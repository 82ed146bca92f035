// Stand-in for the Xiaomi push SDK's MiPushMessage (not served by any registry): one push
// message (content, topic / alias / user account, notify id, extra map), carried in Intent
// extras through toBundle() / fromBundle().
package com.xiaomi.mipush.sdk;

import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only content, topic, alias, user account, notify id and extras; the SDK's class also
 * carries fields such as message id, title, description and the pass-through flag, which this stub
 * lacks.
 */
public class MiPushMessage implements Serializable {

    static final String KEY_CONTENT = "content";
    static final String KEY_TOPIC = "topic";
    static final String KEY_ALIAS = "alias";
    static final String KEY_USER_ACCOUNT = "user_account";
    static final String KEY_NOTIFY_ID = "notify_id";
    static final String KEY_EXTRA = "extra";

    private String content;
    private String topic;
    private String alias;
    private String userAccount;
    private int notifyId;
    private Map<String, String> extra = new HashMap<>();

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = new HashMap<>();
        if (extra != null) {
            this.extra.putAll(extra);
        }
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, content);
        bundle.putString(KEY_TOPIC, topic);
        bundle.putString(KEY_ALIAS, alias);
        bundle.putString(KEY_USER_ACCOUNT, userAccount);
        bundle.putInt(KEY_NOTIFY_ID, notifyId);
        Bundle extraBundle = new Bundle();
        for (Map.Entry<String, String> entry : extra.entrySet()) {
            extraBundle.putString(entry.getKey(), entry.getValue());
        }
        bundle.putBundle(KEY_EXTRA, extraBundle);
        return bundle;
    }

    /**
     * A null bundle throws NullPointerException, as callers expect; a bundle without push
     * fields gives a message with an empty extra map.
     */
    public static MiPushMessage fromBundle(Bundle bundle) {
        MiPushMessage message = new MiPushMessage();
        message.content = bundle.getString(KEY_CONTENT);
        message.topic = bundle.getString(KEY_TOPIC);
        message.alias = bundle.getString(KEY_ALIAS);
        message.userAccount = bundle.getString(KEY_USER_ACCOUNT);
        message.notifyId = bundle.getInt(KEY_NOTIFY_ID);
        Bundle extraBundle = bundle.getBundle(KEY_EXTRA);
        if (extraBundle != null) {
            for (String key : extraBundle.keySet()) {
                message.extra.put(key, extraBundle.getString(key));
            }
        }
        return message;
    }
}
