package app.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Adds banner ads to a container using the stored ad unit id.
 */
public class BannerAdLoader {

    public AdConfig config;
    public Context context;

    /**
     * Creates a loader bound to the activity context that hosts the banner container.
     */
    public BannerAdLoader(Context context) {
        this.context=context;
        config=new AdConfig(context);
    }

    /**
     * Creates and attaches a large banner when an ad unit id is available.
     */
    public void loadLargeBanner(LinearLayout container) {
        // An empty id adds nothing and leaves the container unchanged.
        if (!config.getBannerAdsCode().equalsIgnoreCase("")) {
            AdView adView = new AdView(context);
            adView.setAdSize(AdSize.LARGE_BANNER);
            adView.setAdUnitId(config.getBannerAdsCode());
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Each call adds a new view, so two calls on the same container show two banners.
            container.addView(adView);
        }
    }

    /**
     * Creates and attaches a standard banner when an ad unit id is available.
     */
    public void loadBanner(LinearLayout container) {
        // An empty id adds nothing, and each call adds another view.
        if (!config.getBannerAdsCode().equalsIgnoreCase("")) {
            AdView adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(config.getBannerAdsCode());
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            container.addView(adView);
        }
    }
}
