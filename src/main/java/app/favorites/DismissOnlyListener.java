/*
 * Closes the dialog and nothing more; DeleteItemClickListener uses it as the NO button of the
 * status delete prompt.
 */
package app.favorites;

import android.content.DialogInterface;

public class DismissOnlyListener
      implements DialogInterface.OnClickListener
  {
    public DismissOnlyListener (StatusAdapterListener adapterListener)
    {
    }

    @Override
    public void onClick (DialogInterface dialogInterface, int which)
    {
      dialogInterface.dismiss();
    }

  }
