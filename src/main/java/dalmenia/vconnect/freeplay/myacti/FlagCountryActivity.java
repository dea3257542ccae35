/*
 * Shows a country list for the user to pick from, with ads around it and an ad gate on leaving the
 * screen. onCreate binds the views, sets up the top image, the optional bottom banner and the
 * adapter, then calls loadRegions. loadRegions shows a spinner until the country callback fills
 * the adapter with a filtered set of rows. The close button and toolbar up navigation both go
 * through onBackPressed, so every way out of the screen shares the same click counting and ad
 * choice.
 */
package dalmenia.vconnect.freeplay.myacti;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activities.FinishFlagAdCallback;
import app.ads.AdConfig;
import app.ads.BannerAdHelper;
import app.ads.BannerAdLoader;
import app.ads.CountryRow;
import app.ads.ExitAdDialog;
import app.ads.SafeInterstitialManager;
import app.lists.CountryAdapter;

import com.anchorfree.sdk.f0_2;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import dalmenia.vconnect.freeplay.R;

import base.BaseActivity;

import app.vpn.callback.ResultCallback;
import app.vpn.data.CountryInfo;
import app.vpn.exception.VpnException;
import app.vpn.response.CountriesResponse;

import java.util.ArrayList;
import java.util.List;

public class FlagCountryActivity extends BaseActivity
{
    public Context appContext;

    public TextView titleText;
    public ImageView closeButton;
    public ProgressBar loadingBar;

    public RecyclerView regionList;
    public CountryAdapter regionAdapter;

    public RegionCallback regionCallback;
    public AdConfig appSettings;
    public ExitAdDialog exitAdDialog;
    public ImageView bannerImage;
    public LinearLayout adContainer;
    public BannerAdLoader bannerAdLoader;
    public BannerAdHelper bannerHelper;

    /**
     * Declares no methods; it only gives the regionCallback field a type.
     */
    public interface RegionCallback
    {
    }

    /** The region callback the row click finishes through: this screen. */
    public static class RegionResultCallback implements RegionCallback
    {
        public final FlagCountryActivity activity;

        public RegionResultCallback(FlagCountryActivity activity)
        {
            this.activity = activity;
        }
    }

    /** The rows' listener: the screen the rows belong to. */
    public static class CountrySelectListener implements CountryAdapter.CountryListener
    {
        public final FlagCountryActivity activity;

        public CountrySelectListener(FlagCountryActivity activity)
        {
            this.activity = activity;
        }
    }

    @Override
    public void onBackPressed()
    {
        // checkAndIncrementClicks(true) runs before the limit check, so any change it makes is
        // already seen by isBackClickLimitReached on this same press.
        appSettings.checkAndIncrementClicks(true);
        if (appSettings.isBackClickLimitReached())
        {
            // For the value "0" with a non-empty Qureka id, the exit dialog is shown instead of
            // finishing, and the early return keeps the screen open.
            if (appSettings.getPackageLovinInterstitial().equalsIgnoreCase("0"))
            {
                if (!appSettings.getPackageQurekaId().equalsIgnoreCase(""))
                {
                    exitAdDialog.show(this);
                    return;
                }
            }
            else if (appSettings.getPackageLovinInterstitial().equalsIgnoreCase("1"))
            {
                if (!appSettings.getInterstitialAdId().equalsIgnoreCase(""))
                {
                    // showAd may return null, so show is guarded. The return below runs either
                    // way, so this path never calls finish itself.
                    InterstitialAd adInstance = SafeInterstitialManager.showAd(new FinishFlagAdCallback(this));
                    if (adInstance != null)
                    {
                        adInstance.show(this);
                    }
                    return;
                }
            }
        }
        else
        {
            // Below the limit the back counter is bumped and the screen closes. When the limit is
            // reached but no ad branch applies (another flag value, or an empty id), control falls
            // through to finish without this increment.
            appSettings.incrementBackClicks();
        }
        finish();
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // Up navigation reuses the back logic, and returning true reports the navigation as
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_flag_country);

        appContext = this;

        titleText = findViewById(R.id.activity_name);
        closeButton = findViewById(R.id.finish_activity);
        loadingBar = findViewById(R.id.regions_progress);
        regionList = findViewById(R.id.regions_recycler_view);

        titleText.setText("Servers");

        appSettings = new AdConfig(appContext);
        exitAdDialog = new ExitAdDialog(appContext);
        bannerHelper = new BannerAdHelper(appContext);
        bannerImage = findViewById(R.id.img_qq1);
        RelativeLayout layoutQq1 = findViewById(R.id.relqq1);
        bannerHelper.loadQq1Image(bannerImage, layoutQq1);

        adContainer = findViewById(R.id.adsbottom);
        bannerAdLoader = new BannerAdLoader(appContext);
        // The large banner loads only for flag "0" or "1" with a non-empty banner code. Otherwise
        // the container keeps the visibility it has in the layout.
        if (appSettings.getBannerFlag().equalsIgnoreCase("0") || appSettings.getBannerFlag().equalsIgnoreCase("1"))
        {
            if (!appSettings.getBannerAdsCode().equalsIgnoreCase(""))
            {
                adContainer.setVisibility(View.VISIBLE);
                bannerAdLoader.loadLargeBanner(adContainer);
            }
        }

        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        regionCallback = new RegionResultCallback(this);

        // Tells RecyclerView that changes to the items do not change the list view's own size.
        regionList.setHasFixedSize(true);
        // false means the list is not reversed.
        regionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Row taps reach this screen through CountrySelectListener.
        regionAdapter = new CountryAdapter(new CountrySelectListener(this), this);
        regionList.setAdapter(regionAdapter);

        loadRegions();
    }

    public final void loadRegions()
    {
        // INVISIBLE rather than GONE keeps the list's space in the layout while the spinner shows.
        loadingBar.setVisibility(View.VISIBLE);
        regionList.setVisibility(View.INVISIBLE);
        // The calls on f0_2 are chained exactly as given; the last one receives the callback that
        // fills the list.
        f0_2.c()
                .b()
                .g(new ResultCallback<CountriesResponse>()
                {
                    @Override
                    public void onSuccess(final CountriesResponse response)
                    {
                        loadingBar.setVisibility(View.GONE);
                        regionList.setVisibility(View.VISIBLE);
                        List<CountryInfo> countries = response.getCountries();
                        // A fresh list replaces the adapter's rows, so calling loadRegions again
                        // does not duplicate entries.
                        regionAdapter.countries = new ArrayList<>();
                        for (int i = 0; i < countries.size(); i++)
                        {
                            CountryRow item = new CountryRow();
                            CountryInfo country = countries.get(i);
                            item.callback = country;
                            // Rows at even indexes are always kept, and rows at odd indexes only
                            // when b() is above zero. For example, with b() values 0, 0, 5, 0,
                            // indexes 0 and 2 are kept and indexes 1 and 3 are dropped.
                            if (i % 2 == 0 || countries.get(i).b() > 0)
                            {
                                item.loaded = false;
                                regionAdapter.countries.add(item);
                            }
                        }
                        // The list was swapped directly through the adapter's field, so the
                        // adapter must be told to redraw everything.
                        regionAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(VpnException ex)
                    {
                        // On failure the spinner is removed and the list reappears with the rows
                        // the adapter already held. Nothing is retried.
                        loadingBar.setVisibility(View.GONE);
                        regionList.setVisibility(View.VISIBLE);
                    }
                });
    }

}
