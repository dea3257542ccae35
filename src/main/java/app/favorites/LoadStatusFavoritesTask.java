/*
 * Loads all status favorites from Favorite_Status_Download in the background, newest id first. On
 * the main thread it appends them to the fragment's statusItems, creates or refreshes the adapter
 * and sets its listener. Unlike the DP loader, it keeps every row.
 */
package app.favorites;

import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;

import app.download.VideoDbHelper;

import dalmenia.vconnect.freeplay.modedp.model.status_list.Statusitem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LoadStatusFavoritesTask
      extends AsyncTask<Void, Void, Void>
  {
        public final StatusListFragment fragment;
        /** The rows read in the background; onPostExecute appends them on the main thread. */
        public List<Statusitem> modeFeeds;

        public LoadStatusFavoritesTask (StatusListFragment fragment)
            {
        this.fragment = fragment;
      }

    @Override
    public Void doInBackground (Void... voids)
    {

      // The rows are gathered here; onPostExecute appends them to the fragment's list, on the main
      // thread, without clearing it first.
      VideoDbHelper dbHelper = fragment.dbHelper;
      // Throws NullPointerException early when the fragment's helper is missing, although the
      // query uses the static database field.
      Objects.requireNonNull(dbHelper);
      modeFeeds = new ArrayList<Statusitem>();
      String selectQuery = "SELECT  * FROM Favorite_Status_Download ORDER BY id DESC";

      Cursor cursor = VideoDbHelper.database.rawQuery(
            selectQuery,
            null
      );

      if (cursor.moveToFirst())
      {
        do
        {
          // status_id, not the table's own id column, becomes the item id, which matches the key
          // that ConfirmStatusDeleteListener deletes by.
          String id = cursor.getString(cursor.getColumnIndex("status_id"));
          String text = cursor.getString(cursor.getColumnIndex("text"));
          String download_counter = cursor.getString(cursor.getColumnIndex("download_counter"));



            Statusitem item = new Statusitem();
            // Both numbers are parsed from text, so a non-numeric value throws
            // NumberFormatException on the background thread.
            item.setId(Integer.parseInt(String.valueOf(id)));
            item.setText(text);
            item.setDownloadCounter(Integer.parseInt(String.valueOf(download_counter)));
            modeFeeds.add(item);


        }
        while (cursor.moveToNext());
      }
      cursor.close();

      return null;
    }

    @Override
    public void onPostExecute (Void aVoid)
    {
      super.onPostExecute(aVoid);
      fragment.statusItems.addAll(modeFeeds);
      fragment.recyclerView.getRecycledViewPool().clear();
      // The first load attaches the adapter to the RecyclerView; later loads reuse it and only
      // notify it of the change.
      if (fragment.adapter == null)
      {
        fragment.adapter = new StatusListAdapter(fragment.getActivity(), fragment.statusItems);
        fragment.recyclerView.setAdapter(fragment.adapter);
      }
      else
      {
        fragment.adapter.notifyDataSetChanged();
      }

      fragment.adapter.listener = new StatusAdapterListener(fragment);

      // When nothing was loaded the message view says so, while a delete that empties the list
      // shows a different text.
      if (fragment.statusItems.isEmpty())
      {
        fragment.messageView.setVisibility(View.VISIBLE);
        fragment.messageView.setText("You have no Downloads !!");
      }

    }
  }
