/*
 * Shows one status passed in by intent and lets the user copy it, share it to several apps or
 * toggle it as a favorite. It also lists related statuses fetched from the API. onCreate wires the
 * views and click handlers, then bindStatus fills the views and sets statusId, which
 * fetchStatusDetail sends through the shared StatusDetailHolder. Related items reach relatedItems
 * and the adapter through onDetailLoaded. Favorite state lives in VideoDbHelper tables keyed by
 * status id, used both by the button here and by updateFavorite for related rows. onBackPressed
 * counts back presses and may route the exit through an ad.
 */
package dalmenia.vconnect.freeplay.modedp.util;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.ads.BannerAdHelper;
import app.ads.BannerAdLoader;
import app.ads.ExitAdDialog;
import app.ads.SafeInterstitialManager;
import base.BaseActivity;
import app.api.ApiClient;
import app.api.ApiService;
import app.download.ShareUtils;
import app.download.ToastRunnable;
import app.download.VideoDbHelper;
import app.status.StatusDetailListener;
import app.status.DetailBackHandler;
import app.status.StatusDetailCallback;
import app.status.StatusDetailHolder;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modedp.comm.TextViewCustom;
import dalmenia.vconnect.freeplay.modedp.model.status_detail.StatusDetailModel;
import dalmenia.vconnect.freeplay.modedp.model.status_list.Statusitem;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the detail-load listener and also handles the favorite actions raised by the
 * related-status adapter.
 */
public class ActivityStatusDetail extends BaseActivity implements
        StatusDetailListener, RelatedStatusAdapter.RelatedStatusActionListener
{
    public ImageView adImage1;
    public RelativeLayout adLayout1;
    public ImageView adImage2;
    public RelativeLayout adLayout2;
    public LinearLayout adsBottomLayout;
    public TextViewCustom dataDetailView;
    public TextViewCustom downloadCountView;
    public ImageView copyButton;
    public RecyclerView relatedRecycler;
    public RelatedStatusAdapter relatedAdapter;
    public DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
    /**
     * onDetailLoaded appends into this list, and it is the list handed to the adapter when the
     * adapter is first created.
     */
    public ArrayList<Statusitem> relatedItems = new ArrayList<>();
    public TextViewCustom messageView;
    /**
     * Holds the status received in the intent. If the extra is missing it stays null and
     * bindStatus leaves the views as laid out.
     */
    public Statusitem statusItem;
    public ImageView favoriteButton;
    public VideoDbHelper favoriteDb;
    public static final int STATUS_DETAIL_FLAG = 0;
    public BannerAdHelper bannerHelper;
    /**
     * bindStatus copies this from statusItem. It stays 0 when no item arrived, and that 0 is then
     * sent in the detail request.
     */
    public int statusId;
    public BannerAdLoader bannerAdLoader;
    public AdConfig appConfig;
    public Context context;
    public ExitAdDialog exitAdDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_detail);
        this.context = this;
        this.appConfig = new AdConfig(this);
        this.bannerHelper = new BannerAdHelper(this.context);
        this.bannerAdLoader = new BannerAdLoader(this.context);
        this.adImage1 = (ImageView) findViewById(R.id.img_qq1);
        this.adLayout1 = (RelativeLayout) findViewById(R.id.relqq1);
        this.adImage2 = (ImageView) findViewById(R.id.img_qq2);
        this.adLayout2 = (RelativeLayout) findViewById(R.id.relqq2);
        // Display type "0" loads the second promo image, and any other value hides its layout. The
        // first promo image loads either way.
        if (this.appConfig.getDisplayAdType().equalsIgnoreCase("0")) {
            this.bannerHelper.loadQq2Image(this.adImage2, this.adLayout2);
        } else {
            this.adLayout2.setVisibility(View.GONE);
        }
        this.bannerHelper.loadQq1Image(this.adImage1, this.adLayout1);
        this.adsBottomLayout = (LinearLayout) findViewById(R.id.adsbottom);
        // Only banner flags "0" and "2" change the bottom bar. With a banner ad code set it shows
        // a large banner, and without one it is hidden. For any other flag its visibility stays as
        // the layout defines it.
        if (this.appConfig.getBannerFlag().equalsIgnoreCase("0") || this.appConfig.getBannerFlag().equalsIgnoreCase("2")) {
            if (!this.appConfig.getBannerAdsCode().equalsIgnoreCase("")) {
                this.adsBottomLayout.setVisibility(View.VISIBLE);
                this.bannerAdLoader.loadLargeBanner(this.adsBottomLayout);
            } else {
                this.adsBottomLayout.setVisibility(View.GONE);
            }
        }
        // This must exist before bindStatus runs, because bindStatus queries it to choose the
        // favorite icon.
        this.favoriteDb = new VideoDbHelper(this);
        this.copyButton = (ImageView) findViewById(R.id.status_detail_iv_copy);
        ((ImageView) findViewById(R.id.status_detail_iv_share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the text currently displayed, not statusItem's, with the app's store link
                // appended, through the system chooser.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, ActivityStatusDetail.this.dataDetailView.getText().toString() + "\n\nhttps://play.google.com/store/apps/details?id=dalmenia.vconnect.freeplay");
                ActivityStatusDetail.this.startActivity(Intent.createChooser(sendIntent, "Share to...!"));
            }
        });
        // Copies the displayed text to the clipboard under the label "Status" and confirms with a
        // short toast.
        this.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ClipboardManager) ActivityStatusDetail.this.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Status", ActivityStatusDetail.this.dataDetailView.getText().toString()));
                Toast.makeText(ActivityStatusDetail.this.getApplicationContext(), "Copied", Toast.LENGTH_SHORT).show();
            }
        });
        this.relatedRecycler = (RecyclerView) findViewById(R.id.related_data);
        this.messageView = (TextViewCustom) findViewById(R.id.txtMessage);
        this.favoriteButton = (ImageView) findViewById(R.id.status_detail_iv_fav);
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityStatusDetail activity = ActivityStatusDetail.this;
                // Toggles the favorite. If Favorite_Status already has a row for this id, the row
                // is deleted and the icon cleared; otherwise the item is saved and the icon
                // filled. The return stops the add branch from running after a removal.
                if (activity.favoriteDb.hasRow(String.valueOf(activity.statusItem.getId()), "Favorite_Status", "status_id")) {
                    activity.favoriteDb.deleteRows(String.valueOf(activity.statusItem.getId()), "Favorite_Status", "status_id");
                    Toast.makeText(ActivityStatusDetail.this, "Removed From Favorite !!", Toast.LENGTH_SHORT).show();
                    ActivityStatusDetail.this.favoriteButton.setImageResource(R.drawable.ic_fav_blank);
                    return;
                }
                activity.favoriteDb.saveFavoriteStatus(activity.statusItem);
                ActivityStatusDetail.this.favoriteButton.setImageResource(R.drawable.ic_fav_fill);
                Toast.makeText(ActivityStatusDetail.this, "Added To Favorite !!", Toast.LENGTH_SHORT).show();
            }
        });
        // These views are looked up before bindStatus runs at the end of onCreate, which writes
        // into them.
        this.dataDetailView = (TextViewCustom) findViewById(R.id.txt_data_detail);
        this.downloadCountView = (TextViewCustom) findViewById(R.id.txtDownloadCount);
        ((ImageView) findViewById(R.id.status_detail_iv_insta)).setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                // Nothing happens when ShareUtils reports the app missing. The catch covers a
                // passed check where no activity still accepts the intent.
                if (ShareUtils.checkTargetInstalled(ActivityStatusDetail.this, ShareUtils.INSTAGRAM)) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setPackage("com.instagram.android");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Videos for WhatsApp status");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, ActivityStatusDetail.this.dataDetailView.getText().toString() + "\n\nhttps://play.google.com/store/apps/details?id=dalmenia.vconnect.freeplay");
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        ActivityStatusDetail.this.startActivity(shareIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ActivityStatusDetail.this, "Install Instagram first", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        ((ImageView) findViewById(R.id.status_detail_iv_fb)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two install checks run here. A failed ShareUtils check returns silently, while a
                // failed isPackageInstalled check shows a toast.
                if (!ShareUtils.checkTargetInstalled(ActivityStatusDetail.this, ShareUtils.FACEBOOK)) {
                    return;
                }
                ActivityStatusDetail activity = ActivityStatusDetail.this;
                String shareBody = activity.dataDetailView.getText().toString();
                ArrayList<Intent> targetIntents = new ArrayList<>();
                if (ShareUtils.isPackageInstalled(activity, "com.facebook.katana")) {
                    PackageManager packageManager = activity.getPackageManager();
                    Intent queryIntent = new Intent(Intent.ACTION_SEND);
                    queryIntent.setType("image/*");
                    // Targets are resolved with an image MIME type, so only activities that accept
                    // image sends are found, even though the status goes out as EXTRA_TEXT.
                    List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(queryIntent, 0);
                    // keep only the Facebook app's share targets
                    for (int i = 0; i < resolveInfos.size(); i++) {
                        ResolveInfo info = resolveInfos.get(i);
                        String packageName = info.activityInfo.packageName;
                        if (packageName.contains("com.facebook.katana")) {
                            Intent targetIntent = new Intent();
                            targetIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                            targetIntent.setAction(Intent.ACTION_SEND);
                            targetIntent.setType("image/*");
                            targetIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            targetIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Videos for WhatsApp status");
                            targetIntent.putExtra(Intent.EXTRA_STREAM, "");
                            targetIntent.setPackage(packageName);
                            targetIntents.add(targetIntent);
                        }
                    }
                    if (!targetIntents.isEmpty()) {
                        // The first target becomes the chooser's main intent and the rest are
                        // offered as initial intents. With one target the extra is an empty array,
                        // and with none nothing starts.
                        Intent chooserIntent = Intent.createChooser(targetIntents.remove(0), "Choose app to share");
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toArray(new Parcelable[0]));
                        activity.startActivity(chooserIntent);
                    }
                } else {
                    // The toast is posted through runOnUiThread using ToastRunnable.
                    activity.runOnUiThread(new ToastRunnable(activity, "Install Facebook First"));
                }
            }
        });
        ((ImageView) findViewById(R.id.status_detail_iv_whatsapp)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works like the Instagram handler but sets no subject or flags, so the target
                // opens in the current task.
                if (ShareUtils.checkTargetInstalled(ActivityStatusDetail.this, ShareUtils.WHATSAPP)) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, ActivityStatusDetail.this.dataDetailView.getText().toString() + "\n\nhttps://play.google.com/store/apps/details?id=dalmenia.vconnect.freeplay");
                    try {
                        ActivityStatusDetail.this.startActivity(sendIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ActivityStatusDetail.this, "Install WhatsApp first", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Builds a vertical, non-reversed list. setHasFixedSize tells the RecyclerView that
        // changes to its items do not resize the view itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.relatedRecycler.setHasFixedSize(true);
        this.relatedRecycler.setDrawingCacheEnabled(true);
        this.relatedRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        this.relatedRecycler.setItemAnimator(this.itemAnimator);
        this.relatedRecycler.setLayoutManager(layoutManager);
        String categoryName = getIntent().getStringExtra("CategoryName");
        int categoryId = getIntent().getIntExtra("CategoryId", 0);
        // Expects a Serializable Statusitem under "StatusListData". The cast throws
        // ClassCastException if a different type is stored under that key.
        this.statusItem = (Statusitem) getIntent().getSerializableExtra("StatusListData");
        // The order matters: bindStatus sets statusId, which fetchStatusDetail then reads.
        bindStatus();
        fetchStatusDetail();
    }

    /**
     * Creates the shared holder on first use, points it at this activity and the current statusId,
     * and enqueues an asynchronous detail request with a StatusDetailCallback built from that
     * holder. Because the holder is one static instance, a later detail screen overwrites its
     * listener and statusId.
     */
    public void fetchStatusDetail() {
        if (StatusDetailHolder.instance == null) {
            StatusDetailHolder.instance = new StatusDetailHolder();
        }
        StatusDetailHolder holder = StatusDetailHolder.instance;
        holder.listener = this;
        holder.statusId = statusId;
        ApiClient.getClient().create(ApiService.class).getStatusDetail("E)[i;p9&PMpx", "YOUR_APP_PACKAGE", holder.statusId).enqueue(new StatusDetailCallback(holder));
    }

    /**
     * Appends the related statuses from the response to relatedItems rather than replacing them.
     * It then creates the adapter on the first call or notifies it on later calls. For example,
     * three items on a first load create the adapter and hide the message, while zero items show
     * "No Related Status Found !!".
     */
    public void onDetailLoaded(StatusDetailModel detail) {
        this.relatedItems.addAll(detail.getData().getRelated());
        if (this.relatedAdapter == null) {
            this.relatedAdapter = new RelatedStatusAdapter(this.relatedItems, this, this.favoriteDb, this);
            this.relatedRecycler.setAdapter(this.relatedAdapter);
        } else {
            this.relatedAdapter.notifyDataSetChanged();
        }
        if (this.relatedItems.size() <= 0) {
            this.messageView.setVisibility(View.VISIBLE);
            this.messageView.setText("No Related Status Found !!");
        } else {
            this.messageView.setVisibility(View.GONE);
        }
        // The adapter's detail callback is replaced on every load, after the adapter is certain to
        // exist.
        this.relatedAdapter.detailCallback = new ActivityStatusDetailCallback(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item goes through the same back logic as the back key, ad handling
        // included. The super call still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills in the text and a count label such as "12 Views", records statusId, and sets the
     * favorite icon by whether Favorite_Status already holds that id. It does nothing when
     * statusItem is null.
     */
    public void bindStatus() {
        if (this.statusItem != null) {
            this.dataDetailView.setText(this.statusItem.getText());
            this.downloadCountView.setText(this.statusItem.getDownloadCounter() + " Views");
            this.statusId = this.statusItem.getId();
            if (this.favoriteDb.hasRow(String.valueOf(this.statusItem.getId()), "Favorite_Status", "status_id")) {
                this.favoriteButton.setImageResource(R.drawable.ic_fav_fill);
            } else {
                this.favoriteButton.setImageResource(R.drawable.ic_fav_blank);
            }
        }
    }

    /**
     * Each press builds a fresh ExitAdDialog and records a click with AdConfig. At the back-click
     * limit, interstitial type "0" with a non-empty package id shows the exit dialog instead of
     * closing, and type "1" leaves through the dispatcher or an interstitial. Every other case,
     * including type "0" with an empty id, falls through to finish(). Below the limit the
     * back-click counter is incremented and the screen finishes.
     */
    @Override
    public void onBackPressed() {
        this.exitAdDialog = new ExitAdDialog(this.context);
        this.appConfig.checkAndIncrementClicks(true);
        if (this.appConfig.isBackClickLimitReached()) {
            if (this.appConfig.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!this.appConfig.getPackageQurekaId().equalsIgnoreCase("")) {
                    this.exitAdDialog.show(this);
                    return;
                }
            } else if (this.appConfig.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (this.appConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                    // Type "1" with no interstitial id exits through the back dispatcher instead
                    // of finishing.
                    getOnBackPressedDispatcher().onBackPressed();
                    return;
                } else {
                    // This branch returns without calling finish(), so closing depends on the
                    // handler given to showAd.
                    InterstitialAd interstitialAd = SafeInterstitialManager.showAd(new DetailBackHandler(this));
                    // When no ad is ready, showAd calls DetailBackHandler.onAdClosed at once, which
                    // leaves through the back dispatcher.
                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                    }
                    return;
                }
            }
        } else {
            this.appConfig.incrementBackClicks();
        }
        finish();
    }

    /**
     * Maps the adapter's action strings to table operations: ADD and REMOVE use Favorite_Status,
     * and ADD-D and REMOVE-D use Favorite_Status_Download. Removals delete by the item's id in the
     * status_id column. Any other string is ignored.
     */
    @Override
    public void updateFavorite(Statusitem item, String action) {
        if (action.equals("ADD")) {
            this.favoriteDb.saveFavoriteStatus(item);
        } else if (action.equals("REMOVE")) {
            this.favoriteDb.deleteRows(String.valueOf(item.getId()), "Favorite_Status", "status_id");
        } else if (action.equals("ADD-D")) {
            this.favoriteDb.saveFavoriteStatusDownload(item);
        } else if (action.equals("REMOVE-D")) {
            this.favoriteDb.deleteRows(String.valueOf(item.getId()), "Favorite_Status_Download", "status_id");
        }
    }
}
