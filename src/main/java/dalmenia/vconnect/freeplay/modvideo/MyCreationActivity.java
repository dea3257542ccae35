/*
 * Lists saved media from the "status" folder under public Downloads in a two-column grid. onCreate
 * sets up a large banner, image banners and back-press ad helpers according to adConfig flags. It
 * then walks the folder tree breadth-first and collects .jpg, .gif and .mp4 files into
 * MediaFileStore.files, which MyCreationImageAdapter displays. openFullShow starts
 * FullShowActivity with the position field and then closes this screen.
 */
package dalmenia.vconnect.freeplay.modvideo;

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
import adapter.MyCreationImageAdapter;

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

public class MyCreationActivity extends BaseActivity {


    public static final int DEFAULT_POSITION = 0;
    /**
     * Sent as the "position" extra by openFullShow; it is 0 unless set from outside this class.
     */
    public int position;
    public String mPath;
    public File androidFolder;
    public Context context;
    public RecyclerView recyclerView;
    public TextView noResultText;
    public ArrayList<Qrk_model_full> items = new ArrayList<>();
    public ImageView qq1Image;
    public ImageView qq2Image;
    public ProgressHelper progressHelper;
    public RelativeLayout qq1Layout;

    public ExitAdDialog exitAdDialog;
    public BannerAdHelper bannerHelper;
    public AdConfig adConfig;
    public LinearLayout adsContainer;
    public BannerAdLoader bannerAdLoader;

    @Override
    public void onBackPressed() {
        // Same back-press counting and exit-ad choice as the catalogue screen; only a press below
        // the limit, or an unusable ad setting, closes at once.
        adConfig.checkAndIncrementClicks(true);
        if (adConfig.isBackClickLimitReached()) {
            if (adConfig.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!adConfig.getPackageQurekaId().equalsIgnoreCase("")) {
                    exitAdDialog.show(MyCreationActivity.this);
                    return;
                }
            } else if (adConfig.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                    InterstitialAd interstitialAd = SafeInterstitialManager.showAd(new InterstitialListener(this));
                    if (interstitialAd != null) {
                        interstitialAd.show(MyCreationActivity.this);
                    }
                    return;
                }
            }
        }else {
            adConfig.incrementBackClicks();
        }
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        context = this;
        recyclerView = findViewById(R.id.rv_Status);
        noResultText = findViewById(R.id.tv_NoResult);
        adConfig = new AdConfig(context);
        progressHelper = new ProgressHelper(context);
        exitAdDialog = new ExitAdDialog(context);
        bannerHelper = new BannerAdHelper(context);


        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        adsContainer = findViewById(R.id.adsbottom);
        bannerAdLoader=new BannerAdLoader(context);

        // The banner is loaded only for flag "0" or "1"; for other flags adsContainer keeps its
        // layout visibility.
        if (adConfig.getBannerFlag().equalsIgnoreCase("0") || adConfig.getBannerFlag().equalsIgnoreCase("1")) {
            if (!adConfig.getBannerAdsCode().equalsIgnoreCase("")) {
                adsContainer.setVisibility(View.VISIBLE);
                bannerAdLoader.loadLargeBanner(adsContainer);
            } else {
                adsContainer.setVisibility(View.GONE);
            }
        }

        qq1Image = findViewById(R.id.img_qq1);
        qq1Layout = findViewById(R.id.relqq1);
        qq2Image = findViewById(R.id.img_qq2);
        RelativeLayout relqq2 = findViewById(R.id.relqq2);

        bannerHelper.loadQq2Image(qq2Image, relqq2);

        // The qq1 image is loaded only when the display type is "0"; otherwise its container is
        // hidden.
        if (adConfig.getDisplayAdType().equalsIgnoreCase("0")) {
            bannerHelper.loadQq1Image(qq1Image, qq1Layout);
        } else {
            qq1Layout.setVisibility(View.GONE);
        }


        // Concatenation gives "<Downloads>//status/"; java.io.File collapses the doubled
        // separator. This is the same folder the video screen saves into.
        mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "/status/";
        androidFolder = new File(mPath);
        // Emptied first so stale entries are gone even if the walk below fails; the list is then
        // replaced by foundFiles.
        MediaFileStore.files.clear();
        // Collect .jpg, .gif and .mp4 files from the folder and all its subfolders
        ArrayList<File> foundFiles = new ArrayList<>();
        try {
            // listFiles returns null for a missing or unreadable folder, and Arrays.asList then
            // throws. The empty catch ends the walk and keeps any files found so far, so a missing
            // folder leads to an empty list and the no-result text.
            LinkedList<File> pending = new LinkedList<>(Arrays.asList(androidFolder.listFiles()));
            // Works as a queue, so top-level files come before those in nested folders.
            while (!pending.isEmpty()) {
                File file = pending.remove();
                if (file.isDirectory()) {
                    pending.addAll(Arrays.asList(file.listFiles()));
                    continue;
                }
                // endsWith is case-sensitive, so "clip.MP4" or "a.JPG" are skipped.
                if (!file.getName().endsWith(".jpg") && !file.getName().endsWith(".gif")
                        && !file.getName().endsWith(".mp4")) {
                    continue;
                }
                foundFiles.add(file);
            }
        } catch (Exception e) {
        }
        // The adapter receives this shared list, so other code reading MediaFileStore.files
        // sees the same files.
        MediaFileStore.files = foundFiles;


        // The grid is set even when empty so the adapter can be attached without further setup.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        if (MediaFileStore.files.size() == 0) {
            noResultText.setVisibility(View.VISIBLE);
        } else {
            noResultText.setVisibility(View.GONE);

            /**UI Updation**/
            MyCreationImageAdapter statusAdapter = new MyCreationImageAdapter(MyCreationActivity.this, context, MediaFileStore.files);
            recyclerView.setAdapter(statusAdapter);
        }


    }


    /**
     * finish() comes after starting the full view, so going back from it does not return to this
     * grid.
     */
    public final void openFullShow() {
        Intent intent = new Intent(context, FullShowActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
        finish();
    }


}
