package nativeads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Shows a native ad in its NativeAdView row (layout ad_unified_newdes_gallery). */
public class InstallAdRenderer extends NativeAdRenderer {
    /**
     * Static, so every renderer shares these two ids; both start empty.
     */
    public static String lovinNativeId = "", lovinId = "";

    public InstallAdRenderer(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void bind(NativeAdView adView, NativeAd ad) {
        adView.setNativeAd(ad);
    }
}
