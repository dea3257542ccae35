/*
 * Shows categories in a two-column grid with native ads mixed in, loaded through CategoryHolder
 * and CategoryCallback, which calls back into onCategory. onCreateView fills static fields
 * (context, progress helper, ad config) that FragmentAdLaunchTask, FragmentAdHandler and
 * FragmentDialogClickListener read, then starts the first load. Each category response rebuilds
 * both adapters and restarts a Timer whose RefreshTimerTask resets the ads; onDestroyView cancels
 * it. openStatusList starts the target screen for the item at selectedIndex in openList.
 */
package app.status;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ProgressHelper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CategoryAdapter;
import app.ads.AdConfig;
import app.api.ApiClient;
import app.api.ApiService;
import app.download.CategoryListener;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modedp.model.category_model.CategoryModel;
import dalmenia.vconnect.freeplay.modedp.model.category_model.DataItem;
import dalmenia.vconnect.freeplay.modedp.util.ActivityStatusList;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;

import nativeads.AdRecyclerAdapter;

import java.util.ArrayList;
import java.util.Timer;

public class VideoListFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, CategoryListener {

    /**
     * Static, and in this class only cleared and refilled in place, never reassigned, so openList,
     * which starts as this same list, sees every response.
     */
    public static ArrayList<DataItem> categories = new ArrayList();
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
    public String searchKeyword = "";
    public AdRecyclerAdapter adRecyclerAdapter;
    public CategoryAdapter categoryAdapter;
    public String contentType;
    public static AdConfig adConfig;
    public static ProgressHelper progressHelper;
    public static int selectedIndex;
    public static Context appContext;
    public static ArrayList<Qrk_model_full> videoItems = new ArrayList<>();
    /** The list and screen openStatusList opens: this tab's, or the DP tab's (set by CategoryAdapter). */
    public static ArrayList<DataItem> openList = categories;
    public static Class<?> openTarget = ActivityStatusList.class;
    /** Refreshes the ads every minute; replaced on each category response, cancelled in onDestroyView. */
    public Timer timer;
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView view, int state) {

        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {

        }
    };

    public VideoListFragment() {
        // contentType is passed to each CategoryAdapter built in onCategory.
        contentType = "text";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {

        View view = inflater.inflate(R.layout.fragment_list_videos, null);

        // appContext keeps the hosting activity, which FragmentAdLaunchTask later casts to
        // Activity and openStatusList uses to start the list screen.
        appContext = getActivity();
        progressHelper = new ProgressHelper(appContext);
        adConfig = new AdConfig(appContext);
        recyclerView = (RecyclerView) view.findViewById(R.id.data);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addOnScrollListener(scrollListener);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.purple_200),
                ContextCompat.getColor(getActivity(), R.color.white),
                ContextCompat.getColor(getActivity(), R.color.purple_500));
        refreshLayout.setOnRefreshListener(this);

        // Loading starts only after recyclerView is set, because onCategory attaches the adapter
        // to it.
        loadCategories();


        return view;

    }

    public void loadCategories() {
        // The holder is created once and shared. Each call points its listener at this fragment
        // and copies the keyword, so a response reaches the latest fragment.
        if (CategoryHolder.instance == null) {
            CategoryHolder.instance = new CategoryHolder();
        }
        CategoryHolder holder = CategoryHolder.instance;
        holder.fragment = this;
        holder.searchKeyword = searchKeyword;
        retrofit2.Call<CategoryModel> call = ApiClient.getClient().create(ApiService.class).getCategories(
                "YOUR_API_KEY",
                "com.way2status.allstatus",
                "general",
                holder.searchKeyword);
        call.enqueue(new CategoryCallback(holder));
    }

    @Override
    public void onCategory(CategoryModel response) {
        // Clearing in place, rather than replacing the list, keeps openList in step with the new
        // data when it refers to this same list.
        if (categories != null && categories.size() > 0) {
            categories.clear();
        }
        // A null body throws here; CategoryCallback catches and prints the exception.
        categories.addAll(response.getData());
        categoryAdapter = new CategoryAdapter(categories, getActivity(), contentType);
        String testId = getString(R.string.testDeviceID);
        String[] testIds = {testId, "B3EEABB8EE11C2BE770B684D95219ECB"};
        adRecyclerAdapter = new AdRecyclerAdapter(getActivity(), testIds);
        adRecyclerAdapter.attachAdapter(categoryAdapter);
        // Ads are capped at 40 and start after an offset of 5. The spacing comes from the ad
        // config, and a non-numeric value throws NumberFormatException before the adapter is
        // attached.
        adRecyclerAdapter.adPositions.maxAds = 40;
        adRecyclerAdapter.adPositions.startOffset = 5;
        adRecyclerAdapter.adPositions.interval = Integer.parseInt(adConfig.getPackageUnityInterstitial());
        recyclerView.setAdapter(adRecyclerAdapter);
        categoryAdapter.notifyDataSetChanged();
        // A cancelled Timer cannot be scheduled again, so a new one is created after the old one
        // is stopped.
        if (timer != null) timer.cancel();
        timer = new Timer();
        RefreshTimerTask refreshTimerTask = new RefreshTimerTask(this);
        // Each response replaces the timer that refreshes ads every 60000 ms.
        timer.schedule(refreshTimerTask, 60000, 60000);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once rather than when the response arrives.
        refreshLayout.setRefreshing(false);
        // Clearing first leaves the grid empty until the new response refills it.
        categories.clear();
        // A refresh before the first response arrives has no adapter to notify yet.
        if (categoryAdapter != null) categoryAdapter.notifyDataSetChanged();
        loadCategories();
    }

    // Opens the status list of the selected category
    public static void openStatusList() {
        // selectedIndex must be a valid index into openList, and appContext must be set.
        Intent intent = new Intent(appContext, openTarget);
        // Both extras come from the same openList item; for example, selectedIndex 3 sends the id
        // and name of the fourth entry.
        intent.putExtra("CategoryId", openList.get(selectedIndex).getId());
        intent.putExtra("CategoryName", openList.get(selectedIndex).getName());
        appContext.startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // timer is null when no category response has arrived yet.
        if (timer != null) timer.cancel();
    }

}
