/*
 * Share button of a status row, which sends the status text as plain text through a chooser titled
 * with the app name, started from the adapter's context.
 */
package app.favorites;

import android.content.Intent;
import android.view.View;

import dalmenia.vconnect.freeplay.R;

import dalmenia.vconnect.freeplay.modedp.model.status_list.Statusitem;

public class ShareStatusClickListener
      implements View.OnClickListener
  {
    public final StatusListAdapter.StatusViewHolder holder;
    public final Statusitem status;

    public ShareStatusClickListener (
          StatusListAdapter.StatusViewHolder holder,
          Statusitem status
    )
    {
      this.holder = holder;
      this.status = status;
    }

    @Override
    public void onClick (View view)
    {
      String shareBody = status.getText();

      Intent sharingIntent = new Intent(Intent.ACTION_SEND);
      // The plain-text type limits the chooser to apps that accept text.
      sharingIntent.setType("text/plain");
      sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Status...");
      sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
      // createChooser makes the user pick the receiving app each time, and the status captured at
      // bind time is what gets shared.
      holder.adapter.context.startActivity(
            Intent.createChooser(
                  sharingIntent,
                  holder.adapter.context.getResources().getString(R.string.app_name)
                                 )
                                          );
    }
  }
