/*
 * Base state for native ad loading: request and loaded counters, listeners, a weak context
 * reference and the ad unit ids. reset zeroes the counters under the object's lock. If the context
 * is still reachable, it then posts a DataResetRunnable to the main looper, so listeners receive
 * onReset on the UI thread.
 */
package nativeads;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdLoader {

    public  int loadedCount;
    public  int requestCount;
    public List<Listener> listeners = new ArrayList<>();
    /**
     * Starts empty, so reset posts nothing until a context is set; being weak, it does not keep
     * the Context alive.
     */
    public WeakReference<Context> contextRef = new WeakReference<>(null);
    public AtomicBoolean loading = new AtomicBoolean();
    public ArrayList<String> adUnitIds = new ArrayList<>();

    public interface Listener {
        void onAdLoaded(int position);

        void onAdFailed(int position, LoadAdError loadAdError, Object extra);

        void onReset();
    }

    /**
     * Shares the object lock with getLoadedCount, so a reader never sees one counter cleared and
     * the other not.
     */
    public synchronized void reset() {
        requestCount = 0;
        loadedCount = 0;

        Context context = contextRef.get();
        if (context != null) {
            new Handler(context.getMainLooper())
                    .post(new DataResetRunnable(this));
        }
    }

    public synchronized int getLoadedCount() {
        return loadedCount;
    }
}
