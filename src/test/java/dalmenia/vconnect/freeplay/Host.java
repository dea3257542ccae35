package dalmenia.vconnect.freeplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The host's part, shared by the tests and the start command: the stand-in server, the main looper
 * run as the system would, starting the activities the app asks for, carrying out DownloadManager
 * requests, and screenshots. No app logic.
 */
public final class Host {
    private Host() {
    }

    public static void startServer() {
        // Retrofit answers on the main thread, as on a phone, when its platform check finds Android's VM.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Loading the class runs Retrofit's platform check now, under the Dalvik name. This
            // must happen before any Retrofit use.
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        try {
            StubServer.start();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /**
     * Lays the device out as a phone's before the app starts: the public Download folder inside the
     * external storage root, and Robolectric's native graphics loaded on the main thread.
     */
    public static void phone() {
        // The public directories then resolve under the external storage root, which
        // FileProvider's external-path covers.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // A throwaway 1x1 bitmap forces the native graphics to load now, on the calling thread.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    /** Answers the system's permission dialog that the activity started (request) as a user would. */
    public static void answerPermissions(Activity activity, Intent request, boolean allow) {
        // The names come from the request intent itself, so the answer matches exactly what was
        // asked.
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Grants come before the result is delivered, so permission checks agree with the
        // callback. A denial leaves the earlier grants unchanged.
        if (allow) shadowOf(activity.getApplication()).grantPermissions(asked);
        int[] results = new int[asked.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent result = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }

    /** Runs what is due on the main looper until cond holds (background work included), or fails. */
    public static void waitFor(BooleanSupplier cond, long millis) {
        // The budget is wall-clock time, not looper time, because background threads need real
        // time to finish.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Each pass runs what background threads have posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in " + millis + " ms");
            try {
                // A short real sleep lets background threads make progress.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Advances the main looper's clock, running the timers that fall due. */
    public static void advance(long millis) {
        // Only the looper's clock moves, so there is no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that the given one asked for, as the system would; null if none. */
    public static Activity startNext(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Intents to other apps have no component and give null instead of throwing.
        if (intent == null || intent.getComponent() == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Built with the intent, so the new activity sees its extras.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Carries out every enqueued DownloadManager request: fetches its URL into its destination. */
    public static int completeDownloads(Context context) throws Exception {
        ShadowDownloadManager dm = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        int done = 0;
        // Ids are scanned from 0 until as many requests as were enqueued are done. The cap of 1000
        // bounds the loop, so requests with higher ids are never carried out.
        for (long id = 0; done < dm.getRequestCount() && id < 1000; id++) {
            DownloadManager.Request request = dm.getRequest(id);
            // Ids may have gaps.
            if (request == null) continue;
            Uri uri = shadowOf(request).getUri();
            Uri dest = shadowOf(request).getDestination();
            File file = new File(dest.getPath());
            file.getParentFile().mkdirs();
            // The URL is really fetched, so it must be reachable from the test JVM.
            try (InputStream in = new URL(uri.toString()).openStream(); FileOutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
            done++;
        }
        return done;
    }

    /** Draws the activity's window into target/screens/<name>.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Falls back to 1080x1920 when the window was never laid out.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
