/*
 * Loads the DP categories into a two-column grid. onCreateView sets up the grid and
 * pull-to-refresh, then calls loadCategories, which sends a type "dp" request through the shared
 * DownloadHolder and a CategoryCallback. onCategory takes the answer, refills the categories list
 * and creates the adapter on the first answer only. onRefresh empties the grid and sends the
 * request again. The fragment also overwrites VideoListFragment's static context, progress helper
 * and ad config, so whichever tab built its view last owns them.
 */
package app.modedp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ProgressHelper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CategoryAdapter;
import app.ads.AdConfig;
import app.api.ApiClient;
import app.api.ApiService;
import app.download.CategoryCallback;
import app.download.CategoryListener;
import app.download.DownloadHolder;
import app.status.VideoListFragment;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modedp.model.category_model.CategoryModel;
import dalmenia.vconnect.freeplay.modedp.model.category_model.DataItem;

import java.util.ArrayList;

/**
 * The DP tab of MainDpListActivity, the status tab's twin: a two-column grid of the DP categories
 * (type "dp"); a tap opens ListDPActivity through the same ad gate. Pull-to-refresh reloads them.
 */
public class CategoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, CategoryListener {
    /**
     * onCategory refills this list in place and onRefresh empties it; it is the list handed to
     * CategoryAdapter on the first answer.
     */
    public ArrayList<DataItem> categories = new ArrayList<>();
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public CategoryAdapter categoryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_videos, container, false);
        // The gate's shared state, also set by the status tab.
        VideoListFragment.appContext = getActivity();
        VideoListFragment.progressHelper = new ProgressHelper(getActivity());
        VideoListFragment.adConfig = new AdConfig(getActivity());
        recyclerView = view.findViewById(R.id.data);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        refreshLayout.setOnRefreshListener(this);
        loadCategories();
        return view;
    }

    public void loadCategories() {
        // DownloadHolder.instance is created on first use and then shared, so each request
        // overwrites the callback and key left by any earlier request.
        if (DownloadHolder.instance == null) {
            DownloadHolder.instance = new DownloadHolder();
        }
        DownloadHolder holder = DownloadHolder.instance;
        holder.callback = this;
        holder.key = "";
        ApiClient.getClient().create(ApiService.class).getCategories("YOUR_API_KEY", "com.way2status.allstatus", "dp", holder.key)
                .enqueue(new CategoryCallback(holder));
    }

    @Override
    public void onCategory(CategoryModel model) {
        categories.clear();
        categories.addAll(model.getData());
        // The adapter is built once, on the first answer, and set on the grid. Later answers, such
        // as after a refresh, only notify it, because categories is refilled rather than replaced.
        if (categoryAdapter == null) {
            categoryAdapter = new CategoryAdapter(categories, getActivity(), "dp");
            recyclerView.setAdapter(categoryAdapter);
        } else {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once instead of when the answer arrives. The grid is emptied
        // first so that old categories do not show while the reload runs.
        refreshLayout.setRefreshing(false);
        categories.clear();
        if (categoryAdapter != null) categoryAdapter.notifyDataSetChanged();
        loadCategories();
    }
}
