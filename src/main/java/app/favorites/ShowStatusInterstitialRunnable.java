/*
 * Does the same for status favorites: it dismisses the progress dialog, then either shows an
 * interstitial whose close opens the status detail, or opens the status detail directly when no ad
 * id is set.
 */
package app.favorites;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialManager;

public class ShowStatusInterstitialRunnable
      implements Runnable
  {
    public final StatusListFragment fragment;

    public ShowStatusInterstitialRunnable (StatusListFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void run ()
    {
      fragment.progressHelper.dismiss();
      // When showAd returns null, it has already called onAdClosed, which opens the status detail.
      if (!fragment.adConfig.getInterstitialAdId().equalsIgnoreCase(""))
      {
        InterstitialAd interstitialAd = InterstitialManager.showAd(new StatusAdCompletionCallback(fragment));
        if (interstitialAd != null)
        {
          // The ad is shown on the fragment's activity field, and only when showAd returned one.
          interstitialAd.show((Activity) fragment.activity);
        }
      }
      else
      {
        fragment.openStatusDetail();

      }
    }
  }
