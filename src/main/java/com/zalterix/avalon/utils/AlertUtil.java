/*
 * Passes both dialogs straight to AppUtils, so they follow its rules, including showing nothing
 * for a null or finishing Activity context.
 */
package com.zalterix.avalon.utils;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 背包界面使用的提示框，样式与 AppUtils 的提示框相同。
 */
public class AlertUtil {

    /**
     * 取消和确定两个按钮：第一个监听器给取消，第二个给确定，两者都要自己关闭对话框。
     */
    public static void showConfirmDialog(Context context, String message,
                                         DialogInterface.OnClickListener cancelListener,
                                         DialogInterface.OnClickListener confirmListener) {
        AppUtils.showConfirmDialog(context, message, cancelListener, confirmListener);
    }

    /**
     * 只有一个确定按钮，点确定关闭。
     */
    public static void showMessage(Context context, String message) {
        // Becomes AppUtils' type 2 dialog with its dismissing listener.
        AppUtils.showMessage(context, message);
    }
}
