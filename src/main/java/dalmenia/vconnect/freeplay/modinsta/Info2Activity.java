/*
 * Shows a "continue" screen whose heading depends on the "name" intent extra, with an optional
 * native ad and a next button. Pressing next either closes the screen at once or first shows an
 * ad, depending on the click counter and settings held by AdConfig. While the click limit is not
 * yet reached, the click is recorded and the activity finishes. Once the limit is reached, display
 * type "0" shows a full-screen promo dialog with a countdown. Types "1" and "2" show a progress
 * indicator and run Info2AdRunnable two seconds later. Any other case finishes directly.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdConfig;
import app.ads.NativeAdLoader;
import base.BaseActivity;
import com.bumptech.glide.Glide;
import app.lists.RandomUtil;
import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;

import java.util.ArrayList;
import java.util.Random;

public class Info2Activity extends BaseActivity  {
    public ImageView nextButton;
    public AdConfig appSettings;
    public NativeAdLoader nativeAdLoader;
    public RelativeLayout adLayout;
    public FrameLayout adPlaceholder;
    /**
     * Starts empty and is replaced on each limit-reached click by the "qfull" list from AdConfig,
     * which may come back null.
     */
    public ArrayList<Qrk_model_full> qrkModels = new ArrayList<>();
    public Context context;
    public androidx.appcompat.widget.ProgressHelper progressHelper;
    public String activityName;
    public TextView titleText;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info2);
        context = Info2Activity.this;
        nativeAdLoader = new NativeAdLoader(Info2Activity.this);
        appSettings = new AdConfig(context);
        progressHelper = new androidx.appcompat.widget.ProgressHelper(context);
        titleText = findViewById(R.id.txt_name);
        nextButton = findViewById(R.id.nxt_btn);
        // Matching is case-insensitive, so "Insta" and "INSTA" both select the Instagram heading;
        // a name outside the five cases leaves the layout's own text in place.
        activityName = getIntent().getStringExtra("name");
        if (activityName.equalsIgnoreCase("insta")) {
            titleText.setText("Open Instagram");
        } else if (activityName.equalsIgnoreCase("sharechat")) {
            titleText.setText("Open Share Chat");
        } else if (activityName.equalsIgnoreCase("twitter")) {
            titleText.setText("Open Twitter");
        } else if (activityName.equalsIgnoreCase("chingari")) {
            titleText.setText("Open Chingari");
        } else if (activityName.equalsIgnoreCase("moj")) {
            titleText.setText("Open Moj");
        }
        adLayout = findViewById(R.id.relntv);
        adPlaceholder = findViewById(R.id.fl_adplaceholder_sec);
        // The native ad loads only when the native flag is "0" and a native ad value is
        // configured; in every other case the container is hidden.
        if (appSettings.getNativeFlag().equalsIgnoreCase("0") && !appSettings.getNativeAd().equalsIgnoreCase("")) {
            adLayout.setVisibility(View.VISIBLE);
            nativeAdLoader.loadNativeAd(adPlaceholder);
        } else {
            adLayout.setVisibility(View.GONE);
        }
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below the limit the click is counted with false, where the back handler in
                // InstaFullViewActivity passes true, and the screen closes without any ad.
                if (!appSettings.isClickLimitReached()) {
                    appSettings.checkAndIncrementClicks(false);
                    finish();
                } else {
                    if (appSettings.getDisplayAdType().equalsIgnoreCase("0")) {
                        if (!appSettings.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                            try {
                                // The dialog is not cancelable, so the back key cannot dismiss it;
                                // it closes only through the close button's listener.
                                Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.dialog_qq);
                                RelativeLayout relmain = dialog.findViewById(R.id.relmain);
                                ImageView fullImage = dialog.findViewById(R.id.gbfull);
                                qrkModels = appSettings.getFullList("qfull");
                                // With no promo entries there is nothing to show, so the screen
                                // simply closes.
                                if (qrkModels == null || qrkModels.size() == 0) {
                                    finish();
                                    return;
                                }
                                // The size minus one is passed as the range bound, so a one-entry
                                // list gives RandomUtil a bound of 0.
                                int dialogIndex = RandomUtil.randomInRange(qrkModels.size() - 1, 0, 1, new Random());
                                Glide.with(context).asBitmap().load(qrkModels.get(dialogIndex).getQrkfull()).into(fullImage);
                                Button btnClose = dialog.findViewById(R.id.btnclose);
                                TextView textView = dialog.findViewById(R.id.txt_num);
                                // Integer division of the configured millisecond value, for
                                // example "5000" shows 5 and "5500" also shows 5; a non-numeric
                                // value throws, the catch swallows it, and no dialog appears.
                                textView.setText(String.valueOf(Integer.parseInt(appSettings.getAfs2()) / 1000));
                                // The timer receives the same full duration with a one-second
                                // step, together with the number label and the close button it
                                // works on.
                                ViewSwapCountdownTimer countdownTimer = new ViewSwapCountdownTimer(Info2Activity.this, Integer.parseInt(appSettings.getAfs2()), 1000L, textView, btnClose);
                                countdownTimer.start();
                                relmain.setOnClickListener(new LayoutClickListener(Info2Activity.this));
                                btnClose.setOnClickListener(new Info2DialogClickListener(Info2Activity.this, dialog));
                                dialog.show();
                            } catch (Exception e) {
                                // nothing to do
                            }
                            // Returning here keeps the activity open behind the dialog, and also
                            // after a swallowed exception, because the later finish call is
                            // skipped.
                            return;
                        }
                    } else if ((appSettings.getDisplayAdType().equalsIgnoreCase("1") || appSettings.getDisplayAdType().equalsIgnoreCase("2"))
                            && !appSettings.getInterstitialAdId().equalsIgnoreCase("")) {
                        // The progress indicator covers the two-second wait before Info2AdRunnable
                        // runs on the main looper; returning stops the finish call below from
                        // closing the screen first.
                        progressHelper.showProgress();
                        new Handler(getMainLooper()).postDelayed(new Info2AdRunnable(Info2Activity.this), 2000L);
                        return;
                    }
                    // Reached when type "0" has no Qureka interstitial package, or when the type
                    // is "1" or "2" with no interstitial ID, or for any other type.
                    finish();
                }
            }
        });
    }

}
