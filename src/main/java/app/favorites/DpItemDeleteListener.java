/*
 * Delete-button handler for a favorites DP row. It asks for confirmation in an alert dialog styled
 * with AlertDialogCustom, then passes the row's bound position to ConfirmDpDeleteListener on YES,
 * or hands the listener to DismissDialogListener on NO.
 */
package app.favorites;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dalmenia.vconnect.freeplay.R;

public class DpItemDeleteListener implements View.OnClickListener {
    public final DpListAdapter.DpViewHolder holder;
    public final int position;

    public DpItemDeleteListener(DpListAdapter.DpViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DpListAdapter.DpItemListener listener = holder.adapter.listener;
        // While the adapter has no listener the tap does nothing. A listener that is not a
        // DpAdapterListener makes the cast throw.
        if (listener != null) {
            DpAdapterListener adapterListener = (DpAdapterListener) listener;
            AlertDialog.Builder builder = new AlertDialog.Builder(adapterListener.fragment.getActivity(), R.style.AlertDialogCustom);
            // Title, message, and YES and NO buttons with their listeners.
            builder.setTitle("Delete");
            builder.setMessage("Are you sure you want to delete?");
            // The position is the one captured when the row was last bound.
            ConfirmDpDeleteListener confirmListener = new ConfirmDpDeleteListener(adapterListener, position);
            builder.setPositiveButton("YES", confirmListener);
            DismissDialogListener cancelListener = new DismissDialogListener(adapterListener);
            builder.setNegativeButton("NO", cancelListener);
            builder.create().show();
        }
    }
}
