package app.ads;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * A tap on the exit dialog's body opens the promo link (package_qureka_id) in a custom tab, as
 * ExitAdDialog's own dialog does; with no browser the tap does nothing.
 */
public class FullAdClickListener implements View.OnClickListener {
    public final ExitAdDialog helper;

    public FullAdClickListener(ExitAdDialog helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        try {
            // Unlike BannerAdHelper.openLink, this has no empty-link check and no toolbar color.
            new CustomTabsIntent.Builder().build().launchUrl(helper.context, Uri.parse(helper.config.getPackageQurekaId()));
        } catch (ActivityNotFoundException e) {
            // no browser
        }
    }
}
