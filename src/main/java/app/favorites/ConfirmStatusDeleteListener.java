/*
 * Confirms deletion of a status favorite by deleting its Favorite_Status_Download row by
 * status_id. It then removes the entry from the fragment's list, refreshes the list and shows the
 * empty message once nothing is left.
 */
package app.favorites;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

public class ConfirmStatusDeleteListener
      implements DialogInterface.OnClickListener
  {
    public final StatusAdapterListener adapterListener;
    public final int position;

    public ConfirmStatusDeleteListener (StatusAdapterListener adapterListener, int position)
    {
      this.adapterListener = adapterListener;
      this.position = position;
    }

    @Override
    public void onClick (DialogInterface dialogInterface, int which)
    {
      dialogInterface.dismiss();


      // The id is read before the remove below, while position still points at this item.
      adapterListener.fragment.dbHelper.deleteRows (String.valueOf(adapterListener.fragment.statusItems.get(position).getId()),"Favorite_Status_Download","status_id");
      adapterListener.fragment.statusItems.remove(position);
      adapterListener.fragment.recyclerView.getRecycledViewPool().clear();
      adapterListener.fragment.adapter.notifyDataSetChanged();
      // Unlike the DP delete, no file is touched here; only the database and the list change.
      if (adapterListener.fragment.statusItems.isEmpty())
      {
        adapterListener.fragment.messageView.setVisibility(View.VISIBLE);
        adapterListener.fragment.messageView.setText("You have no favorite");
      }


      Toast.makeText(adapterListener.fragment.getActivity(),
          "Deleted from favorites",Toast.LENGTH_SHORT).show();
    }

  }
