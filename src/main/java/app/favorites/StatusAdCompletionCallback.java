package app.favorites;

import app.ads.AdCallback;

/**
 * Opens the status detail once the ad is closed, fails to show or was not ready; a later load
 * failure opens nothing more.
 */
public class StatusAdCompletionCallback
      implements AdCallback
  {
    public final StatusListFragment fragment;

    public StatusAdCompletionCallback (StatusListFragment fragment) { this.fragment = fragment; }

    @Override
    public boolean onAdClosed ()
    {
      fragment.openStatusDetail();
      return false;
    }

    @Override
    public boolean onAdFailed ()
    {
      return false;
    }
  }
