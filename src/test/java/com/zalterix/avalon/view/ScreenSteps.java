package com.zalterix.avalon.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.google.gson.Gson;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.stub.server.GameHttpStub;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;

/** Steps the screen tests share: a logged-in player, waiting for replies, reading a screen. */
final class ScreenSteps {

    private ScreenSteps() {
    }

    /** A new account on the HTTP stand-in, stored as the logged-in player who has seen the notice. */
    static GameHttpStub.Account login(String name) throws Exception {
        GameHttpStub http = TestServers.http();
        TestServers.decodeMedia();
        GameHttpStub.Account user = http.addAccount(name + System.nanoTime(), "pw", name + System.nanoTime());
        LoginSteps.prefs().edit().putString("userNo", user.userNo).putString("cookie", "c").putString("userName", user.nickname)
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

    /** Lays the view out on a 1080x1920 screen and returns the text of every visible TextView in it. */
    static String shown(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return LoginSteps.texts(view);
    }

    /**
     * A logged-in player (login) with the server list and the chosen server stored as
     * the login screen stores them; the stand-in holds the same cookie.
     */
    static GameHttpStub.Account player(String name) throws Exception {
        GameHttpStub http = TestServers.http();
        GameHttpStub.Account me = login(name);
        me.cookie = "c";
        LoginSteps.prefs().edit().putString("currentServer", new Gson().toJson(http.servers().get(0)))
                .putString("serverList", new Gson().toJson(http.servers())).putString("headicon", me.headicon).commit();
        return me;
    }

    /** Another player on the stand-in. */
    static GameHttpStub.Account other(String name) throws Exception {
        long n = System.nanoTime();
        return TestServers.http().addAccount(name + n, "pw", name + n);
    }

    /** A new Glide with nothing in memory: the screen's pictures are decoded anew and arrive later. */
    static void freshGlide() throws Exception {
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
        Field manager = RequestManagerRetriever.class.getDeclaredField("applicationManager");
        manager.setAccessible(true);
        manager.set(RequestManagerRetriever.get(), null);
    }

    /** The data binding of the screen's content view. */
    static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }
}
