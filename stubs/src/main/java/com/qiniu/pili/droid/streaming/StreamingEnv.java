// Stand-in for the Qiniu streaming SDK's StreamingEnv (not served by any registry): records the application context; there is no native library to load.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class StreamingEnv {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
