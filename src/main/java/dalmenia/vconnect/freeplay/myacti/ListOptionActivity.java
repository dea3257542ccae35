/*
 * Shows a menu of buttons that each open another screen, with an ad gate in front of both option
 * taps and back presses. onCreate decides which buttons are visible from a single config value,
 * loads an optional native ad, and wires each button to store a key in lastAction before calling
 * onOptionClicked. onOptionClicked either opens the screen at once or first shows a full-screen
 * image dialog or a delayed interstitial. openSelectedScreen later reads lastAction to decide what
 * to start, so lastAction must always be written before any gate runs.
 */
package dalmenia.vconnect.freeplay.myacti;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ProgressHelper;

import app.activities.ListOptionAdCallback;
import app.activities.DialogCloseListener;
import app.activities.QfullLayoutClickListener;
import app.activities.ListCountdownTimer;
import app.activities.ListOptionAdRunnable;
import app.ads.AdConfig;
import app.ads.BannerAdHelper;
import app.ads.ExitAdDialog;
import app.ads.BannerClickListener;
import app.ads.SafeInterstitialManager;
import app.lists.RandomUtil;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modedp.MainDpListActivity;
import dalmenia.vconnect.freeplay.modedp.fragment.DpCreationActivity;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;
import dalmenia.vconnect.freeplay.modinsta.InstaViewActivity;
import dalmenia.vconnect.freeplay.modinsta.SocialOptionActivity;
import dalmenia.vconnect.freeplay.modvideo.ListVideoActivity;
import dalmenia.vconnect.freeplay.modvideo.MyCreationActivity;
import dalmenia.vconnect.freeplay.trendv.VCollectActivity;
import dalmenia.vconnect.freeplay.trendv.VListActivity;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Random;

public class ListOptionActivity extends BaseActivity
{
    /**
     * Declared here but not read by any of this activity's methods.
     */
    public static final int INITIAL_STATE = 0;
    public BannerAdHelper bannerHelper;
    public Context context;
    public ImageView qqImage;

    public TemplateView nativeAdView;

    public AdConfig appSettings;
    public ProgressHelper progressHelper;
    /**
     * Replaced on each gated tap with the config's "qfull" list. It starts as an empty list, so it
     * is never null before the first tap.
     */
    public ArrayList<Qrk_model_full> fullImages = new ArrayList<>();
    public ExitAdDialog exitAdDialog;

    /**
     * Holds the key of the last tapped option, or "back". The empty start value matches no branch
     * in openSelectedScreen.
     */
    public String lastAction = "";
    public Button instaButton, allVideosButton, videoButton, videoAllButton, statusButton, downButton;
    public Button vtrendButton, vcollectButton;
    public Button qqButton, qqButton2;

    /**
     * Static entry point for all option taps. The activity is passed in, and its lastAction must
     * already hold the tapped key.
     */
    public static void onOptionClicked(ListOptionActivity activity)
    {
        // Once the click limit is reached, the display ad type picks the gate. Below the limit,
        // the click is recorded and the screen opens directly.
        if (activity.appSettings.isClickLimitReached())
        {
            if (activity.appSettings.getDisplayAdType().equalsIgnoreCase("0"))
            {
                // With ad type "0" and an empty Qureka interstitial value, no dialog is built and
                // control falls through to openSelectedScreen without recording the click.
                if (!activity.appSettings.getPackageQurekaInterstitial().equalsIgnoreCase(""))
                {
                    try
                    {
                        // A full-screen, non-cancelable dialog, so it closes only through its own
                        // close handling.
                        Dialog imageDialog = new Dialog(activity.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        imageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        imageDialog.setCancelable(false);
                        imageDialog.setContentView(R.layout.dialog_qq);
                        RelativeLayout layoutMain = imageDialog.findViewById(R.id.relmain);
                        ImageView imgMain = imageDialog.findViewById(R.id.gbfull);
                        activity.fullImages = activity.appSettings.getFullList("qfull");
                        // A null or empty image list skips the dialog and opens the target screen
                        // straight away.
                        if (activity.fullImages != null && activity.fullImages.size() != 0)
                        {
                            // The index comes from RandomUtil, with the list size minus one passed
                            // as the first argument. Glide then loads the chosen entry's image
                            // into the dialog.
                            int imageIndex = RandomUtil.randomInRange(activity.fullImages.size() - 1, 0, 1, new Random());
                            Glide.with(activity.context).load(activity.fullImages.get(imageIndex).getQrkfull()).into(imgMain);
                            Button closeButton = imageDialog.findViewById(R.id.btnclose);
                            TextView countText = imageDialog.findViewById(R.id.txt_num);
                            // getAfs2 is read as milliseconds and shown as whole seconds: "5000"
                            // shows 5 and "2500" shows 2, because integer division drops the
                            // remainder.
                            countText.setText(String.valueOf(Integer.parseInt(activity.appSettings.getAfs2()) / 1000));
                            // The countdown runs for the full getAfs2 value and ticks every 1000
                            // ms, updating countText. It also receives the close button.
                            new ListCountdownTimer(activity, Integer.parseInt(activity.appSettings.getAfs2()), 1000L, countText, closeButton).start();
                            // Taps on the dialog background and on the close button get separate
                            // listeners that hold the activity, and the close listener also holds
                            // the dialog.
                            layoutMain.setOnClickListener(new QfullLayoutClickListener(activity));
                            closeButton.setOnClickListener(new DialogCloseListener(activity, imageDialog));
                            imageDialog.show();
                            return;
                        }
                        else
                        {
                            activity.openSelectedScreen();
                            return;
                        }
                    }
                    catch (Exception e)
                    {
                        // Any exception in building the dialog, such as a non-numeric getAfs2
                        // value making parseInt throw, ends the tap silently. No dialog and no
                        // screen are opened.
                        return;
                    }
                }
            }
            else if (activity.appSettings.getDisplayAdType().equalsIgnoreCase("1") || activity.appSettings.getDisplayAdType().equalsIgnoreCase("2"))
            {
                if (!activity.appSettings.getInterstitialAdId().equalsIgnoreCase(""))
                {
                    activity.progressHelper.showProgress();
                    new Handler(activity.getMainLooper()).postDelayed(new ListOptionAdRunnable(activity), 2000L);
                    return;
                }
            }
        }
        else
        {
            // Below the limit, false is passed, whereas the back handler passes true.
            activity.appSettings.checkAndIncrementClicks(false);
        }

        activity.openSelectedScreen();
    }


    @Override
    public void onBackPressed()
    {
        // Setting "back" first means any later call to openSelectedScreen, whether direct or from
        // the ad callback, finishes this screen instead of opening another.
        lastAction = "back";
        appSettings.checkAndIncrementClicks(true);

        if (appSettings.isBackClickLimitReached())
        {
            // For the value "0" with a non-empty Qureka id, the exit dialog is shown and the
            // screen stays open.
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
                    // showAd may return null, so show is guarded. When no ad comes back, nothing
                    // else happens on this press.
                    InterstitialAd adInstance = SafeInterstitialManager.showAd(new ListOptionAdCallback(this));
                    if (adInstance != null)
                    {
                        adInstance.show(this);
                    }
                }
                else
                {
                    // With no interstitial id, openSelectedScreen sees lastAction "back" and
                    // finishes the screen.
                    openSelectedScreen();
                }
                return;
            }
        }
        else
        {
            // Below the back limit, the counter is bumped before finishing. The limit-reached path
            // with any other flag value finishes without this increment.
            appSettings.incrementBackClicks();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_list_option);
        context = this;
        bannerHelper = new BannerAdHelper(this);

        appSettings = new AdConfig(context);
        exitAdDialog = new ExitAdDialog(context);
        progressHelper = new ProgressHelper(context);

        qqImage = findViewById(R.id.img_qq1);
        RelativeLayout layoutQq1 = findViewById(R.id.relqq1);
        bannerHelper.loadQq1Image(qqImage, layoutQq1);

        instaButton = findViewById(R.id.btn_insta);
        allVideosButton = findViewById(R.id.btn_allv);
        videoButton = findViewById(R.id.btn_video);
        videoAllButton = findViewById(R.id.btn_videoall);
        statusButton = findViewById(R.id.btn_status);
        downButton = findViewById(R.id.btn_down);
        vtrendButton = findViewById(R.id.btn_vtrend);
        vcollectButton = findViewById(R.id.btn_vcollect);
        qqButton = findViewById(R.id.btn_qq);
        qqButton2 = findViewById(R.id.btn_qq2);
        // qqButton is always handed to bindButton. qqButton2 gets a listener only when the quit
        // link is non-empty and is hidden otherwise, though several layout branches below hide it
        // anyway.
        bannerHelper.bindButton(qqButton);
        if (!bannerHelper.config.getQuitLink().equalsIgnoreCase(""))
        {
            qqButton2.setOnClickListener(new BannerClickListener(bannerHelper));
        }
        else
        {
            qqButton2.setVisibility(View.GONE);
        }
        nativeAdView = findViewById(R.id.my_template);

        // The native ad loads only for flag "0" or "1" with a non-empty unit id. The template is
        // made visible before loading.
        if (appSettings.getNativeBannerFlag().equalsIgnoreCase("0") || appSettings.getNativeBannerFlag().equalsIgnoreCase("1"))
        {
            if (!appSettings.getNativeAd().equalsIgnoreCase(""))
            {
                nativeAdView.setVisibility(View.VISIBLE);
                final AdLoader.Builder builder = (new AdLoader.Builder(context, appSettings.getNativeAd())).withAdListener(new AdListener()
                {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError)
                    {
                        // A failed load only defers to the superclass, so the template stays
                        // visible with no ad in it.
                        super.onAdFailedToLoad(adError);
                    }
                });
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener()
                {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd)
                    {
                        // A loaded ad is placed into the template view.
                        nativeAdView.setNativeAd(nativeAd);
                    }
                });
                builder.build().loadAd(new AdRequest.Builder().build());
            }
        }

        // Each value from "0" to "14" shows or hides its own set of buttons. Buttons a branch does
        // not name keep their current visibility. For example, "5" hides status, down, vtrend,
        // vcollect and qqButton2 and leaves the other five as they are. Any other value, including
        // an empty one, hides all ten buttons.
        if (appSettings.getPackageLovinBanner().equalsIgnoreCase("0")) {
            // "0" makes eight buttons visible but leaves qqButton and qqButton2 as they were.
            instaButton.setVisibility(View.VISIBLE);
            allVideosButton.setVisibility(View.VISIBLE);
            videoButton.setVisibility(View.VISIBLE);
            videoAllButton.setVisibility(View.VISIBLE);
            statusButton.setVisibility(View.VISIBLE);
            downButton.setVisibility(View.VISIBLE);
            vtrendButton.setVisibility(View.VISIBLE);
            vcollectButton.setVisibility(View.VISIBLE);
        } else if (appSettings.getPackageLovinBanner().equalsIgnoreCase("1")) {
            videoButton.setVisibility(View.GONE);
            videoAllButton.setVisibility(View.GONE);
            statusButton.setVisibility(View.GONE);
            downButton.setVisibility(View.GONE);
            qqButton.setVisibility(View.GONE);
            qqButton2.setVisibility(View.GONE);
            vtrendButton.setVisibility(View.GONE);
            vcollectButton.setVisibility(View.GONE);
        } else if (appSettings.getPackageLovinBanner().equalsIgnoreCase("2")) {
            instaButton.setVisibility(View.GONE);
            allVideosButton.setVisibility(View.GONE);
            statusButton.setVisibility(View.GONE);
            downButton.setVisibility(View.GONE);
            qqButton.setVisibility(View.GONE);
            qqButton2.setVisibility(View.GONE);
            vtrendButton.setVisibility(View.GONE);
            vcollectButton.setVisibility(View.GONE);
        } else if (appSettings.getPackageLovinBanner().equalsIgnoreCase("3")) {
            instaButton.setVisibility(View.GONE);
            allVideosButton.setVisibility(View.GONE);
            videoButton.setVisibility(View.GONE);
            videoAllButton.setVisibility(View.GONE);
            vtrendButton.setVisibility(View.GONE);
            vcollectButton.setVisibility(View.GONE);
            qqButton.setVisibility(View.GONE);
            qqButton2.setVisibility(View.GONE);
        } else if (appSettings.getPackageLovinBanner().equalsIgnoreCase("4")) {
            instaButton.setVisibility(View.GONE);
            allVideosButton.setVisibility(View.GONE);
            videoButton.setVisibility(View.GONE);
            videoAllButton.setVisibility(View.GONE);
            statusButton.setVisibility(View.GONE);
            downButton.setVisibility(View.GONE);
            qqButton.setVisibility(View.GONE);
            qqButton2.setVisibility(View.GONE);
        } else if (appSettings.getPackageLovinBanner().equalsIgnoreCase("5")) {
            statusButton.setVisibility(View.GONE);
            downButton.setVisibility(View.GONE);
            vtrendButton.setVisibility(View.GONE);
            vcollectButton.setVisibility(View.GONE);
            qqButton2.setVisibility(View.GONE);
        } else if (appSettings.getPackageLovinBanner().equalsIgnoreCase("6")) {
            instaButton.setVisibility(View.GONE);
            allVideosButton.setVisibility(View.GONE);
            vtrendButton.setVisibility(View.GONE);
            vcollectButton.setVisibility(View.GONE);
            qqButton2.setVisibility(View.GONE);
        } else if (appSettings.getPackageLovinBanner().equalsIgnoreCase("7")) {
            videoButton.setVisibility(View.GONE);
            videoAllButton.setVisibility(View.GONE);
            vtrendButton.setVisibility(View.GONE);
            vcollectButton.setVisibility(View.GONE);
            qqButton2.setVisibility(View.GONE);
        } else if (appSettings.getPackageLovinBanner().equalsIgnoreCase("8")) {
            videoButton.setVisibility(View.GONE);
            videoAllButton.setVisibility(View.GONE);
            statusButton.setVisibility(View.GONE);
            downButton.setVisibility(View.GONE);
            qqButton2.setVisibility(View.GONE);
        } else if (appSettings.getPackageLovinBanner().equalsIgnoreCase("9")) {
            instaButton.setVisibility(View.GONE);
            allVideosButton.setVisibility(View.GONE);
            statusButton.setVisibility(View.GONE);
            downButton.setVisibility(View.GONE);
            qqButton2.setVisibility(View.GONE);
        } else if (appSettings.getPackageLovinBanner().equalsIgnoreCase("10")) {
            instaButton.setVisibility(View.GONE);
            allVideosButton.setVisibility(View.GONE);
            videoButton.setVisibility(View.GONE);
            videoAllButton.setVisibility(View.GONE);
            qqButton2.setVisibility(View.GONE);
        } else if (appSettings.getPackageLovinBanner().equalsIgnoreCase("11")) {
            // "11" to "14" set every option button explicitly, so their result does not depend on
            // the layout defaults.
            instaButton.setVisibility(View.GONE);
            allVideosButton.setVisibility(View.GONE);
            videoButton.setVisibility(View.VISIBLE);
            videoAllButton.setVisibility(View.VISIBLE);
            statusButton.setVisibility(View.VISIBLE);
            downButton.setVisibility(View.VISIBLE);
            vtrendButton.setVisibility(View.VISIBLE);
            vcollectButton.setVisibility(View.VISIBLE);
            qqButton2.setVisibility(View.GONE);
        } else if (appSettings.getPackageLovinBanner().equalsIgnoreCase("12")) {
            instaButton.setVisibility(View.VISIBLE);
            allVideosButton.setVisibility(View.VISIBLE);
            videoButton.setVisibility(View.GONE);
            videoAllButton.setVisibility(View.GONE);
            statusButton.setVisibility(View.VISIBLE);
            downButton.setVisibility(View.VISIBLE);
            vtrendButton.setVisibility(View.VISIBLE);
            vcollectButton.setVisibility(View.VISIBLE);
            qqButton2.setVisibility(View.GONE);
        } else if (appSettings.getPackageLovinBanner().equalsIgnoreCase("13")) {
            instaButton.setVisibility(View.VISIBLE);
            allVideosButton.setVisibility(View.VISIBLE);
            videoButton.setVisibility(View.VISIBLE);
            videoAllButton.setVisibility(View.VISIBLE);
            statusButton.setVisibility(View.GONE);
            downButton.setVisibility(View.GONE);
            vtrendButton.setVisibility(View.VISIBLE);
            vcollectButton.setVisibility(View.VISIBLE);
            qqButton2.setVisibility(View.GONE);
        } else if (appSettings.getPackageLovinBanner().equalsIgnoreCase("14")) {
            instaButton.setVisibility(View.VISIBLE);
            allVideosButton.setVisibility(View.VISIBLE);
            videoButton.setVisibility(View.VISIBLE);
            videoAllButton.setVisibility(View.VISIBLE);
            statusButton.setVisibility(View.VISIBLE);
            downButton.setVisibility(View.VISIBLE);
            vtrendButton.setVisibility(View.GONE);
            vcollectButton.setVisibility(View.GONE);
            qqButton2.setVisibility(View.GONE);
        } else {
            instaButton.setVisibility(View.GONE);
            allVideosButton.setVisibility(View.GONE);
            videoButton.setVisibility(View.GONE);
            videoAllButton.setVisibility(View.GONE);
            statusButton.setVisibility(View.GONE);
            downButton.setVisibility(View.GONE);
            vtrendButton.setVisibility(View.GONE);
            vcollectButton.setVisibility(View.GONE);
            qqButton.setVisibility(View.GONE);
            qqButton2.setVisibility(View.GONE);
        }


        instaButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each handler stores its key before calling the gate, because openSelectedScreen
                // may run later from an ad callback and read it then.
                lastAction = "insta";
                onOptionClicked(ListOptionActivity.this);
            }
        });
        allVideosButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                lastAction = "allv";
                onOptionClicked(ListOptionActivity.this);
            }
        });
        videoButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                lastAction = "video";
                onOptionClicked(ListOptionActivity.this);
            }
        });
        videoAllButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                lastAction = "videoall";
                onOptionClicked(ListOptionActivity.this);
            }
        });
        statusButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                lastAction = "status";
                onOptionClicked(ListOptionActivity.this);
            }
        });
        downButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                lastAction = "down";
                onOptionClicked(ListOptionActivity.this);
            }
        });
        vtrendButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                lastAction = "vtrend";
                onOptionClicked(ListOptionActivity.this);
            }
        });
        vcollectButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The key "vcolle" must match the check in openSelectedScreen exactly, apart from
                // letter case, or the tap opens nothing.
                lastAction = "vcolle";
                onOptionClicked(ListOptionActivity.this);
            }
        });
    }


    /**
     * Maps lastAction to a target screen with equalsIgnoreCase. "back" finishes this activity, and
     * any unmatched value, such as the initial empty string, does nothing.
     */
    public final void openSelectedScreen()
    {
        Intent targetIntent;
        if (lastAction.equalsIgnoreCase("insta"))
        {
            targetIntent = new Intent(context, SocialOptionActivity.class);
            startActivity(targetIntent);
        }
        else if (lastAction.equalsIgnoreCase("allv"))
        {
            targetIntent = new Intent(context, InstaViewActivity.class);
            startActivity(targetIntent);
        }
        else if (lastAction.equalsIgnoreCase("video"))
        {
            targetIntent = new Intent(context, ListVideoActivity.class);
            startActivity(targetIntent);
        }
        else if (lastAction.equalsIgnoreCase("videoall"))
        {
            targetIntent = new Intent(context, MyCreationActivity.class);
            startActivity(targetIntent);
        }
        else if (lastAction.equalsIgnoreCase("status"))
        {
            targetIntent = new Intent(context, MainDpListActivity.class);
            startActivity(targetIntent);
        }
        else if (lastAction.equalsIgnoreCase("down"))
        {
            targetIntent = new Intent(context, DpCreationActivity.class);
            startActivity(targetIntent);
        }
        else if (lastAction.equalsIgnoreCase("vtrend"))
        {
            targetIntent = new Intent(context, VListActivity.class);
            startActivity(targetIntent);
        }
        else if (lastAction.equalsIgnoreCase("vcolle"))
        {
            targetIntent = new Intent(context, VCollectActivity.class);
            startActivity(targetIntent);
        }
        else if (lastAction.equalsIgnoreCase("back"))
        {
            finish();
        }
    }
}
