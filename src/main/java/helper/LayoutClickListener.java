package helper;

import android.content.Context;
import android.view.View;

import app.ads.BannerAdHelper;

/** A tap on the full-screen promo image opens the package_qureka_interstital link. */
public class LayoutClickListener implements View.OnClickListener {
    public final BannerAdHelper helper;

    /**
     * One helper per listener; the link is read from its config at each tap.
     */
    public LayoutClickListener(Context context) {
        helper = new BannerAdHelper(context);
    }

    @Override
    public void onClick(View v) {
        helper.openLink(helper.config.getPackageQurekaInterstitial());
    }
}
