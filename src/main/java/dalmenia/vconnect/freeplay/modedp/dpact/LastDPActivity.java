/*
 * Shows one DP item passed in the intent, with favorite, download, share and cancel controls, a
 * grid of related items and optional banner and image ads. onCreate binds views and handlers,
 * reads the DpItem extra and calls bindDpDetails to fill the screen from it and the local
 * database. It then calls fetchDetail, which points the shared DetailState at this activity and
 * hands that state to DpDetailCallback; showRelated appends related items from a detail model.
 * Downloads live in the static DpDownloadManager.tasks map, keyed by the item id as a string. A
 * broadcast receiver registered only while resumed shares a file when its download completes.
 */
package dalmenia.vconnect.freeplay.modedp.dpact;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.ads.BannerAdHelper;
import app.ads.BannerAdLoader;
import app.ads.ExitAdDialog;
import app.ads.SafeInterstitialManager;

import app.download.DownloadIdRunnable;
import app.download.DownloadListener;
import app.download.DpDownloadManager;
import app.download.ShareUtils;
import app.download.VideoDbHelper;

import app.modedp.DetailHost;
import app.modedp.DetailState;
import app.modedp.DpDetailCallback;
import app.modedp.RelatedDpClickListener;
import app.modedp.ResetFlagTask;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modedp.comm.TextViewCustom;
import dalmenia.vconnect.freeplay.modedp.model.dp_detail.DpDetailModel;
import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpItem;

import base.BaseActivity;

import adapter.DpAdapter;

import app.api.ApiClient;
import app.api.ApiService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class LastDPActivity extends BaseActivity implements DetailHost {
    public FrameLayout progressLayout;
    public Context context;
    public TextViewCustom viewCountText;
    public CircularProgressBar downloadProgress;
    /**
     * Grows across showRelated calls; items are appended and never cleared here.
     */
    public ArrayList<DpItem> relatedItems = new ArrayList<>();
    public ExitAdDialog exitAdDialog;
    /**
     * Comes from the "DpListData" extra; the handlers read its id, and bindDpDetails closes the
     * screen when it is null.
     */
    public DpItem dpItem;
    public ImageView downloadButton;
    public ImageView thumbnailView;
    public TextViewCustom nameText;
    public ImageView favButton;
    public TextViewCustom messageText;
    public BannerAdHelper bannerHelper;
    public RecyclerView relatedRecycler;
    /**
     * Created in bindDpDetails rather than in onCreate; the favorite handler uses the instance
     * made there.
     */
    public VideoDbHelper dbHelper;
    public AdConfig adConfig;
    public DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
    /**
     * Copied from dpItem in bindDpDetails, then into DetailState by fetchDetail.
     */
    public int dpId;
    public BannerAdLoader bannerAdLoader;

    public DpAdapter adapter;
    /**
     * Set by a download or share tap so that later taps are ignored; each tap schedules
     * ResetFlagTask 500 or 2000 ms later.
     */
    public boolean busy = false;

    public ImageView qqImage1, qqImage2;
    public RelativeLayout qqLayout1, qqLayout2;

    public LinearLayout adsLayout;

    /** A download for a share button has finished (DownloadResponseHandler's broadcast): share it as a tap would. */
    public BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        public void onReceive(Context c, Intent intent) {
            // The "action" extra picks the share target, defaulting to NONE, and "model_dp"
            // carries the item to share.
            ShareUtils.shareDp(LastDPActivity.this, intent.getIntExtra("action", ShareUtils.NONE), (DpItem) intent.getSerializableExtra("model_dp"));
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so completions broadcast while the screen
        // is paused are not received.
        registerReceiver(completeReceiver, new IntentFilter("com.hk.allstatus2018.dp.complete"));
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(completeReceiver);
    }

    /**
     * Hooks progress UI onto a running download for this item, if one is in
     * DpDownloadManager.tasks.
     */
    public final void attachDownloadListener() {
        HashMap<String, DpDownloadManager.DownloadTask> tasks = DpDownloadManager.tasks;
        // The id is turned into a string to match the map's keys; with no matching task the
        // progress layout is left as it is.
        if (tasks != null && tasks.size() > 0 && tasks.containsKey(String.valueOf(dpItem.getId()))) {
            progressLayout.setVisibility(View.VISIBLE);
            // Replaces any earlier listener on the task, so only the newest one gets progress.
            tasks.get(String.valueOf(dpItem.getId())).listener = new DownloadProgressListener();
        }
    }

    /** Follows a running download on this screen; DownloadResponseHandler drives the views through activity. */
    public class DownloadProgressListener implements DownloadListener {
        public final LastDPActivity activity = LastDPActivity.this;
        /**
         * Highest percent shown so far; lower or repeated updates are dropped, so 40 followed by
         * 35 leaves the bar at 40.
         */
        int progress = 0;

        public void onFail(String failMsg) {
        }

        public void onProgressUpdate(int percent) {
            if (percent > progress) {
                downloadProgress.setProgress(percent);
                progress = percent;
            }
        }

        public void onFinish(File downloadedFile) {
            progressLayout.setVisibility(View.GONE);
            downloadButton.setImageResource(R.drawable.ic_download_complete);
        }
    }


    public void showRelated(DpDetailModel dpDetailModel) {
        // Appended after any earlier batch, so calling this twice with the same model lists the
        // items twice.
        relatedItems.addAll(dpDetailModel.getData().getRelated());
        // The adapter is created once; later calls only notify it that the data changed.
        if (adapter == null) {
            adapter = new DpAdapter(relatedItems,this,1);
            // Set the adapter
            relatedRecycler.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // The empty message depends on the total count, including earlier batches.
        if (relatedItems.size() > 0) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText("No Related Dp Found !!");
        }

        // Set again on every call, replacing the previous listener.
        adapter.onItemClickListener = new RelatedDpClickListener(this);
    }

    @Override
    public void onBackPressed() {
        exitAdDialog = new ExitAdDialog(context);
        // Runs before isBackClickLimitReached, so its effect counts for this same press.
        adConfig.checkAndIncrementClicks(true);
        // Same gate as the list screen: type "0" shows the exit dialog, type "1" shows an
        // interstitial, and a type "1" with no id goes through the back dispatcher.
        if (adConfig.isBackClickLimitReached()) {
            if (adConfig.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!adConfig.getPackageQurekaId().equalsIgnoreCase("")) {
                    exitAdDialog.show(this);
                    return;
                }
            } else if (adConfig.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                    // showAd may return null; the method still returns, so nothing is shown and
                    // the screen stays open.
                    InterstitialAd ad = SafeInterstitialManager.showAd(new helper.InterstitialListener(this));
                    if (ad != null) {
                        ad.show(this);
                    }
                    return;
                }
                getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        } else {
            // Under the limit the press is only counted, and the screen closes with no ad.
            adConfig.incrementBackClicks();
        }
        finish();
    }

    /**
     * actionType is a ShareUtils constant, NONE for a plain download or a share target, and is
     * passed on to the share or the download.
     */
    public final void startDownload(int actionType) {
        HashMap<String, DpDownloadManager.DownloadTask> tasks = DpDownloadManager.tasks;
        String taskKey = String.valueOf(dpItem.getId());
        // Only one download per item: a task already running for this id blocks a second start
        // with a toast.
        if (tasks.containsKey(taskKey)) {
            Toast.makeText(this, "Please wait until Dp download", Toast.LENGTH_SHORT).show();
            return;
        }

        File dpFile = ShareUtils.createDpFile(dpItem);

        // If this item's file already exists it is shared at once with no download, and the
        // progress UI below stays hidden.
        if (dpFile != null && dpFile.exists()) {
            ShareUtils.shareDp(this, actionType, dpItem);
            return;
        } else {
            DpDownloadManager.download(dpItem, dbHelper, actionType);
        }

        // The bar starts at zero; it moves once the downloadCallback set in bindDpDetails attaches
        // a DownloadProgressListener.
        progressLayout.setVisibility(View.VISIBLE);
        downloadProgress.setProgress(0);
    }

    public static final int DEFAULT_CODE = Color.TRANSPARENT;

    /**
     * DetailState.instance is one shared object, created on first use. Each call points it at this
     * activity and dpId, so a call from another instance of this screen changes its target.
     */
    public void fetchDetail() {
        if (DetailState.instance == null) {
            DetailState.instance = new DetailState();
        }
        DetailState state = DetailState.instance;
        state.activity = this;
        state.dpId = dpId;
        // The request is asynchronous; DpDetailCallback receives the shared state rather than the
        // activity.
        ApiClient.getClient().create(ApiService.class).getDpDetail("E)[i;p9&PMpx", "com.example.sampleapp", state.dpId).enqueue(new DpDetailCallback(state));
    }

    public static void resetBusyDelayed(LastDPActivity activity, int delay) {
        // new Handler() binds to the calling thread's looper; the taps pass 500 ms for a download
        // and 2000 ms for shares.
        new Handler().postDelayed(new ResetFlagTask(activity), delay);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs a VM policy built with no checks, replacing any that was set before.
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(vmPolicy);

        setContentView(R.layout.activity_last_dp);

        context = this;

        adConfig = new AdConfig(this);

        bannerHelper = new BannerAdHelper(context);
        bannerAdLoader = new BannerAdLoader(context);
        adsLayout = (LinearLayout) findViewById(R.id.adsbottom);

        qqImage1 = (ImageView) findViewById(R.id.img_qq1);
        qqLayout1 = (RelativeLayout) findViewById(R.id.relqq1);

        qqImage2 = (ImageView) findViewById(R.id.img_qq2);
        qqLayout2 = (RelativeLayout) findViewById(R.id.relqq2);

        // Display type "0" loads the first image ad; any other type hides its layout, while the
        // second image ad is loaded either way.
        if (adConfig.getDisplayAdType().equalsIgnoreCase("0")) {
            bannerHelper.loadQq1Image(qqImage1, qqLayout1);
        } else {
            qqLayout1.setVisibility(View.GONE);
        }

        bannerHelper.loadQq2Image(qqImage2, qqLayout2);

        // Here flags "0" and "2" enable the large banner, unlike "0" and "1" on the list screen.
        // An empty code hides the layout, and other flags leave it as inflated.
        if (adConfig.getBannerFlag().equalsIgnoreCase("0") || adConfig.getBannerFlag().equalsIgnoreCase("2")) {
            if (!adConfig.getBannerAdsCode().equalsIgnoreCase("")) {
                adsLayout.setVisibility(View.VISIBLE);
                bannerAdLoader.loadLargeBanner(adsLayout);
            } else {
                adsLayout.setVisibility(View.GONE);
            }
        }

        favButton = (ImageView) findViewById(R.id.dp_detail_iv_fav);
        favButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // An existing favorite row for this id is deleted and the icon emptied; otherwise
                // a row is built from dpItem and inserted.
                if (dbHelper.hasRow(String.valueOf(dpItem.getId()), "Favorite_DP", "dp_id")) {
                    dbHelper.deleteRows(String.valueOf(dpItem.getId()), "Favorite_DP", "dp_id");

                    Toast.makeText(LastDPActivity.this, "\"Removed From Favorite !!\"", Toast.LENGTH_SHORT).show();
                    favButton.setImageResource(R.drawable.ic_fav_blank);
                    return;
                }

                ContentValues values = new ContentValues();
                values.put("dp_id", dpItem.getId());
                values.put("name", dpItem.getName());
                values.put("thumb", dpItem.getImage());
                // thumb and image both take getImage(), so the same URL is stored twice.
                values.put("image", dpItem.getImage());
                values.put("download_counter", dpItem.getDownloadCounter());
                // CONFLICT_IGNORE: a row that would clash with an existing one is not inserted.
                VideoDbHelper.database.insertWithOnConflict("Favorite_DP", null, values, SQLiteDatabase.CONFLICT_IGNORE);

                favButton.setImageResource(R.drawable.ic_fav_fill);
                Toast.makeText(LastDPActivity.this, "Added To Favorite !!", Toast.LENGTH_SHORT).show();
            }
        });

        downloadButton = (ImageView) findViewById(R.id.dp_detail_iv_download);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!busy) {
                    busy = true;
                    startDownload(ShareUtils.NONE);
                    resetBusyDelayed(LastDPActivity.this, 500);
                }
            }
        });

        ((ImageView) findViewById(R.id.dp_detail_iv_share)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!busy) {
                    busy = true;
                    startDownload(ShareUtils.MORE);
                    resetBusyDelayed(LastDPActivity.this, 2000);
                }
            }

        });

        ((ImageView) findViewById(R.id.dp_detail_iv_whatsapp)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!busy) {
                    busy = true;
                    startDownload(ShareUtils.WHATSAPP);
                    resetBusyDelayed(LastDPActivity.this, 2000);
                }
            }
        });

        viewCountText = (TextViewCustom) findViewById(R.id.dp_detail_tv_viewcount);

        nameText = (TextViewCustom) findViewById(R.id.dp_detail_tv_name);

        ((ImageView) findViewById(R.id.status_detail_iv_fb)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!busy) {
                    busy = true;
                    startDownload(ShareUtils.FACEBOOK);
                    resetBusyDelayed(LastDPActivity.this, 2000);
                }
            }
        });

        messageText = (TextViewCustom) findViewById(R.id.txtMessage);

        relatedRecycler = (RecyclerView) findViewById(R.id.related_data);

        progressLayout = (FrameLayout) findViewById(R.id.layoutProgress);
        downloadProgress = (CircularProgressBar) findViewById(R.id.progressBarDownload);
        thumbnailView = (ImageView) findViewById(R.id.iv_dp_detail);
        ((ImageView) findViewById(R.id.imgCancelDownload)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Does nothing unless a task for this id is in the map.
                String taskKey = String.valueOf(dpItem.getId());
                HashMap<String, DpDownloadManager.DownloadTask> map = DpDownloadManager.tasks;
                if (map.containsKey(taskKey)) {
                    map.get(taskKey).requestHandle.cancel(true);
                    // remove returns the task that was just cancelled, so removeTask is non-null
                    // here.
                    DpDownloadManager.DownloadTask removeTask = map.remove(taskKey);
                    if (removeTask.file.exists()) {
                        removeTask.file.delete();
                    }
                    // DownloadIdRunnable receives the key and the removed task one second later.
                    new Handler().postDelayed(new DownloadIdRunnable(taskKey, removeTask), 1000);
                    progressLayout.setVisibility(View.GONE);
                    downloadProgress.setProgress(0);
                    File dpFile = ShareUtils.createDpFile(dpItem);
                    if (dpFile != null && dpFile.exists()) {
                        // Deleting the item's file too makes bindDpDetails, which checks for it,
                        // show the plain download icon again.
                        dpFile.delete();
                    }
                    bindDpDetails();
                }
            }
        });

        ((ImageView) findViewById(R.id.status_detail_iv_insta)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!busy) {
                    busy = true;
                    startDownload(ShareUtils.INSTAGRAM);
                    resetBusyDelayed(LastDPActivity.this, 2000);
                }
            }
        });

        // Related items are laid out in a two-column grid.
        relatedRecycler.setLayoutManager(new GridLayoutManager(this,2));
        relatedRecycler.setHasFixedSize(true);
        relatedRecycler.setDrawingCacheEnabled(true);
        relatedRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        relatedRecycler.setItemAnimator(itemAnimator);

        // bindDpDetails sets images and text on the views found above, so it must follow them;
        // fetchDetail comes last.
        dpItem = (DpItem) getIntent().getSerializableExtra("DpListData");
        bindDpDetails();

        fetchDetail();

    }

    public void bindDpDetails() {
        // A new VideoDbHelper is created on every call, including each rebind after a cancel.
        dbHelper = new VideoDbHelper(this);
        if (dpItem == null) {
            Toast.makeText(this, "Something wrong happen !! please try again later !", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        int categoryId = getIntent().getIntExtra("CategoryId", 0);
        String categoryName = getIntent().getStringExtra("CategoryName");

        dpId = dpItem.getId();
        Glide.with(getApplicationContext()).load(dpItem.getImage()).into(thumbnailView);

        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        nameText.setText("" + dpItem.getName());
        viewCountText.setText("" + dpItem.getDownloadCounter() + " Views");

        // Re-attaches the progress listener whenever a download for this item starts
        DpDownloadManager.downloadCallback = new DpDownloadManager.DownloadCallback() {
            public void onDownloadStarted() {
                attachDownloadListener();
            }
        };

        File dpFile = ShareUtils.createDpFile(dpItem);
        // The complete icon needs both the file and a row for this id in Favorite_DP_Download; a
        // file on disk with no row still shows the plain icon.
        downloadButton.setImageResource((dpFile == null || !dpFile.exists() ||
                !dbHelper.hasRow(String.valueOf(dpItem.getId()), "Favorite_DP_Download", "dp_id")) ?
                R.drawable.ic_download : R.drawable.ic_download_complete);

        if (dbHelper.hasRow(String.valueOf(dpItem.getId()), "Favorite_DP", "dp_id")) {
            favButton.setImageResource(R.drawable.ic_fav_fill);
        } else {
            favButton.setImageResource(R.drawable.ic_fav_blank);
        }
        // Attaches to a download that is already running for this item, such as one started before
        // the screen was reopened.
        attachDownloadListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // super still runs after the home arrow goes through the back ad gate.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the request code, once storage write permission is granted the code is reused
        // as startDownload's action type, so requests must use a ShareUtils constant as their
        // code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startDownload(requestCode);
        }
    }
}
