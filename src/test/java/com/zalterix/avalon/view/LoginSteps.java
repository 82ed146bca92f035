package com.zalterix.avalon.view;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalterix.avalon.databinding.LoginAvalonBinding;
import com.zalterix.avalon.stub.server.GameHttpStub;

import android.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Steps of the account tests: the launcher to the login screen, waiting for replies, dialogs. */
final class LoginSteps {

    /** What LoginActivity asks the user for once the splash returns. */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS,
            Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};

    /** Screens a test opened; closeAll destroys them, so none stays subscribed to RxBus or SMSSDK. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private LoginSteps() {
    }

    static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller;
    }

    static void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE);
    }

    /** A login stored by an earlier run of the app (LoginViewModel.loginWithPassword, showServerInfo). */
    static void storeLogin(GameHttpStub http, GameHttpStub.Account account) {
        prefs().edit().putString("userNo", account.userNo).putString("userName", account.nickname)
                .putString("loginName", account.loginName).putString("loginPWD", account.password)
                .putString("headicon", account.headicon).putString("cookie", account.cookie)
                .putString("currentServer", new Gson().toJson(http.servers().get(0))).commit();
    }

    /**
     * The launcher starts LoginActivity, which starts the splash; the user grants the permissions
     * asked, the splash returns (StartTest runs it) and the login screen is built, with the app's
     * settings, the version check and the server list answered.
     */
    static ActivityController<LoginActivity> openLoginScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        ActivityController<LoginActivity> login = open(LoginActivity.class, null);
        ShadowActivity shadow = shadowOf(login.get());
        ShadowActivity.IntentForResult splash = shadow.getNextStartedActivityForResult();
        login.pause();
        shadow.receiveResult(splash.intent, Activity.RESULT_FIRST_USER, new Intent());
        login.resume();
        await("settings, version and server list", () -> prefs().getString("werewolf_install", "init").equals("unInit")
                && prefs().getString("apkAddress", "").length() > 0
                && prefs().getString("serverList", "").length() > 0);
        return login;
    }

    static LoginAvalonBinding binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Runs the main looper, its clock in 50 ms steps, until condition holds; 30 s at most. */
    static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            idle(10);
        }
    }

    /** Lets replies in flight arrive for about ms of real time. */
    static void idle(long ms) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The next activity from started whose class is screen. */
    static Intent awaitStarted(Activity from, Class<?> screen) {
        Intent[] found = new Intent[1];
        await(screen.getSimpleName() + " started", () -> {
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits for a showing dialog whose texts include text. */
    static Dialog awaitDialog(String text) {
        Dialog[] found = new Dialog[1];
        await("dialog \"" + text + "\"", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The texts of every showing dialog. */
    static String dialogTexts() {
        StringBuilder all = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                all.append(texts(d.getWindow().getDecorView()));
            }
        }
        return all.toString();
    }

    /** The text of every visible TextView under view, each followed by '|'. */
    static String texts(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Taps the row that shows text: the nearest view around it that takes clicks. */
    static void clickText(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            fail("no \"" + text + "\" in " + texts(root));
        }
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
