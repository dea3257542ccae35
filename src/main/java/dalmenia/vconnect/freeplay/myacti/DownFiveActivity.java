/*
 * One step in a chain of screens that leads to ListOptionActivity. onCreate builds the ad helpers
 * around one AdConfig and starts a background task that turns the AdConfig.getMyResult JSON into
 * the apps list, shown as a horizontal row. It also shows or hides two native ad slots. The start
 * button and the back button both consult AdConfig click counters to decide whether an
 * interstitial or an exit dialog comes before moving on or closing.
 */
package dalmenia.vconnect.freeplay.myacti;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.ProgressHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lists.MoreAppsSecondAdapter;

import app.ads.AdConfig;
import app.ads.BannerAdHelper;
import app.ads.ExitAdDialog;
import app.ads.ExitAdThenOpen;
import app.ads.NativeAdLoader;
import app.ads.RecyclerClickListener;
import app.ads.SafeInterstitialManager;

import app.activities.DownFiveAdTask;
import app.activities.DownFiveFinishCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.RadioModel;

import base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownFiveActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Shared between the loading task, which appends to it, and the row's tap handler, which
     * indexes it by adapter position.
     */
    public ArrayList<RadioModel> apps = new ArrayList<>();


    public Context context;

    public RecyclerView appRecycler;


    public Button startButton,qqButton;

    public FrameLayout adPlaceholder1,adPlaceholder2;





    public RelativeLayout adLayout1,adLayout2;





    public ProgressHelper progressHelper;



    public AdConfig adConfig;

    public ExitAdDialog exitAdDialog;

    public BannerAdHelper bannerHelper;

    public ExitAdThenOpen navigator;

    public NativeAdLoader nativeAdLoader;





    @Override
    public void onBackPressed() {
        // Every back press calls checkAndIncrementClicks(true) first, before the back limit is
        // tested.
        adConfig.checkAndIncrementClicks(true);
        // Past the back limit, getPackageLovinInterstitial picks the path. With 0 and a non-empty
        // getPackageQurekaId, the exit dialog shows; with 1 and a non-empty interstitial id, an ad
        // is requested through SafeInterstitialManager. Both paths return without finishing here.
        // Any other value, or an empty id, falls through to finish.
        if (adConfig.isBackClickLimitReached()) {
            if (adConfig.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!adConfig.getPackageQurekaId().equalsIgnoreCase("")) {
                    exitAdDialog.show(DownFiveActivity.this);
                    return;
                }
            } else if (adConfig.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                    InterstitialAd interstitialAd = SafeInterstitialManager.showAd(new DownFiveFinishCallback(this));
                    if (interstitialAd != null) {
                        interstitialAd.show(DownFiveActivity.this);
                    }
                    // Returns even when showAd yields null, so that press neither shows an ad nor
                    // closes the screen.
                    return;
                }
            }


        } else {
            // Below the limit the back counter is advanced and the screen closes at once.
            adConfig.incrementBackClicks();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_five);
        context = this;



        startButton = findViewById(R.id.btn_startthird);
        qqButton = findViewById(R.id.btn_qq);



        // Created before the loading task starts below, because doInBackground reads adConfig.
        adConfig = new AdConfig(this.context);


        progressHelper = new ProgressHelper(context);
        exitAdDialog = new ExitAdDialog(context);
        bannerHelper = new BannerAdHelper(context);
        navigator = new ExitAdThenOpen(context);
        nativeAdLoader = new NativeAdLoader(DownFiveActivity.this);
        // qqButton gets no listener in this class; what it does comes from bindButton.
        bannerHelper.bindButton(qqButton);




        appRecycler = findViewById(R.id.moreapprec);
        new DownFiveLoadAppsTask().execute();
        appRecycler.addOnItemTouchListener(new RecyclerClickListener(getApplicationContext(), new RecyclerClickListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try
                {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(apps.get(position).app_link)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

        }));




        adLayout1 = findViewById(R.id.relntv);
        adLayout2 = findViewById(R.id.relntv2);
        adPlaceholder1 = findViewById(R.id.fl_adplaceholder_sec);
        adPlaceholder2 = findViewById(R.id.fl_adplaceholder_sec2);
            // One rule governs both native slots. getNativeFlag must be 0 or 1 and getNativeAd
            // must be non-empty; then both layouts show and each placeholder gets its own load. A
            // flag of 2, or an empty ad id, hides both.
            if((adConfig.getNativeFlag().equalsIgnoreCase("0") || adConfig.getNativeFlag().equalsIgnoreCase("1")) && !(adConfig.getNativeAd().equalsIgnoreCase("")))
            {
                adLayout1.setVisibility(View.VISIBLE);
                adLayout2.setVisibility(View.VISIBLE);

                nativeAdLoader.loadNativeAd(adPlaceholder1);
                nativeAdLoader.loadNativeAd(adPlaceholder2);
            }
            else{
                adLayout1.setVisibility(View.GONE);
                adLayout2.setVisibility(View.GONE);
            }




        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Once isClickLimitReached is true, getDisplayAdType chooses the ad. With 0 and a
                // non-empty getPackageQurekaInterstitial, the navigator shows it and then launches
                // ListOptionActivity; with 1 and a non-empty interstitial id, the work goes to
                // DownFiveAdTask. If neither matches, control falls through and the next screen
                // opens with no ad.
                if (adConfig.isClickLimitReached()) {

                    if (adConfig.getDisplayAdType().equalsIgnoreCase("0")) {
                        if (!adConfig.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                            navigator.showThenLaunch(ListOptionActivity.class);
                            return;
                        }
                    } else if (adConfig.getDisplayAdType().equalsIgnoreCase("1")) {
                        if (!adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                            progressHelper.showProgress();
                            // The progress indicator stays up while DownFiveAdTask is posted to
                            // the main looper to run 2000 ms later; the click returns at once, so
                            // openListOptions is not called from here.
                            new android.os.Handler(getMainLooper()).postDelayed(
                                    new DownFiveAdTask(DownFiveActivity.this)


                                    , 2000);
                            return;
                        }
                    }
                } else adConfig.checkAndIncrementClicks(false);

                // Reached below the limit after the click counter has been advanced, or above it
                // when no ad setting applies.
                openListOptions();
            }
        });




    }



    public class DownFiveLoadAppsTask extends AsyncTask<Void, Void, Void> {
        public String response = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {

            // A null or empty result leaves apps empty, and a JSON error keeps whatever entries
            // were added before it.
            response = adConfig.getMyResult();
            if (response != null) {
                try {
                    if (!response.equalsIgnoreCase("")) {
                        JSONArray jsonArray = new JSONArray(response);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject radioObject = jsonArray.getJSONObject(i);
                            RadioModel item = new RadioModel();
                            item.app_name = radioObject.getString("app_name");
                            item.app_link = radioObject.getString("app_link");
                            item.package_name = radioObject.getString("package_name");
                            item.logo = radioObject.getString("app_logo");
                            apps.add(item);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            if(apps.size()!=0) {

                // A single row scrolling sideways in normal order; LinearLayout.HORIZONTAL has the
                // same value as the layout manager's own HORIZONTAL constant.
                appRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayout.HORIZONTAL,false));
                MoreAppsSecondAdapter rvAdapter = new MoreAppsSecondAdapter(context, apps);
                appRecycler.setAdapter(rvAdapter);
            }
            else{
                // With no entries only the row is hidden; this class shows no empty-text message.
                appRecycler.setVisibility(View.GONE);

            }
        }

    }

    public final void openListOptions() {


        // Starts the next screen without finishing this one, so pressing back there returns here.
        startActivity(new Intent(context, ListOptionActivity.class));

    }

}
