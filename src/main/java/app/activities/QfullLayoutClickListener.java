package app.activities;

import android.content.Context;
import android.view.View;

import app.ads.BannerAdHelper;

/**
 * A tap on the full-image promo dialog: opens the package_qureka_interstital link in a custom tab,
 * as ExitAdThenOpen does. The start screen, the third step and the feature menu share it.
 */
public class QfullLayoutClickListener implements View.OnClickListener {
    public final BannerAdHelper helper;

    public QfullLayoutClickListener(Context context) {
        // Each listener makes its own helper, which reads the promo link from a fresh AdConfig on
        // this context.
        this.helper = new BannerAdHelper(context);
    }

    @Override
    public void onClick(View view) {
        // openLink returns at once on an empty link, so the tap then does nothing.
        helper.openLink(helper.config.getPackageQurekaInterstitial());
    }
}
