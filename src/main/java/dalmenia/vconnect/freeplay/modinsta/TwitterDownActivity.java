/*
 * Downloads media from a tweet link typed or pasted into the screen. Each button click stores a
 * pendingAction and goes through handleActionClick, which may first show a full-screen image
 * dialog or a delayed interstitial, or else calls processInput directly. processInput checks the
 * link, takes the numeric tweet id from it and passes it to downloadVideo. downloadVideo posts the
 * id to a remote service on an io thread, and the reply reaches responseCallback on the main
 * thread. responseCallback picks a media URL and saves it under /My_Video/ with a name from
 * buildFileName.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdConfig;
import app.ads.BannerAdHelper;
import app.ads.ExitAdDialog;
import app.ads.SafeInterstitialManager;
import app.download2.InstagramLoader;
import app.download2.ApiClient;
import app.download2.DownloadUtils;
import app.download2.TwitterResponseSubscriber;
import app.lists.RandomUtil;
import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;
import dalmenia.vconnect.freeplay.model.TwitterResponse;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

public class TwitterDownActivity extends base.BaseActivity {

    /**
     * Replaced by adConfig's "qfull" list each time handleActionClick takes the full-screen dialog
     * path. The constructor makes it an empty list before then.
     */
    public ArrayList<Qrk_model_full> fullItems;
    public TextView downloadLabel;
    public EditText urlInput;
    public TextView pasteLabel;
    public ClipboardManager clipboardManager;
    public Context context;
    public AdConfig adConfig;
    public ExitAdDialog exitAdDialog;
    public androidx.appcompat.widget.ProgressHelper progressHelper;
    public View clickedView;
    public RelativeLayout firstOptionLayout, secondOptionLayout;
    public ImageView firstOptionImage, secondOptionImage;
    public BannerAdHelper bannerHelper;
    /**
     * Holds "downn" or "info". The click listeners set it before handleActionClick, and
     * processInput reads it later. Any other value, including the initial one, makes processInput
     * do nothing.
     */
    public String pendingAction = "";
    /**
     * downloadVideo sends a request only when this is non-null.
     */
    public InstagramLoader instagramLoader;
    public TemplateView nativeAdView;

    public TwitterDownActivity() {
        fullItems = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_twitter_down);
        context = this;
        this.bannerHelper = new BannerAdHelper(this);
        this.adConfig = new AdConfig(context);
        this.exitAdDialog = new ExitAdDialog(context);
        this.progressHelper = new androidx.appcompat.widget.ProgressHelper(context);
        this.nativeAdView = findViewById(R.id.my_template);

        // The native ad loads only when the native banner flag is "0" or "1" and a native ad id is
        // set. The template is made visible before any ad arrives.
        if (this.adConfig.getNativeBannerFlag().equalsIgnoreCase("0") || this.adConfig.getNativeBannerFlag().equalsIgnoreCase("1")) {
            if (!this.adConfig.getNativeAd().equalsIgnoreCase("")) {
                this.nativeAdView.setVisibility(View.VISIBLE);
                AdLoader.Builder builder = new AdLoader.Builder(context, this.adConfig.getNativeAd());
                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                    }
                });
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        nativeAdView.setNativeAd(ad);
                    }
                });
                builder.build().loadAd(new AdRequest.Builder().build());
            }
        }

        this.firstOptionImage = findViewById(R.id.img_qq1);
        this.firstOptionLayout = findViewById(R.id.relqq1);
        this.secondOptionImage = findViewById(R.id.img_qq2);
        this.secondOptionLayout = findViewById(R.id.relqq2);

        this.bannerHelper.loadQq1Image(this.firstOptionImage, this.firstOptionLayout);
        this.bannerHelper.loadQq2Image(this.secondOptionImage, this.secondOptionLayout);

        this.instagramLoader = InstagramLoader.getInstance(TwitterDownActivity.this);

        DownloadUtils.createDirectories();
        this.clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        this.downloadLabel = findViewById(R.id.tv_down);
        this.pasteLabel = findViewById(R.id.tv_paste);
        this.urlInput = findViewById(R.id.et_text);
        // Setting "info" here means that, after any ad, processInput opens Info1Activity.
        findViewById(R.id.btninfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingAction = "info";
                handleActionClick(TwitterDownActivity.this);
            }
        });
        // Setting "downn" makes processInput read the link field once any ad is done.
        this.downloadLabel.setOnClickListener(view -> {
            pendingAction = "downn";
            clickedView = view;
            handleActionClick(TwitterDownActivity.this);
        });
        this.pasteLabel.setOnClickListener(view -> {
            // Clearing first means every early return below leaves the field empty.
            try {
                TwitterDownActivity.this.urlInput.setText("");
                // The "CopyIntent" extra takes priority over the clipboard. An absent or empty
                // extra means the clipboard is read instead.
                String copiedText = getIntent().getStringExtra("CopyIntent");
                if (copiedText == null || copiedText.equals("")) {
                    if (!TwitterDownActivity.this.clipboardManager.hasPrimaryClip()) {
                        return;
                    }
                    // Both branches apply the same test: the first clip item's text is pasted only
                    // when it contains "twitter.com".
                    if (!TwitterDownActivity.this.clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")) {
                        if (TwitterDownActivity.this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("twitter.com")) {
                            TwitterDownActivity.this.urlInput.setText(TwitterDownActivity.this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
                        } else {
                            return;
                        }
                    } else {
                        ClipData.Item item = TwitterDownActivity.this.clipboardManager.getPrimaryClip().getItemAt(0);
                        if (item.getText().toString().contains("twitter.com")) {
                            TwitterDownActivity.this.urlInput.setText(item.getText().toString());
                        } else {
                            return;
                        }
                    }
                } else if (copiedText.contains("twitter.com")) {
                    TwitterDownActivity.this.urlInput.setText(copiedText);
                } else {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onBackPressed() {
        this.adConfig.checkAndIncrementClicks(true);
        // At the limit, the screen stays open in two cases. With flag "0" and a non-empty
        // getPackageQurekaId, the exit dialog shows. With flag "1" and an interstitial id, the
        // interstitial path is taken. Every other case ends in finish().
        if (this.adConfig.isBackClickLimitReached()) {
            if (this.adConfig.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!this.adConfig.getPackageQurekaId().equalsIgnoreCase("")) {
                    this.exitAdDialog.show(this);
                    return;
                }
            } else if (this.adConfig.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!this.adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                    InterstitialAd ad = SafeInterstitialManager.showAd(new helper.InterstitialListener(this));
                    // showAd may return null, in which case nothing is shown here. The method
                    // still returns without calling finish().
                    if (ad != null) {
                        ad.show(this);
                    }
                    return;
                }
                // Flag "1" without an interstitial id closes the screen directly.
                finish();
                return;
            }
        } else {
            // Below the back-click limit, the count is increased and the screen closes.
            this.adConfig.incrementBackClicks();
        }
        finish();
    }

    /**
     * Sends a click to processInput, possibly after an ad. At the click limit, display type "0"
     * with a package Qureka interstitial set shows a full-screen dialog with an image and a
     * countdown first. Types "1" or "2" with an interstitial id show the progress and run
     * TwitterDownAdRunnable after 2000 ms. Every other case, including below the limit, runs
     * processInput at once.
     */
    public static void handleActionClick(TwitterDownActivity activity) {
        if (activity.adConfig.isClickLimitReached()) {
            if (activity.adConfig.getDisplayAdType().equalsIgnoreCase("0")) {
                if (!activity.adConfig.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                    try {
                        // The dialog is non-cancelable, so the back key does not dismiss it.
                        Dialog dialog = new Dialog(activity.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_qq);
                        RelativeLayout layout = dialog.findViewById(R.id.relmain);
                        ImageView fullImage = dialog.findViewById(R.id.gbfull);
                        activity.fullItems = activity.adConfig.getFullList("qfull");
                        // A null or empty list skips the dialog and runs processInput straight
                        // away.
                        if (activity.fullItems != null && activity.fullItems.size() != 0) {
                            int adIndex = RandomUtil.randomInRange(activity.fullItems.size() - 1, 0, 1, new Random());
                            com.bumptech.glide.Glide.with(activity.context).asBitmap().load(activity.fullItems.get(adIndex).getQrkfull()).into(fullImage);
                            Button actionButton = dialog.findViewById(R.id.btnclose);
                            TextView countdownText = dialog.findViewById(R.id.txt_num);
                            // afs2 is read as milliseconds: "5000" shows 5 before the first tick
                            // and runs a 5000 ms timer in 1000 ms steps. A non-numeric value
                            // throws before dialog.show(). The catch below swallows it, so neither
                            // the dialog nor processInput runs.
                            countdownText.setText(String.valueOf(Integer.parseInt(activity.adConfig.getAfs2()) / 1000));
                            new ViewSwapCountdownTimer(activity, Integer.parseInt(activity.adConfig.getAfs2()), 1000L, countdownText, actionButton).start();
                            layout.setOnClickListener(new LayoutClickListener(activity));
                            actionButton.setOnClickListener(new TwitterDownDialogClickListener(activity, dialog));
                            dialog.show();
                        } else {
                            activity.processInput();
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    activity.processInput();
                }
                // Type "0" returns here in every case, so it reaches processInput only through the
                // calls above.
                return;
            } else if (activity.adConfig.getDisplayAdType().equalsIgnoreCase("1") || activity.adConfig.getDisplayAdType().equalsIgnoreCase("2")) {
                if (!activity.adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                    activity.progressHelper.showProgress();
                    // The delay runs on the main looper, and the progress shown above stays up
                    // until the runnable runs.
                    new Handler(activity.getMainLooper()).postDelayed(new TwitterDownAdRunnable(activity), 2000);
                    return;
                }
            }
        } else {
            // Below the limit the action runs without an ad, after checkAndIncrementClicks(false).
            activity.adConfig.checkAndIncrementClicks(false);
        }
        activity.processInput();
    }


    /**
     * For "downn", an empty field shows enter_url and a string that Patterns.WEB_URL rejects shows
     * enter_valid_url. Any other string shows the progress and the link is parsed.
     */
    public final void processInput() {
        if (this.pendingAction.equalsIgnoreCase("downn")) {
            String urlInputText = this.urlInput.getText().toString();
            //when url is  empty
            if (urlInputText.equals("")) {
                DownloadUtils.showToast(this.context, getResources().getString(R.string.enter_url));
                //when url is not valid
            } else if (!Patterns.WEB_URL.matcher(urlInputText).matches()) {
                DownloadUtils.showToast(this.context, getResources().getString(R.string.enter_valid_url));
            } else {
                //when valid url is entered
                DownloadUtils.showProgress(this);

                try {
                    DownloadUtils.createDirectories();
                    URL url = new URL(urlInput.getText().toString());
                    // The host test uses contains, so "mobile.twitter.com" passes too. Any other
                    // host closes the progress and shows enter_url.
                    if (url.getHost().contains("twitter.com")) {

                        String tweetUrl = urlInput.getText().toString();
                        Long tweetId = null;
                        try {
                            tweetId = Long.parseLong(tweetUrl.split("\\/")[5].split("\\?")[0]);
                        } catch (Exception lx) {
                            lx.getLocalizedMessage();
                        }
                        if (tweetId != null) {
                            downloadVideo(String.valueOf(tweetId));
                        } else DownloadUtils.dismissProgress();
                    } else {
                        DownloadUtils.dismissProgress();
                        DownloadUtils.showToast(this.context, getResources().getString(R.string.enter_url));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DownloadUtils.dismissProgress();
                }
            }
        } else if (this.pendingAction.equalsIgnoreCase("info")) {
            // The "name" extra tells the info screen which service it is for.
            startActivity(new Intent(this.context, Info1Activity.class).putExtra("name", "twitter"));
        }
    }

    /**
     * Offline, the progress closes and no_net_conn is shown. Otherwise the progress is shown and
     * the id is posted to the download service on an io thread. The result is observed on the main
     * thread by a TwitterResponseSubscriber built from instagramLoader and responseCallback.
     */
    public final void downloadVideo(String tweetId) {
        try {
            DownloadUtils downloadUtils = new DownloadUtils(this.context);
            if (!downloadUtils.isNetworkAvailable()) {
                DownloadUtils.dismissProgress();
                DownloadUtils.showToast(this.context, getResources().getString(R.string.no_net_conn));
            } else if (this.instagramLoader != null) {
                DownloadUtils.showProgress(this);
                ApiClient.instance.getStoryApi().submitTwitterId("https://twittervideodownloaderpro.com/twittervideodownloadv2/index.php", tweetId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new TwitterResponseSubscriber(this.instagramLoader, this.responseCallback));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A single observer created with the activity and passed to each request. onNext saves one
     * media item, and each of onNext, onError and onComplete closes the progress.
     */
    public io.reactivex.observers.DisposableObserver<TwitterResponse> responseCallback = new io.reactivex.observers.DisposableObserver<TwitterResponse>() {
        @Override
        public void onNext(TwitterResponse response) {
            DownloadUtils.dismissProgress();
            try {
                // The first entry's type decides what is saved. An "image" saves the first URL;
                // anything else saves the last entry's URL, so with three entries index 2 is used.
                // An empty list throws and lands in the catch with the no_media_on_tweet toast.
                mediaUrl = response.getVideos().get(0).getUrl();
                String folder = "/My_Video/";
                if (response.getVideos().get(0).getType().equals("image")) {
                    DownloadUtils.downloadFile(mediaUrl, folder, TwitterDownActivity.this.context, buildFileName(mediaUrl, "image"));
                    urlInput.setText("");
                } else {
                    mediaUrl = response.getVideos().get(response.getVideos().size() - 1).getUrl();
                    DownloadUtils.downloadFile(mediaUrl, folder, TwitterDownActivity.this.context, buildFileName(mediaUrl, "mp4"));
                    urlInput.setText("");
                }

            } catch (Exception e) {
                e.printStackTrace();
                DownloadUtils.showToast(TwitterDownActivity.this.context, TwitterDownActivity.this.getResources().getString(R.string.no_media_on_tweet));
            }
        }

        @Override
        public void onError(Throwable throwable) {
            DownloadUtils.dismissProgress();
            throwable.printStackTrace();
        }

        @Override
        public void onComplete() {
            DownloadUtils.dismissProgress();
        }
    };

    /**
     * Holds the URL picked by the latest onNext, and is written only there.
     */
    public String mediaUrl;


    // Build file name from the media URL
    public String buildFileName(String url, String mediaType) {
        String fileName = "";

        if (mediaType.equals("image")) {
            try {
                URL u = new URL(url);
                File file = new File(u.getPath());
                fileName += file.getName();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Build file name
                fileName = System.currentTimeMillis() + ".jpg";
            }
        } else {

            try {
                URL u = new URL(url);
                File file = new File(u.getPath());
                fileName += file.getName();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Build file name
                fileName = System.currentTimeMillis() + ".mp4";
            }
        }

        return fileName;
    }

}
