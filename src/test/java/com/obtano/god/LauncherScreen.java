/*
 * showLauncher drives two scenarios in turn: the launcher, whose clock is advanced once its ads
 * report initialised, then the screen it started, drawn into a PNG; the intent passes between them
 * in a one-slot array. dump and safeName print the visible view tree, and main runs the class as
 * an ordinary program.
 */
package com.obtano.god;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import apiserver.ApiServer;
import com.obtano.god.ui.welcome.WelcomeActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the app": with the API server replacement running, launches the manifest's LAUNCHER
 * activity, prints its views, lets its countdown run out, then shows the screen it opened; prints
 * that screen's views and saves its screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherScreen {

    @Test
    public void showLauncher() throws Exception {
        System.out.println("API SERVER " + ApiServer.shared());
        android.content.Context ctx = ApplicationProvider.getApplicationContext();
        // Resolves the manifest's MAIN/LAUNCHER activity; null when there is none.
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (launch == null) throw new AssertionError("no LAUNCHER activity in the manifest");
        // An array, because the lambda can only capture an effectively final local; adsInitialized
        // uses the same trick.
        Intent[] next = new Intent[1];
        // Closing the scenario destroys the launcher before the opened screen is launched on its
        // own.
        try (ActivityScenario<Activity> scenario = ActivityScenario.launch(launch)) {
            scenario.onActivity(activity -> {
                System.out.println("LAUNCHER " + activity.getClass().getName());
                dump(activity.getWindow().getDecorView(), "  ");
            });
            // The countdown takes 3 s; meanwhile Mobile Ads starts on a background thread and
            // then marks the screen's ads as initialised.
            for (int i = 0; i < 200 && !adsInitialized(scenario); i++) {
                // The real sleep lets the background thread work, then idle runs what it posted;
                // at most 200 × 50 ms, about 10 s, before going on regardless.
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            // Four seconds of looper clock outlast the 3 s countdown with a second to spare.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // Takes the most recent intent the activity started, or null if none.
            scenario.onActivity(activity -> next[0] = Shadows.shadowOf(activity).getNextStartedActivity());
        }
        if (next[0] == null) throw new AssertionError("the launcher opened no screen");
        try (ActivityScenario<Activity> scenario = ActivityScenario.launch(next[0])) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            scenario.onActivity(activity -> {
                View root = activity.getWindow().getDecorView();
                System.out.println("OPENED " + activity.getClass().getName());
                dump(root, "  ");
                // At w360dp-h640dp-xhdpi, 2 px per dp, the screen is 720 × 1280 px; a decor view
                // that was never laid out would have size 0 and createBitmap would throw.
                Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bmp));
                File out = new File(System.getProperty("screenshot", "target/screenshots/launcher.png"));
                out.getParentFile().mkdirs();
                // The lambda cannot throw checked exceptions, so I/O failures are rethrown
                // unchecked.
                try (OutputStream os = new FileOutputStream(out)) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
                } catch (Exception e) { throw new RuntimeException(e); }
                System.out.println("SCREENSHOT " + out.getAbsolutePath());
            });
        }
    }

    /**
     * True at once for any activity other than WelcomeActivity, so the wait only applies to that
     * screen.
     */
    static boolean adsInitialized(ActivityScenario<Activity> scenario) {
        boolean[] done = new boolean[1];
        scenario.onActivity(activity -> done[0] =
                !(activity instanceof WelcomeActivity) || ((WelcomeActivity) activity).getAdsInitialized().get());
        return done[0];
    }

    static void dump(View v, String indent) {
        // Skips INVISIBLE and GONE views together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // View.NO_ID is -1, so views without an id print no name.
        String id = v.getId() > 0 ? safeName(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    static String safeName(View v) {
        // Ids made at run time have no resource entry and throw, which leaves the name empty.
        try { return " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return ""; }
    }

    /** Plain main: JUnitCore drives the Robolectric runner. */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(LauncherScreen.class);
        for (Failure f : r.getFailures()) System.out.println(f.getTrace());
        System.out.println(r.getRunCount() - r.getFailureCount() + " passed, " + r.getFailureCount() + " failed");
        // Exit status 0 only when every test passed.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
