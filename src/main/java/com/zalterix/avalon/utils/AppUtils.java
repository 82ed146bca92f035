/*
 * Static helpers that share no state beyond the public device and animation fields. init() must
 * run before ActivityStack can answer for the stack and background helpers; until then
 * isAppInBackground asks the system instead. Every dialog helper funnels into showAlertDialog,
 * which picks ShopAlertDialog type 1, 2 or 3 and wires the first and second listener to that
 * type's buttons. The time helpers share one pattern, so a string made by getCurrentTime parses in
 * isExpired.
 */
package com.zalterix.avalon.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.utils.ui.ToastUtil;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 常用工具：设备信息、版本号、MD5 校验、手机号检查、时间格式、图片、对话框和界面栈。
 */
public class AppUtils {

    /**
     * Shared by getCurrentTime and isExpired so their strings match exactly.
     */
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Preferences file and key that hold the generated fallback device id.
     */
    private static final String PREFS = "app_utils";
    private static final String KEY_DEVICE_UUID = "device_uuid";

    /**
     * 手机厂商、型号和品牌，取自 Build，从不为 null。
     */
    public static String manufacturer = nonNull(Build.MANUFACTURER);
    public static String deviceModel = nonNull(Build.MODEL);
    public static String deviceBrand = nonNull(Build.BRAND);

    /**
     * 大于 0 时跳过翻牌动画。init() 在系统关闭了动画（动画时长缩放为 0）时把它设为 1。
     */
    public static int animationOffLevel = 0;

    /**
     * Called once from the login screen: it starts recording the open activities and reads the
     * system animation setting. The login screen itself is recorded when it first resumes.
     */
    public static void init() {
        // Without an application instance init does nothing: the stack stays unregistered and
        // animationOffLevel keeps its value.
        MegaAvalonApplication app = MegaAvalonApplication.getInstance();
        if (app == null) return;
        // A repeated call with the same application is a no-op inside register.
        ActivityStack.register(app);
        float scale = 1f;
        try {
            // Settings.Global exists from API 17; older systems read the same key from
            // Settings.System. An unset value gives the default 1.
            if (Build.VERSION.SDK_INT >= 17) {
                scale = Settings.Global.getFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
            } else {
                scale = Settings.System.getFloat(app.getContentResolver(), Settings.System.ANIMATOR_DURATION_SCALE, 1f);
            }
        } catch (Exception ignored) {
        }
        // Only an exact 0 counts as off; a scale of 0.5 leaves the level at 0.
        animationOffLevel = scale == 0f ? 1 : 0;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    // ---------------------------------------------------------------- 界面栈

    /**
     * 栈顶没有可用界面时抛出异常。
     */
    public static void checkActivity() throws ActivityUtils.ActivityException {
        // The activity is discarded; only the exception matters to callers.
        ActivityUtils.requireCurrentActivity();
    }

    /**
     * 关闭大厅之上的所有界面，大厅保留。
     */
    public static void finishAll() throws ActivityUtils.ActivityException {
        ActivityUtils.finishAboveHall();
    }

    public static void closeAllActivities() throws ActivityUtils.ActivityException {
        ActivityUtils.finishAboveHall();
    }

    /**
     * 最上层界面的完整类名，例如 "com.zalterix.avalon.view.TeamActivity"；取不到时为 ""。
     * A SecurityException from the system is passed on to the caller.
     */
    public static String getTopActivityName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Asks for the top task only; the record kept by ActivityStack is the fallback when
            // the system gives no task or no top activity.
            List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
                return tasks.get(0).topActivity.getClassName();
            }
        }
        Activity activity = ActivityStack.currentActivity();
        // "" when the stack is empty or every recorded activity is finishing.
        return activity == null ? "" : activity.getClass().getName();
    }

    /**
     * 没有任何界面在前台时为 true。Before init() has run, the system's importance of this process
     * decides instead.
     */
    public static boolean isAppInBackground(Context context) {
        if (ActivityStack.isRegistered()) {
            // After registration the lifecycle counter decides.
            return ActivityStack.isEmptyForeground();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        // With no process list the app is treated as being in the foreground.
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (context.getPackageName().equals(process.processName)) {
                // Any importance other than IMPORTANCE_FOREGROUND, such as a merely visible
                // process, counts as background.
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // A process that cannot be found also counts as foreground.
        return false;
    }

    // ---------------------------------------------------------------- 版本与设备

    /**
     * 清单里的 versionName，例如 "1.0"；取不到时为 "0"。服务器列表等接口以它作为 minVersion。
     */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for the basic package info only, which carries versionName.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                return info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Also reached when the manifest has no versionName.
        return "0";
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /**
     * 请求服务器列表时附带的版本参数，与 getVersionName 相同。
     */
    public static String getRequestParams(Context context) {
        return getVersionName(context);
    }

    /**
     * 设备标识：ANDROID_ID；没有时用一次生成、保存在本地的 UUID，之后每次相同。
     */
    public static String getDeviceId(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        // An empty ANDROID_ID is treated the same as a missing one.
        if (id != null && id.length() > 0) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_DEVICE_UUID, null);
        if (uuid == null) {
            // Dashes removed, giving 32 hex characters; apply() writes in the background, and the
            // value is returned at once.
            uuid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_UUID, uuid).apply();
        }
        return uuid;
    }

    public static String getDeviceIdentifier(Context context) {
        return getDeviceId(context);
    }

    /**
     * 系统版本，例如 "9"。
     */
    public static String getOsVersion() {
        return nonNull(Build.VERSION.RELEASE);
    }

    public static boolean hasStoragePermission(Context context) {
        // Only write access is checked.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no active network, which counts as
        // disconnected.
        return info != null && info.isConnected();
    }

    // ---------------------------------------------------------------- 校验

    /**
     * 文件内容的 MD5（32 位十六进制，不区分大小写）与 md5 相同时为 true。文件不存在、读取失败或 md5
     * 为空时为 false。
     */
    public static boolean checkFileMd5(String path, String md5) {
        if (path == null || md5 == null || md5.length() == 0) return false;
        String fileMd5 = fileMd5(path);
        // The expected value is trimmed and compared ignoring case, so "ABC…" matches the
        // lowercase digest.
        return fileMd5 != null && fileMd5.equalsIgnoreCase(md5.trim());
    }

    public static boolean checkMd5(String path, String md5) {
        return checkFileMd5(path, md5);
    }

    private static String fileMd5(String path) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(path);
            // Reading in 8192-byte chunks keeps memory use flat for large files.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking gives an int from 0 to 255, so each byte prints as exactly two hex
                // digits, e.g. -1 as "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException e) {
            // null makes checkFileMd5 return false.
            return null;
        } catch (NoSuchAlgorithmException e) {
            return null;
        } finally {
            // The stream is closed on every path, and a failing close is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 11 位大陆手机号：1 开头，第二位 3 到 9，例如 "13800138000"。
     */
    public static boolean isPhoneNumber(String phone) {
        // Example: "12800138000" fails on its second digit, and a 12-digit number fails at the end
        // anchor.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    /**
     * 去掉字母、数字、下划线和汉字以外的字符，例如 "ab c!1" 变成 "abc1"。调用方把结果与原文比较，
     * 不同就说明含有非法字符。null 返回 ""。
     */
    public static String filterIllegalChars(String text) {
        if (text == null) return "";
        // Characters outside these ranges, such as emoji or spaces, are removed; "名字_1!" becomes
        // "名字_1".
        return text.replaceAll("[^a-zA-Z0-9_\\u4e00-\\u9fa5]", "");
    }

    // ---------------------------------------------------------------- 时间

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss。
     */
    public static String getCurrentTime() {
        // A new SimpleDateFormat per call, because one instance is not safe to share between
        // threads; the device's time zone applies.
        return new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).format(new Date());
    }

    /**
     * 游戏消息上显示的时间，格式 HH:mm，例如 "21:05"。
     */
    public static String getTimeStr() {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * 两个时间都是 yyyy-MM-dd HH:mm:ss。推送的 "t" 是它的有效期限：当前时间晚于 t 时已过期。
     * 没有 t 或 t 无法解析时不算过期。
     */
    public static boolean isExpired(String currentTime, String expireTime) {
        // An empty or missing deadline never expires.
        if (expireTime == null || expireTime.length() == 0) return false;
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.CHINA);
        try {
            // A null current time means now.
            Date now = currentTime == null ? new Date() : format.parse(currentTime);
            Date deadline = format.parse(expireTime);
            // after() is strict, so when both strings name the same second the push is not yet
            // expired.
            return now.after(deadline);
        } catch (ParseException e) {
            // A current time that cannot be parsed also counts as not expired.
            return false;
        }
    }

    // ---------------------------------------------------------------- 尺寸与图片

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 按资源 id 取图；id 为 0 或资源不存在时返回一个透明的空图，调用方仍可以 setBounds。
     */
    public static Drawable getDrawable(Context context, int resId) {
        // Id 0 skips the lookup and goes straight to the empty drawable.
        if (resId != 0) {
            try {
                Drawable drawable = ContextCompat.getDrawable(context, resId);
                if (drawable != null) {
                    return drawable;
                }
            } catch (Exception ignored) {
            }
        }
        // A ColorDrawable has no intrinsic size, so the caller's setBounds decides how large it
        // is.
        return new ColorDrawable(Color.TRANSPARENT);
    }

    /**
     * 把图片资源解码成 Bitmap（动图取第一帧），解码失败时为 null。
     */
    public static Bitmap loadBitmap(Context context, int resId) {
        // decodeResource returns null when the resource cannot be decoded.
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static Bitmap decodeBitmap(Context context, int resId) {
        return loadBitmap(context, resId);
    }

    public static Bitmap getBitmap(Context context, int resId) {
        return loadBitmap(context, resId);
    }

    /**
     * 缩放到正好 width x height，不保持比例；source 为 null 时返回 null。
     */
    public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
        if (source == null) return null;
        // true turns on filtering for a smoother result when scaling.
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    /**
     * 麦克风分贝（16 位 PCM 的均方值换算，0 到约 90）换成 ClipDrawable 的 0 到 10000 级。
     * For example, 45 dB gives 5000. Negative, NaN and silent readings give 0.
     */
    public static int volumeToLevel(double db) {
        // NaN is checked on its own because NaN <= 0 is false.
        if (Double.isNaN(db) || db <= 0) return 0;
        int level = (int) (db / 90.0 * 10000);
        // 120 dB would give 13333, so the level is capped at 10000.
        return Math.min(10000, level);
    }

    // ---------------------------------------------------------------- 提示

    public static void showToast(Context context, String message) {
        // Short toast; showTip below is the long one.
        ToastUtil.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showTip(Context context, String message) {
        ToastUtil.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 只有一个确定按钮的提示框，点确定关闭。
     */
    public static void showMessage(Context context, String message) {
        // The close listener goes in the second slot because type 2 wires only that one.
        showAlertDialog(context, message, 2, null, closeListener());
    }

    public static void showAlert(Context context, String message) {
        showMessage(context, message);
    }

    /**
     * 取消和去商店两个按钮：第一个监听器给取消，第二个给去商店。
     */
    public static void showMessage(Context context, String message,
                                   DialogInterface.OnClickListener cancelListener,
                                   DialogInterface.OnClickListener shopListener) {
        // Type 3: the first listener goes to cancel, the second to the shop button.
        showAlertDialog(context, message, 3, cancelListener, shopListener);
    }

    public static void showChoiceDialog(Context context, String message,
                                        DialogInterface.OnClickListener cancelListener,
                                        DialogInterface.OnClickListener shopListener) {
        showAlertDialog(context, message, 3, cancelListener, shopListener);
    }

    /**
     * 只有一个确定按钮，点击交给 listener，由它关闭对话框。
     */
    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        // The listener must dismiss the dialog itself.
        showAlertDialog(context, message, 2, null, listener);
    }

    public static void showDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        showAlertDialog(context, message, 2, null, listener);
    }

    /**
     * 取消和确定两个按钮：第一个监听器给取消，第二个给确定。
     */
    public static void showConfirmDialog(Context context, String message,
                                         DialogInterface.OnClickListener cancelListener,
                                         DialogInterface.OnClickListener confirmListener) {
        // Type 1 gives cancel and confirm buttons.
        showAlertDialog(context, message, 1, cancelListener, confirmListener);
    }

    private static DialogInterface.OnClickListener closeListener() {
        // A new listener is made for each dialog, and it only dismisses.
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
    }

    /**
     * Shows a ShopAlertDialog of the given type: 1 cancel and confirm, 2 a single confirm, 3 cancel
     * and go-to-shop. Nothing is shown for a finishing activity, since a dialog cannot be added to
     * a window that is going away.
     */
    private static void showAlertDialog(Context context, String message, int type,
                                        DialogInterface.OnClickListener first,
                                        DialogInterface.OnClickListener second) {
        // A null context shows nothing and throws nothing.
        if (context == null) return;
        // A non-Activity context, such as the application, passes this check.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        ShopAlertDialog.Builder builder = new ShopAlertDialog.Builder(context).setType(type).setMessage(message);
        // Any type other than 1 or 2 is built as type 3; in type 2 the first listener is ignored.
        if (type == 1) {
            builder.setCancelListener(first).setConfirmListener(second);
        } else if (type == 2) {
            builder.setSingleConfirmListener(second);
        } else {
            builder.setThirdCancelListener(first).setShopListener(second);
        }
        // Built and shown on the calling thread.
        builder.build().show();
    }

    /** Closes a stream that may be null; a failing close is only printed. */
    public static void closeStream(Closeable stream) {
        // A null stream is skipped, so callers can pass one that never opened.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
