/*
 * Runs the app end to end inside one Robolectric test and reports what a user would see. start
 * finds the launcher activity and then alternates show and settle for at most ten screens. show
 * prints the activity's class and visible texts and saves a screenshot. settle runs the clock
 * until the activity starts another activity of this app, which becomes the next screen. The run
 * ends after the tenth screen, or when a screen starts nothing within SETTLE_MS.
 */
package dalmenia.vconnect.freeplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): runs the app in Robolectric as the system would. It starts the
 * stand-in server, launches the LAUNCHER activity, runs the main looper, starts each activity the
 * app asks for, answers permission requests with "Allow", prints each screen's activity and
 * visible texts, and writes its screenshot under target/screens/. Intents to other apps are
 * printed, not followed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Wall-clock time each screen gets, in milliseconds. It is set with -Dstart.settle and
     * defaults to 12000.
     */
    static final int SETTLE_MS = Integer.getInteger("start.settle", 12000);

    @Test
    public void start() throws Exception {
        Host.startServer();
        Host.phone();
        // The system creates the manifest's providers at start; lifecycle-process's starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class);
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity matching MAIN and LAUNCHER in this package is launched with the
        // launcher intent as its own intent.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        String name = found.get(0).activityInfo.name;
        launcher.setClassName(app, name);
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), launcher).setup().get();
        // settle returns null when nothing starts in time, which ends the loop, and ten screens is
        // the upper bound.
        for (int screen = 1; activity != null && screen <= 10; screen++) {
            show(activity, screen);
            activity = settle(activity, screen);
        }
        System.out.println("[start] done");
    }

    /** Runs the looper and background work until the app asks for another activity or time is up. */
    static Activity settle(Activity activity, int screen) throws Exception {
        // The deadline is measured in real time. Each pass moves the looper clock 500 ms and then
        // sleeps 50 ms of real time.
        long end = System.currentTimeMillis() + SETTLE_MS;
        ShadowActivity shadow = shadowOf(activity);
        while (System.currentTimeMillis() < end) {
            Host.advance(500);
            Intent next = shadow.getNextStartedActivity();
            // Permission requests are granted, and the loop stays on the same activity to see what
            // it does next.
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                System.out.println("[start] permission request answered Allow: " + String.join(", ", next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
                Host.answerPermissions(activity, next, true);
            } else if (next != null) {
                // Only explicit intents into this package are followed. The new activity is built
                // with that intent and becomes the next screen.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                    Class<?> cls = Class.forName(next.getComponent().getClassName());
                    System.out.println("[start] " + activity.getClass().getSimpleName() + " starts " + cls.getSimpleName());
                    @SuppressWarnings("unchecked")
                    Activity started = Robolectric.buildActivity((Class<? extends Activity>) cls, next).setup().get();
                    return started;
                }
                // Implicit intents, and intents to other packages, are printed, and the wait goes
                // on.
                System.out.println("[start] intent to another app (not followed): " + next);
            }
            Thread.sleep(50);
        }
        return null;
    }

    static void show(Activity activity, int screen) throws Exception {
        // Moves the clock 100 ms before the texts and screenshot are taken.
        Host.advance(100);
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("[start] screen " + screen + ": " + activity.getClass().getName());
        System.out.println("[start]   texts: " + texts);
        // Screenshot names join the two-digit screen number and the class's simple name; for
        // example, screen 3 showing SoonActivity gives "03-SoonActivity".
        String file = String.format("%02d-%s", screen, activity.getClass().getSimpleName());
        System.out.println("[start]   screenshot: " + Host.screenshot(activity, file));
    }

    static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so texts under a
        // GONE parent are left out.
        if (view.getVisibility() != View.VISIBLE) return;
        // Any TextView with text counts, including buttons and edit fields, since both are
        // TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
