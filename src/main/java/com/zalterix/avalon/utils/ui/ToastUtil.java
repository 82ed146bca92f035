package com.zalterix.avalon.utils.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * 统一的 Toast 入口。新的 Toast 会先取消上一个，连续提示时只显示最新的一条，不会排队。
 */
public class ToastUtil {

    private static Toast lastToast;

    /**
     * Like Toast.makeText, the toast is only built here; the caller still calls show().
     */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        // The application context keeps a finished activity from being held by the toast.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(appContext, text, duration);
        return lastToast;
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getResources().getText(resId), duration);
    }

    public static void showToast(Context context, String text, int duration) {
        makeText(context, text, duration).show();
    }
}
