package dalmenia.vconnect.freeplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dalmenia.vconnect.freeplay.myacti.DownStartActivity;
import dalmenia.vconnect.freeplay.myacti.SplashActivity;

/** What the core tests do as a user: start the app, tap, read intents, dialogs and prefs. */
final class CoreFlow {
    private CoreFlow() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        // The preference file named after the package, where set(...) writes the config.
        return app().getSharedPreferences(app().getPackageName(), Context.MODE_PRIVATE);
    }

    /** Stores config values as if the backend had sent them. */
    static void set(String... keyValues) {
        SharedPreferences.Editor e = prefs().edit();
        // Arguments are key, value pairs. An odd count throws ArrayIndexOutOfBoundsException on
        // the last key, and no arguments commit nothing.
        for (int i = 0; i < keyValues.length; i += 2) e.putString(keyValues[i], keyValues[i + 1]);
        // commit writes synchronously, so the values are stored before the next step reads them.
        e.commit();
    }

    static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline. Online reuses the shadow's mobile network info.
        shadowOf(cm).setActiveNetworkInfo(on ? cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) : null);
    }

    static SplashActivity splash() {
        // The server is up before the activity is set up, so any request made during setup finds
        // it.
        Host.startServer();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** The app from its start to home; then the backend's config may be changed by set(...). */
    static DownStartActivity home(String... config) {
        SplashActivity splash = splash();
        // Waits up to 15 s of real time for the splash to start its next screen. The config is
        // written after that, so it overrides what the start stored.
        Host.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null, 15000);
        set(config);
        // The cast fails if the splash routed anywhere but home.
        return (DownStartActivity) Host.startNext(splash);
    }

    /** A screen of the app, opened after the app's start has stored the config (home(config)). */
    static <T extends Activity> T open(Class<T> screen, String... config) {
        home(config);
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.advance(10);
    }

    static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
        Host.advance(10);
    }

    /** A finger tap on the row/grid's item i. */
    static void tapItem(RecyclerView list, int i) {
        // Runs pending layout and bind work, so the children exist before their bounds are read.
        Host.advance(100);
        // i is an index among the laid-out children, not an adapter position.
        View child = list.getChildAt(i);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        // Down and up are 50 ms apart at the child's centre, which counts as a tap and not a long
        // press.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The next activity the given one started: its class name (checked) and intent. */
    static Intent started(Activity a, Class<?> expected) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), next);
        // Full class names are compared, so an intent to another app's component fails here.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The next intent to another app (browser, store, share sheet). */
    static Intent outside(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("no intent sent", next);
        return next;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
