/*
 * Hosts a two-tab screen, with the "DP" page holding a DpFavoritesFragment and the "STATUS" page
 * holding a StatusListFragment, under a TabLayout linked to a ViewPager. The screen also shows an
 * optional native ad block and a banner image. onCreate reads AdConfig flags to decide whether the
 * native ad container is shown. It then builds the inner TabPagerAdapter from two parallel lists
 * of fragments and titles. onBackPressed consults the same AdConfig back-click counters to choose
 * between the exit dialog, an interstitial, or a plain finish().
 */
package dalmenia.vconnect.freeplay.modedp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdConfig;
import app.ads.BannerAdHelper;
import app.ads.ExitAdDialog;
import app.ads.NativeAdLoader;
import app.ads.SafeInterstitialManager;
import app.favorites.BackPressHandler;
import app.favorites.DpFavoritesFragment;
import app.favorites.StatusListFragment;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import dalmenia.vconnect.freeplay.R;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DpCreationActivity extends BaseActivity {
    public ImageView back;
    public Context context;
    public ImageView qqimageView11;
    public NativeAdLoader nativeAdLoader;
    public TemplateView nativeAdqq11;
    public AdConfig settings;
    public BannerAdHelper bannerHelper;
    public LinearLayout lvl;
    public String from = "";
    /**
     * Recreated on every back press, so each press gets a new dialog bound to the current context.
     */
    public ExitAdDialog exitAdDialog;

    @Override
    public void onBackPressed() {
        // Set before the ad branches so the no-interstitial-id path below sees "back" and routes
        // through the back dispatcher instead of finishing here.
        from = "back";
        exitAdDialog = new ExitAdDialog(context);
        // Counting happens before the limit check, so this press already counts toward
        // isBackClickLimitReached().
        settings.checkAndIncrementClicks(true);
        if (settings.isBackClickLimitReached()) {
            // Flag "0" shows the exit dialog only when a Qureka id is set; with an empty id
            // control falls through to finish(). Any flag other than "0" or "1" also reaches
            // finish().
            if (settings.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!settings.getPackageQurekaId().equalsIgnoreCase("")) {
                    exitAdDialog.show(DpCreationActivity.this);
                    return;
                }

            } else if (settings.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!settings.getInterstitialAdId().equalsIgnoreCase("")) {
                    // Flag "1" with an interstitial id asks SafeInterstitialManager for a ready
                    // ad, passing a BackPressHandler. A null result means nothing is shown.
                    InterstitialAd ad = SafeInterstitialManager.showAd(new BackPressHandler(this));
                    if (ad != null) {
                        ad.show(this);
                    }
                } else {
                    if (from.equalsIgnoreCase("back")) {
                        getOnBackPressedDispatcher().onBackPressed();
                    }
                }
                // Both flag "1" paths return without calling finish() here.
                return;

            }
        } else {
            // Below the limit the counter is bumped and the activity finishes at once.
            settings.incrementBackClicks();
        }
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dp_creation);
        context=this;
        settings=new AdConfig(this);
        back = findViewById(R.id.back);
        bannerHelper = new BannerAdHelper(DpCreationActivity.this);
        nativeAdLoader = new NativeAdLoader(DpCreationActivity.this);
        context.getSharedPreferences(getPackageName(), MODE_PRIVATE);

        nativeAdqq11 = findViewById(R.id.my_template);
        lvl = findViewById(R.id.lvl);
        // The native container is visible only when the flag is "0" or "1" and a native ad id is
        // present; every other combination hides it.
        if (settings.getNativeBannerFlag().equalsIgnoreCase("0") || settings.getNativeBannerFlag().equalsIgnoreCase("1")) {
            if (!settings.getNativeAd().equalsIgnoreCase("")) {
                lvl.setVisibility(View.VISIBLE);
                nativeAdLoader.loadNativeAd(nativeAdqq11);
            } else {
                lvl.setVisibility(View.GONE);
            }
        }else {
            lvl.setVisibility(View.GONE);
        }

        qqimageView11 = findViewById(R.id.img_qq1);
        RelativeLayout relqq = findViewById(R.id.relqq1);
        bannerHelper.loadQq1Image(qqimageView11, relqq);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back icon reuses the same ad-gated back flow as the system back key.
                onBackPressed();
            }
        });


        // Fragments and titles are appended in pairs, so index 0 is DP and index 1 is STATUS. Both
        // lists must be filled before setAdapter, because the pager reads getCount() then.
        ViewPager viewPager = findViewById(R.id.viewpager);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        DpFavoritesFragment dpFragment = new DpFavoritesFragment();
        adapter.fragments.add(dpFragment);
        adapter.titles.add("DP");

        StatusListFragment statusFragment = new StatusListFragment();
        adapter.fragments.add(statusFragment);
        adapter.titles.add("STATUS");
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);



    }

    /**
     * Serves fragments that were built in advance instead of creating them in getItem, so the
     * pager always gets the same two instances.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Kept in step with titles by index. getPageTitle(i) throws if titles is shorter than
         * fragments.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // page count
        @Override
        public int getCount() {
            return fragments.size();
        }

        // page title
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        // page fragment
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
