/*
 * Shows a two-tab pager, with a category page and a status video page, under an optional bottom
 * banner, and puts ad logic from AdConfig in front of two exits. The down button and the back key
 * each record an action string first. Each then either shows an ad or calls goToTarget, which
 * reads that string to choose between opening DpCreationActivity and leaving through the back
 * dispatcher. Ad callbacks such as InterstitialAdTask and DpDismissCallback are built with this
 * activity. onCreate must run before either handler, since it creates appSettings, navigator and
 * progressHelper.
 */
package dalmenia.vconnect.freeplay.modedp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdConfig;
import app.ads.BannerAdLoader;
import app.ads.ExitAdDialog;
import app.ads.ExitAdThenOpen;
import app.ads.SafeInterstitialManager;

import app.media.DpDismissCallback;
import app.media.InterstitialAdTask;

import app.status.VideoListFragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modedp.fragment.DpCreationActivity;

import base.BaseActivity;

import app.modedp.CategoryFragment;

import java.util.ArrayList;
import java.util.List;

public class MainDpListActivity extends BaseActivity {
    /**
     * Set to this in onCreate and passed to the ad helpers and the exit dialog.
     */
    public Context                     context;
    public AdConfig appSettings;
    public ExitAdDialog exitAdDialog;
    public ExitAdThenOpen navigator;
    public BannerAdLoader              bannerAds;
    /**
     * Only the down button sets this; goToTarget opens DpCreationActivity directly and does not
     * read it.
     */
    public Class<?> targetClass;
    /**
     * Empty until a handler runs; goToTarget does nothing for any value other than "back" or
     * "down".
     */
    public String action = "";
    public LinearLayout adsLayout;
    public androidx.appcompat.widget.ProgressHelper progressHelper;

    public static final int DEFAULT_MODE = Color.TRANSPARENT;


    @Override
    public void onBackPressed() {
        // Recorded first so that goToTarget, whether reached directly or after an ad, takes the
        // back branch.
        action = "back";
        exitAdDialog = new ExitAdDialog(context);
        // Runs before isBackClickLimitReached, so whatever it updates already counts for this same
        // press.
        appSettings.checkAndIncrementClicks(true);
        if (appSettings.isBackClickLimitReached()) {
            // The type string picks the ad: "0" shows the exit dialog when its id is non-empty,
            // and "1" shows an interstitial when an ad id is set. Any other value, or "0" with an
            // empty id, falls through to finish().
            if (appSettings.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!appSettings.getPackageQurekaId().equalsIgnoreCase("")) {
                    exitAdDialog.show(this);
                    return;
                }
            } else if (appSettings.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!appSettings.getInterstitialAdId().equalsIgnoreCase("")) {
                    // showAd may return null; in that case nothing is shown, but the method still
                    // returns without finishing, so the screen stays open.
                    InterstitialAd ad = SafeInterstitialManager.showAd(new DpDismissCallback(this));
                    if (ad != null) {
                        ad.show(this);
                    }
                    return;
                }
                // Type "1" with no interstitial id skips the ad and leaves through goToTarget,
                // which for "back" goes through the back dispatcher instead of finish().
                goToTarget();
                return;
            }
        } else {
            // Below the limit the press is only counted, and the screen closes with no ad.
            appSettings.incrementBackClicks();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dp_list);
        context = this;
        // Every ad decision below and in both click handlers reads this config.
        appSettings = new AdConfig(this);

        navigator = new ExitAdThenOpen(context);
        bannerAds = new BannerAdLoader(context);
        progressHelper = new androidx.appcompat.widget.ProgressHelper(context);

        adsLayout=(LinearLayout)findViewById(R.id.adsbottom);

        // Only banner flags "0" and "1" are handled here; any other flag leaves the layout with
        // its inflated visibility. An empty banner code hides it.
        if (appSettings.getBannerFlag().equalsIgnoreCase("0") || appSettings.getBannerFlag().equalsIgnoreCase("1"))
        {
            if (!appSettings.getBannerAdsCode().equalsIgnoreCase(""))
            {
                adsLayout.setVisibility(View.VISIBLE);
                bannerAds.loadBanner(adsLayout);
            }
            else
            {
                adsLayout.setVisibility(View.GONE);
            }
        }



        ImageView downButton = (ImageView) findViewById(R.id.down);
        downButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Set before any ad, so goToTarget opens the creation screen whether it is called
                // now or later.
                action = "down";
                targetClass = DpCreationActivity.class;
                // Over the limit, display type "0" with a non-empty id lets navigator show an ad
                // and then launch targetClass. Type "1" with an ad id shows progress and posts
                // InterstitialAdTask on the main looper after 2000 ms. Every other case opens the
                // target at once.
                if (appSettings.isClickLimitReached()) {
                    if (appSettings.getDisplayAdType().equalsIgnoreCase("0")) {
                            if (!appSettings.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                                navigator.showThenLaunch(targetClass);
                                return;
                            }
                    } else if (appSettings.getDisplayAdType().equalsIgnoreCase("1")) {
                        if (!appSettings.getInterstitialAdId().equalsIgnoreCase("")) {
                            progressHelper.showProgress();
                            new Handler(getMainLooper()).postDelayed(new InterstitialAdTask(MainDpListActivity.this), 2000);
                            return;
                        }
                    }
                    goToTarget();
                } else {
                    // Under the limit, the click is counted with the flag false and the target
                    // opens with no ad.
                    appSettings.checkAndIncrementClicks(false);
                    goToTarget();

                }
            }
        });
        ImageView backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends the on-screen arrow through the same ad gate as the system back key.
                onBackPressed();
            }
        });

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        // Pages are appended in tab order. fragments and titles must stay the same length, because
        // getPageTitle indexes titles by the fragment position.
        CategoryFragment dpFragment = new CategoryFragment();
        adapter.fragments.add(dpFragment);
        adapter.titles.add("DP");

        VideoListFragment stFragment = new VideoListFragment();
        adapter.fragments.add(stFragment);
        adapter.titles.add("STATUS");


        viewPager.setAdapter(adapter);
        // The tabs are built from the adapter's page titles, so the adapter must be set first.
        tabLayout.setupWithViewPager(viewPager);


    }

    /**
     * Pager adapter backed by two parallel lists; getItem, getCount and getPageTitle return the
     * page, the count and the title for a position.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


    /**
     * Acts on the pending action, comparing without regard to case. "back" hands off to the
     * back-press dispatcher, and "down" starts DpCreationActivity.
     */
    public final void goToTarget() {
        if (action.equalsIgnoreCase("back")) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (action.equalsIgnoreCase("down")) {
            Intent intent = new Intent(MainDpListActivity.this, DpCreationActivity.class);
            startActivity(intent);
        }
    }
}
