package nativeads;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Preloads a few AdMob native ads (the fb_ntv unit) for the list adapter: each loaded ad joins
 * the pool and the listeners hear of it on the main looper; each failure is passed on likewise.
 */
public class NativeAdLoader extends AdLoader {
    /**
     * This many requests go out per start; each ad that loads joins adPool.
     */
    public static final int PRELOAD = 3;
    public String fbNativeId = "";
    public final List<NativeAd> adPool = new ArrayList<>();
    /** Indexes of the pool's ads handed out since the last reset. */
    public final List<Integer> servedAds = new ArrayList<>();
    public int poolSize;

    /**
     * null becomes empty, and an empty id keeps startLoading from requesting.
     */
    public synchronized void setFbNativeId(String id) {
        fbNativeId = id == null ? "" : id;
    }

    /** Starts the preload once; without a context or an ad unit id nothing is requested. */
    public synchronized void startLoading() {
        Context context = contextRef.get();
        // The flag is set only when a load really starts, so a call before the id is set does not
        // block a later one; once set, further calls return here.
        if (context == null || fbNativeId.isEmpty() || !loading.compareAndSet(false, true)) return;
        for (int i = 0; i < PRELOAD; i++) {
            // Each request gets its own number for its failure report: with requestCount at 0 the
            // three get 0, 1 and 2.
            final int request = requestCount++;
            new com.google.android.gms.ads.AdLoader.Builder(context, fbNativeId)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd ad) {
                            onLoaded(ad);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            // Failures are reported on the main looper with the request's number;
                            // the pool is unchanged.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    for (Listener l : listeners) l.onAdFailed(request, error, null);
                                }
                            });
                        }
                    })
                    .build().loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Synchronized with getAd and destroy, so the pool and poolSize are never read mid-update.
     */
    synchronized void onLoaded(NativeAd ad) {
        adPool.add(ad);
        poolSize = adPool.size();
        // loadedCount is the order of arrival, not the request number: the first ad to load gets 0
        // whichever request it answered.
        post(new ItemLoadedRunnable(this, loadedCount++));
    }

    void post(Runnable r) {
        Context context = contextRef.get();
        // With the context gone the runnable is dropped, not posted.
        if (context != null) new Handler(context.getMainLooper()).post(r);
    }

    /** The pool's ad for an ad slot, or null when fewer have loaded. */
    public synchronized Object getAd(int index) {
        // Negative or not-yet-loaded slots give null; a slot served twice is recorded once.
        if (index < 0 || index >= adPool.size()) return null;
        if (!servedAds.contains(index)) servedAds.add(index);
        return adPool.get(index);
    }

    /** Releases the loaded ads; the screen is closing. */
    public synchronized void destroy() {
        // Every pooled ad is destroyed, served or not; clearing listeners leaves pending failure
        // posts nobody to call.
        for (NativeAd ad : adPool) ad.destroy();
        adPool.clear();
        servedAds.clear();
        poolSize = 0;
        listeners.clear();
    }
}
