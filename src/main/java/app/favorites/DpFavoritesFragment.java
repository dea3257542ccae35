/*
 * Shows the user's favorite DPs in a vertical RecyclerView. onCreateView builds the helpers and
 * views, clears items and starts LoadDpFavoritesTask, which fills items and creates the adapter.
 * The public fields are shared state that the load task, the delete dialogs and the ad handlers
 * read and change directly. openDetail opens the item at selectedPosition, so that field must be
 * set before an ad or dialog handler calls it.
 */
package app.favorites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.download.VideoDbHelper;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modedp.comm.TextViewCustom;
import dalmenia.vconnect.freeplay.modedp.dpact.LastDPActivity;
import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpItem;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;

import java.util.ArrayList;

public class DpFavoritesFragment
      extends Fragment
  {

    public static final int NO_ID_DEFAULT = 0;
    public Context context;
    public TextViewCustom emptyMessage;
    public DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
    public RecyclerView recyclerView;
    /**
     * This is the list the adapter displays; the load task appends to it and the delete handlers
     * remove from it.
     */
    public ArrayList<DpItem> items = new ArrayList<>();


    public VideoDbHelper dbHelper;
    public ArrayList<Qrk_model_full> models = new ArrayList<>();
    public DpListAdapter adapter;


    /**
     * Index into items of the row to open; openDetail throws IndexOutOfBoundsException if it falls
     * outside the list.
     */
    public int selectedPosition;
    public androidx.appcompat.widget.ProgressHelper progressHelper;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
      View view = inflater.inflate(R.layout.fragment_txt_dp, null);
      context = getActivity();
      progressHelper = new androidx.appcompat.widget.ProgressHelper( getActivity());
      adConfig = new AdConfig( getActivity());

      emptyMessage = (TextViewCustom) view.findViewById(R.id.txtMessage);
      recyclerView = (RecyclerView) view.findViewById(R.id.data);
      recyclerView.setHasFixedSize(true);
      recyclerView.setDrawingCacheEnabled(true);
      recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
      recyclerView.setItemAnimator(itemAnimator);
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

      recyclerView.setLayoutManager(linearLayoutManager);


      dbHelper = new VideoDbHelper(getActivity());

      emptyMessage.setVisibility(View.GONE);
      // The load task appends without clearing, so items is emptied here first to avoid duplicate
      // rows when the view is recreated.
      items.clear();

      recyclerView.getRecycledViewPool().clear();
      new LoadDpFavoritesTask(this).execute();

      return view;
    }


    public final void openDetail ()
    {

      DpItem item = items.get(selectedPosition);

      Intent intent = new Intent(getActivity(), LastDPActivity.class);

      // The extras pass the item's id, a fixed category name and the DpItem itself to
      // LastDPActivity.
      intent.putExtra("CategoryId", item.getId());
      intent.putExtra("CategoryName", "Dp");
      intent.putExtra("DpListData", item);
      startActivity(intent);


    }



    @Override
    public void onDestroyView ()
    {
      super.onDestroyView();

    }

    public AdConfig
          adConfig;


  }
