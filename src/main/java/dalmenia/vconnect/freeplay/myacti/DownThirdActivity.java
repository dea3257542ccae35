/*
 * Runs a screen that lists other apps, parsed from a JSON string held by config, in a horizontal
 * RecyclerView, shows up to two native ad slots, and gates the start button behind the same ad
 * step as the start screen before opening DownFourActivity. LoadAppsTask fills radioList off the
 * main thread and binds the adapter afterwards; item taps index that same list by position. Back
 * presses are counted first, and config then decides whether to finish at once, show an exit
 * dialog or show an interstitial.
 */
package dalmenia.vconnect.freeplay.myacti;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ProgressHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.ads.BannerAdHelper;
import app.ads.ExitAdDialog;
import app.ads.NativeAdLoader;
import app.ads.RecyclerClickListener;
import app.ads.SafeInterstitialManager;

import app.activities.DownThirdAdTask;
import app.activities.DownThirdCloseListener;
import app.activities.DownThirdCountdownTimer;
import app.activities.DownThirdFinishCallback;
import app.activities.QfullLayoutClickListener;

import app.lists.MoreAppsSecondAdapter;
import app.lists.RandomUtil;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;
import dalmenia.vconnect.freeplay.model.RadioModel;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownThirdActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    public Context appContext;
    public Button startButton,qqButton;
    public AdConfig config;
    public RecyclerView moreAppsList;
    public ProgressHelper progressHelper;
    public BannerAdHelper bannerHelper;
    public ExitAdDialog exitAdDialog;
    /**
     * Filled only by LoadAppsTask and given to the adapter as is, so a tapped position indexes the
     * same item the row shows.
     */
    public ArrayList<RadioModel> radioList = new ArrayList<RadioModel>();
    public ArrayList<Qrk_model_full> qfullList = new ArrayList<>();
    public RelativeLayout adLayout1,adLayout2;
    public FrameLayout adPlaceholder1,adPlaceholder2;
    public NativeAdLoader nativeAdLoader;

    @Override
    public void onBackPressed() {
        // Every back press is counted with true first. At the back limit, a Lovin value of "0"
        // shows the exit dialog when a qureka id exists and otherwise finishes; "1" takes the
        // interstitial path; any other value finishes.
        config.checkAndIncrementClicks(true);
        if(config.isBackClickLimitReached() ) {
            if (config.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!config.getPackageQurekaId().equalsIgnoreCase("")) {
                    // The activity is not finished here; leaving depends on what the dialog does.
                    exitAdDialog.show(this);
                }
                else {
                    finish();
                }
            } else if (config.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                {
                    if (!config.getInterstitialAdId().equalsIgnoreCase("")) {
                        final InterstitialAd interstitialAd = SafeInterstitialManager.showAd(new DownThirdFinishCallback(this));
                        // If the interstitial is not ready, showAd returns null and has already
                        // called DownThirdFinishCallback, which leaves. When it is shown, the
                        // same callback leaves on close.
                        if (interstitialAd != null) {
                            interstitialAd.show(this);
                        }
                    } else {
                        finish();
                    }
                }
            } else {
                finish();
            }
        }
        else {
            // Below the limit the back counter is bumped before the screen closes.
            config.incrementBackClicks();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_third);
        appContext = this;
        startButton = findViewById(R.id.btn_startthird);
        qqButton = findViewById(R.id.btn_qq);

        config = new AdConfig(appContext);
        progressHelper = new ProgressHelper(appContext);
        exitAdDialog = new ExitAdDialog(appContext);
        bannerHelper = new BannerAdHelper(appContext);

        nativeAdLoader = new NativeAdLoader(DownThirdActivity.this);
        bannerHelper.bindButton(qqButton);

        moreAppsList = findViewById(R.id.moreapprec);

        // Started before the touch listener is added; until onPostExecute binds the adapter there
        // are no rows to tap.
        new LoadAppsTask().execute();

        moreAppsList.addOnItemTouchListener(new RecyclerClickListener(getApplicationContext(), new RecyclerClickListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // Each link is parsed as a URI; if no activity can handle it, the exception is
                    // printed and the tap does nothing.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(radioList.get(position).app_link)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }));

        adLayout1 = findViewById(R.id.relntv);
        adLayout2 = findViewById(R.id.relntv2);
        adPlaceholder1 = findViewById(R.id.fl_adplaceholder_sec);
        adPlaceholder2 = findViewById(R.id.fl_adplaceholder_sec2);
        // Unlike the start screen, flag "1" hides the ads here; only "0" or "2" with a non-empty
        // id show both slots, each filled by its own loadNativeAd call.
        if (config.getNativeFlag().equalsIgnoreCase("0") || config.getNativeFlag().equalsIgnoreCase("2")) {
            if (!config.getNativeAd().equalsIgnoreCase("")) {
                adLayout1.setVisibility(View.VISIBLE);
                adLayout2.setVisibility(View.VISIBLE);
               nativeAdLoader.loadNativeAd(adPlaceholder1);
               nativeAdLoader.loadNativeAd(adPlaceholder2);
            } else {
                adLayout1.setVisibility(View.GONE);
                adLayout2.setVisibility(View.GONE);
            }
        } else {
            adLayout1.setVisibility(View.GONE);
            adLayout2.setVisibility(View.GONE);
        }



        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate as the start screen, except display type "2" falls to the direct path
                // here. Every fallback opens the fourth screen with no permission check.
                if (config.isClickLimitReached()) {
                    if (config.getDisplayAdType().equalsIgnoreCase("0")) {
                        if (!config.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                            try {
                                Dialog dialog = new Dialog(appContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.dialog_qq);
                                RelativeLayout adLayout = dialog.findViewById(R.id.relmain);
                                ImageView imgFull = dialog.findViewById(R.id.gbfull);
                                qfullList = config.getFullList("qfull");
                                if (qfullList == null || qfullList.size() == 0) {
                                    openFourthScreen();
                                } else {
                                    Random rn = new Random();
                                    int index = RandomUtil.randomInRange(qfullList.size() - 1, 0, 1, rn);
                                    Glide.with(appContext).load(qfullList.get(index).getQrkfull()).into(imgFull);

                                    Button btnClose = dialog.findViewById(R.id.btnclose);
                                    TextView timeCount = dialog.findViewById(R.id.txt_num);
                                    // The same millisecond-to-seconds conversion applies, so
                                    // "3000" shows 3; a non-numeric value throws and is swallowed
                                    // by the catch below.
                                    timeCount.setText(String.valueOf(Integer.parseInt(config.getAfs2()) / 1000));
                                    DownThirdCountdownTimer countDownTimer = new DownThirdCountdownTimer(DownThirdActivity.this, Integer.parseInt(config.getAfs2()), 1000L, timeCount, btnClose);
                                    countDownTimer.start();

                                    adLayout.setOnClickListener(new QfullLayoutClickListener(DownThirdActivity.this));
                                    btnClose.setOnClickListener(new DownThirdCloseListener(DownThirdActivity.this, dialog));
                                    dialog.show();
                                }
                            } catch (Exception e) {

                            }

                        } else {
                            openFourthScreen();
                        }
                    } else if (config.getDisplayAdType().equalsIgnoreCase("1")) {
                        if (!config.getInterstitialAdId().equalsIgnoreCase("")) {
                            progressHelper.showProgress();
                            new Handler(getMainLooper()).postDelayed(new DownThirdAdTask(DownThirdActivity.this), 2000);
                        } else {
                            openFourthScreen();
                        }
                    } else {
                        openFourthScreen();
                    }
                } else {
                    config.checkAndIncrementClicks(false);
                    openFourthScreen();
                }
            }
        });

    }

    /**
     * This activity is not finished, so back from DownFourActivity returns here.
     */
    public final void openFourthScreen() {
        Intent intent = new Intent(appContext, DownFourActivity.class);
        startActivity(intent);
    }


    /**
     * doInBackground parses config's stored JSON array off the main thread, and onPostExecute
     * binds or hides the list on the main thread. Each element needs all four keys. A missing key
     * throws, which ends the loop but keeps the items already added; for example, three elements
     * where the second lacks "app_logo" leave one item.
     */
    public class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        public String json = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // A null or empty result skips parsing, which leaves the list empty and the
            // RecyclerView hidden.
            json=config.getMyResult();
            try {
                if (json != null && !json.equalsIgnoreCase("")) {
                    JSONArray jsonArray = new JSONArray(json);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        RadioModel item = new RadioModel();
                        item.app_name = jsonObject.getString("app_name");
                        item.app_link = jsonObject.getString("app_link");
                        item.package_name = jsonObject.getString("package_name");
                        item.logo = jsonObject.getString("app_logo");
                        // Items are appended to the shared list, so running the task again would
                        // add duplicates; onCreate runs it once.
                        radioList.add(item);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {

            super.onPostExecute(result);
            // With no parsed apps the RecyclerView is removed from the layout instead of showing
            // an empty strip.
            if (radioList.size() != 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false);
                moreAppsList.setLayoutManager(layoutManager);
                MoreAppsSecondAdapter moreAppsAdapter = new MoreAppsSecondAdapter(appContext, radioList);
                moreAppsList.setAdapter(moreAppsAdapter);
            } else {
                moreAppsList.setVisibility(View.GONE);
            }
        }
    }
}
