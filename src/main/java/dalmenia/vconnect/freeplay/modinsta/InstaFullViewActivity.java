/*
 * Pages through a list of image files passed in the intent, starting at a given position, and adds
 * delete, share, WhatsApp and close buttons. Each button is handled by a listener object that
 * receives this activity. A banner ad and a promo image are loaded when the settings allow. Back
 * presses are counted through AdConfig. Once the back-click limit is reached, leaving may go
 * through an exit dialog or an interstitial instead of finishing at once.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.ads.AdConfig;
import app.ads.BannerAdHelper;
import app.ads.BannerAdLoader;
import app.ads.ExitAdDialog;
import app.ads.SafeInterstitialManager;
import base.BaseActivity;
import app.lists.FullImagePagerAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import dalmenia.vconnect.freeplay.R;

import java.io.File;
import java.util.ArrayList;

public class InstaFullViewActivity extends BaseActivity {
    public ImageView closeButton;
    public BannerAdHelper bannerHelper;
    public Context context;
    public ViewPager viewPager;
    public FullImagePagerAdapter pagerAdapter;
    public ArrayList<File> imageFiles;
    public ImageView deleteButton, shareButton, whatsappButton;
    /**
     * Page to open first; stays 0 when the intent has no extras or no "Position" value.
     */
    public int position = 0;
    public LinearLayout adContainer;
    public BannerAdLoader bannerAdLoader;
    /**
     * Points back to this activity and is set again in onResume.
     */
    public InstaFullViewActivity self;
    public ImageView qqImage;
    public ExitAdDialog exitAdDialog;
    public AdConfig appSettings;
    @Override
    public void onBackPressed() {
        // The press is counted with true before the limit is checked, so the press that reaches
        // the limit already triggers the ad path.
        appSettings.checkAndIncrementClicks(true);
        // Below the limit, the back counter is increased and the screen closes. At the limit, the
        // Lovin value selects the path: "0" uses the exit dialog, "1" uses an interstitial, and
        // anything else finishes.
        if (appSettings.isBackClickLimitReached()) {
            if (appSettings.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!appSettings.getPackageQurekaId().equalsIgnoreCase("")) {
                    // The activity is not finished here; leaving is left to the dialog.
                    exitAdDialog.show(this);
                } else {
                    finish();
                }
            } else if (appSettings.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!appSettings.getInterstitialAdId().equalsIgnoreCase("")) {
                    InterstitialAd backAd = SafeInterstitialManager.showAd(new InstaFinishCallback(this));
                    // If no interstitial is ready, showAd has already called onAdClosed, which
                    // finishes the activity.
                    if (backAd != null) {
                        backAd.show(InstaFullViewActivity.this);
                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            appSettings.incrementBackClicks();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insta_full_view);
        this.self = this;
        // Without extras, imageFiles stays null and the adapter is built with a null list.
        if (getIntent().getExtras() != null) {
            // Unchecked cast of the serialized extra to a file list.
            this.imageFiles = (ArrayList) getIntent().getSerializableExtra("ImageDataFile");
            this.position = getIntent().getIntExtra("Position", 0);
        }
        this.viewPager = findViewById(R.id.vp_view);
        this.deleteButton = findViewById(R.id.imDelete);
        this.shareButton = findViewById(R.id.imShare);
        this.whatsappButton = findViewById(R.id.imWhatsappShare);
        this.closeButton = findViewById(R.id.im_close);
        context = InstaFullViewActivity.this;
        bannerHelper = new BannerAdHelper(this);
        this.exitAdDialog = new ExitAdDialog(context);
        appSettings = new AdConfig(context);
        qqImage = findViewById(R.id.img_qq2);
        RelativeLayout relqq2 = findViewById(R.id.relqq2);
        bannerHelper.loadQq2Image(qqImage, relqq2);
        adContainer = findViewById(R.id.adsbottom);
        bannerAdLoader = new BannerAdLoader(context);
        // With any other flag or an empty ad code, the container keeps its visibility from the
        // layout.
        if (appSettings.getBannerFlag().equalsIgnoreCase("0") && !appSettings.getBannerAdsCode().equalsIgnoreCase("")) {
            adContainer.setVisibility(View.VISIBLE);
            bannerAdLoader.loadBanner(adContainer);
        }
        // This activity is passed both as the first and as the third argument.
        this.pagerAdapter = new FullImagePagerAdapter(this, this.imageFiles, this);
        this.viewPager.setAdapter(this.pagerAdapter);
        // The adapter is set before the current item so that the requested page exists.
        this.viewPager.setCurrentItem(this.position);
        this.viewPager.setOnPageChangeListener(new InstaFullViewPageListener(this));
        this.deleteButton.setOnClickListener(new InstaFullViewDeleteListener(this));
        this.shareButton.setOnClickListener(new InstaShareListener(this));
        this.whatsappButton.setOnClickListener(new InstaWhatsAppShareListener(this));
        this.closeButton.setOnClickListener(new InstaFullViewCloseListener(this));
    }

    /**
     * Sends the tap through onBackPressed, so it counts toward the same click limits as the back
     * key.
     */
    public void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.self = this;
    }
}
