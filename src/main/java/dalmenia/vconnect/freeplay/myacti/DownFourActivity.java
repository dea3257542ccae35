/*
 * The screen in the chain before DownFiveActivity. onCreate wires one AdConfig into the ad helpers
 * and starts a task that parses the AdConfig.getMyResult JSON into a sideways row of app entries.
 * Two native ad slots are shown or hidden from the same config. The start button and the back
 * button consult the AdConfig click counters to decide whether an ad runs before moving on to
 * DownFiveActivity or closing.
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

import app.activities.DownFourAdTask;
import app.activities.DownFourFinishCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.RadioModel;

import base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownFourActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Appended to by the loading task and read by position in the row's tap handler, so both
     * follow JSON array order.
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
        // The counter call with true happens on every back press, before the back limit is
        // checked.
        adConfig.checkAndIncrementClicks(true);
        // Past the back limit, a getPackageLovinInterstitial of 0 with a non-empty
        // getPackageQurekaId shows the exit dialog. A value of 1 with a non-empty interstitial id
        // asks SafeInterstitialManager for an ad. Either way the method returns without finishing;
        // other values or empty ids reach finish.
        if (adConfig.isBackClickLimitReached()) {
            if (adConfig.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!adConfig.getPackageQurekaId().equalsIgnoreCase("")) {
                    exitAdDialog.show(DownFourActivity.this);
                    return;
                }
            } else if (adConfig.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                    InterstitialAd interstitialAd = SafeInterstitialManager.showAd(new DownFourFinishCallback(this));
                    if (interstitialAd != null) {
                        interstitialAd.show(DownFourActivity.this);
                    }
                    // Returns whether or not an ad came back from showAd, so a null result leaves
                    // the screen open for this press.
                    return;
                }
            }


        } else {
            // Under the limit, only the back counter moves, then the screen closes.
            adConfig.incrementBackClicks();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_four);
        context = this;



        startButton = findViewById(R.id.btn_startthird);
        qqButton = findViewById(R.id.btn_qq);



        // Must be set before the loading task starts below, since doInBackground reads
        // adConfig.getMyResult.
        adConfig = new AdConfig(this.context);


        progressHelper = new ProgressHelper(context);
        exitAdDialog = new ExitAdDialog(context);
        bannerHelper = new BannerAdHelper(context);
        navigator = new ExitAdThenOpen(context);
        nativeAdLoader = new NativeAdLoader(DownFourActivity.this);
        // No click listener is set on qqButton here; its behaviour comes from bindButton.
        bannerHelper.bindButton(qqButton);




        appRecycler = findViewById(R.id.moreapprec);
        new DownFourLoadAppsTask().execute();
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
            // Both slots show and each gets a separate native load only when getNativeFlag is 0 or
            // 1 and getNativeAd is non-empty. For example, flag 1 with an empty ad id hides both
            // layouts.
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

                // At the click limit, getDisplayAdType 0 with a non-empty
                // getPackageQurekaInterstitial lets the navigator show its ad, then launch
                // DownFiveActivity. Type 1 with a non-empty interstitial id hands off to
                // DownFourAdTask. Anything else drops through to openDownFive with no ad.
                if (adConfig.isClickLimitReached()) {

                    if (adConfig.getDisplayAdType().equalsIgnoreCase("0")) {
                        if (!adConfig.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                            navigator.showThenLaunch(DownFiveActivity.class);
                            return;
                        }
                    } else if (adConfig.getDisplayAdType().equalsIgnoreCase("1")) {
                        if (!adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                            progressHelper.showProgress();
                            // Runs DownFourAdTask on the main looper after 2000 ms while the
                            // progress indicator shows; returning here keeps openDownFive from
                            // running immediately as well.
                            new android.os.Handler(getMainLooper()).postDelayed(
                                    new DownFourAdTask(DownFourActivity.this)


                                    , 2000);
                            return;
                        }
                    }
                } else adConfig.checkAndIncrementClicks(false);

                // Reached below the limit after the click counter is advanced, or at the limit
                // when no ad setting matched.
                openDownFive();
            }
        });




    }



    public class DownFourLoadAppsTask extends AsyncTask<Void, Void, Void> {
        public String response = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {

            // A null or empty result means no entries, so onPostExecute hides the row; a parse
            // error keeps entries added before it.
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

                // A sideways, non-reversed row; LinearLayout.HORIZONTAL has the same value as the
                // layout manager's HORIZONTAL.
                appRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayout.HORIZONTAL,false));
                MoreAppsSecondAdapter rvAdapter = new MoreAppsSecondAdapter(context, apps);
                appRecycler.setAdapter(rvAdapter);
            }
            else{
                // An empty list hides just the row; no message replaces it.
                appRecycler.setVisibility(View.GONE);

            }
        }

    }

    public final void openDownFive() {


        // Leaves this activity on the back stack beneath DownFiveActivity.
        startActivity(new Intent(context, DownFiveActivity.class));

    }

}
