/*
 * Closing an interstitial opens the DP favorites fragment's selected detail through openDetail,
 * while a failed ad opens nothing; both handlers return false.
 */
package app.favorites;

import app.ads.AdCallback;

public class AdCompletionCallback
      implements AdCallback
  {
    public final DpFavoritesFragment fragment;

    public AdCompletionCallback (DpFavoritesFragment fragment) { this.fragment = fragment; }

    @Override
    public boolean onAdClosed ()
    {
      fragment.openDetail();
      return false;
    }

    @Override
    public boolean onAdFailed ()
    {
      return false;
    }
  }
