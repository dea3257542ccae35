/*
 * Shows a sortable, paged list of statuses for one category, with trending tag chips and ads
 * around it. onCreate wires the views, sort buttons and chips, then calls loadStatuses with the
 * current sort. loadStatuses copies the screen's paging and sort state into the shared
 * StatusListHolder and enqueues the API request. showStatuses appends a returned page to
 * statusItems, the same list the adapter shows. Every reload path (refresh or a sort change) first
 * resets pageNumber to 1 and empties statusItems. Back presses and the home button go through the
 * ad settings, and proceedAfterAd continues once an interstitial has finished.
 */
package dalmenia.vconnect.freeplay.modedp.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import base.BaseActivity;

import dalmenia.vconnect.freeplay.MyApplication;
import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modedp.comm.TextViewCustom;
import dalmenia.vconnect.freeplay.modedp.model.status_list.StatusListlModel;
import dalmenia.vconnect.freeplay.modedp.model.status_list.Statusitem;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;

import app.adapter.CategoryChipAdapter;

import app.api.ApiClient;
import app.api.ApiService;

import app.download.StateHolder;
import app.download.VideoDbHelper;

import app.status.StatusListBackHandler;
import app.status.StatusListCallback;
import app.status.StatusListEventListener;
import app.status.StatusListHolder;
import app.status.StatusListItemClickListener;

import java.util.ArrayList;

/**
 * Receives swipe-to-refresh events itself and passes itself to the adapters and helpers as their
 * listener and callback.
 */
public class ActivityStatusList extends BaseActivity implements StatusListEventListener, StatusAdapter.ActivityCallback, SwipeRefreshLayout.OnRefreshListener {
    public Context context;
    public VideoDbHelper favoriteDb;
    public TemplateView templateAd;
    /**
     * randomButton, popularButton and latestButton are the three sort tabs; adLayout wraps the
     * native ad template and is hidden when no native ad is configured.
     */
    public LinearLayout adLayout, randomButton, popularButton, latestButton;
    public NativeAdLoader nativeAdLoader;
    public androidx.appcompat.widget.ProgressHelper progressHelper;
    public BannerAdHelper bannerHelper;
    public ImageView qqImage;
    public SwipeRefreshLayout refreshLayout;
    public TextViewCustom randomText, popularText, messageText, latestText;
    public StatusAdapter statusAdapter;
    public DefaultItemAnimator itemAnimator;
    /**
     * Category whose statuses are listed, taken from the "CategoryId" intent extra; 0 when the
     * extra is absent.
     */
    public int categoryId;
    public RecyclerView statusRecyclerView, trendingTagsView;
    /**
     * The one list the adapter is built on, so clearing or appending here changes what the
     * RecyclerView shows once the adapter is notified.
     */
    public ArrayList<Statusitem> statusItems;

    public String categoryName;
    public String query;
    /**
     * One of "random", "popular" or "latest", set by the sort buttons and sent with each request.
     */
    public String sortType;
    public AdConfig appSettings;
    public static final int ZERO_VALUE = 0;
    /**
     * Set by showStatuses: true when the last page came back with fewer than 15 items.
     */
    public boolean reachedEnd;
    /**
     * After any sort button handler runs, exactly one of these is true, matching sortType; they
     * keep a second tap on the active tab from reloading.
     */
    public boolean popularSelected, randomSelected, latestSelected;
    public String extraText;
    /**
     * Page requested by the next loadStatuses call; every reload path resets it to 1.
     */
    public int pageNumber;
    public ExitAdDialog exitAdDialog;
    public ArrayList<StateHolder> tagItems;
    public CategoryChipAdapter tagAdapter;
    /**
     * Tells proceedAfterAd where to go once an ad closes: "back" leaves the screen, "rv" opens the
     * detail of the item at selectedPosition.
     */
    public String exitSource;
    /**
     * Index into statusItems of the item to open when exitSource is "rv".
     */
    public int selectedPosition;
    public ArrayList<Qrk_model_full> fullStatusList;

    /**
     * Starts in random sort on page 1, with randomSelected true to match sortType, so the first
     * tap on the Random tab does nothing.
     */
    public ActivityStatusList() {
        this.itemAnimator = new DefaultItemAnimator();
        this.statusItems = new ArrayList<>();
        this.query = "";
        this.sortType = "random";
        this.reachedEnd = false;
        this.popularSelected = false;
        this.randomSelected = true;
        this.latestSelected = false;
        this.extraText = "";
        this.pageNumber = 1;
        this.tagItems = new ArrayList<>();
        this.exitSource = "";
        this.fullStatusList = new ArrayList<>();
    }

    @Override
    public void onRefresh() {
        this.refreshLayout.setRefreshing(false);
        // getActiveNetworkInfo returns null when there is no network, so both the null check and
        // isConnected are needed before treating the device as online.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
            isConnected = true;
        }
        if (!isConnected) {
            this.refreshLayout.setRefreshing(false);
            return;
        }
        // Page is reset before loading so that the request asks for page 1 of the current sort.
        this.pageNumber = 1;
        this.statusItems.clear();
        // Notifies the adapter of the cleared list before the reload, so the views do not point at
        // removed items while the request runs; before the first page there is no adapter yet.
        if (this.statusAdapter != null) this.statusAdapter.notifyDataSetChanged();
        loadStatuses(this.sortType);
    }

    @Override
    public void onBackPressed() {
        this.exitSource = "back";
        this.exitAdDialog = new ExitAdDialog(this.context);
        this.appSettings.checkAndIncrementClicks(true);
        if (this.appSettings.isBackClickLimitReached()) {
            if (this.appSettings.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!this.appSettings.getPackageQurekaId().equalsIgnoreCase("")) {
                    this.exitAdDialog.show(this);
                    return;
                }
            } else if (this.appSettings.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (this.appSettings.getInterstitialAdId().equalsIgnoreCase("")) {
                    proceedAfterAd();
                } else {
                    // showAd may return null; it has then already called onAdClosed, so
                    // proceedAfterAd leaves all the same.
                    final InterstitialAd interstitialAd = SafeInterstitialManager.showAd(new StatusListBackHandler(this));
                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                    }
                }
                return;
            }
        } else {
            // Below the limit the press is only counted, and the screen closes at once with no ad.
            this.appSettings.incrementBackClicks();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_list);
        this.context = this;
        this.appSettings = new AdConfig(this);
        this.bannerHelper = new BannerAdHelper(this.context);
        this.progressHelper = new androidx.appcompat.widget.ProgressHelper(this.context);
        this.nativeAdLoader = new NativeAdLoader(this);
        this.qqImage = findViewById(R.id.img_qq2);
        RelativeLayout relQq = findViewById(R.id.relqq2);
        this.bannerHelper.loadQq2Image(this.qqImage, relQq);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        this.templateAd = findViewById(R.id.my_template);
        this.adLayout = (LinearLayout) findViewById(R.id.lvl);
        // The native ad is loaded only when the native-banner flag is "0" or "1" and a native ad
        // id is set; any other combination hides its container.
        if ((this.appSettings.getNativeBannerFlag().equalsIgnoreCase("0") || this.appSettings.getNativeBannerFlag().equalsIgnoreCase("1")) && !this.appSettings.getNativeAd().equalsIgnoreCase("")) {
            this.adLayout.setVisibility(View.VISIBLE);
            this.nativeAdLoader.loadNativeAd(this.templateAd);
        } else {
            this.adLayout.setVisibility(View.GONE);
        }
        this.favoriteDb = new VideoDbHelper(this);
        this.randomButton = (LinearLayout) findViewById(R.id.btnRandom);
        this.popularButton = (LinearLayout) findViewById(R.id.btnPopular);
        this.latestButton = (LinearLayout) findViewById(R.id.btnLatest);
        this.statusRecyclerView = findViewById(R.id.rcvListStatus);
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        this.trendingTagsView = (RecyclerView) findViewById(R.id.trending_tags);
        this.randomText = (TextViewCustom) findViewById(R.id.txtRandom);
        this.popularText = (TextViewCustom) findViewById(R.id.txtPopular);
        this.messageText = (TextViewCustom) findViewById(R.id.txtMessage);
        this.latestText = (TextViewCustom) findViewById(R.id.txtLatest);
        this.latestButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each sort button does nothing when its sort is already active, which avoids a
                // duplicate reload of the same list. The adapter is told of the emptied list at once,
                // as in onRefresh.
                if (!ActivityStatusList.this.latestSelected) {
                    ActivityStatusList.this.latestSelected = true;
                    ActivityStatusList.this.popularSelected = false;
                    ActivityStatusList.this.randomSelected = false;
                    ActivityStatusList.this.pageNumber = 1;
                    ActivityStatusList.this.sortType = "latest";
                    ActivityStatusList.this.statusItems.clear();
                    if (ActivityStatusList.this.statusAdapter != null) ActivityStatusList.this.statusAdapter.notifyDataSetChanged();
                    ActivityStatusList.this.loadStatuses(ActivityStatusList.this.sortType);
                    // The active tab's label gets the app colour and the other two turn black;
                    // each handler sets all three so no earlier highlight is left behind.
                    ActivityStatusList.this.latestText.setTextColor(ActivityStatusList.this.getResources().getColor(R.color.appcolor));
                    ActivityStatusList.this.popularText.setTextColor(ActivityStatusList.this.getResources().getColor(R.color.black));
                    ActivityStatusList.this.randomText.setTextColor(ActivityStatusList.this.getResources().getColor(R.color.black));
                }
            }
        });
        this.popularButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!ActivityStatusList.this.popularSelected) {
                    ActivityStatusList.this.popularSelected = true;
                    ActivityStatusList.this.latestSelected = false;
                    ActivityStatusList.this.randomSelected = false;
                    ActivityStatusList.this.pageNumber = 1;
                    ActivityStatusList.this.sortType = "popular";
                    ActivityStatusList.this.statusItems.clear();
                    if (ActivityStatusList.this.statusAdapter != null) ActivityStatusList.this.statusAdapter.notifyDataSetChanged();
                    ActivityStatusList.this.loadStatuses(ActivityStatusList.this.sortType);
                    ActivityStatusList.this.latestText.setTextColor(ActivityStatusList.this.getResources().getColor(R.color.black));
                    ActivityStatusList.this.popularText.setTextColor(ActivityStatusList.this.getResources().getColor(R.color.appcolor));
                    ActivityStatusList.this.randomText.setTextColor(ActivityStatusList.this.getResources().getColor(R.color.black));
                }
            }
        });
        this.randomButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!ActivityStatusList.this.randomSelected) {
                    ActivityStatusList.this.randomSelected = true;
                    ActivityStatusList.this.latestSelected = false;
                    ActivityStatusList.this.popularSelected = false;
                    ActivityStatusList.this.pageNumber = 1;
                    ActivityStatusList.this.sortType = "random";
                    ActivityStatusList.this.statusItems.clear();
                    if (ActivityStatusList.this.statusAdapter != null) ActivityStatusList.this.statusAdapter.notifyDataSetChanged();
                    ActivityStatusList.this.loadStatuses(ActivityStatusList.this.sortType);
                    ActivityStatusList.this.latestText.setTextColor(ActivityStatusList.this.getResources().getColor(R.color.black));
                    ActivityStatusList.this.popularText.setTextColor(ActivityStatusList.this.getResources().getColor(R.color.black));
                    ActivityStatusList.this.randomText.setTextColor(ActivityStatusList.this.getResources().getColor(R.color.appcolor));
                }
            }
        });
        if (this.tagItems != null && this.tagItems.size() > 0) {
            this.tagItems.clear();
        }
        // Builds one chip state per trending tag held by the application, copying its count and
        // message. Only the first chip starts ready: with three tags, ready is true, false, false.
        for (int i = ZERO_VALUE; i < MyApplication.getInstance().trendingTags.size(); i++) {
            StateHolder stateHolder = new StateHolder();
            stateHolder.ready = i == 0;
            stateHolder.count = MyApplication.getInstance().trendingTags.get(i).getCount();
            stateHolder.message = MyApplication.getInstance().trendingTags.get(i).getMessage();
            this.tagItems.add(stateHolder);
        }
        this.tagAdapter = new CategoryChipAdapter(this.tagItems, this);
        this.trendingTagsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.trendingTagsView.setAdapter(this.tagAdapter);
        // Chip taps go to a StatusListItemClickListener bound to this screen.
        this.tagAdapter.clickListener = new StatusListItemClickListener(this);
        this.statusRecyclerView.setHasFixedSize(true);
        this.statusRecyclerView.setDrawingCacheEnabled(true);
        this.statusRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        this.statusRecyclerView.setItemAnimator(this.itemAnimator);
        // A grid with a span count of 1 lays the statuses out in a single column.
        this.statusRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        this.refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.purple_200),
                ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.purple_700));
        this.refreshLayout.setOnRefreshListener(this);

        // Both extras must be read before loadStatuses, because it copies categoryId into the
        // holder; categoryName is later passed on to the detail screen.
        this.categoryId = getIntent().getIntExtra("CategoryId", ZERO_VALUE);
        this.categoryName = getIntent().getStringExtra("CategoryName");
        // First load: page 1 of the random sort.
        loadStatuses(this.sortType);
    }

    /**
     * Hides any earlier "No Status Found" message, then fills the shared holder from this screen's
     * paging and sort state and enqueues the request. The holder is a single static instance
     * created on first use, so each call overwrites the values set by the call before it. The
     * search text is always sent empty here.
     */
    public void loadStatuses(String sortType) {
        this.messageText.setVisibility(View.GONE);

        if (StatusListHolder.instance == null) {
            StatusListHolder.instance = new StatusListHolder();
        }
        StatusListHolder holder = StatusListHolder.instance;

        holder.listener = this;
        holder.categoryId = this.categoryId;
        holder.sortType = sortType;
        holder.searchText = "";
        holder.page = this.pageNumber;
        holder.query = this.query;
        // The call is asynchronous: enqueue returns at once, and the response goes to the
        // StatusListCallback built on the same holder.
        ApiClient.getInstance().create(ApiService.class)
                .getStatusList("E)[i;p9&PMpx", "com.example.sampleapp", holder.categoryId, holder.page,
                        holder.searchText, holder.sortType, holder.query)
                .enqueue(new StatusListCallback(holder));
    }

    /**
     * Appends one returned page and marks reachedEnd when the page holds fewer than 15 items: 15
     * items leave it false, 14 or none set it true. A null data list adds nothing.
     */
    public void showStatuses(StatusListlModel statusList) {
        if (statusList.getData() == null || statusList.getData().size() <= 0 || statusList.getData().size() < 15) {
            reachedEnd = true;
        } else {
            reachedEnd = false;
        }
        if (statusList.getData() != null) {
            statusItems.addAll(statusList.getData());
        }
        // The adapter is created on the first result and wraps statusItems itself; after that,
        // only a notify is needed for it to show appended or cleared items.
        if (statusAdapter == null) {
            statusAdapter = new StatusListAdapter(this, statusItems, this, favoriteDb, this);
            statusRecyclerView.setAdapter(statusAdapter);
        } else {
            statusAdapter.notifyDataSetChanged();
        }
        // A new ActivityStatusListCallback replaces the adapter's activityRef on every page.
        statusAdapter.activityRef = new ActivityStatusListCallback(this);
        // The empty message is shown only for page 1; on later pages an empty result leaves the
        // items already shown and shows no message.
        if (pageNumber == 1) {
            if (statusItems != null && statusItems.size() <= 0) {
                messageText.setVisibility(View.VISIBLE);
                messageText.setText("No Status Found !!");
            } else if (statusItems == null) {
                messageText.setVisibility(View.VISIBLE);
                messageText.setText("No Status Found !!");
            }
        }
    }

    /**
     * Runs once an exit dialog or interstitial is done. "back" hands the back action to the
     * dispatcher, and "rv" opens ActivityStatusDetail for the item at selectedPosition. Any other
     * exitSource does nothing.
     */
    public final void proceedAfterAd() {
        if (this.exitSource.equalsIgnoreCase("back")) {
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        if (this.exitSource.equalsIgnoreCase("rv")) {
            Intent intent = new Intent(this, ActivityStatusDetail.class);
            // The status id travels under the "CategoryId" key, while the whole item goes along as
            // "StatusListData".
            intent.putExtra("CategoryId", this.statusItems.get(this.selectedPosition).getId());
            intent.putExtra("CategoryName", this.categoryName);
            intent.putExtra("StatusListData", this.statusItems.get(this.selectedPosition));
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps an action string to a favorites-database change. "ADD" and "REMOVE" work on the
     * favorites table, and "ADD-D" and "REMOVE-D" on Favorite_Status_Download. Removal deletes
     * rows whose status_id equals the id turned into a string, so id 42 matches "42". Any other
     * action string changes nothing.
     */
    public void updateFavorite(Statusitem statusitem, String action) {
        String tableName = null;
        if (action.equals("ADD")) {
            this.favoriteDb.saveFavoriteStatus(statusitem);
        } else if (action.equals("REMOVE")) {
            tableName = "Favorite_Status";
            this.favoriteDb.deleteRows(statusitem.getId() + "", tableName, "status_id");
        } else if (action.equals("ADD-D")) {
            this.favoriteDb.saveFavoriteStatusDownload(statusitem);
        } else if (action.equals("REMOVE-D")) {
            tableName = "Favorite_Status_Download";
            this.favoriteDb.deleteRows(statusitem.getId() + "", tableName, "status_id");
        }
    }
}
