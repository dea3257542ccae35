package app.ads;

import android.view.View;

/** A tap on a promo ("qq") image or button: opens the promo link (q_link) in a custom tab. */
public class BannerClickListener implements View.OnClickListener {
    public final BannerAdHelper helper;

    public BannerClickListener(BannerAdHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        // The link is read on each tap, so a changed value applies without rebinding.
        helper.openLink(helper.config.getQuitLink());
    }
}
