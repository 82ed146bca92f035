// Stand-in for the SMS SDK's SMSSDK (not served by any registry): no SMS is sent.
// getVerificationCode makes a random 4-digit code for the phone and keeps it (lastCode gives it
// to tests); submitVerificationCode checks a typed code against it. Each result goes to every
// registered EventHandler: RESULT_COMPLETE, or RESULT_ERROR with a Throwable as data.
package cn.smssdk;

import android.content.Context;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSSDK {

    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final Map<String, String> sentCodes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static String appKey;
    private static String appSecret;

    public static synchronized void initSDK(Context context, String key, String secret) {
        appKey = key;
        appSecret = secret;
    }

    public static synchronized void registerEventHandler(EventHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        if (!isValidPhone(country, phone)) {
            report(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("invalid phone number: " + phone));
            return;
        }
        String code = String.format("%04d", random.nextInt(10000));
        synchronized (SMSSDK.class) {
            sentCodes.put(key(country, phone), code);
        }
        report(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
    }

    /**
     * A matching code is used up; a wrong one, or none sent, reports RESULT_ERROR.
     */
    public static void submitVerificationCode(String country, String phone, String code) {
        String sent;
        synchronized (SMSSDK.class) {
            sent = sentCodes.get(key(country, phone));
            if (sent != null && sent.equals(code)) {
                sentCodes.remove(key(country, phone));
            }
        }
        if (sent == null) {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new IllegalStateException("no verification code was sent to " + phone));
        } else if (!sent.equals(code)) {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("wrong verification code"));
        } else {
            Map<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        }
    }

    /**
     * The code last sent to this phone and not yet used, or null. Stands in for reading the SMS.
     */
    public static synchronized String lastCode(String phone) {
        for (Map.Entry<String, String> entry : sentCodes.entrySet()) {
            if (entry.getKey().endsWith("|" + phone)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private static void report(int event, int result, Object data) {
        List<EventHandler> current;
        synchronized (SMSSDK.class) {
            current = new ArrayList<>(handlers);
        }
        for (EventHandler handler : current) {
            handler.afterEvent(event, result, data);
        }
    }

    private static boolean isValidPhone(String country, String phone) {
        if (phone == null || !phone.matches("[0-9]+")) {
            return false;
        }
        if ("86".equals(country)) {
            return phone.length() == 11 && phone.charAt(0) == '1';
        }
        return phone.length() >= 5 && phone.length() <= 15;
    }

    private static String key(String country, String phone) {
        return country + "|" + phone;
    }
}
