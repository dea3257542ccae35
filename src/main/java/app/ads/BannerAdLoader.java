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
    public void loadLargeBanner(LinearLayout l_1) {
        // An empty id adds nothing and leaves the container unchanged.
        if (!config.getBannerAdsCode().equalsIgnoreCase("")) {
            AdView ad1 = new AdView(context);
            ad1.setAdSize(AdSize.LARGE_BANNER);
            ad1.setAdUnitId(config.getBannerAdsCode());
            AdRequest ad3 = new AdRequest.Builder().build();
            ad1.loadAd(ad3);
            // Each call adds a new view, so two calls on the same container show two banners.
            l_1.addView(ad1);
        }
    }

    /**
     * Creates and attaches a standard banner when an ad unit id is available.
     */
    public void loadBanner(LinearLayout l_1) {
        // An empty id adds nothing, and each call adds another view.
        if (!config.getBannerAdsCode().equalsIgnoreCase("")) {
            AdView ad1 = new AdView(context);
            ad1.setAdSize(AdSize.BANNER);
            ad1.setAdUnitId(config.getBannerAdsCode());
            AdRequest ad3 = new AdRequest.Builder().build();
            ad1.loadAd(ad3);
            l_1.addView(ad1);
        }
    }
}
