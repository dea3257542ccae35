/*
 * Requests a single native ad with the id from AdConfig and puts the result into the given frame.
 * If no id is configured, or the request fails, the frame is hidden instead. The request is
 * asynchronous, so the frame changes in the loader callbacks.
 */
package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import dalmenia.vconnect.freeplay.R;

/**
 * Loads one AdMob native ad (the "nativead" id) into a placeholder frame: a loaded ad is shown in
 * a NativeAdView, a failed load hides the frame.
 */
public class NativeAdLoader {
    public Activity activity;
    public AdConfig config;

    public NativeAdLoader(Activity activity) {
        this.activity = activity;
        this.config = new AdConfig(activity);
    }

    public void loadNativeAd(FrameLayout frame) {
        // An empty id hides the frame without making any network request.
        if (config.getNativeAd().equalsIgnoreCase("")) {
            hide(frame);
            return;
        }
        AdLoader loader = new AdLoader.Builder(activity, config.getNativeAd())
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        // The ad view is inflated without attaching it, then the frame is cleared
                        // and the view added, so the frame holds at most one ad view.
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.ad_native, frame, false);
                        adView.setNativeAd(ad);
                        frame.removeAllViews();
                        frame.addView(adView);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // On a failed load the frame collapses with GONE rather than leaving an
                        // empty gap.
                        hide(frame);
                    }
                })
                .build();
        // The request starts here; loadNativeAd returns before either callback runs.
        loader.loadAd(new AdRequest.Builder().build());
    }

    static void hide(View frame) {
        frame.setVisibility(View.GONE);
    }
}
