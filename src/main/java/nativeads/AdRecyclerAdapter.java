/*
 * RecyclerView adapter that wraps a content adapter and inserts native ads at positions computed
 * by AdConfig. The constructor configures both renderers from SharedPreferences, registers itself
 * as a loader listener, hands the loader the application context and starts loading. Each loader
 * callback refreshes the whole list. attachAdapter must be called before rows appear, because the
 * item count is 0 without a content adapter. Row positions are mapped to content positions by
 * subtracting the ads shown before them.
 */
package nativeads;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import dalmenia.vconnect.freeplay.R;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

public class AdRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdLoader.Listener {
    public NativeAdLoader nativeLoader;
    public RecyclerView.Adapter<RecyclerView.ViewHolder> contentAdapter;

    public NativeAdRenderer installRenderer;
    public NativeAdRenderer contentRenderer;

    public AdConfig adPositions;

    public int viewTypeBase = 0;

    public AdRecyclerAdapter(Context context, String[] ids) {
        EnumSet<AdKind> preloadedAdTypes = EnumSet.allOf(AdKind.class);

        adPositions = new AdConfig();
        // Ten content rows between ads places ad slots at 0, 11 and 22, with at most three ads.
        adPositions.interval = 10;
        adPositions.maxAds = 3;

        String packageName = context.getPackageName();
        SharedPreferences prefs = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        // Both keys default to empty strings when absent. The values go into static fields of both
        // renderer classes, so every renderer instance shares them.
        String lovinNativeId = prefs.getString("package_lovin_native", "");
        String lovinId = prefs.getString("package_lovin_id", "");
        InstallAdRenderer.lovinNativeId = lovinNativeId;
        InstallAdRenderer.lovinId = lovinId;
        installRenderer = new InstallAdRenderer(R.layout.ad_unified_newdes_gallery);
        ContentAdRenderer.lovinNativeId = lovinNativeId;
        ContentAdRenderer.lovinId = lovinId;
        contentRenderer = new ContentAdRenderer(R.layout.ad_unified_newdes_gallery);

        nativeLoader = new NativeAdLoader();
        for (String id : ids) nativeLoader.adUnitIds.add(id);
        // The fallback set is computed but not stored
        if (preloadedAdTypes == null || preloadedAdTypes.isEmpty()) {
            EnumSet.allOf(AdKind.class);
        }
        // The listener is added under the loader's lock, the same lock its synchronized methods
        // use.
        synchronized (nativeLoader) {
            nativeLoader.listeners.add(this);
        }
        NativeAdLoader loader = nativeLoader;
        Context applicationContext = context.getApplicationContext();
        // The nested block locks the same object again; Java monitors are reentrant, so this does
        // not deadlock. contextRef is set before startLoading, so posts to the main looper have a
        // context to use.
        synchronized (loader) {
            synchronized (loader) {
                loader.contextRef = new WeakReference<>(applicationContext);
            }
            loader.setFbNativeId(applicationContext
                    .getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE)
                    .getString("fb_ntv", ""));
            loader.startLoading();
        }
    }

    @Override
    public void onReset() {
         // Every callback triggers a full refresh; none of them uses the position argument.
         notifyDataSetChanged();
    }

    @Override
    public void onAdFailed(int position, LoadAdError loadAdError, Object ad) {
        notifyDataSetChanged();
    }

    @Override
    public void onAdLoaded(int position) {
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so inserting an ad shifts the ids of all the rows after it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // If the slot's ad is a NativeAd, the content view type is used; any other object, null
        // included, gets the install type.
        if (adPositions.isAdPosition(position, nativeLoader.getLoadedCount())) {
            int adIndex = adPositions.adIndexAt(position);
            Object adItem = nativeLoader.getAd(adIndex);

            if (adItem instanceof NativeAd) {
                return getContentViewType();
            }
            return getInstallViewType();
        } else {
            // For example, with interval 10, 3 loaded ads and 30 content items, countAds gives 3.
            // Position 15 has adIndexAt 1, so min(2, 3) = 2 ads precede it and it maps to content
            // index 13. The cap stops positions after the last shown ad from being over-corrected.
            int correctedPosition = position - Math.min(adPositions.adIndexAt(position) + 1,
                    adPositions.countAds(nativeLoader.getLoadedCount(), contentAdapter.getItemCount()));

            return contentAdapter.getItemViewType(correctedPosition);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            return;
        }

        // Ad rows are bound by the renderer for their view type, casting the item view to
        // NativeAdView and the ad to NativeAd.
        if (viewHolder.getItemViewType() == getContentViewType()) {
            contentRenderer.bind((NativeAdView) viewHolder.itemView, (NativeAd) getAdItem(position));
        } else if (viewHolder.getItemViewType() == getInstallViewType()) {
            installRenderer.bind((NativeAdView) viewHolder.itemView, (NativeAd) getAdItem(position));
        } else {
            // Uses the same correction as getItemViewType, so the bound content row matches the
            // view type reported for it.
            int correctedPosition = position - Math.min(adPositions.adIndexAt(position) + 1,
                    adPositions.countAds(nativeLoader.getLoadedCount(), contentAdapter.getItemCount()));

            contentAdapter.onBindViewHolder(viewHolder, correctedPosition);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == getInstallViewType() || viewType == getContentViewType()) {
            NativeAdRenderer renderer = null;
            NativeAdView adView = null;

            if (viewType == getContentViewType()) {
                renderer = contentRenderer;
                adView = renderer.inflate(viewGroup);
            } else if (viewType == getInstallViewType()) {
                renderer = installRenderer;
                adView = renderer.inflate(viewGroup);
            }

            // The inflated NativeAdView is wrapped in an AdViewHolder.
            return new AdViewHolder(adView);
        } else {
            return contentAdapter.onCreateViewHolder(viewGroup, viewType);
        }
    }

    /**
     * Ad view types are viewTypeBase+1 (install) and viewTypeBase+2 (content); the content
     * adapter's own view types must avoid these values.
     */
    public final int getInstallViewType() {
        return viewTypeBase + 1;
    }

    public final int getContentViewType() {
        return 1 + viewTypeBase + 1;
    }

    /**
     * Clears the served ads and resets poolSize to the pool's current size under the loader's
     * lock; it does not notify a refresh.
     */
    public void resetAds() {
        NativeAdLoader loader = nativeLoader;
        synchronized (loader) {
            loader.servedAds.clear();
            loader.poolSize = loader.adPool.size();
        }
    }

    public void attachAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        contentAdapter = adapter;
        // The observer forwards content changes to notifyDataSetChanged on this wrapper, so ad
        // positions are recomputed.
        adapter.registerAdapterDataObserver(
                new AdDataObserver(this, adPositions, nativeLoader));

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (contentAdapter != null) {
            // For example, 30 content items and 3 loaded ads give 33 rows; with empty content no
            // ads show at all.
            int adCount = adPositions.countAds(nativeLoader.getLoadedCount(),
                    contentAdapter.getItemCount());
            return contentAdapter.getItemCount() > 0 ?
                    contentAdapter.getItemCount() + adCount : 0;
        } else {
            return 0;
        }
    }

    public Object getAdItem(int position) {
        // Returns null for rows that are not ad slots.
        if (adPositions.isAdPosition(position, nativeLoader.getLoadedCount())) {
            int adIndex = adPositions.adIndexAt(position);
            return nativeLoader.getAd(adIndex);
        } else {
            return null;
        }
    }
}
