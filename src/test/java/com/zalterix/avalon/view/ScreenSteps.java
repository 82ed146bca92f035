package com.zalterix.avalon.view;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.stub.server.GameHttpStub;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Steps the screen tests share: a logged-in player, waiting for replies, reading a screen. */
final class ScreenSteps {

    private ScreenSteps() {
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE);
    }

    /** A new account on the HTTP stand-in, stored as the logged-in player who has seen the notice. */
    static GameHttpStub.Account login(String name) throws Exception {
        GameHttpStub http = TestServers.http();
        TestServers.decodeMedia();
        GameHttpStub.Account user = http.addAccount(name + System.nanoTime(), "pw", name + System.nanoTime());
        prefs().edit().putString("userNo", user.userNo).putString("cookie", "c").putString("userName", user.nickname)
                .putBoolean("app_first", true).commit();
        return user;
    }

    /** Runs the main looper until the condition holds (replies arrive from the io threads). */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    /** Lays the view out on a 1080x1920 screen and returns the text of every TextView in it. */
    static String shown(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            text.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
