/*
 * Screen that takes a pasted post link, checks it, pulls out the post id and requests the post
 * details from the site's API, with ads gating each action. Both buttons only set the action field
 * and call handleAction. That method either shows an ad first (a full-screen image dialog or a
 * delayed interstitial) or calls performAction at once. performAction then branches on action to
 * start the details request or open Info1Activity. The click counters in AdConfig decide when an
 * ad is due, and onBackPressed uses the same counters for its exit ad.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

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
import app.download2.DownloadUtils;
import network.ApiRequest;
import network.RequestPriority;
import app.lists.RandomUtil;
import dalmenia.vconnect.freeplay.MyApplication;
import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;

import java.util.ArrayList;
import java.util.Random;

public class ChingariDownActivity extends base.BaseActivity {
    /**
     * Lowest index into fullItems when the dialog picks an image.
     */
    public static final int DEFAULT_INDEX = 0;
    public AppCompatButton downloadButton, pasteButton;
    public EditText urlEditText;
    public Context context;
    public ClipboardManager clipboardManager;
    public ExitAdDialog exitAdDialog;
    public AdConfig adConfig;
    public androidx.appcompat.widget.ProgressHelper progressHelper;
    /**
     * Pending request: "doown" for download or "info" for the help screen. performAction reads
     * this field rather than a parameter, so it must hold the right value before handleAction
     * runs.
     */
    public String action = "";
    public TemplateView nativeAdView;
    /**
     * Replaced by the AdConfig "qfull" list each time the image dialog is built; this empty list
     * is only the initial value.
     */
    public ArrayList<Qrk_model_full> fullItems = new ArrayList<>();
    public ImageView qqImage1, qqImage2;
    public RelativeLayout qqLayout1, qqLayout2;
    public BannerAdHelper bannerHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chingari_down);
        context = this;
        bannerHelper= new BannerAdHelper(this);
        adConfig = new AdConfig(context);
        exitAdDialog = new ExitAdDialog(context);
        progressHelper = new androidx.appcompat.widget.ProgressHelper(context);
        nativeAdView = findViewById(R.id.my_template);
        // The native ad is requested only when the native flag is "0" or "1" and an ad unit id is
        // set. Otherwise nothing is loaded and the template keeps the visibility set in its
        // layout.
        if ((adConfig.getNativeBannerFlag().equalsIgnoreCase("0")||adConfig.getNativeBannerFlag().equalsIgnoreCase("1")) && !adConfig.getNativeAd().equalsIgnoreCase("")) {
            nativeAdView.setVisibility(View.VISIBLE);
            AdLoader.Builder builder = new AdLoader.Builder(context, adConfig.getNativeAd());
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }
            });
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // Runs when the request succeeds and hands the ad to the template view for
                    // rendering.
                    nativeAdView.setNativeAd(nativeAd);
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());

        }
        qqImage1 = findViewById(R.id.img_qq1);
        qqLayout1 = findViewById(R.id.relqq1);
        qqImage2 = findViewById(R.id.img_qq2);
        qqLayout2 = findViewById(R.id.relqq2);
        bannerHelper.loadQq1Image(qqImage1, qqLayout1);
        bannerHelper.loadQq2Image(qqImage2, qqLayout2);
        // Prepares the download folders each time this screen is created, before any download can
        // start from it.
        DownloadUtils.createDirectories();
        // Gets the clipboard through the application context from MyApplication rather than
        // through this activity.
        clipboardManager = (ClipboardManager) MyApplication.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        urlEditText = findViewById(R.id.urlText);
        pasteButton = findViewById(R.id.pasteButton);
        downloadButton = findViewById(R.id.download);
        Button btninfo = findViewById(R.id.btninfo);
        btninfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The info button passes through the same ad gate as the download button before
                // Info1Activity opens.
                action = "info";
                handleAction(ChingariDownActivity.this);
            }
        });
        pasteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Cleared first, so if the clipboard is empty or its text lacks "chingari",
                    // the field ends up blank instead of keeping earlier input.
                    urlEditText.setText("");
                    //is text found in clipboard
                    if (clipboardManager.hasPrimaryClip()) {
                        //is clipboard value a text - not a image, link etc.
                        if (clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                            // The match is case-sensitive, so a copied link with the word in
                            // capitals is not pasted.
                            if (item.getText().toString().contains("chingari")) {
                                urlEditText.setText(item.getText().toString());
                            }
                        } else {
                            // Clips that are not plain text, such as HTML, get the same check.
                            // getText() returns null for an item with no text, and the exception
                            // that follows is caught below, leaving the field blank.
                            if (clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("chingari")) {
                                urlEditText.setText(clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // performAction compares against this exact string, ignoring case.
                action = "doown";
                handleAction(ChingariDownActivity.this);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Runs on every back press before isBackClickLimitReached, so whatever it records is
        // already counted in this press's check.
        adConfig.checkAndIncrementClicks(true);

        // An ad path applies only when the limit is reached. A flag other than "0" or "1", or an
        // empty id, falls through to finish() with no ad.
        if (adConfig.isBackClickLimitReached()) {
            if (adConfig.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!adConfig.getPackageQurekaId().equalsIgnoreCase("")) {
                    // Returning here leaves closing to the dialog, so finish() below is not
                    // reached.
                    exitAdDialog.show(ChingariDownActivity.this);
                    return;
                }
            } else if (adConfig.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                    // The callback passed in handles what happens after the ad. If no ad is
                    // returned, showAd has already called its onAdClosed, which finishes.
                    InterstitialAd ad = SafeInterstitialManager.showAd(new ChingariFinishCallback(this));
                    if (ad != null) {
                        ad.show(ChingariDownActivity.this);
                    }
                    return;
                }
            }
        } else {
            // Below the limit, the back counter advances and the screen closes at once.
            adConfig.incrementBackClicks();
        }
        finish();
    }


    /**
     * Static entry point for both buttons that reads all state from the activity passed in, so the
     * caller must set activity.action first. When the click limit is reached, display type "0"
     * with a non-empty package interstitial setting shows the image dialog. Type "1" or "2" with
     * an interstitial id shows a progress indicator and posts ChingariDelayedAdRunnable after 2000
     * ms. Both of these paths return without calling performAction here. Every other case,
     * including a limit not yet reached, calls performAction immediately.
     */
    public static void handleAction(ChingariDownActivity activity) {
        if (activity.adConfig.isClickLimitReached()) {
            if (activity.adConfig.getDisplayAdType().equalsIgnoreCase("0")) {
                if (!activity.adConfig.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                    try {
                        final Dialog dialog = new Dialog(activity.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

                        // requestWindowFeature must come before setContentView, because Android
                        // rejects the request once content has been added.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                        // Not cancelable, so the back key and taps outside the dialog cannot
                        // dismiss it.
                        dialog.setCancelable(false);

                        dialog.setContentView(R.layout.dialog_qq);

                        RelativeLayout relmain = dialog.findViewById(R.id.relmain);

                        ImageView gbfull = dialog.findViewById(R.id.gbfull);

                        // Reloaded on every call, so a list changed in AdConfig is used the next
                        // time the dialog is built.
                        activity.fullItems = activity.adConfig.getFullList("qfull");
                        // With no images, the action runs directly; the dialog was built but never
                        // shown, so nothing stays on screen.
                        if (activity.fullItems == null || activity.fullItems.size() == 0) {
                            activity.performAction();
                            return;  // Exit the method
                        }
                        int minIndex = DEFAULT_INDEX;
                        // The indices span the whole list, so 3 items give 0..2. Adding minIndex
                        // (0) leaves index unchanged.
                        int maxIndex = activity.fullItems.size() - 1;
                        int index = RandomUtil.randomInRange(maxIndex, minIndex, 1, new Random());
                        index = minIndex + index;
                        // Glide fetches the chosen item's image asynchronously into the dialog's
                        // full-screen view.
                        com.bumptech.glide.Glide.with(activity.context)
                                .asBitmap()
                                .load(activity.fullItems.get(index).getQrkfull())
                                .into(gbfull);

                        Button btnclose = dialog.findViewById(R.id.btnclose);

                        TextView txt_num = dialog.findViewById(R.id.txt_num);

                        // getAfs2() is divided by 1000 for display, so "5000" shows 5. The same
                        // value goes to the countdown timer together with 1000.
                        txt_num.setText(String.valueOf((Integer.parseInt(activity.adConfig.getAfs2()) / 1000)));


                        ChingariCountDownTimer countdownTimer = new ChingariCountDownTimer(activity, Integer.parseInt(activity.adConfig.getAfs2()), 1000, txt_num, btnclose);
                        countdownTimer.start();

                        // A tap anywhere on the dialog's root layout goes to LayoutClickListener,
                        // which gets the activity.
                        relmain.setOnClickListener(new LayoutClickListener(activity));

                        // The close button's listener gets both the activity and this dialog.
                        btnclose.setOnClickListener(new ChingariDialogClickListener(activity, dialog));
                        dialog.show();
                    } catch (Exception ignored) {
                    }
                    // Any exception while building the dialog, such as a non-numeric getAfs2()
                    // value, is caught above, and this return still skips performAction.
                    return;
                }
            } else if (activity.adConfig.getDisplayAdType().equalsIgnoreCase("1") || activity.adConfig.getDisplayAdType().equalsIgnoreCase("2")) {
                if (!activity.adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                    // The progress indicator appears first; ChingariDelayedAdRunnable runs on the
                    // main looper 2000 ms later.
                    activity.progressHelper.showProgress();
                    new Handler(activity.getMainLooper()).postDelayed(new ChingariDelayedAdRunnable(activity), 2000);
                    return;
                }
            }
        } else {
            // Called with false here, where onBackPressed passes true, before the action runs
            // below.
            activity.adConfig.checkAndIncrementClicks(false);
        }
        activity.performAction();
    }

    /**
     * Carries out the request stored in action. "doown" validates the field and starts the details
     * request, and "info" opens Info1Activity with the name "chingari". Any other value does
     * nothing.
     */
    public final void performAction() {
        if (action.equalsIgnoreCase("doown")) {
            String videoUrl = urlEditText.getText().toString();
            // Validation uses the trimmed text, so a field holding only spaces counts as empty.
            String trimmedUrl = videoUrl.trim();

            if (trimmedUrl.equals("")) {
                Toast.makeText(MyApplication.appContext, "Enter URL", Toast.LENGTH_LONG).show();
            } else if (!Patterns.WEB_URL.matcher(trimmedUrl).matches()) {
                Toast.makeText(MyApplication.appContext, "Enter Valid URL", Toast.LENGTH_LONG).show();
            } else {
                // Progress shows before parsing starts; the catch below dismisses it if parsing or
                // request setup throws.
                DownloadUtils.showProgress(this);
                try {
                    String[] split = videoUrl.split("https://chingari.io/");
                    String videoId = split[1];
                    String[] idParts = videoId.split("=");
                    String detailsUrl = "https://api.chingari.io/post/post_details/" + idParts[1];
                    ApiRequest.Builder request = new ApiRequest.Builder(detailsUrl);
                    // MEDIUM priority is set on the builder before the request is built from it.
                    request.priority = RequestPriority.MEDIUM;
                    // ChingariDownListener receives the response and holds a reference to this
                    // activity.
                    new ApiRequest(request)
                            .execute(new ChingariDownListener(ChingariDownActivity.this));
                } catch (Exception e) {
                    // A missing prefix or a missing "=" throws ArrayIndexOutOfBoundsException
                    // above; the error is only logged, and the progress is closed.
                    e.printStackTrace();
                    DownloadUtils.dismissProgress();
                }
            }
        } else if (action.equalsIgnoreCase("info")) {
            Intent intent = new Intent(context, Info1Activity.class);
            // Info1Activity needs this "name" extra, and "chingari" selects the matching heading
            // there.
            intent.putExtra("name", "chingari");
            startActivity(intent);
        }
    }
}
