/*
 * Callback for a process that reports its start, text messages and integer codes.
 */
package com.zalterix.avalon.utils;

public interface MessageListener {
    public void onStart();

    public void onMessage(String message);

    public void onCode(int code);
}
