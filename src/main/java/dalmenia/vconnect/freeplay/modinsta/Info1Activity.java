/*
 * Help screen that shows a heading chosen by the "name" extra. On the next button it passes the
 * same name on to Info2Activity and closes itself. The next button runs the same ad gate as the
 * download screen's handleAction, written inline: an image dialog or a delayed interstitial when
 * AdConfig's click limit is reached, otherwise openNextActivity right away. A bottom banner loads
 * only when the banner flag and code allow it.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdConfig;
import app.ads.BannerAdLoader;
import app.lists.RandomUtil;
import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;

import java.util.ArrayList;
import java.util.Random;

public class Info1Activity extends base.BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public BannerAdLoader bannerAdLoader;
    public AdConfig adConfig;
    public androidx.appcompat.widget.ProgressHelper progressHelper;
    public TextView nameText;
    public ImageView nextButton;
    public LinearLayout adsContainer;
    public Context context;
    public String name;
    /**
     * Rebuilt from the AdConfig "qfull" list each time the dialog is prepared.
     */
    public ArrayList<Qrk_model_full> fullItems = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info1);
        context = this;
        adConfig = new AdConfig(this);
        progressHelper = new androidx.appcompat.widget.ProgressHelper(context);
        nameText = findViewById(R.id.txt_name);
        nextButton = findViewById(R.id.nxt_btn);
        // The extra must be present, because equalsIgnoreCase on a null name throws. A name not
        // listed below leaves the heading as set in the layout.
        name = getIntent().getStringExtra("name");
        if (name.equalsIgnoreCase("insta")) {
            nameText.setText("Open Instagram");
        } else if (name.equalsIgnoreCase("sharechat")) {
            nameText.setText("Open Share Chat");
        } else if (name.equalsIgnoreCase("twitter")) {
            nameText.setText("Open Twitter");
        } else if (name.equalsIgnoreCase("chingari")) {
            nameText.setText("Open Chingari");
        } else if (name.equalsIgnoreCase("moj")) {
            nameText.setText("Open Moj");
        }
        adsContainer = findViewById(R.id.adsbottom);
        bannerAdLoader = new BannerAdLoader(context);
        // The banner loads only when the flag is "0" and the code is non-empty; otherwise the
        // container keeps the visibility set in its layout.
        if (adConfig.getBannerFlag().equalsIgnoreCase("0") && !adConfig.getBannerAdsCode().equalsIgnoreCase("")) {
            adsContainer.setVisibility(View.VISIBLE);
            bannerAdLoader.loadBanner(adsContainer);
        }
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A reached click limit leads to one of the ad paths, each of which returns before
                // openNextActivity; when no ad path applies, the screen advances directly.
                if (adConfig.isClickLimitReached()) {
                    if (adConfig.getDisplayAdType().equalsIgnoreCase("0")) {
                        if (!adConfig.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                            try {
                                final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

                                // This must come before setContentView, because Android rejects
                                // window feature requests once content has been added.
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                                // Not cancelable, so the back key and taps outside the dialog
                                // cannot dismiss it.
                                dialog.setCancelable(false);

                                dialog.setContentView(R.layout.dialog_qq);

                                RelativeLayout relmain = dialog.findViewById(R.id.relmain);

                                ImageView gbfull = dialog.findViewById(R.id.gbfull);

                                fullItems = adConfig.getFullList("qfull");
                                // An empty or missing list skips the ad and advances; the dialog
                                // is never shown and is simply dropped.
                                if (fullItems == null || fullItems.size() == 0) {
                                    openNextActivity();
                                    return;  // Exit the method
                                }
                                int minIndex = DEFAULT_INDEX;
                                // maxIndex is the last valid position, so four items give 3.
                                // minIndex is 0, so the addition below keeps the returned value
                                // unchanged.
                                int maxIndex = fullItems.size() - 1;
                                int index = RandomUtil.randomInRange(maxIndex, minIndex, 1, new Random());
                                index = minIndex + index;
                                com.bumptech.glide.Glide.with(context)
                                        .asBitmap()
                                        .load(fullItems.get(index).getQrkfull())
                                        .into(gbfull);

                                Button btnclose = dialog.findViewById(R.id.btnclose);

                                TextView txt_num = dialog.findViewById(R.id.txt_num);

                                // getAfs2() is divided by 1000 for display, so "5000" shows 5. A
                                // non-numeric value throws here and is caught below.
                                txt_num.setText(String.valueOf((Integer.parseInt(adConfig.getAfs2()) / 1000)));


                                // The timer gets the same undivided getAfs2() value and 1000,
                                // along with the text view and close button.
                                ViewSwapCountdownTimer countdownTimer = new ViewSwapCountdownTimer(Info1Activity.this, Integer.parseInt(adConfig.getAfs2()), 1000, txt_num, btnclose);
                                countdownTimer.start();

                                relmain.setOnClickListener(new LayoutClickListener(Info1Activity.this));

                                // Info1CloseClickListener receives this activity and the dialog.
                                btnclose.setOnClickListener(new Info1CloseClickListener(Info1Activity.this, dialog));
                                dialog.show();
                            } catch (Exception ignored) {
                            }
                            // Exceptions while building the dialog are caught above, and this
                            // return still prevents openNextActivity.
                            return;
                        }
                    } else if (adConfig.getDisplayAdType().equalsIgnoreCase("1") || adConfig.getDisplayAdType().equalsIgnoreCase("2")) {
                        if (!adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                            progressHelper.showProgress();
                            // Shows progress first, then posts Info1AdRunnable on the main looper
                            // after 2000 ms.
                            new Handler(getMainLooper()).postDelayed(new Info1AdRunnable(Info1Activity.this), 2000);
                            return;
                        }
                    }

                } else {
                    // Called with false before the screen advances below.
                    adConfig.checkAndIncrementClicks(false);
                }
                openNextActivity();

            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Forwards the same name extra and finishes, so going back from Info2Activity does not return
     * to this screen.
     */
    public final void openNextActivity() {
        Intent intent = new Intent(context, Info2Activity.class);
        intent.putExtra("name", name);
        startActivity(intent);
        finish();
    }
}
