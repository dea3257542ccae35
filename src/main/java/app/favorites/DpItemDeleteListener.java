package app.favorites;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import dalmenia.vconnect.freeplay.R;

/**
 * Asks for confirmation before deleting the favorite at the bound position.
 */
public class DpItemDeleteListener implements View.OnClickListener {
    public final DpListAdapter.DpViewHolder holder;
    public final int position;

    public DpItemDeleteListener(DpListAdapter.DpViewHolder dpViewHolder, int i) {
        this.holder = dpViewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        DpListAdapter.DpViewHolder holder = this.holder;
        DpListAdapter.DpItemListener listener = holder.adapter.listener;
        // With no listener set, the click does nothing.
        if (listener != null) {
            int i = this.position;
            ImageView imageView = holder.deleteButton;
            DpFavoritesListener v = (DpFavoritesListener) listener;
            AlertDialog.Builder builder = new AlertDialog.Builder(v.fragment.getLifecycleActivity(), R.style.AlertDialogCustom);
            // Fills the builder's params directly: title, message, and YES and NO buttons with
            // their listeners.
            AlertController.AlertParams params = builder.a;
            params.d = "Delete";
            params.f = "Are you sure you want to delete?";
            DeleteConfirmListener confirmListener = new DeleteConfirmListener(v, i);
            params.g = "YES";
            params.h = confirmListener;
            DeleteCancelListener cancelListener = new DeleteCancelListener(v);
            params.i = "NO";
            params.j = cancelListener;
            builder.create().show();
        }
    }
}
