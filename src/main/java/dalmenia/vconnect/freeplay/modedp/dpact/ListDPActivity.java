/*
 * Shows a paged three-column grid of DpItem entries for one category, with Latest, Popular and
 * Random tabs, swipe-to-refresh, trending tags and optional banner and native ads. loadDps sends a
 * request built from the shared ListRequestState. onDpsLoaded appends the results to dpItems, the
 * list the adapter displays, and judges from the page size whether more pages exist. Tab switches
 * and refresh reset pageNumber to 1 and clear the list before loading, while the adapter asks for
 * the next page. Row taps and back presses set pendingAction and may show an ad before
 * openNextScreen acts on it.
 */
package dalmenia.vconnect.freeplay.modedp.dpact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.ProgressHelper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdConfig;
import app.ads.BannerAdHelper;
import app.ads.ExitAdDialog;
import app.ads.NativeAdLoader;
import app.ads.SafeInterstitialManager;

import app.adapter.CategoryChipAdapter;

import app.api.ApiClient;
import app.api.ApiService;

import base.BaseActivity;

import app.download.StateHolder;
import app.download.VideoDbHelper;

import app.modedp.CategoryItemClickListener;
import app.modedp.DpListCallback;
import helpers.DpListResponseCallback;
import app.modedp.ListOpenAdCallback;
import app.modedp.ListRequestState;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import dalmenia.vconnect.freeplay.MyApplication;
import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modedp.comm.TextViewCustom;
import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpItem;
import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpListModel;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;

import java.util.ArrayList;

public class ListDPActivity extends BaseActivity implements DpListCallback, DpAdapter.DpAdapterHost, SwipeRefreshLayout.OnRefreshListener {

    public String filterTag = "";
    /**
     * Exactly one of these is true, matching the active tab; they guard the tab handlers so that a
     * repeat tap is ignored.
     */
    public boolean popularSelected = false, randomSelected = false, latestSelected = true;
    public String categoryName;
    public AdConfig adSettings;
    public Context appContext;
    public int categoryId;
    /**
     * This is the page sent in the next request, starting at 1. The adapter increments it when the
     * last row binds, and tab changes and refresh reset it to 1.
     */
    public int pageNumber = 1;
    public DpAdapter dpAdapter;
    /**
     * The adapter shares this list by reference, and the results of every page are appended here.
     */
    public ArrayList<DpItem> dpItems = new ArrayList<>();
    public TextViewCustom messageText;
    public ArrayList<StateHolder> categoryItems = new ArrayList<>();
    public RecyclerView tagList;
    public CategoryChipAdapter tagAdapter;
    /**
     * Holds "back" or "rv", set before an ad may run, so openNextScreen knows whether to leave or
     * to open the selected item.
     */
    public String pendingAction = "";
    public DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
    public String searchText = "";
    /**
     * Holds "latest", "popular" or "random", sent as the sort order of each request.
     */
    public String sortOrder = "latest";
    public TextViewCustom latestTab;
    public TextViewCustom randomTab;
    public RecyclerView dpList;
    /**
     * Set after each response when the page held fewer than 15 items; while true, the adapter
     * stops asking for more pages.
     */
    public boolean noMoreData = false;
    public ProgressHelper progressHelper;
    public ArrayList<Qrk_model_full> fullAds = new ArrayList<>();
    public TemplateView nativeAdView;
    public SwipeRefreshLayout refreshLayout;
    public NativeAdLoader nativeAdLoader;
    public TextViewCustom popularTab;
    public ExitAdDialog exitAdDialog;
    public BannerAdHelper bannerHelper;
    public ImageView qqImage;
    public static final int DEFAULT_CATEGORY_ID = 0;
    public VideoDbHelper dpRepository;
    /**
     * Index into dpItems of the row last tapped; DpItemClickListener sets it and openNextScreen
     * reads it.
     */
    public int selectedPosition;
    public LinearLayout adContainer;

    @Override
    public void onBackPressed() {
        // Marks the action so that openNextScreen, if reached after an interstitial, leaves the
        // screen instead of opening an item.
        pendingAction = "back";
        exitAdDialog = new ExitAdDialog(appContext);
        // This call passes true, while a row tap passes false; the limit check below runs after
        // it.
        adSettings.checkAndIncrementClicks(true);
        if (adSettings.isBackClickLimitReached()) {
            // The back path picks its ad by getPackageLovinInterstitial. With "0" it shows the
            // exit dialog when getPackageQurekaId is set, and with "1" it shows an interstitial
            // when an ad id is set. Any other value just finishes.
            if (adSettings.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!adSettings.getPackageQurekaId().equalsIgnoreCase("")) {
                    exitAdDialog.show(ListDPActivity.this);
                } else {
                    finish();
                }
            } else if (adSettings.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!adSettings.getInterstitialAdId().equalsIgnoreCase("")) {
                    InterstitialAd interstitialAd = SafeInterstitialManager.showAd(new ListOpenAdCallback(ListDPActivity.this));
                    // If no interstitial is ready, showAd calls onAdClosed at once, so
                    // openNextScreen leaves without an ad.
                    if (interstitialAd != null) interstitialAd.show(ListDPActivity.this);

                } else {
                    openNextScreen();
                }
            } else {
                finish();
            }
        } else {
            // Below the back limit, the press is counted and the screen closes without an ad.
            adSettings.incrementBackClicks();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_dp);

        // The activity itself serves as the context for the dialogs and helpers created below.
        appContext = ListDPActivity.this;
        adSettings = new AdConfig(ListDPActivity.this);
        progressHelper = new ProgressHelper(appContext);
        nativeAdLoader = new NativeAdLoader(ListDPActivity.this);

        bannerHelper = new BannerAdHelper(appContext);
        qqImage = (ImageView) findViewById(R.id.img_qq2);
        RelativeLayout relqq = (RelativeLayout) findViewById(R.id.relqq2);
        bannerHelper.loadQq2Image(qqImage, relqq);

        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        nativeAdView = (TemplateView) findViewById(R.id.my_template);
        adContainer = (LinearLayout) findViewById(R.id.lvl);
        // The native ad shows only when the flag is "0" or "1" and a native ad id is set;
        // otherwise its container is hidden.
        if (adSettings.getNativeBannerFlag().equalsIgnoreCase("0") || adSettings.getNativeBannerFlag().equalsIgnoreCase("1")) {
            if (!adSettings.getNativeAd().equalsIgnoreCase("")) {
                adContainer.setVisibility(View.VISIBLE);
                nativeAdLoader.loadNativeAd(nativeAdView);
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
        dpRepository = new VideoDbHelper(this);
        ((LinearLayout) findViewById(R.id.btnLatest)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the tab that is already active does nothing; otherwise paging restarts
                // from page 1 with an empty list, of which the adapter is told, before loading.
                if (!latestSelected) {
                    latestSelected = true;
                    popularSelected = false;
                    randomSelected = false;
                    pageNumber = 1;
                    sortOrder = "latest";
                    dpItems.clear();
                    if (dpAdapter != null) dpAdapter.notifyDataSetChanged();
                    loadDps(sortOrder);
                    latestTab.setTextColor(getResources().getColor(R.color.appcolor));
                    popularTab.setTextColor(getResources().getColor(R.color.black));
                    randomTab.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        ((LinearLayout) findViewById(R.id.btnPopular)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!popularSelected) {
                    popularSelected = true;
                    latestSelected = false;
                    randomSelected = false;
                    pageNumber = 1;
                    sortOrder = "popular";
                    dpItems.clear();
                    if (dpAdapter != null) dpAdapter.notifyDataSetChanged();
                    loadDps(sortOrder);
                    latestTab.setTextColor(getResources().getColor(R.color.black));
                    popularTab.setTextColor(getResources().getColor(R.color.appcolor));
                    randomTab.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        ((LinearLayout) findViewById(R.id.btnRandom)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!randomSelected) {
                    randomSelected = true;
                    latestSelected = false;
                    popularSelected = false;
                    pageNumber = 1;
                    sortOrder = "random";
                    dpItems.clear();
                    if (dpAdapter != null) dpAdapter.notifyDataSetChanged();
                    loadDps(sortOrder);
                    latestTab.setTextColor(getResources().getColor(R.color.black));
                    popularTab.setTextColor(getResources().getColor(R.color.black));
                    randomTab.setTextColor(getResources().getColor(R.color.appcolor));
                }
            }
        });
        this.dpList = (RecyclerView) findViewById(R.id.rcvListDp);
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);

        randomTab = (TextViewCustom) findViewById(R.id.txtRandom);
        popularTab = (TextViewCustom) findViewById(R.id.txtPopular);

        messageText = (TextViewCustom) findViewById(R.id.txtMessage);

        latestTab = (TextViewCustom) findViewById(R.id.txtLatest);
        tagList = (RecyclerView) findViewById(R.id.trending_tags);

        // Any tags already held are cleared before the list is refilled from the application's
        // trendingTags.
        if (categoryItems != null && categoryItems.size() > 0) {
            categoryItems.clear();
        }

        // The first tag starts out selected
        for (int i = 0; i < MyApplication.getInstance().trendingTags.size(); i++) {
            StateHolder stateHolder = new StateHolder();
            stateHolder.ready = i == 0;
            stateHolder.count = MyApplication.getInstance().trendingTags.get(i).getCount();
            stateHolder.message = MyApplication.getInstance().trendingTags.get(i).getMessage();
            categoryItems.add(stateHolder);
        }

        tagAdapter = new CategoryChipAdapter(categoryItems, this);
        tagList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tagList.setAdapter(tagAdapter);
        // Tag taps go to CategoryItemClickListener, which is given this activity.
        tagAdapter.clickListener = new CategoryItemClickListener(this);

        this.dpList.setHasFixedSize(true);
        this.dpList.setDrawingCacheEnabled(true);
        this.dpList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        this.dpList.setItemAnimator(itemAnimator);
        // The grid shows three items per row.
        this.dpList.setLayoutManager(new GridLayoutManager(this, 3));
        this.refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.purple_200), ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.purple_700));
        this.refreshLayout.setOnRefreshListener(this);

        // A missing extra falls back to 0, the same value as DEFAULT_CATEGORY_ID.
        this.categoryId = getIntent().getIntExtra("CategoryId", 0);
        this.categoryName = getIntent().getStringExtra("CategoryName");
        // The first page loads in the default "latest" order.
        loadDps(sortOrder);
    }

    /**
     * Requests page pageNumber for the current category, sort order and search text, and the
     * response goes to DpListResponseCallback along with the shared state. It does not clear
     * dpItems, so a caller that restarts paging must clear the list and reset pageNumber first.
     */
    public void loadDps(String sortBy) {
        messageText.setVisibility(View.GONE);
        // One shared request state is handed to the response callback
        if (ListRequestState.instance == null) {
            ListRequestState.instance = new ListRequestState();
        }
        ListRequestState state = ListRequestState.instance;
        // Each call overwrites the shared fields, so the state always describes the latest
        // request.
        state.callback = this;
        state.categoryId = categoryId;
        state.sortBy = sortBy;
        // The filter text sent from here is always empty.
        state.filterText = "";
        state.page = pageNumber;
        state.searchText = searchText;
        ApiClient.getClient().create(ApiService.class).getDpList("E)[i;p9&PMpx", "YOUR_APP_ID", state.categoryId, state.page, state.filterText, state.sortBy, state.searchText)
                .enqueue(new DpListResponseCallback(state));
    }

    /**
     * Appends one page of results to the shared list and refreshes the grid, creating the adapter
     * on the first response.
     */
    public void onDpsLoaded(DpListModel model) {
        if (model.getData() != null) {
            dpItems.addAll(model.getData());
        }
        // A full page is 15 items. A page of 15 or more leaves paging open, while 14, 0 or a null
        // list marks the end; for example, pages of 15, 15 and 7 stop after the third.
        if (model.getData() == null || model.getData().size() <= 0 || model.getData().size() < 15) {
            noMoreData = true;
        } else {
            noMoreData = false;
        }
        if (dpAdapter == null) {
            // The adapter is built once, over dpItems itself, so later pages only need a notify.
            dpAdapter = new ListDpAdapter(this, dpItems, this, this, dpRepository);
            dpList.setAdapter(dpAdapter);
        } else {
            dpAdapter.notifyDataSetChanged();
        }
        // Set after every response, so taps work as soon as the first page shows.
        dpAdapter.clickHandler = new ListDpItemCallback(this);
        // The empty message shows only when the first page brought nothing; an empty later page
        // leaves the grid as it is.
        if (pageNumber == 1) {
            if (dpItems == null || dpItems.size() <= 0) {
                messageText.setVisibility(View.VISIBLE);
                messageText.setText("No Dp Found !!");
            }
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once rather than when the response arrives. The reset that
        // follows matches the tab handlers.
        refreshLayout.setRefreshing(false);
        pageNumber = 1;
        dpItems.clear();
        if (dpAdapter != null) {
            dpAdapter.notifyDataSetChanged();
        }
        loadDps(sortOrder);
    }

    /**
     * Carries out pendingAction: "back" leaves through the back dispatcher, and "rv" opens
     * LastDPActivity for the item at selectedPosition. Any other value does nothing.
     */
    public final void openNextScreen() {
        if (pendingAction.equalsIgnoreCase("back")) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (pendingAction.equalsIgnoreCase("rv")) {
            Intent launchIntent = new Intent(this, LastDPActivity.class);
            // The tapped item's id goes under the "CategoryId" key, and the item itself goes under
            // "DpListData".
            launchIntent.putExtra("CategoryId", dpItems.get(selectedPosition).getId());
            launchIntent.putExtra("CategoryName", categoryName);
            launchIntent.putExtra("DpListData", dpItems.get(selectedPosition));
            startActivity(launchIntent);
        }
    }
}
