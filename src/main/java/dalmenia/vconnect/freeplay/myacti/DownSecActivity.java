/*
 * The screen in the chain before DownThirdActivity. onCreate sets up ad helpers from one AdConfig
 * and starts a task that fills the apps list from the AdConfig.getMyResult JSON, shown as a
 * horizontal row. It also toggles two native ad slots from the same config. The start button and
 * the back button both use AdConfig click counters to decide whether an ad or exit dialog comes
 * before opening DownThirdActivity or closing.
 */
package dalmenia.vconnect.freeplay.myacti;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

import app.activities.DownSecAdTask;
import app.activities.DownSecFinishCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.RadioModel;

import base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownSecActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * The loading task appends entries here in JSON order; the tap handler later indexes this list
     * by adapter position.
     */
    public ArrayList<RadioModel> apps = new ArrayList<>();


    public Context context;

    public RecyclerView appRecycler;


    public Button startButton,qqButton;




    public FrameLayout adPlaceholder1,adPlaceholder2;





    public RelativeLayout adLayout1,adLayout2;



    public ProgressHelper progressHelper;

    public AdConfig adConfig;

    public BannerAdHelper bannerHelper;

    public ExitAdThenOpen navigator;

    public ExitAdDialog exitAdDialog;

    public NativeAdLoader nativeAdLoader;



    @Override
    public void onBackPressed() {
        // Each back press advances the counter with true before the back limit is read.
        adConfig.checkAndIncrementClicks(true);
        // Past the back limit, getPackageLovinInterstitial 0 with a non-empty getPackageQurekaId
        // opens the exit dialog. A value of 1 with a non-empty interstitial id requests one from
        // SafeInterstitialManager. Both paths return without finishing; any other value or an
        // empty id falls to finish.
        if (adConfig.isBackClickLimitReached()) {
            if (adConfig.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!adConfig.getPackageQurekaId().equalsIgnoreCase("")) {
                    exitAdDialog.show(DownSecActivity.this);
                    return;
                }
            } else if (adConfig.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                    InterstitialAd interstitialAd = SafeInterstitialManager.showAd(new DownSecFinishCallback(this));
                    if (interstitialAd != null) {
                        interstitialAd.show(DownSecActivity.this);
                    }
                    // Returns even if showAd gave null, so on that press the screen neither shows
                    // an ad nor closes.
                    return;
                }
            }


        } else {
            // Below the limit the back counter advances and the screen finishes straight away.
            adConfig.incrementBackClicks();
        }
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_sec);
        context = this;



        startButton = findViewById(R.id.btn_startsec);
        qqButton = findViewById(R.id.btn_qq);



        // Assigned before the loading task is started below, because doInBackground reads it.
        adConfig = new AdConfig(this.context);


        progressHelper = new ProgressHelper(context);
        bannerHelper = new BannerAdHelper(context);
        navigator = new ExitAdThenOpen(context);
        exitAdDialog = new ExitAdDialog(context);
        nativeAdLoader = new NativeAdLoader(DownSecActivity.this);
        // qqButton gets no listener in this class; bindButton decides its behaviour.
        bannerHelper.bindButton(qqButton);




        appRecycler = findViewById(R.id.moreapprec);
        new DownSecLoadAppsTask().execute();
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
            // Both layouts show, with one native load per placeholder, only when getNativeFlag is
            // 0 or 1 and getNativeAd is non-empty. A flag of 0 with an empty ad id hides both.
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


                // When isClickLimitReached is true, getDisplayAdType 0 with a non-empty
                // getPackageQurekaInterstitial shows the navigator's ad and then launches
                // DownThirdActivity. Type 1 with a non-empty interstitial id defers to
                // DownSecAdTask. Otherwise control falls through to openDownThird with no ad.
                if (adConfig.isClickLimitReached()) {

                    if (adConfig.getDisplayAdType().equalsIgnoreCase("0")) {
                        if (!adConfig.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                            navigator.showThenLaunch(DownThirdActivity.class);
                            return;
                        }
                    } else if (adConfig.getDisplayAdType().equalsIgnoreCase("1")) {
                        if (!adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                            progressHelper.showProgress();
                            // DownSecAdTask runs on the main looper after 2000 ms while the
                            // progress indicator shows; the early return keeps openDownThird from
                            // firing now.
                            new Handler(getMainLooper()).postDelayed(
                                    new DownSecAdTask(DownSecActivity.this)


                                    , 2000);
                            return;
                        }
                    }
                } else adConfig.checkAndIncrementClicks(false);

                // Reached below the limit after the click counter is advanced, or at the limit
                // when no ad setting applies.
                openDownThird();
            }
        });




    }



    public class DownSecLoadAppsTask extends AsyncTask<Void, Void, Void> {
        public String response = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {

            // A null or empty result leaves apps empty; a JSON error keeps the entries parsed
            // before it.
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

                // One horizontal row in normal order, set up only when at least one entry was
                // parsed.
                appRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
                MoreAppsSecondAdapter rvAdapter = new MoreAppsSecondAdapter(context, apps);
                appRecycler.setAdapter(rvAdapter);
            }
            else{
                // With no entries the row is hidden and nothing replaces it.
                appRecycler.setVisibility(View.GONE);

            }
        }

    }

    public final void openDownThird() {


        // Opens the next screen without finishing this one, so back returns here.
        startActivity(new Intent(context, DownThirdActivity.class));

    }

}
