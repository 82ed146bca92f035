package com.zalterix.avalon.utils.alipay;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zalterix.avalon.utils.ui.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 支付宝支付：为选中的钻石档位生成订单，交给支付宝收银台，并提示结果。钻石由服务器在收到支付宝的
 * 到账通知后发放，所以这里不改本地余额。
 */
public class AliPayTools {
    private static final String TAG = "AliPayTools";

    /**
     * The app id Alipay issues to the merchant; filled in like the other "YOUR_..." keys.
     */
    public static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";

    /** resultStatus values of the Alipay SDK. */
    static final String STATUS_SUCCESS = "9000";
    static final String STATUS_PROCESSING = "8000";
    static final String STATUS_CANCELLED = "6001";

    private static volatile AliPayTools instance;

    public static AliPayTools getInstance() {
        if (instance == null) {
            synchronized (AliPayTools.class) {
                if (instance == null) {
                    instance = new AliPayTools();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the order, runs the cashier off the main thread and shows the outcome as a toast on
     * the main thread. A diamondId without a price (see priceOf) starts nothing.
     */
    public void pay(final Activity activity, final String diamondId, final String userNo) {
        final String price = priceOf(diamondId);
        if (price == null) {
            Log.e(TAG, "pay: no price in " + diamondId);
            return;
        }
        final String orderInfo = buildOrderInfo(diamondId, price, userNo);
        Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() throws Exception {
                return new PayTask(activity).payV2(orderInfo, true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Map<String, String>>() {
                    @Override
                    public void call(Map<String, String> result) {
                        String status = result == null ? null : result.get("resultStatus");
                        Log.e(TAG, "pay: " + diamondId + " resultStatus=" + status);
                        ToastUtil.makeText(activity, resultMessage(status), Toast.LENGTH_SHORT).show();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "pay: " + throwable);
                        ToastUtil.makeText(activity, resultMessage(null), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 提示文字：9000 支付成功，8000 结果确认中，6001 已取消，其他都算失败。
     */
    static String resultMessage(String status) {
        if (STATUS_SUCCESS.equals(status)) {
            return "支付成功";
        } else if (STATUS_PROCESSING.equals(status)) {
            return "支付结果确认中";
        } else if (STATUS_CANCELLED.equals(status)) {
            return "支付已取消";
        }
        return "支付失败";
    }

    /**
     * The price in yuan carried by the shop's diamond ids, for example "avalon.zalterix.68rmb"
     * gives "68". null when the id has no "<digits>rmb" part.
     */
    static String priceOf(String diamondId) {
        if (diamondId == null) return null;
        Matcher matcher = Pattern.compile("(\\d+)rmb").matcher(diamondId);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * The order string for the app-pay interface: the fields sorted by name, each value URL-encoded,
     * joined with "&". The trade number is the user number plus the time, so it is unique per buyer
     * and second; passback_params returns "diamondId,userNo" to the server with the payment notice.
     * The merchant signature is made by the server's order service, which the ApiService in this
     * tree does not have, so the string carries no sign field.
     */
    static String buildOrderInfo(String diamondId, String price, String userNo) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        String tradeNo = userNo + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        String bizContent = "{\"out_trade_no\":\"" + tradeNo + "\","
                + "\"total_amount\":\"" + price + ".00\","
                + "\"subject\":\"钻石\","
                + "\"body\":\"" + diamondId + "\","
                + "\"product_code\":\"QUICK_MSECURITY_PAY\","
                + "\"passback_params\":\"" + diamondId + "," + userNo + "\"}";
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", ALIPAY_APP_ID);
        params.put("method", "alipay.trade.app.pay");
        params.put("charset", "utf-8");
        params.put("timestamp", now);
        params.put("version", "1.0");
        params.put("biz_content", bizContent);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
