/*
 * Drives the app's real start-up under Robolectric and records each screen it reaches. start
 * resolves the launcher activity through the package manager, sets it up, and reads the activity
 * it started for a result. It builds that one as the splash and lets it run for up to ten
 * simulated seconds. The splash's result is then fed back to the first activity, and the screen
 * that follows is recorded. settle runs after every step so work posted from other threads reaches
 * the main looper, and show prints and pictures a window, numbering screens through the counter
 * shown.
 */
package com.zalterix.avalon;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.avalon.applica.MegaAvalonApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Runs the program's start, not a test of it (kept out of the default `mvn test` by surefire's
 * excludes): starts the server stand-ins, lets Robolectric create the Application and launch the
 * launcher activity from its launcher intent, walks through the splash to the login screen, prints
 * each screen's texts and saves a picture of it as screens/n-Activity.png in the build folder.
 * Run it with: mvn -B test -Dtest=StartRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MegaAvalonApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {

    /**
     * Output folder comes from the screens.dir system property and falls back to target/screens
     * relative to the working directory.
     */
    private final File screens = new File(System.getProperty("screens.dir", "target/screens"));
    /**
     * Screens recorded so far; it numbers both the printed heading and the picture file name, so
     * pictures sort in the order they were taken.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        // These calls start the local servers and point the app's server and socket settings at
        // them before any activity is built; the printed values are the same settings as -D
        // options.
        System.out.println("stand-in server: -Davalon.server=" + TestServers.http().url()
                + " -Davalon.socket=" + TestServers.socket().address());
        // Set before any activity starts, so sounds opened during start-up are decodable.
        TestServers.decodeMedia();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());

        // The launcher is found as a home screen would find it, by ACTION_MAIN and
        // CATEGORY_LAUNCHER within this package, rather than by naming a class.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no launcher activity", launcher);
        // setClassName makes the intent explicit, so the activity gets the intent the system would
        // deliver on launch.
        launch.setClassName(app, launcher.activityInfo.name);
        // setup runs create, start, resume and makes the window visible, so the launcher's
        // onCreate has already asked to start its next activity.
        ActivityController<? extends Activity> first = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup();
        settle();

        ShadowActivity shadow = shadowOf(first.get());
        // Robolectric records startActivityForResult instead of launching anything, so the test
        // builds the splash itself from the recorded intent.
        ShadowActivity.IntentForResult splashIntent = shadow.getNextStartedActivityForResult();
        assertNotNull("the launcher activity started no splash", splashIntent);
        System.out.println(launcher.activityInfo.name + " (launcher) started " + splashIntent.intent.getComponent());
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(
                Class.forName(splashIntent.intent.getComponent().getClassName()).asSubclass(Activity.class),
                splashIntent.intent).setup();
        settle();
        // Advances the main looper's clock one second at a time until the splash calls finish or
        // ten seconds pass; the splash is pictured once, after the first second.
        for (int second = 1; second <= 10 && !splash.get().isFinishing(); second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            settle();
            if (second == 1) {
                show(splash.get());
            }
        }
        System.out.println("splash finished: " + splash.get().isFinishing()
                + ", result " + shadowOf(splash.get()).getResultCode());

        // Hands the splash's result code and data to the launcher activity as onActivityResult
        // would receive them; the screen pictured next is what the launcher does with that result.
        shadow.receiveResult(splashIntent.intent, shadowOf(splash.get()).getResultCode(),
                shadowOf(splash.get()).getResultIntent());
        settle();
        show(first.get());
    }

    /** Lets replies from the stand-in (on other threads) reach the main looper. */
    private static void settle() throws InterruptedException {
        // 30 rounds of idling with 50 ms sleeps give about 1.5 seconds of real time for other
        // threads to post replies; the final idle runs whatever arrived during the last sleep.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the texts shown by activity and saves a picture of its window. */
    private void show(Activity activity) throws IOException {
        String name = activity.getClass().getSimpleName();
        View decor = activity.getWindow().getDecorView();
        System.out.println("---- screen " + (++shown) + ": " + name);
        printTexts(decor);
        screens.mkdirs();
        File file = new File(screens, shown + "-" + name + ".png");
        // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a zero size when
        // the window has not been laid out.
        int width = Math.max(1, decor.getWidth());
        int height = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath() + " (" + width + "x" + height + ")");
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden view is
        // skipped along with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, marked so it is not taken for entered text.
            if (text.getText().length() > 0) {
                System.out.println("  " + text.getText());
            } else if (text.getHint() != null && text.getHint().length() > 0) {
                System.out.println("  (hint) " + text.getHint());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth-first in child order, so nested layouts and TextView
            // subclasses such as buttons are covered.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
