/*
 * Dialog button handler that closes the dialog and does nothing else, for the DP favorites list.
 */
package app.favorites;

import android.content.DialogInterface;

public class DismissDialogListener
      implements DialogInterface.OnClickListener
  {
    public DismissDialogListener (DpAdapterListener adapterListener)
    {
    }

    @Override
    public void onClick (DialogInterface dialogInterface, int which)
    {
      dialogInterface.dismiss();
    }

  }
