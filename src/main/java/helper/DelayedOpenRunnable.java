/*
 * Gives three list screens the same step to run after the loading wait. Each public constructor
 * passes in that screen's activity, its progress dialog, its AdConfig and its open method. The
 * object is both the delayed Runnable and the AdCallback handed to InterstitialManager, so closing
 * the ad leads back to the same open step.
 */
package helper;

import android.app.Activity;

import androidx.appcompat.widget.ProgressHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdCallback;
import app.ads.AdConfig;
import app.ads.InterstitialManager;
import dalmenia.vconnect.freeplay.modvideo.ListVideoActivity;
import dalmenia.vconnect.freeplay.trendv.VCollectActivity;
import dalmenia.vconnect.freeplay.trendv.VListActivity;

/**
 * Runs after the "Loading Ad..." wait: hides it, shows the interstitial if one is set up and
 * opens the screen the tap was for once it closes (at once when none is ready).
 */
public class DelayedOpenRunnable implements Runnable, AdCallback {
    public final Activity activity;
    public final ProgressHelper progress;
    public final AdConfig config;
    public final Runnable open;

    public DelayedOpenRunnable(ListVideoActivity a) {
        this(a, a.progressHelper, a.adConfig, new Runnable() {
            @Override
            public void run() {
                a.openTargetActivity();
            }
        });
    }

    public DelayedOpenRunnable(VListActivity a) {
        this(a, a.progressHelper, a.settings, new Runnable() {
            @Override
            public void run() {
                a.openVideoPlayer();
            }
        });
    }

    public DelayedOpenRunnable(VCollectActivity a) {
        this(a, a.progressHelper, a.settings, new Runnable() {
            @Override
            public void run() {
                a.openFullView();
            }
        });
    }

    DelayedOpenRunnable(Activity activity, ProgressHelper progress, AdConfig config, Runnable open) {
        this.activity = activity;
        this.progress = progress;
        this.config = config;
        this.open = open;
    }

    @Override
    public void run() {
        progress.dismiss();
        // An empty interstitial id skips the ad and opens the screen at once.
        if (!config.getInterstitialAdId().equalsIgnoreCase("")) {
            InterstitialAd ad = InterstitialManager.showAd(this);
            // When showAd returns null, this method shows nothing, and any further step rests on
            // InterstitialManager calling back through this object.
            if (ad != null) ad.show(activity);
        } else {
            open.run();
        }
    }

    @Override
    public boolean onAdFailed() {
        return false;
    }

    @Override
    public boolean onAdClosed() {
        // Closing the ad runs the open step; onAdFailed above does nothing.
        open.run();
        return false;
    }
}
