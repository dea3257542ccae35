/*
 * Lists the .jpg, .gif and .mp4 files under a "newstatus" folder in public Downloads, in a
 * two-column grid. The found files are stored in MediaFileStore.files for the full-view screen.
 * The folder is scanned breadth-first with a queue. openFullView passes selectedPosition to
 * CollectFullActivity and finishes this screen, and that screen restarts it on back. Back here may
 * show an exit ad, depending on config.
 */
package dalmenia.vconnect.freeplay.trendv;

import app.ui.list.CollectAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ProgressHelper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.ads.BannerAdHelper;
import app.ads.BannerAdLoader;
import app.ads.ExitAdDialog;
import app.ads.SafeInterstitialManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

import helper.InterstitialListener;

import helper.MediaFileStore;

public class VCollectActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public Context context;

    public ProgressHelper progressHelper;
    public File statusDirectory;
    public RecyclerView recyclerView;

    public TextView noResultText;

    public String statusPath;
    public ArrayList<Qrk_model_full> statusList = new ArrayList<>();

    public int selectedPosition;

    public AdConfig settings;
    public BannerAdHelper bannerHelper;
    public BannerAdLoader bannerAdLoader;
    public ExitAdDialog exitAdDialog;
    public LinearLayout adsBottomLayout;

    public RelativeLayout qqLayout1;
    public ImageView qqImage1, qqImage2;

    @Override
    public void onBackPressed() {
        // Same counter and limit logic as the full view, except that every non-ad outcome finishes
        // this screen instead of opening another one.
        settings.checkAndIncrementClicks(true);

        if (settings.isBackClickLimitReached()) {
            int adType = -1;
            // Example: a value of "1" with a non-empty interstitial id shows the interstitial. A
            // value of "1" with an empty id finishes directly, and a value of "2" takes the
            // default branch.
            if(settings.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                adType=0;
            }
            else if(settings.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                adType=1;
            }

            switch (adType) {
                case 0:

                    if (!settings.getPackageQurekaId().equalsIgnoreCase("")) {
                        exitAdDialog.show(VCollectActivity.this);
                    } else {
                        finish();
                    }
                    break;
                case 1:
                    if (!settings.getInterstitialAdId().equalsIgnoreCase("")) {
                        // When no ad is ready, navigation is left to the InterstitialListener
                        // passed to showAd, because only a non-null ad is shown here.
                        InterstitialAd ad = SafeInterstitialManager.showAd(new InterstitialListener(this));
                        if (ad != null) {
                            ad.show(VCollectActivity.this);
                        }
                    } else {
                        finish();
                    }
                    break;
                default:
                    finish();
                    break;
            }
        } else {
            settings.incrementBackClicks();
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vcollect);
        context = this;

        recyclerView = findViewById(R.id.rv_Status);
        noResultText = findViewById(R.id.tv_NoResult);

        settings = new AdConfig(context);
        progressHelper = new ProgressHelper(context);
        exitAdDialog = new ExitAdDialog(context);
        bannerHelper = new BannerAdHelper(context);

        context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE);
        adsBottomLayout = findViewById(R.id.adsbottom);
        bannerAdLoader = new BannerAdLoader(context);
        // This is the same banner rule as the full view, but it loads the large banner format.
        if (settings.getBannerFlag().equalsIgnoreCase("0") || settings.getBannerFlag().equalsIgnoreCase("1")) {
            if (!settings.getBannerAdsCode().equalsIgnoreCase("")) {
                adsBottomLayout.setVisibility(View.VISIBLE);
                bannerAdLoader.loadLargeBanner(adsBottomLayout);
            } else {
                adsBottomLayout.setVisibility(View.GONE);
            }
        }



        qqImage1 = findViewById(R.id.img_qq1);
        qqLayout1 = findViewById(R.id.relqq1);
        qqImage2 = findViewById(R.id.img_qq2);
        RelativeLayout qqLayout2 = findViewById(R.id.relqq2);
        bannerHelper.loadQq2Image(qqImage2, qqLayout2);
        // The second image slot is always loaded; the first is loaded only when the display type
        // is "0", and is hidden otherwise.
        if (settings.getDisplayAdType().equalsIgnoreCase("0")) {
            bannerHelper.loadQq1Image(qqImage1, qqLayout1);
        } else {
            qqLayout1.setVisibility(View.GONE);
        }
        statusPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "/newstatus/";
        statusDirectory = new File(statusPath);

        // Clearing first also empties the list object any earlier full view may still reference,
        // before a new list replaces it.
        MediaFileStore.files.clear();
        {
            ArrayList<File> allFiles = new ArrayList<>();
            try {
                // If the folder does not exist, listFiles returns null and Arrays.asList throws.
                // The catch then leaves allFiles empty, so the no-result text is shown.
                LinkedList<File> traverseList = new LinkedList<>(Arrays.asList(statusDirectory.listFiles()));
                // Subfolder contents are appended to the end of the queue, so files are collected
                // level by level. endsWith is case-sensitive, so "A.JPG" is skipped.
                while (!traverseList.isEmpty()) {
                    File currentFile = traverseList.remove();
                    if (currentFile.isDirectory()) {
                        traverseList.addAll(Arrays.asList(currentFile.listFiles()));
                    } else if (currentFile.getName().endsWith(".jpg") || currentFile.getName().endsWith(".gif") || currentFile.getName().endsWith(".mp4")) {
                        allFiles.add(currentFile);
                    }
                }

            } catch (Exception exception) {
                // scanning stops here; the files found so far are kept
            }
            // The store now holds this new list object, which is the one the adapter and
            // CollectFullActivity both index by position.
            MediaFileStore.files = allFiles;


            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            // An empty result shows the no-result text and sets no adapter.
            if (MediaFileStore.files.size() == 0) {
                noResultText.setVisibility(View.VISIBLE);
            } else {
                noResultText.setVisibility(View.GONE);
                CollectAdapter mediaAdapter = new CollectAdapter(VCollectActivity.this, context, MediaFileStore.files);
                recyclerView.setAdapter(mediaAdapter);
            }

        }
    }

    /**
     * selectedPosition must already be set to the tapped index. The finish here is why
     * CollectFullActivity starts a new instance of this screen when the user goes back.
     */
    public final void openFullView() {
        context.startActivity(new Intent(context, CollectFullActivity.class).putExtra("position", selectedPosition));
        finish();
    }
}
