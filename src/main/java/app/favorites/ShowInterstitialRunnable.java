/*
 * Runs after the progress dialog, dismissing it first. If an interstitial ad id is configured it
 * shows the ad, whose close callback opens the detail; otherwise it opens the DP detail at once.
 */
package app.favorites;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialManager;

public class ShowInterstitialRunnable
      implements Runnable
  {
    public final DpFavoritesFragment fragment;

    public ShowInterstitialRunnable (DpFavoritesFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void run ()
    {
      fragment.progressHelper.dismiss();
      if (!fragment.adConfig.getInterstitialAdId().equalsIgnoreCase(""))
      {
        InterstitialAd interstitialAd = InterstitialManager.showAd(new AdCompletionCallback(fragment));
        // Only a returned ad is shown, on the fragment's context cast to an Activity.
        if (interstitialAd != null)
        {
          interstitialAd.show((Activity) fragment.context);
        }
      }
      else
      {
        fragment.openDetail();

      }
    }
  }
