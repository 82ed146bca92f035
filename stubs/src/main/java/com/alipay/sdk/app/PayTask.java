// Stand-in for the Alipay SDK's PayTask (a billing service; no registry serves the SDK): no
// Alipay app or server is contacted and nothing is ever charged. payV2 answers the way the SDK
// does when the buyer backs out of the cashier (resultStatus "6001", cancelled), so an order is
// never reported as paid. Only a test may change that, through setResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** resultStatus the SDK reports when the buyer cancels. */
    public static final String STATUS_CANCELLED = "6001";

    private static volatile String resultStatus = STATUS_CANCELLED;
    private static volatile String lastOrderInfo;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the keys the SDK returns: resultStatus, result and memo. It returns at once instead of
     * blocking for a cashier, but callers should still call it off the main thread, as with the SDK.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        String status = resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", STATUS_CANCELLED.equals(status) ? "用户取消" : "");
        return result;
    }

    /**
     * For tests only: the resultStatus that later payV2 calls return, for example "9000" (paid).
     * null restores the default "6001".
     */
    public static void setResultStatus(String status) {
        resultStatus = status == null ? STATUS_CANCELLED : status;
    }

    /**
     * For tests: the order string of the last payV2 call, or null.
     */
    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }
}
