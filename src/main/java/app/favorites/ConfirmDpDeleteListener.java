/*
 * Confirms deletion of a DP favorite by removing the database row, the list entry and the file on
 * disk, in that order, then shows a toast.
 */
package app.favorites;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import app.download.ShareUtils;

import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpItem;

import java.io.File;

public class ConfirmDpDeleteListener
      implements DialogInterface.OnClickListener
  {
    public final DpAdapterListener adapterListener;
    public final int position;

    public ConfirmDpDeleteListener (DpAdapterListener adapterListener, int position)
    {
      this.adapterListener = adapterListener;
      this.position = position;
    }

    @Override
    public void onClick (DialogInterface dialogInterface, int which)
    {
      dialogInterface.dismiss();


      // The item is kept because remove(position) below shifts later entries, and its id and file
      // are still needed afterwards.
      DpItem item = adapterListener.fragment.items.get(position);
      // Deletes the Favorite_DP_Download rows whose dp_id equals this item's id.
      adapterListener.fragment.dbHelper.deleteRows (String.valueOf(item.getId()),"Favorite_DP_Download","dp_id");
      adapterListener.fragment.items.remove(position);
      // Clearing the recycled view pool drops cached row views, so every row is rebuilt from the
      // shortened list.
      adapterListener.fragment.recyclerView.getRecycledViewPool().clear();
      adapterListener.fragment.adapter.notifyDataSetChanged();
      if (adapterListener.fragment.items.isEmpty())
      {
        adapterListener.fragment.emptyMessage.setVisibility(View.VISIBLE);
        adapterListener.fragment.emptyMessage.setText("You have no favorite");
      }

      // Only a file that exists is deleted, and scanMedia is then given the activity and that
      // path.
      File dpFile = ShareUtils.createDpFile(item);
      if (dpFile != null && dpFile.exists()){
        dpFile.delete();
        ShareUtils.scanMedia(adapterListener.fragment.getActivity(), dpFile);
      }

      Toast.makeText(adapterListener.fragment.getActivity(),
          "Deleted from favorites",Toast.LENGTH_LONG).show();
    }

  }
