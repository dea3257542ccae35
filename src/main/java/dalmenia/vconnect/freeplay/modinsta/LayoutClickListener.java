package dalmenia.vconnect.freeplay.modinsta;

import android.app.Activity;
import android.view.View;

import app.ads.AdConfig;
import app.ads.BannerAdHelper;

/**
 * A tap on the full-screen promo dialog's image opens the promo link in a custom tab.
 */
public class LayoutClickListener implements View.OnClickListener {
    public final Activity activity;

    public LayoutClickListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * A fresh helper and AdConfig are built on each tap, so the link is read at tap time.
     */
    @Override
    public void onClick(View v) {
        new BannerAdHelper(activity).openLink(new AdConfig(activity).getPackageQurekaInterstitial());
    }
}
