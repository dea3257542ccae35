/*
 * Dialog button handler that closes the dialog, sets the ad click count to 1 and opens the
 * selected DP item's detail.
 */
package app.favorites;

import android.app.Dialog;
import android.view.View;

public class DismissAndOpenListener
      implements View.OnClickListener
  {
    public final Dialog dialog;
    public final DpFavoritesFragment fragment;

    public DismissAndOpenListener (DpFavoritesFragment fragment, final Dialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
    }

    @Override
    public void onClick (View view)
    {
      dialog.dismiss();
      fragment.adConfig.setClickCount(1);
      fragment.openDetail();
    }
  }
