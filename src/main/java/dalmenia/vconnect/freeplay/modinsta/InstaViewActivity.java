/*
 * Lists the files in the download video folder in a RecyclerView and refreshes that list on every
 * resume, so changes made elsewhere show up when the user returns. The screen also shows a native
 * ad and two banner images. Back presses go through the click counters in AdConfig. Below the
 * limit the counter is increased and the screen finishes. At the limit an exit dialog or an
 * interstitial may come first. The `action` field records why the screen is leaving, and
 * openNextScreen reads it to either open the full viewer at `position` or finish.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ProgressHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdConfig;
import app.ads.BannerAdHelper;
import app.ads.ExitAdDialog;
import app.ads.SafeInterstitialManager;
import base.BaseActivity;
import app.download2.ActivityHost;
import app.download2.DownloadUtils;
import app.lists.FileListAdapter;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;

import java.io.File;
import java.util.ArrayList;

public class InstaViewActivity extends BaseActivity implements ActivityHost {
    public RecyclerView recyclerView;
    public TextView noResultText;
    public SwipeRefreshLayout swipeRefresh;
    public Context context;
    public TemplateView nativeAdView;
    public ProgressHelper progressHelper;
    public BannerAdHelper bannerHelper;
    /**
     * Starts empty, so openNextScreen does nothing until `action` is set to "click" or "back".
     */
    public String action = "";
    public ImageView topImage;
    public RelativeLayout topLayout, bottomLayout;

    public ImageView bottomImage;
    public ArrayList<Qrk_model_full> modelList = new ArrayList<>();

    public AdConfig settings;
    public ExitAdDialog exitAdDialog;

    /**
     * Rebuilds the list from scratch on every call, so files removed since the last call drop out.
     * An empty listing shows the no-result text over an empty list, which can still be pulled to
     * refresh.
     */
    public final void loadFiles() {
        // `files` is first assigned here, so openNextScreen and the adapter depend on loadFiles
        // having run, which onResume ensures.
        this.files = new ArrayList<>();
        // File.listFiles returns null when the folder is missing or cannot be read, and the check
        // below then leaves the list empty.
        File[] entries = DownloadUtils.videoDir.listFiles();
        if (entries != null && entries.length != 0) {
            for (File file : entries) {
                this.files.add(file);
            }
        }
        // The adapter receives this activity both as context and as its ActivityHost.
        FileListAdapter adapter = new FileListAdapter(this, this.files, this);
        recyclerView.setAdapter(adapter);
        this.noResultText.setVisibility(this.files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final void openNextScreen() {
        // "click" hands the viewer the whole list plus the index, so it can page through every
        // file. ArrayList<File> is Serializable, which is what lets putExtra carry it. Any value
        // other than "click" or "back" does nothing.
        if (this.action.equalsIgnoreCase("click")) {
            Intent intent = new Intent(this, InstaFullViewActivity.class);
            intent.putExtra("ImageDataFile", this.files);
            intent.putExtra("Position", this.position);
            startActivity(intent);
        } else if (this.action.equalsIgnoreCase("back")) {
            finish();
        }
    }

    /**
     * Set by loadFiles and replaced on each reload.
     */
    public ArrayList<File> files;
    /**
     * Index into `files` of the item to open in the full viewer.
     */
    public int position;

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means that returning from the full viewer also
        // rebuilds the list.
        loadFiles();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_insta_view);
        this.context = this;
        this.noResultText = findViewById(R.id.tv_NoResult);
        this.swipeRefresh = findViewById(R.id.swiperefresh);
        this.recyclerView = findViewById(R.id.rv_fileList);
        this.bannerHelper = new BannerAdHelper(this.context);
        this.settings = new AdConfig(this.context);
        this.exitAdDialog = new ExitAdDialog(this.context);
        this.progressHelper = new ProgressHelper(this.context);
        this.topImage = findViewById(R.id.img_qq1);
        this.topLayout = findViewById(R.id.relqq1);
        this.bottomImage = findViewById(R.id.img_qq2);
        this.bottomLayout = findViewById(R.id.relqq2);
        // The top image is loaded only for display type "0" and hidden otherwise. The bottom image
        // is requested in every case.
        if (this.settings.getDisplayAdType().equalsIgnoreCase("0")) {
            this.bannerHelper.loadQq1Image(this.topImage, this.topLayout);
        } else {
            this.topLayout.setVisibility(View.GONE);
        }
        this.bannerHelper.loadQq2Image(this.bottomImage, this.bottomLayout);
        this.nativeAdView = findViewById(R.id.my_template);
        // A native ad is requested only when the flag is "0" or "1" and an ad unit id is set.
        // Otherwise the template keeps the visibility the layout gives it.
        if ((this.settings.getNativeBannerFlag().equalsIgnoreCase("0") || this.settings.getNativeBannerFlag().equalsIgnoreCase("1")) && !this.settings.getNativeAd().equalsIgnoreCase("")) {
            this.nativeAdView.setVisibility(View.VISIBLE);
            AdLoader.Builder builder = new AdLoader.Builder(this.context, this.settings.getNativeAd());
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }
            });
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    InstaViewActivity.this.nativeAdView.setNativeAd(nativeAd);
                }
            });
            // The load runs asynchronously, and the template is filled only when onNativeAdLoaded
            // fires.
            builder.build().loadAd(new AdRequest.Builder().build());
        }
        this.swipeRefresh.setOnRefreshListener(new InstaViewRefreshListener(this));
    }

    @Override
    public void onBackPressed() {
        this.action = "back";
        // The click is counted before the limit is checked, so the press that reaches the limit
        // already triggers the ad branch.
        this.settings.checkAndIncrementClicks(true);
        if (this.settings.isBackClickLimitReached()) {
            // Type "0" with a non-empty id shows the exit dialog and returns without finishing.
            // Type "1" with a non-empty interstitial id returns whether or not an ad was shown.
            // Any other type, or type "0" with an empty id, falls through to finish().
            if (this.settings.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!this.settings.getPackageQurekaId().equalsIgnoreCase("")) {
                    this.exitAdDialog.show(this);
                    return;
                }
            } else if (this.settings.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!this.settings.getInterstitialAdId().equalsIgnoreCase("")) {
                    // The callback receives this activity so it can continue once the ad ends. A
                    // null ad means none was ready, and showAd has already called onAdClosed, which
                    // finishes the screen.
                    InterstitialAd interstitialAd = SafeInterstitialManager.showAd(new InstaViewActionCallback(this));
                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                        return;
                    }
                    return;
                }
                // Here `action` is "back", so openNextScreen finishes the screen.
                openNextScreen();
                return;
            }
        } else {
            // Below the limit, the back press is counted and the screen finishes right away.
            this.settings.incrementBackClicks();
        }
        finish();
    }
}
