package dalmenia.vconnect.freeplay.modinsta;

import android.content.Context;
import android.view.View;

import app.ads.AdConfig;
import app.ads.BannerAdHelper;

/** A tap on the promo dialog's image opens the promo ("qureka") link in a custom tab. */
public class DialogClickListener implements View.OnClickListener {
    public final Context context;

    public DialogClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        new BannerAdHelper(context).openLink(new AdConfig(context).getPackageQurekaInterstitial());
    }
}
