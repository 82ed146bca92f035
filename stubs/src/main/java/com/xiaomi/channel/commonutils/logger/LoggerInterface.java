// Stand-in for the Xiaomi push SDK's LoggerInterface (not served by any registry): the sink an
// app hands to com.xiaomi.mipush.sdk.Logger.setLogger to receive the SDK's log lines.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {

    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
