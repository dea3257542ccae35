/*
 * Runs the start screen: it wires the icons to other screens, the share sheet, the store page and
 * the privacy link, shows the native ad area only for certain config values, and gates the start
 * button behind an ad step before moving on. When config reports the click limit reached, the
 * display ad type chooses one of three paths: a full-screen image dialog with a countdown, a
 * progress indicator followed by a delayed ad task, or going straight on. Below the limit, the
 * click is counted and the flow goes straight on. Going on always passes through
 * checkStoragePermission. That method asks for read storage, plus write on versions below R, and
 * calls openNextScreen once the permissions are granted. onRequestPermissionsResult resumes that
 * same path after the user answers, or offers the app settings dialog. The fields config and
 * appContext are set first in onCreate, and every handler below reads them.
 */
package dalmenia.vconnect.freeplay.myacti;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ProgressHelper;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import app.ads.AdConfig;
import app.ads.BannerAdHelper;
import app.ads.BannerClickListener;
import app.ads.IntentColorHelper;
import app.ads.InterstitialManager;
import app.ads.NativeAdLoader;
import app.ads.SafeInterstitialManager;

import app.activities.DialogDismissListener;
import app.activities.DownStartAdTask;
import app.activities.DownStartCountdownTimer;
import app.activities.ExitAppClickListener;
import app.activities.QfullLayoutClickListener;
import app.activities.DownStartCloseListener;

import app.lists.RandomUtil;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Random;

public class DownStartActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    /**
     * Assigned to this activity in onCreate before any helper or dialog is built; the back dialog
     * and all click handlers rely on it being set.
     */
    public Context appContext;
    public Button startButton;
    public ImageView termsIcon, aboutIcon,moreIcon,rateIcon,policyIcon,shareIcon;
    public AdConfig config;
    public ProgressHelper progressHelper;
    public RelativeLayout adLayout;
    public FrameLayout adPlaceholder;
    public BannerAdHelper bannerHelper;
    /**
     * Replaced on every start tap by the list config returns for the "qfull" key, so it can become
     * null at that point.
     */
    public ArrayList<Qrk_model_full> qfullList = new ArrayList<>();
    public NativeAdLoader nativeAdLoader;

    @Override
    public void onBackPressed(){
        // The method does not call super, so a back press never closes the screen directly; only
        // the listener on the yes label acts on an exit.
        Dialog dialog = new Dialog(appContext, R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.exit_dialog);
        // Not cancelable, so a back press or an outside tap cannot dismiss the dialog; only the
        // listeners on the two labels act on it.
        dialog.setCancelable(false);
        TextView txtNo = dialog.findViewById(R.id.txt_no);
        TextView txtYes = dialog.findViewById(R.id.txt_yes);
        txtNo.setOnClickListener(new DialogDismissListener(this, dialog));
        txtYes.setOnClickListener(new ExitAppClickListener(this, dialog));
        dialog.show();
     }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_start);
        appContext = this;
        // Built before everything else because the ad preloads, the icon visibility and all click
        // handlers read it.
        config = new AdConfig(this);
        progressHelper = new ProgressHelper(appContext);
        bannerHelper = new BannerAdHelper(appContext);
        nativeAdLoader = new NativeAdLoader(DownStartActivity.this);
        // The interstitial is preloaded at creation so it has time to load before the start button
        // is tapped; the second loader runs only when getPackageLovinInterstitial equals "1",
        // ignoring case.
        InterstitialManager.loadAd();


            if (config.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                SafeInterstitialManager.loadAd();
            }



        termsIcon = findViewById(R.id.img_terms);
        aboutIcon = findViewById(R.id.img_about);
        startButton = findViewById(R.id.btn_start);
        moreIcon = findViewById(R.id.img_more);

        // The more icon shows only when the stored "afs_4" value is "0"; a missing key yields "",
        // which hides the icon.
        if (config.prefs.getString("afs_4", "").equalsIgnoreCase("0")) {
            moreIcon.setVisibility(View.VISIBLE);
        } else {
            moreIcon.setVisibility(View.GONE);
        }

        termsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in =  new Intent(DownStartActivity.this,TermsActivity.class);
                startActivity(in);
            }
        });
        aboutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in =  new Intent(DownStartActivity.this,AboutActivity.class);
                startActivity(in);
            }
        });

        moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in =  new Intent(DownStartActivity.this,AppMoreActivity.class);
                startActivity(in);
            }
        });

        adLayout = findViewById(R.id.relntv);
        adPlaceholder = findViewById(R.id.fl_adplaceholder_sec);
        // The area is shown only for flag "0", "1" or "2" with a non-empty native ad id; any other
        // flag or an empty id hides it, and loadNativeAd is then never called.
        if (config.getNativeFlag().equalsIgnoreCase("0") || config.getNativeFlag().equalsIgnoreCase("1") || config.getNativeFlag().equalsIgnoreCase("2")) {
            if (!config.getNativeAd().equalsIgnoreCase("")) {
                adLayout.setVisibility(View.VISIBLE);
                nativeAdLoader.loadNativeAd(adPlaceholder);
            } else {
                adLayout.setVisibility(View.GONE);
            }
        } else {
            adLayout.setVisibility(View.GONE);
        }


        policyIcon = findViewById(R.id.img_poli);
        shareIcon = findViewById(R.id.img_share);
        rateIcon = findViewById(R.id.img_rate);

        ImageView qqIcon = findViewById(R.id.img_qq);
        // With an empty quit link the icon is hidden and gets no listener at all.
        if (!bannerHelper.config.getQuitLink().equalsIgnoreCase("")) {
            qqIcon.setOnClickListener(new BannerClickListener(bannerHelper));
        } else {
            qqIcon.setVisibility(View.GONE);
        }

        policyIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An empty privacy link makes the tap do nothing.
                if (!config.getPrivacyPolicyLink().equalsIgnoreCase("")) {

                    Intent intent = new Intent("android.intent.action.VIEW");
                    // no custom tabs session
                    Bundle extras = new Bundle();
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(extras);
                    // enable instant apps in Chrome Custom Tab
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    // open it in Chrome
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // The helper puts the toolbar color extra on the custom tabs intent itself,
                    // which is the intent launchUrl then uses to open the parsed link.
                    IntentColorHelper.putColorExtra(appContext, R.color.black, customTabsIntent.intent, "android.support.customtabs.extra.TOOLBAR_COLOR");
                    customTabsIntent.launchUrl(appContext, Uri.parse(config.getPrivacyPolicyLink()));

                }
            }
        });

        shareIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                // The share text joins the app name, a fixed sentence and a store link built from
                // this app's own package name, so the link always points at the installed package.
                String shareBody = getResources().getString(R.string.app_name) + "\n" + "you can browse all social websites and download all HD videos from your own social media accounts." + "\n" + "Check below link" + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.setType("text/plain");
                startActivity(Intent.createChooser(sharingIntent, "share"));
            }
        });

         rateIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The market scheme is tried first, and a successful start returns early; if no
                // app handles it, ActivityNotFoundException falls through to the https store page.
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                    return;
                } catch (ActivityNotFoundException ignored) {
                }
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });



        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the limit, display type "0" or "2" leads to the image dialog when the qureka
                // interstitial value is non-empty, and "1" leads to the delayed interstitial when
                // an ad id exists; every other case calls checkStoragePermission directly.
                if (config.isClickLimitReached()) {
                    if (config.getDisplayAdType().equalsIgnoreCase("0") || config.getDisplayAdType().equalsIgnoreCase("2")) {
                        if (!config.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                            try {
                                Dialog dialog = new Dialog(appContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.dialog_qq);
                                RelativeLayout adLayout = dialog.findViewById(R.id.relmain);
                                ImageView imgFull = dialog.findViewById(R.id.gbfull);
                                // The list is read fresh on each tap. If it is null or empty, the
                                // dialog built above is never shown and the flow goes straight to
                                // the permission check.
                                qfullList = config.getFullList("qfull");
                                if (qfullList == null || qfullList.size() == 0) {
                                    checkStoragePermission();
                                } else {
                                    Random rn = new Random();
                                    // The returned index is passed straight to get, so it must lie
                                    // within 0 to size minus one.
                                    int index = RandomUtil.randomInRange(qfullList.size() - 1, 0, 1, rn);
                                    Glide.with(appContext).load(qfullList.get(index).getQrkfull()).into(imgFull);
                                    Button btnClose = dialog.findViewById(R.id.btnclose);
                                    TextView timeCount = dialog.findViewById(R.id.txt_num);
                                    // The afs2 value is taken as milliseconds, and integer
                                    // division gives the starting seconds; for example "5000"
                                    // shows 5 and "4500" shows 4. A non-numeric value throws here.
                                    timeCount.setText(String.valueOf(Integer.parseInt(config.getAfs2()) / 1000));
                                    // The timer gets the same total as the label, a 1000 ms tick,
                                    // and the counter and close views it works on.
                                    DownStartCountdownTimer countDownTimer = new DownStartCountdownTimer(DownStartActivity.this, Integer.parseInt(config.getAfs2()), 1000L, timeCount, btnClose);
                                    countDownTimer.start();
                                    adLayout.setOnClickListener(new QfullLayoutClickListener(DownStartActivity.this));
                                    btnClose.setOnClickListener(new DownStartCloseListener(DownStartActivity.this, dialog));
                                    dialog.show();
                                }
                            } catch (Exception e) {

                            }
                        } else {
                            checkStoragePermission();
                        }
                    } else if (config.getDisplayAdType().equalsIgnoreCase("1")) {
                        if (!config.getInterstitialAdId().equalsIgnoreCase("")) {
                            // The progress indicator is shown first, and the ad task then runs on
                            // the main thread 2000 ms later with this activity as its target.
                            progressHelper.showProgress();
                            new Handler(getMainLooper()).postDelayed(new DownStartAdTask(DownStartActivity.this), 2000);
                        } else {
                            checkStoragePermission();
                        }
                    } else {
                        checkStoragePermission();
                    }
                } else {
                    // The click is counted with false before moving on; DownThirdActivity's back
                    // handler passes true to the same method.
                    config.checkAndIncrementClicks(false);
                    checkStoragePermission();
                }
            }
        });
    }

    /**
     * Shown after a storage request comes back denied. The positive button opens this package's
     * app details settings under request code 1122, and the negative button only dismisses, which
     * leaves the user on this screen.
     */
    public void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DownStartActivity.this);
        builder.setTitle("Permission needed");
        builder.setMessage("Storage permission needed for accessing photos");

        DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                final String packageName = DownStartActivity.this.getPackageName();
                final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                final Uri uri = Uri.fromParts("package", packageName, null);
                intent.setData(uri);
                startActivityForResult(intent, 1122);
            }
        };

        DialogInterface.OnClickListener negativeClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.setPositiveButton("Open Setting", positiveClickListener);
        builder.setNegativeButton("Cancel", negativeClickListener);
        builder.create().show();
    }

    /**
     * When "ads_id" is "0", afs1 values "0", "1" and "2" pick DownSecActivity, VpnConnectActivity
     * and ListOptionActivity; any other afs1 returns without navigating. For example, ads_id "0"
     * with afs1 "1" opens VpnConnectActivity. Any other ads_id, including a missing key read as
     * "", opens SoonActivity. This activity is not finished, so back returns here.
     */
    public final void openNextScreen() {
        Intent intent;
        if (config.prefs.getString("ads_id", "").equalsIgnoreCase("0")) {
            if (config.getAfs1().equalsIgnoreCase("0")) {
                intent = new Intent(appContext, DownSecActivity.class);
            } else if (config.getAfs1().equalsIgnoreCase("1")) {
                intent = new Intent(appContext, VpnConnectActivity.class);
            } else if (config.getAfs1().equalsIgnoreCase("2")) {
                intent = new Intent(appContext, ListOptionActivity.class);
            } else {
                return;
            }
        } else {
            intent = new Intent(appContext, SoonActivity.class);
        }
        startActivity(intent);
    }

    /**
     * From R upward only read storage is checked; below R both read and write must be granted.
     * Each else-if is the exact complement of its if, so every call either requests permissions or
     * navigates.
     */
    public final void checkStoragePermission() {
        int writePermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission();
            } else if (readPermission == PackageManager.PERMISSION_GRANTED) {
                openNextScreen();
            }

        } else {
            if (readPermission != PackageManager.PERMISSION_GRANTED || writePermission != PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission();
            } else if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
                openNextScreen();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The live permission state is re-read instead of using grantResults, so the decision
        // matches what checkStoragePermission would see.
        int writePermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Code 1011 comes from the read-only request made on R and above, and needs only read;
        // code 1001 comes from the combined request and needs both. A denial opens the settings
        // dialog, and any other code is ignored.
        if (requestCode == 1011) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            if (readPermission == PackageManager.PERMISSION_GRANTED) {
                openNextScreen();
            } else {
                showPermissionDialog();
            }
        } else if (requestCode == 1001) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
                openNextScreen();
            } else {
                showPermissionDialog();
            }
        }
    }

    /**
     * The request codes here must match the ones onRequestPermissionsResult checks. Below M
     * neither branch matches, so the call does nothing.
     */
    public void requestStoragePermission() {
        int writePermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1011);
            } else if (readPermission == PackageManager.PERMISSION_GRANTED) {
                openNextScreen();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
                openNextScreen();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            }
        }
    }
}
