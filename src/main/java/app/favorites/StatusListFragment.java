/*
 * Shows the user's favorite statuses in a vertical list and opens a tapped one in
 * ActivityStatusDetail. onCreateView inflates fragment_txt_dp and builds the AdConfig and progress
 * helper that the row click listener uses. It then sets up the RecyclerView and database helper,
 * empties the item list and recycled views, and starts LoadStatusFavoritesTask with this fragment.
 * The click listener sets selectedPosition, and on the dialog path fullAds, before calling
 * openStatusDetail.
 */
package app.favorites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.download.VideoDbHelper;
import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modedp.comm.TextViewCustom;
import dalmenia.vconnect.freeplay.modedp.model.status_list.Statusitem;
import dalmenia.vconnect.freeplay.modedp.util.ActivityStatusDetail;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;

import java.util.ArrayList;

public class StatusListFragment extends Fragment {
    /**
     * Index into statusItems of the last tapped row, written by StatusItemClickListener.
     */
    public int selectedPosition;
    public static final int MODE_NONE = 0;
    public Context activity;
    /**
     * Full-screen ad entries, replaced from AdConfig whenever a limited click takes the dialog
     * path.
     */
    public ArrayList<Qrk_model_full> fullAds = new ArrayList<>();
    public RecyclerView recyclerView;
    public VideoDbHelper dbHelper;
    public TextViewCustom messageView;
    public androidx.appcompat.widget.ProgressHelper progressHelper;
    public StatusListAdapter adapter = null;
    public DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
    public ArrayList<Statusitem> statusItems = new ArrayList<>();
    public AdConfig adConfig;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_txt_dp, null);
        // The host activity is kept as the context the click listener uses for the dialog and
        // Glide; the host must be a FragmentActivity.
        FragmentActivity fragmentActivity = (FragmentActivity) (this.activity = getActivity());
        this.adConfig = new AdConfig(fragmentActivity);
        this.progressHelper = new androidx.appcompat.widget.ProgressHelper(this.activity);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.data);
        this.messageView = (TextViewCustom) view.findViewById(R.id.txtMessage);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setDrawingCacheEnabled(true);
        this.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        this.recyclerView.setItemAnimator(this.itemAnimator);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.dbHelper = new VideoDbHelper(getActivity());
        this.messageView.setVisibility(View.GONE);
        // The list and the recycled views are emptied before the load task starts, so the view
        // begins with no rows.
        this.statusItems.clear();
        this.recyclerView.getRecycledViewPool().clear();
        new LoadStatusFavoritesTask(this).execute();

        return view;
    }

    public final void openStatusDetail() {
        // selectedPosition must lie within statusItems, or get throws IndexOutOfBoundsException.
        Statusitem statusItem = this.statusItems.get(this.selectedPosition);
        Intent intent = new Intent(getActivity(), ActivityStatusDetail.class);
        // The detail screen receives the item's id, the fixed name "Status" and the item itself.
        intent.putExtra("CategoryId", statusItem.getId());
        intent.putExtra("CategoryName", "Status");
        intent.putExtra("StatusListData", statusItem);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
