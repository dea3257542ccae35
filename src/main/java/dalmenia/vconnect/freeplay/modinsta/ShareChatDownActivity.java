/*
 * Downloads a ShareChat video from a link the user pastes or receives through the launching
 * intent. Each button click records what it wants in pendingAction, and clickedView for downloads,
 * then calls runPrimaryAction. That method either shows an ad first or calls runSelectedAction at
 * once, per the click counters and flags in AdConfig. For a download, runSelectedAction checks the
 * link and starts VideoFetchTask. The task reads the page's og:video:secure_url meta tag off the
 * main thread and passes that address to DownloadUtils.downloadFile. Back presses go through a
 * second counter that can show an exit dialog or an interstitial before the screen finishes.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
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
import app.download2.DownloadUtils;
import app.download2.ViewEnabler;
import app.lists.RandomUtil;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;

import org.jsoup.Jsoup;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

/**
 * Screen holding the link field, a paste button, a download button, an info button and several ad
 * slots. Most fields are public and set in onCreate.
 */
public class ShareChatDownActivity extends base.BaseActivity {

    public BannerAdHelper bannerHelper;
    public AdConfig appSettings;
    public ExitAdDialog exitAdDialog;
    public androidx.appcompat.widget.ProgressHelper progressHelper;
    /**
     * View that triggered the last download request; runSelectedAction disables it briefly, so it
     * must be set before a "down" action runs.
     */
    public View clickedView;
    public String videoUrl;
    /**
     * Either "down" or "info", chosen by the button clicked; any other value, including the
     * initial empty string, makes runSelectedAction do nothing.
     */
    public String pendingAction = "";
    public ImageView imageQq1, imageQq2;
    public RelativeLayout layoutQq1, layoutQq2;
    public EditText linkInput;
    public ClipboardManager clipboardManager;
    /**
     * Refilled from the "qfull" list each time the full-screen dialog is built.
     */
    public ArrayList<Qrk_model_full> fullItems = new ArrayList<>();
    public TemplateView nativeAdView;
    /**
     * Same object as the activity, assigned first in onCreate so the helpers built after it
     * receive a valid context.
     */
    public Context appContext;

    // Shows an ad first when the click limit is reached; otherwise runs the pending action.
    public static void runPrimaryAction(final ShareChatDownActivity activity) {
        // When the limit is not yet reached, the else branch counts this click and the action runs
        // at once. With type "0" and an empty package value, or a type other than "0", "1" and
        // "2", no ad is shown and the action also runs directly.
        if (activity.appSettings.isClickLimitReached()) {
            if (activity.appSettings.getDisplayAdType().equalsIgnoreCase("0")) {
                if (!activity.appSettings.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                    try {
                        final Dialog dialog = new Dialog(activity.appContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_qq);

                        RelativeLayout relmain = dialog.findViewById(R.id.relmain);
                        final ImageView gbfull = dialog.findViewById(R.id.gbfull);
                        activity.fullItems = activity.appSettings.getFullList("qfull");

                        // With an empty or null list, no dialog appears and the action runs
                        // directly.
                        if (activity.fullItems != null && activity.fullItems.size() != 0) {
                            int index = RandomUtil.randomInRange(activity.fullItems.size() - 1, 0, 1, new Random());
                            com.bumptech.glide.Glide.with(activity.appContext).asBitmap().load(activity.fullItems.get(index).getQrkfull()).into(gbfull);
                            Button btnClose = dialog.findViewById(R.id.btnclose);
                            final TextView txtNum = dialog.findViewById(R.id.txt_num);

                            // afs2 holds the countdown in milliseconds, shown here in whole
                            // seconds: "5000" displays 5, and a 5000 ms timer ticks each 1000 ms.
                            // A non-numeric value throws and lands in the catch below.
                            txtNum.setText(String.valueOf(Integer.parseInt(activity.appSettings.getAfs2()) / 1000));
                            new ShareChatCountDownTimer(activity, Integer.parseInt(activity.appSettings.getAfs2()), 1000L, txtNum, btnClose).start();

                            relmain.setOnClickListener(new LayoutClickListener(activity));
                            btnClose.setOnClickListener(new ShareChatDialogClickListener(activity, dialog));
                            dialog.show();
                            // Returning here leaves the action to the dialog's listeners; it is
                            // not run by this method.
                            return;
                        }
                        activity.runSelectedAction();
                        return;
                    } catch (Exception e) {
                        // Any failure while building the dialog ends the call without running the
                        // selected action.
                        return;
                    }
                }
            } else if ((activity.appSettings.getDisplayAdType().equalsIgnoreCase("1") || activity.appSettings.getDisplayAdType().equalsIgnoreCase("2"))
                    && !activity.appSettings.getInterstitialAdId().equalsIgnoreCase("")) {
                activity.progressHelper.showProgress();
                // The progress indicator stays up for 2 seconds before ShareChatAdRunnable takes
                // over, and this method does not run the action itself.
                new Handler(activity.getMainLooper()).postDelayed(new ShareChatAdRunnable(activity), 2000L);
                return;
            }
        } else {
            activity.appSettings.checkAndIncrementClicks(false);
        }
        activity.runSelectedAction();
    }

    @Override
    public void onBackPressed() {
        // The back press is reported to the counter before the limit check, so the current press
        // already counts toward it.
        appSettings.checkAndIncrementClicks(true);

        if (appSettings.isBackClickLimitReached()) {
            // Despite its name, this value chooses between the exit dialog ("0") and an
            // interstitial ("1"); any other value just finishes.
            if (appSettings.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!appSettings.getPackageQurekaId().equalsIgnoreCase("")) {
                    exitAdDialog.show(this);
                    // The exit dialog is shown without finishing, so closing the screen is left to
                    // that dialog.
                    return;
                }
            } else if (appSettings.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!appSettings.getInterstitialAdId().equalsIgnoreCase("")) {
                    // Finishing is handed to ShareChatFinishCallback. When no ad is returned,
                    // showAd has already called its onAdClosed, which finishes the screen.
                    InterstitialAd interstitialAd = SafeInterstitialManager.showAd(new ShareChatFinishCallback(this));
                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                    }
                    return;
                }
                // Type "1" with no interstitial id finishes at once.
                finish();
                return;
            }
        } else {
            appSettings.incrementBackClicks();
        }
        finish();
    }

    public final void runSelectedAction() {
        if (pendingAction.equalsIgnoreCase("down")) {
            String inputUrl = linkInput.getText().toString();
            // Empty input gets the "enter URL" message; text that is not shaped like a web address
            // gets the "enter valid URL" message instead.
            if (inputUrl.equals("")) {
                DownloadUtils.showToast(appContext, getResources().getString(R.string.enter_url));
            } else if (Patterns.WEB_URL.matcher(inputUrl).matches()) {
                try {
                    DownloadUtils.createDirectories();
                    // Reads the field again rather than reusing inputUrl. A MalformedURLException
                    // here falls to the catch, which only logs.
                    URL url = new URL(linkInput.getText().toString());
                    if (url.getHost().contains("sharechat")) {
                        DownloadUtils.showProgress(this);
                        new VideoFetchTask().execute(new String[]{linkInput.getText().toString()});
                    } else {
                        DownloadUtils.showToast(appContext, getResources().getString(R.string.enter_url));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                DownloadUtils.showToast(appContext, getResources().getString(R.string.enter_valid_url));
            }
            // Runs for every "down" outcome, valid or not, disabling the button and handing it to
            // ViewEnabler after 500 ms to limit repeated taps.
            View v = clickedView;
            v.setEnabled(false);
            v.postDelayed(new ViewEnabler(v), 500L);

        } else if (pendingAction.equalsIgnoreCase("info")) {
            // The "name" extra tells Info1Activity which source to describe.
            startActivity(new Intent(appContext, Info1Activity.class).putExtra("name", "sharechat"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_chat_down);
        appContext = this;

        bannerHelper = new BannerAdHelper(this);
        appSettings = new AdConfig(appContext);
        exitAdDialog = new ExitAdDialog(appContext);
        progressHelper = new androidx.appcompat.widget.ProgressHelper(appContext);

        Button btnInfo = findViewById(R.id.btninfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = "info";
                runPrimaryAction(ShareChatDownActivity.this);
            }
        });

        nativeAdView = findViewById(R.id.my_template);
        // Native ad loads only when the flag is "0" or "1" and an ad unit id is set; otherwise the
        // template keeps its layout visibility.
        if ((appSettings.getNativeBannerFlag().equalsIgnoreCase("0") || appSettings.getNativeBannerFlag().equalsIgnoreCase("1"))
                && !appSettings.getNativeAd().equalsIgnoreCase("")) {
            nativeAdView.setVisibility(View.VISIBLE);

            AdLoader.Builder builder = new AdLoader.Builder(appContext, appSettings.getNativeAd());
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed native load is ignored, so the template stays shown but empty.
                    super.onAdFailedToLoad(loadAdError);
                }
            });
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    nativeAdView.setNativeAd(nativeAd);
                }
            });
            builder.build().loadAd(new AdRequest.Builder().build());
        }

        imageQq1 = findViewById(R.id.img_qq1);
        layoutQq1 = findViewById(R.id.relqq1);
        imageQq2 = findViewById(R.id.img_qq2);
        layoutQq2 = findViewById(R.id.relqq2);

        bannerHelper.loadQq1Image(imageQq1, layoutQq1);
        bannerHelper.loadQq2Image(imageQq2, layoutQq2);

        linkInput = findViewById(R.id.et_text);
        // Both the link field and the clipboard service must be assigned before fillFromClipboard,
        // which reads them.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        InstagramLoader.init(this);
        DownloadUtils.createDirectories();

        // Fills the field once on start, from the intent extra or the clipboard.
        fillFromClipboard();

        TextView downloadBtn = findViewById(R.id.downloads);
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                clickedView = v;
                pendingAction = "down";
                runPrimaryAction(ShareChatDownActivity.this);
            }
        });

        TextView pasteBtn = findViewById(R.id.paste_link);
        pasteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Re-reads the same sources on demand; the extra, if present, still takes
                // precedence over the clipboard.
                fillFromClipboard();

                v.setEnabled(false);
                v.postDelayed(new ViewEnabler(v), 500L);
            }
        });
    }

    public final void fillFromClipboard() {
        try {
            // Cleared first, so when no source holds a ShareChat link the field ends up empty
            // rather than keeping old text.
            linkInput.setText("");
            String linkCopy = getIntent().getStringExtra("CopyIntent");

            // An absent or empty "CopyIntent" extra means the clipboard is read instead.
            if (linkCopy == null || linkCopy.equals("")) {
                if (!clipboardManager.hasPrimaryClip()) {
                    return;
                }
                // Plain-text clips and others both use the first item and the same "sharechat.com"
                // test; a null item text throws and is caught below.
                if (clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                    if (item.getText().toString().contains("sharechat.com")) {
                        linkInput.setText(item.getText().toString());
                    }
                    return;
                }
                if (!clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("sharechat.com")) {
                    return;
                }
                linkInput.setText(clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
            } else {
                if (linkCopy.contains("sharechat.com")) {
                    linkInput.setText(linkCopy);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw AsyncTask whose single parameter is the page URL and whose result is the parsed page, or
     * null.
     */
    public class VideoFetchTask extends AsyncTask {

        public org.jsoup.nodes.Document document;

        @Override
        public Object doInBackground(Object[] objArr) {
            try {
                // execute is called with a String array, which arrives here as the varargs array
                // itself, so the cast holds.
                String url = ((String[]) objArr)[0];
                document = Jsoup.connect(url).get();

            } catch (IOException e) {
                // On a network or HTTP failure document stays null and null is returned to
                // onPostExecute.
                e.printStackTrace();
            }
            return document;
        }

        @Override
        public void onPostExecute(Object obj) {
            org.jsoup.nodes.Element htmlElement = (org.jsoup.nodes.Document) obj;
            // Progress is dismissed before parsing, so it closes even when no video is found.
            DownloadUtils.dismissProgress();
            try {
                // A null page or a page without this meta tag throws NullPointerException, caught
                // below, and nothing is downloaded.
                videoUrl = htmlElement.select("meta[property=\"og:video:secure_url\"]").first().attr("content");

                if (!videoUrl.equals("")) {
                    try {
                        // Saves into "/My_Video/" as "sharechat_" plus the current time in
                        // milliseconds plus ".mp4", so repeated downloads get distinct names.
                        DownloadUtils.downloadFile(videoUrl, "/My_Video/", appContext, "sharechat_" + System.currentTimeMillis() + ".mp4");
                        videoUrl = "";
                        // The field and videoUrl are cleared only when downloadFile returns
                        // without throwing.
                        linkInput.setText("");
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (NullPointerException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }
}
