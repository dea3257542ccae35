package status;

import android.content.Context;
import android.view.View;

import app.ads.AdConfig;
import app.ads.BannerAdHelper;

/**
 * A tap on the full-screen promo dialog's image: opens the promo link (package_qureka_interstital)
 * in a custom tab. Used by the status and DP screens' ad gates.
 */
public class PromoLinkClickListener implements View.OnClickListener {
    public final Context context;

    public PromoLinkClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The link is looked up on every tap, not once when the listener is built.
        new BannerAdHelper(context).openLink(new AdConfig(context).getPackageQurekaInterstitial());
    }
}
