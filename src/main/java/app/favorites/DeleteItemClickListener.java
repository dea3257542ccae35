/*
 * Delete button of a status row, which asks for confirmation in an AlertDialog. YES runs
 * ConfirmStatusDeleteListener for this row's position, and NO only dismisses the dialog.
 */
package app.favorites;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dalmenia.vconnect.freeplay.R;

public class DeleteItemClickListener
      implements View.OnClickListener
  {
    public final StatusListAdapter.StatusViewHolder holder;
    public final int position;

    public DeleteItemClickListener (
          StatusListAdapter.StatusViewHolder holder,
          int position
    )
    {
      this.holder = holder;
      this.position = position;
    }

    @Override
    public void onClick (View view)
    {
      StatusListAdapter.StatusItemListener listener = holder.adapter.listener;
      // Nothing happens until the adapter has a listener; LoadStatusFavoritesTask sets it after
      // loading, and the cast relies on it being a StatusAdapterListener.
      if (listener != null)
      {
        StatusAdapterListener adapterListener = (StatusAdapterListener) listener;


        /*
 * show dialog
 * */
        AlertDialog.Builder builder = new AlertDialog.Builder(adapterListener.fragment.getActivity(), R.style.AlertDialogCustom);

        builder.setTitle("Delete");
        builder.setMessage("Are you sure you want to delete?")

        ;

        // The position was captured when this listener was built, so it is the row's index at bind
        // time.
        ConfirmStatusDeleteListener confirmListener = new ConfirmStatusDeleteListener(adapterListener, position);
        builder.setPositiveButton("YES", confirmListener);

        DismissOnlyListener cancelListener = new DismissOnlyListener(adapterListener);
        builder.setNegativeButton("NO", cancelListener);
        builder.create().show();

      }
    }
  }
