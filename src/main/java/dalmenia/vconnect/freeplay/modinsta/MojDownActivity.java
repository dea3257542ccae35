/*
 * Takes a page link from the user, fetches that page with Jsoup in a background task, reads the
 * video address from a meta tag, and passes it to FileDownloadTask. That task saves the video
 * under Downloads/My_Video with a name built from a timestamp. The download and info buttons both
 * set `action` and then call showAdThenContinue. Depending on the AdConfig click limit and display
 * type, it shows a full-screen image dialog with a countdown, shows an interstitial after a delay,
 * or shows nothing, before performAction runs the chosen action. Back presses use the same counter
 * scheme, with an exit dialog or an interstitial.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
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
import androidx.appcompat.widget.ProgressHelper;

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
import base.BaseActivity;
import app.download2.DownloadUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import app.lists.RandomUtil;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class MojDownActivity extends BaseActivity {
    public Context context;
    /**
     * Filled by MetaFetchTask from the fetched page and cleared again once the download task has
     * been started.
     */
    public String videoUrl;
    public EditText urlInput;
    public AppCompatButton downloadButton;
    public AppCompatButton pasteButton;
    /**
     * Set to "ddown" by the download button or "info" by the info button before showAdThenContinue
     * runs, then read by performAction.
     */
    public String action = "";

    public AdConfig settings;
    public ExitAdDialog exitAdDialog;

    public ArrayList<Qrk_model_full> modelList = new ArrayList<>();

    public TemplateView nativeAdView;
    public ClipboardManager clipboard;

    public ProgressHelper progressHelper;
    public BannerAdHelper bannerHelper;
    public ImageView topImage;
    public ImageView bottomImage;
    public RelativeLayout topLayout;
    public RelativeLayout bottomLayout;

    /**
     * Below the click limit, it counts the click and calls performAction directly. At the limit,
     * display type "0" with a non-empty id shows the image dialog. Types "1" or "2" with a
     * non-empty interstitial id show progress and hand off to MojDownAdRunnable. Every other
     * combination at the limit, such as type "0" with an empty id, falls through to performAction
     * at the end.
     */
    public static void showAdThenContinue(MojDownActivity mojDownActivity) {
        if (mojDownActivity.settings.isClickLimitReached()) {
            if (mojDownActivity.settings.getDisplayAdType().equalsIgnoreCase("0")) {
                if (!mojDownActivity.settings.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                    try {
                        final Dialog dialog = new Dialog(mojDownActivity.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                        // FEATURE_NO_TITLE removes the dialog title bar so the image fills the
                        // fullscreen theme.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // The dialog cannot be dismissed with the back key, so it closes only
                        // through its own button listener.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_qq);
                        RelativeLayout relativeLayout = dialog.findViewById(R.id.relmain);
                        ImageView imageView = dialog.findViewById(R.id.gbfull);
                        // The image list is reread from settings on every call, so changes to it
                        // apply to the next dialog.
                        mojDownActivity.modelList = mojDownActivity.settings.getFullList("qfull");
                        if (mojDownActivity.modelList != null && mojDownActivity.modelList.size() != 0) {
                            // Picks an index between 0 and size - 1.
                            int index = RandomUtil.randomInRange(mojDownActivity.modelList.size() - 1, 0, 1, new Random());
                            com.bumptech.glide.Glide.with(mojDownActivity.context).asBitmap().load(mojDownActivity.modelList.get(index).getQrkfull()).into(imageView);
                            final Button button = dialog.findViewById(R.id.btnclose);
                            TextView textView = dialog.findViewById(R.id.txt_num);
                            // The setting is read as milliseconds. For example, "5000" shows 5,
                            // and the timer below runs for 5000 ms in 1000 ms ticks. A non-numeric
                            // value throws here, and the catch below then returns without running
                            // performAction.
                            textView.setText(String.valueOf(Integer.parseInt(mojDownActivity.settings.getAfs2()) / 1000));
                            new ViewSwapCountdownTimer(mojDownActivity, Integer.parseInt(mojDownActivity.settings.getAfs2()), 1000L, textView, button).start();
                            relativeLayout.setOnClickListener(new LayoutClickListener(mojDownActivity));
                            button.setOnClickListener(new MojDownDialogClickListener(mojDownActivity, dialog));
                            dialog.show();
                            return;
                        }
                        // With a null or empty image list, no dialog is shown and the action runs
                        // at once.
                        mojDownActivity.performAction();
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
            } else if ((mojDownActivity.settings.getDisplayAdType().equalsIgnoreCase("1") || mojDownActivity.settings.getDisplayAdType().equalsIgnoreCase("2")) && !mojDownActivity.settings.getInterstitialAdId().equalsIgnoreCase("")) {
                mojDownActivity.progressHelper.showProgress();
                // Posted on the main looper with a 2000 ms delay, while the progress indicator
                // shown above stays visible.
                new Handler(mojDownActivity.getMainLooper()).postDelayed(new MojDownAdRunnable(mojDownActivity), 2000L);
                return;
            }
        } else {
            mojDownActivity.settings.checkAndIncrementClicks(false);
        }
        mojDownActivity.performAction();
    }

    public final void performAction() {
        // For "ddown", empty input and text that Patterns.WEB_URL rejects each show a toast. Only
        // a matching link starts the fetch. "info" opens Info1Activity with the extra "name" set
        // to "moj". Any other action does nothing.
        if (this.action.equalsIgnoreCase("ddown")) {
            String inputUrl = this.urlInput.getText().toString();
            if (inputUrl.equals("")) {
                Toast.makeText(this.context, "Enter URL", Toast.LENGTH_LONG).show();
                return;
            } else if (Patterns.WEB_URL.matcher(inputUrl).matches()) {
                DownloadUtils.showProgress(this);
                // The String[] is passed as the varargs array itself, which is why doInBackground
                // can cast objArr back to String[].
                new MetaFetchTask().execute(new String[]{this.urlInput.getText().toString()});
                return;
            } else {
                Toast.makeText(this.context, "Enter Valid URL", Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (this.action.equalsIgnoreCase("info")) {
            startActivity(new Intent(this.context, Info1Activity.class).putExtra("name", "moj"));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_moj_down);
        this.context = this;
        this.bannerHelper = new BannerAdHelper(this);
        this.settings = new AdConfig(this.context);
        this.exitAdDialog = new ExitAdDialog(this.context);
        this.progressHelper = new ProgressHelper(this.context);
        this.nativeAdView = findViewById(R.id.my_template);
        if ((this.settings.getNativeBannerFlag().equalsIgnoreCase("0") || this.settings.getNativeBannerFlag().equalsIgnoreCase("1")) && !this.settings.getNativeAd().equalsIgnoreCase("")) {
            this.nativeAdView.setVisibility(View.VISIBLE);
            AdLoader.Builder builder = new AdLoader.Builder(this.context, this.settings.getNativeAd());
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }
            });
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    MojDownActivity.this.nativeAdView.setNativeAd(nativeAd);
                }
            });
            builder.build().loadAd(new AdRequest.Builder().build());
        }
        this.topImage = findViewById(R.id.img_qq1);
        this.topLayout = findViewById(R.id.relqq1);
        this.bottomImage = findViewById(R.id.img_qq2);
        this.bottomLayout = findViewById(R.id.relqq2);
        this.bannerHelper.loadQq1Image(this.topImage, this.topLayout);
        this.bannerHelper.loadQq2Image(this.bottomImage, this.bottomLayout);
        // The download folders are created up front, before any download can start.
        DownloadUtils.createDirectories();
        this.clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        this.urlInput = findViewById(R.id.urlText);
        this.pasteButton = findViewById(R.id.pasteButton);
        this.downloadButton = findViewById(R.id.download);
        findViewById(R.id.btninfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MojDownActivity.this.action = "info";
                MojDownActivity.showAdThenContinue(MojDownActivity.this);
            }
        });
        this.pasteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The field is cleared first, so a clip that fails the check below leaves it
                    // empty.
                    MojDownActivity.this.urlInput.setText("");
                    if (MojDownActivity.this.clipboard.hasPrimaryClip()) {
                        // Both branches read only the first clip item. If that item has no text,
                        // toString throws, and the catch leaves the field empty.
                        if (MojDownActivity.this.clipboard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                            ClipData.Item item = MojDownActivity.this.clipboard.getPrimaryClip().getItemAt(0);
                            // Clipboard text is pasted only when it contains the marker string
                            // checked here.
                            if (item.getText().toString().contains("mojapp")) {
                                MojDownActivity.this.urlInput.setText(item.getText().toString());
                            }
                        } else if (MojDownActivity.this.clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("mojapp")) {
                            MojDownActivity.this.urlInput.setText(MojDownActivity.this.clipboard.getPrimaryClip().getItemAt(0).getText().toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MojDownActivity.this.action = "ddown";
                MojDownActivity.showAdThenContinue(MojDownActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same counter scheme as the other screens, except that type "1" with an empty
        // interstitial id finishes directly. With an id set, it returns whether or not an ad was
        // shown, and any later continuation is left to the listener given to showAd.
        this.settings.checkAndIncrementClicks(true);
        if (this.settings.isBackClickLimitReached()) {
            if (this.settings.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!this.settings.getPackageQurekaId().equalsIgnoreCase("")) {
                    this.exitAdDialog.show(this);
                    return;
                }
            } else if (this.settings.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!this.settings.getInterstitialAdId().equalsIgnoreCase("")) {
                    InterstitialAd interstitialAd = SafeInterstitialManager.showAd(new helper.InterstitialListener(this));
                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                        return;
                    }
                    return;
                }
                finish();
                return;
            }
        } else {
            this.settings.incrementBackClicks();
        }
        finish();
    }

    /**
     * A raw AsyncTask whose background step returns the parsed page, or null on failure.
     * onPostExecute then runs on the main thread and either starts the download or dismisses the
     * progress shown by performAction.
     */
    public class MetaFetchTask extends AsyncTask {
        public Document document;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            try {
                // Jsoup.connect(...).get() fetches the page and parses it into a Document on the
                // worker thread.
                this.document = Jsoup.connect(((String[]) objArr)[0]).get();
                return this.document;
            } catch (IOException e) {
                e.printStackTrace();
                // On an IOException the field is still null, so onPostExecute hits a
                // NullPointerException on `select` and takes the dismiss path.
                return this.document;
            }
        }

        @Override
        public void onPostExecute(Object obj) {
            Document htmlDocument = (Document) obj;
            // Read the video address from the page's og:video meta tag
            try {
                // first() returns null when no tag matches, which lands in the
                // NullPointerException catch. A matching tag without a content attribute yields
                // "", which the next check handles.
                MojDownActivity.this.videoUrl = htmlDocument.select("meta[property=\"og:video:secure_url\"]").first().attr("content");
                if (MojDownActivity.this.videoUrl.equals("")) {
                    DownloadUtils.dismissProgress();
                    return;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                DownloadUtils.dismissProgress();
                return;
            }
            try {
                // The three strings are the video address, the target folder, and a file name of
                // the form video_<current millis>.mp4, so each run writes a new file.
                new FileDownloadTask(MojDownActivity.this.context, MojDownActivity.this).execute(new String[]{MojDownActivity.this.videoUrl, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/My_Video", "video_" + System.currentTimeMillis() + ".mp4"});
                // The address has already been copied into the task's argument array, so clearing
                // the field and the input does not affect the running download.
                MojDownActivity.this.videoUrl = "";
                MojDownActivity.this.urlInput.setText("");
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (NullPointerException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
}
