package app.status;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.n_2;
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

import java.util.ArrayList;
import java.util.Timer;

/**
 * Shows categories in a two-column grid with ads mixed in. Pull-to-refresh reloads them.
 */
public class VideoListFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, CategoryListener {

    /**
     * Static so the static openStatusList and the ad callbacks can reach it without a fragment
     * reference.
     */
    public static ArrayList<DataItem> categories = new ArrayList();
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
    public String searchKeyword = "";
    public n7.g_2 adRecyclerAdapter;
    public CategoryAdapter categoryAdapter;
    public String contentType;
    public static AdConfig adConfig;
    /**
     * The static fields are set in onCreateView; the ad and dialog handlers fail if they run
     * before that.
     */
    public static n_2 progressHelper;
    public static int selectedIndex;
    public static Context appContext;
    public static ArrayList<Qrk_model_full> videoItems = new ArrayList<>();
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView view, int state) {

        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {

        }
    };

    public VideoListFragment() {
        new ArrayList<>();
        contentType = "text";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {

        View view = inflater.inflate(R.layout.fragment_list_videos, null);

        // Stored statically so openStatusList can start activities from outside the fragment.
        appContext = getLifecycleActivity();
        progressHelper = new n_2(appContext);
        adConfig = new AdConfig(appContext);
        recyclerView = (RecyclerView) view.findViewById(R.id.data);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 2));
        recyclerView.h(scrollListener);
        refreshLayout.setColorSchemeColors(b0.a_2.b(getLifecycleActivity(), R.color.purple_200),
                b0.a_2.b(getLifecycleActivity(), R.color.white),
                b0.a_2.b(getLifecycleActivity(), R.color.purple_500));
        refreshLayout.setOnRefreshListener(this);

        // The request is async, so the adapter is attached later, in onCategory.
        loadCategories();


        return view;

    }

    public void loadCategories() {
        // The holder is shared; a later request overwrites the fragment and id used by a pending
        // callback.
        if (CategoryHolder.instance == null) {
            CategoryHolder.instance = new CategoryHolder();
        }
        CategoryHolder holder = CategoryHolder.instance;
        String value = searchKeyword;
        holder.fragment = this;
        holder.categoryId = value;
        o9.b_2<CategoryModel> call = ApiClient.getClient().b(ApiService.class).getCategories(
                "YOUR_API_KEY",
                "com.way2status.allstatus",
                "general",
                holder.categoryId);
        call.o(new CategoryCallback(holder));
    }

    @Override
    public void onCategory(CategoryModel response) {
        // Clearing before addAll keeps a repeated response from duplicating entries.
        if (categories != null && categories.size() > 0) {
            categories.clear();
        }
        categories.addAll(response.getData());
        categoryAdapter = new CategoryAdapter(categories, getLifecycleActivity(), contentType);
        String testId = getString(R.string.testDeviceID);
        String[] testIds = {testId, "B3EEABB8EE11C2BE770B684D95219ECB"};
        adRecyclerAdapter = new n7.g_2(getLifecycleActivity(), testIds);
        adRecyclerAdapter.n(categoryAdapter);
        adRecyclerAdapter.e.c = 40;
        adRecyclerAdapter.e.a = 5;
        // Throws NumberFormatException if the configured value is not an integer.
        adRecyclerAdapter.e.b = Integer.parseInt(adConfig.getPackageUnityInterstitial());
        recyclerView.setAdapter(adRecyclerAdapter);
        categoryAdapter.a.b();
        Timer timer = new Timer();
        RefreshTimerTask refreshTimerTask = new RefreshTimerTask(this);
        // Each response schedules a further timer that refreshes ads every 60000 ms; earlier
        // timers are never cancelled, so they pile up.
        timer.schedule(refreshTimerTask, 60000, 60000);
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setRefreshing(false);
        categories.clear();
        // Needs categoryAdapter, so a refresh before the first response arrives throws a
        // NullPointerException.
        categoryAdapter.a.b();
        loadCategories();
    }

    // Opens the status list of the selected category
    public static void openStatusList() {
        // selectedIndex must be a valid index into categories, and appContext must be set.
        Intent intent = new Intent(appContext, ActivityStatusList.class);
        intent.putExtra("CategoryId", categories.get(selectedIndex).getId());
        intent.putExtra("CategoryName", categories.get(selectedIndex).getName());
        appContext.startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
