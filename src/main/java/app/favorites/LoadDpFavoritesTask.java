/*
 * Reads every favorite DP row off the main thread, newest id first, skipping rows with an empty
 * thumbnail. On the main thread it appends the items to the fragment, creating the adapter on the
 * first load and refreshing it on later ones. It needs the fragment's dbHelper, recyclerView and
 * emptyMessage to be set before it runs.
 */
package app.favorites;

import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;

import app.download.VideoDbHelper;

import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LoadDpFavoritesTask
      extends AsyncTask<Void, Void, Void>
  {
    public final DpFavoritesFragment fragment;
    /** The rows read in the background; onPostExecute appends them on the main thread. */
    public List<DpItem> modeFeeds;

    public LoadDpFavoritesTask (DpFavoritesFragment dpFavoritesFragment)
    {
      this.fragment = dpFavoritesFragment;
    }


    @Override
    public Void doInBackground (Void... voids)
    {

      // The rows are gathered here and appended to the fragment's list in onPostExecute, on the
      // main thread, without clearing it; the caller clears it before running this task.
      VideoDbHelper dbHelper = fragment.dbHelper;
      // Fails fast with a NullPointerException if the fragment has not created its helper, even
      // though the query itself goes through the static database field.
      Objects.requireNonNull(dbHelper);
      modeFeeds = new ArrayList<DpItem>();
      String selectQuery = "SELECT  * FROM Favorite_DP_Download ORDER BY id DESC";

      Cursor cursor = VideoDbHelper.database.rawQuery(
            selectQuery,
            null
      );

      if (cursor.moveToFirst())
      {
        do
        {
          String id = cursor.getString(cursor.getColumnIndex("dp_id"));
          String title = cursor.getString(cursor.getColumnIndex("name"));
          String thumbnail = cursor.getString(cursor.getColumnIndex("thumb"));
          String video = cursor.getString(cursor.getColumnIndex("image"));
          String download_counter = cursor.getString(cursor.getColumnIndex("download_counter"));


          // Only rows with a non-empty thumb are kept, and the thumb value becomes the item's
          // image.
          if (!thumbnail.equals(""))
          {
            DpItem item = new DpItem();
            // The id and the counter are stored as text and parsed, so a non-numeric value throws
            // NumberFormatException and ends the load.
            item.setId(Integer.parseInt(String.valueOf(id)));
            item.setName(title);
            item.setImage(thumbnail);
            item.setDownloadCounter(Integer.parseInt(String.valueOf(download_counter)));
            modeFeeds.add(item);

          }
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
      fragment.items.addAll(modeFeeds);
      fragment.recyclerView.getRecycledViewPool().clear();
      if (fragment.adapter == null)
      {
        fragment.adapter = new DpListAdapter(fragment.getActivity(), fragment.items, true);
        fragment.recyclerView.setAdapter(fragment.adapter);
      }
      else
      {
        fragment.adapter.notifyDataSetChanged();
      }

      // The listener is set after each load, whether the adapter is new or reused, so delete
      // dialogs can reach this fragment.
      fragment.adapter.listener = new DpAdapterListener(fragment);

      // An empty result shows the empty message; onCreateView hides it before loading, and this
      // method never hides it.
      if (fragment.items.isEmpty())
      {
        fragment.emptyMessage.setVisibility(View.VISIBLE);
        fragment.emptyMessage.setText("You have no Downloads !!");
      }

    }
  }
