/*
 * Shows a two-column grid of RadioModel items, passed in as a JSON list in the "mylist" intent
 * extra, with native ads mixed in by AdRecyclerAdapter. A Timer runs AdRefreshTask every minute.
 * Two promo images load through BannerAdHelper; the second loads only when the display-ad type is
 * "0". On Back, AdConfig's click limit and the "0"/"1" interstitial setting choose among the exit
 * dialog, an interstitial or a plain finish. onDestroy stops the timer and the native ad loader
 * that onCreate started.
 */
package dalmenia.vconnect.freeplay.modvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ProgressHelper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.ads.BannerAdHelper;
import app.ads.ExitAdDialog;
import app.ads.SafeInterstitialManager;

import base.BaseActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;
import dalmenia.vconnect.freeplay.model.RadioModel;

import java.util.ArrayList;
import java.util.Timer;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import nativeads.AdRecyclerAdapter;

import videohelpers.AdRefreshTask;
import helper.InterstitialListener;

import videolist.RadioDataSource;

public class AllCategoryActivity extends BaseActivity  {
    public static final int DEFAULT_INDEX = 0;
    public ImageView promoImage1, promoImage2;
    public RelativeLayout promoLayout1, promoLayout2;
    public RecyclerView videoRecycler;
    public Context context;
    public AdConfig appConfig;
    public ArrayList<Qrk_model_full> modelList = new ArrayList<>();
    public ProgressHelper progressHelper;
    public BannerAdHelper bannerHelper;
    public ArrayList<RadioModel> radioList;
    public TextView titleText;
    public ArrayList<RadioModel> videoList;
    public int selectedIndex;
    public Timer refreshTimer;
    public AdRecyclerAdapter videoAdapter;
    public ExitAdDialog exitAdDialog;

    @Override
    public void onBackPressed() {
        appConfig.checkAndIncrementClicks(true);
        // Below the back-click limit the press is counted with incrementBackClicks and the screen
        // closes with no ad.
        if (appConfig.isBackClickLimitReached()) {
            // Setting "0" shows the exit dialog when getPackageQurekaId is non-empty. Setting "1"
            // shows an interstitial when an ad id is set. Any other value, or an empty id, just
            // finishes.
            if (appConfig.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!appConfig.getPackageQurekaId().equalsIgnoreCase("")) {
                    exitAdDialog.show(this);
                } else {
                    finish();
                }
            } else if (appConfig.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!appConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                    InterstitialAd ad = SafeInterstitialManager.showAd(new InterstitialListener(this));
                    // If no interstitial is ready, showAd has already called the listener, which
                    // closed the screen.
                    if (ad != null) {
                        ad.show(this);
                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            appConfig.incrementBackClicks();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_all_category);
        context = this;
        appConfig = new AdConfig(this);
        progressHelper = new ProgressHelper(context);
        exitAdDialog = new ExitAdDialog(context);
        bannerHelper = new BannerAdHelper(context);
        titleText = findViewById(R.id.tv_title);
        TextView txtEmptyMessage = findViewById(R.id.tv_NoResult);
        videoRecycler = findViewById(R.id.rv_VideoList);
        try {
            // Gson needs the anonymous TypeToken subclass to keep the generic
            // ArrayList<RadioModel> type, which a plain class literal would lose. Any exception
            // here, including bad JSON, is swallowed. If parsing throws, the title is never set.
            radioList = new Gson().fromJson(
                    getIntent().getStringExtra("mylist"),
                    new TypeToken<ArrayList<RadioModel>>() {
                    }.getType()
            );
            titleText.setText(getIntent().getStringExtra("mytitle"));
        } catch (Exception e) {
        }
        // A missing or unreadable list leaves radioList null; the empty text is shown then.
        if (radioList != null && !radioList.isEmpty()) {
            videoRecycler.setLayoutManager(
                    new GridLayoutManager(this, 2)
            );
            videoRecycler.setHasFixedSize(true);
            RadioDataSource videoSource = new RadioDataSource(context);
            String[] testDeviceIds = {getString(R.string.testDeviceID), "YOUR_TEST_DEVICE_ID"};
            videoAdapter = new AdRecyclerAdapter(context,testDeviceIds);
            videoAdapter.attachAdapter(videoSource);
            // These numbers set how ads are spread through the list: at most 50 ads, 7 items apart.
            videoAdapter.adPositions.maxAds = 50;
            videoAdapter.adPositions.interval = 7;
            // The first ad index comes from a config string; a value that is not an integer throws
            // NumberFormatException.
            videoAdapter.adPositions.startOffset = Integer.parseInt(appConfig.getPackageUnityInterstitial());
            videoRecycler.setAdapter(videoAdapter);
            // Items are added only after the adapter is attached, so notifyDataSetChanged is what
            // makes the grid draw them.
            videoSource.items.addAll(radioList);
            videoSource.notifyDataSetChanged();
            this.refreshTimer = new Timer();
            // AdRefreshTask first runs 60,000 ms (one minute) after this point and then every
            // minute, on the Timer's own background thread, until onDestroy cancels it.
            this.refreshTimer.schedule(new AdRefreshTask(this), 60000, 60000);
        } else {
            txtEmptyMessage.setVisibility(View.VISIBLE);
        }
        promoImage1 = findViewById(R.id.img_qq1);
        promoLayout1 = findViewById(R.id.relqq1);
        promoImage2 = findViewById(R.id.img_qq2);
        promoLayout2 = findViewById(R.id.relqq2);
        bannerHelper.loadQq1Image(promoImage1, promoLayout1);
        // Only display-ad type "0" loads the second promo; any other value hides its layout with
        // GONE so it takes no space.
        if (appConfig.getDisplayAdType().equalsIgnoreCase("0")) {
            bannerHelper.loadQq2Image(promoImage2, promoLayout2);
        } else {
            promoLayout2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both null checks are needed because the timer and adapter are created only when a
        // non-empty list was parsed.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        if (videoAdapter != null) {
            videoAdapter.nativeLoader.destroy();
        }
    }

    /**
     * Opens SubCateVideoActivity with the video_link of the videoList item at selectedIndex,
     * passed as the "mylink" extra.
     */
    public final void openSubCategory() {
         startActivity(new Intent(context, SubCateVideoActivity.class).putExtra("mylink", videoList.get(selectedIndex).video_link));
    }
}
