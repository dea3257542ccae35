/*
 * Shows a picker of up to five downloader options with ad slots, sets which options are visible
 * from a numeric config string, and sends a tap to the matching screen, sometimes after an ad.
 * onCreate wires the views and listeners. Each option's click listener stores a tag from "op1" to
 * "op5" in selectedOption and calls handleOptionClick, which either shows an ad or calls
 * openSelectedDownloader; that method reads the tag to pick the target activity. Back presses set
 * the tag to "back", so any later openSelectedDownloader call, including one reached from an ad
 * path, finishes the screen instead. Shared text from the launching intent is forwarded as the
 * "CopyIntent" extra, and while the screen exists a clipboard listener posts a notification for
 * copied text that contains one of a set of host substrings.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ProgressHelper;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdConfig;
import app.ads.BannerAdHelper;
import app.ads.BannerAdLoader;
import app.ads.ExitAdDialog;
import app.ads.SafeInterstitialManager;
import base.BaseActivity;
import app.download2.ClipboardChangeListener;
import app.lists.RandomUtil;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;
import dalmenia.vconnect.freeplay.myacti.DownStartActivity;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

public class SocialOptionActivity extends BaseActivity {
    public Context context;
    public AdConfig adConfig;
    public BannerAdHelper bannerHelper;
    public LinearLayout instaOption;
    public LinearLayout shareChatOption;
    public LinearLayout twitterOption;
    public LinearLayout chingariOption;
    public LinearLayout mojOption;
    /**
     * Tag of the last chosen action: "op1" to "op5" from the option clicks, "back" from
     * onBackPressed, or empty before either. openSelectedDownloader does nothing for the empty
     * value or any other unknown value.
     */
    public String selectedOption = "";
    public ImageView imageQq1;
    public RelativeLayout layoutQq1;
    public ImageView imageQq2;
    public RelativeLayout layoutQq2;
    public LinearLayout adsBottom;
    public BannerAdLoader bannerAdLoader;
    public ProgressHelper progressHelper;
    public LinearLayout qqOption;
    /**
     * Replaced with adConfig.getFullList("qfull") on each ad-gated click that reaches the image
     * dialog, so it holds only the images for the latest dialog.
     */
    public ArrayList<Qrk_model_full> fullList = new ArrayList<>();

    public ClipboardManager clipboard;
    /**
     * Kept in a field so onDestroy can remove the same instance that onCreate registered. A newly
     * built listener would not match it.
     */
    public ClipboardManager.OnPrimaryClipChangedListener clipListener;
    /**
     * Holds the last launch-intent extra key visited by the loop in onCreate.
     */
    public String extraKey = "";
    /**
     * Text forwarded under "CopyIntent" to every target screen. It stays empty unless the launch
     * intent carried EXTRA_TEXT.
     */
    public String copiedText = "";
    public ExitAdDialog exitAdDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_option);

        // The activity is its own context. The helpers below, the static handleOptionClick, Glide
        // and every Intent built here use it.
        context = this;
        bannerHelper = new BannerAdHelper(SocialOptionActivity.this);
        adConfig = new AdConfig(context);
        exitAdDialog = new ExitAdDialog(context);
        // Shown by handleOptionClick before the delayed interstitial path, so it must exist before
        // any option can be tapped.
        progressHelper = new ProgressHelper(context);

        instaOption = findViewById(R.id.opt_insta);
        shareChatOption = findViewById(R.id.opt_sharechat);
        twitterOption = findViewById(R.id.opt_twitter);
        chingariOption = findViewById(R.id.opt_chingari);
        mojOption = findViewById(R.id.opt_moj);
        qqOption = findViewById(R.id.opt_qq);

        bannerHelper.loadQqLayout(qqOption);

        //bottom banner
        adsBottom = findViewById(R.id.adsbottom);
        bannerAdLoader = new BannerAdLoader(context);

        // The bottom banner is made visible only for flag "0" or "1" with a non-empty ad code.
        // With any other flag, adsBottom keeps its layout visibility and no banner loads.
        if (adConfig.getBannerFlag().equalsIgnoreCase("0") || adConfig.getBannerFlag().equalsIgnoreCase("1")) {
            if (!adConfig.getBannerAdsCode().equalsIgnoreCase("")) {
                adsBottom.setVisibility(View.VISIBLE);
                bannerAdLoader.loadBanner(adsBottom);
            }
        }

        imageQq1 = findViewById(R.id.img_qq1);
        layoutQq1 = findViewById(R.id.relqq1);
        imageQq2 = findViewById(R.id.img_qq2);
        layoutQq2 = findViewById(R.id.relqq2);

        bannerHelper.loadQq1Image(imageQq1, layoutQq1);
        bannerHelper.loadQq2Image(imageQq2, layoutQq2);

        //clipboard text detection
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Each key of the launch extras is handled in turn, and each pass can open the first
        // downloader screen, so several matching extras can start it more than once.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                String intentStr;
                // Each key overwrites copiedText. The value passed on in a pass is the one set in
                // that same pass: the shared text when the key is EXTRA_TEXT, empty otherwise.
                extraKey = key;
                intentStr = getIntent().getExtras().getString(extraKey);

                if (extraKey.equals(Intent.EXTRA_TEXT)) {
                    copiedText = getIntent().getExtras().getString(extraKey);
                } else {
                    copiedText = "";
                }
                // Bundle.getString returns null for a key whose value is not a String.
                // openInstagram then throws on contains inside its own try, prints the error and
                // opens nothing.
                openInstagram(intentStr);
            }
        }

        // The listener is registered only when the clipboard service exists; with no service, no
        // copied-link notifications are posted.
        if (clipboard != null) {
            clipboard.addPrimaryClipChangedListener(clipListener =
                    new ClipboardChangeListener() {
                        @Override
                        public void onPrimaryClipChanged() {
                            try {
                                // A null primary clip, or a clip item with no text (such as a
                                // URI-only clip), throws here or at requireNonNull. The catch
                                // prints the error and posts no notification.
                                CharSequence clipBoardText = clipboard.getPrimaryClip().getItemAt(0).getText();
                                Objects.requireNonNull(clipBoardText);
                                notifyCopiedLink(clipBoardText.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

        //option visibility based on the configured flag.
        if (adConfig.getPackageMnative().equalsIgnoreCase("0")) {
            // Value "0" makes all five options visible. qqOption is left as the layout and
            // loadQqLayout set it.
            instaOption.setVisibility(View.VISIBLE);
            shareChatOption.setVisibility(View.VISIBLE);
            twitterOption.setVisibility(View.VISIBLE);
            chingariOption.setVisibility(View.VISIBLE);
            mojOption.setVisibility(View.VISIBLE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("1")) {
            // Values "1" to "5" hide qqOption and four of the five options, leaving one: "1" keeps
            // instaOption, "2" shareChatOption, "3" twitterOption, "4" chingariOption and "5"
            // mojOption.
            shareChatOption.setVisibility(View.GONE);
            twitterOption.setVisibility(View.GONE);
            chingariOption.setVisibility(View.GONE);
            mojOption.setVisibility(View.GONE);
            qqOption.setVisibility(View.GONE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("2")) {
            instaOption.setVisibility(View.GONE);
            twitterOption.setVisibility(View.GONE);
            chingariOption.setVisibility(View.GONE);
            mojOption.setVisibility(View.GONE);
            qqOption.setVisibility(View.GONE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("3")) {
            instaOption.setVisibility(View.GONE);
            shareChatOption.setVisibility(View.GONE);
            chingariOption.setVisibility(View.GONE);
            mojOption.setVisibility(View.GONE);
            qqOption.setVisibility(View.GONE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("4")) {
            instaOption.setVisibility(View.GONE);
            shareChatOption.setVisibility(View.GONE);
            twitterOption.setVisibility(View.GONE);
            mojOption.setVisibility(View.GONE);
            qqOption.setVisibility(View.GONE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("5")) {
            instaOption.setVisibility(View.GONE);
            shareChatOption.setVisibility(View.GONE);
            twitterOption.setVisibility(View.GONE);
            chingariOption.setVisibility(View.GONE);
            qqOption.setVisibility(View.GONE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("6")) {
            // Values "6" to "15" hide three options and leave the other two as the layout set
            // them. For example, "6" leaves instaOption and shareChatOption, and "15" leaves
            // chingariOption and mojOption. qqOption is not touched.
            twitterOption.setVisibility(View.GONE);
            mojOption.setVisibility(View.GONE);
            chingariOption.setVisibility(View.GONE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("7")) {
            shareChatOption.setVisibility(View.GONE);
            mojOption.setVisibility(View.GONE);
            chingariOption.setVisibility(View.GONE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("8")) {
            twitterOption.setVisibility(View.GONE);
            shareChatOption.setVisibility(View.GONE);
            chingariOption.setVisibility(View.GONE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("9")) {
            twitterOption.setVisibility(View.GONE);
            shareChatOption.setVisibility(View.GONE);
            mojOption.setVisibility(View.GONE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("10")) {
            instaOption.setVisibility(View.GONE);
            mojOption.setVisibility(View.GONE);
            chingariOption.setVisibility(View.GONE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("11")) {
            instaOption.setVisibility(View.GONE);
            twitterOption.setVisibility(View.GONE);
            chingariOption.setVisibility(View.GONE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("12")) {
            instaOption.setVisibility(View.GONE);
            twitterOption.setVisibility(View.GONE);
            mojOption.setVisibility(View.GONE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("13")) {
            instaOption.setVisibility(View.GONE);
            shareChatOption.setVisibility(View.GONE);
            chingariOption.setVisibility(View.GONE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("14")) {
            instaOption.setVisibility(View.GONE);
            shareChatOption.setVisibility(View.GONE);
            mojOption.setVisibility(View.GONE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("15")) {
            instaOption.setVisibility(View.GONE);
            shareChatOption.setVisibility(View.GONE);
            twitterOption.setVisibility(View.GONE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("16")) {
            // Values "16" to "20" set all five options explicitly and hide exactly one:
            // instaOption, shareChatOption, twitterOption, mojOption and chingariOption in that
            // order.
            instaOption.setVisibility(View.GONE);
            shareChatOption.setVisibility(View.VISIBLE);
            twitterOption.setVisibility(View.VISIBLE);
            chingariOption.setVisibility(View.VISIBLE);
            mojOption.setVisibility(View.VISIBLE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("17")) {
            instaOption.setVisibility(View.VISIBLE);
            shareChatOption.setVisibility(View.GONE);
            twitterOption.setVisibility(View.VISIBLE);
            chingariOption.setVisibility(View.VISIBLE);
            mojOption.setVisibility(View.VISIBLE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("18")) {
            instaOption.setVisibility(View.VISIBLE);
            shareChatOption.setVisibility(View.VISIBLE);
            twitterOption.setVisibility(View.GONE);
            chingariOption.setVisibility(View.VISIBLE);
            mojOption.setVisibility(View.VISIBLE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("19")) {
            instaOption.setVisibility(View.VISIBLE);
            shareChatOption.setVisibility(View.VISIBLE);
            twitterOption.setVisibility(View.VISIBLE);
            chingariOption.setVisibility(View.VISIBLE);
            mojOption.setVisibility(View.GONE);
        } else if (adConfig.getPackageMnative().equalsIgnoreCase("20")) {
            instaOption.setVisibility(View.VISIBLE);
            shareChatOption.setVisibility(View.VISIBLE);
            twitterOption.setVisibility(View.VISIBLE);
            mojOption.setVisibility(View.VISIBLE);
            chingariOption.setVisibility(View.GONE);
        } else {
            // Any other value, unknown numbers included, hides all five options; qqOption keeps
            // its earlier visibility.
            instaOption.setVisibility(View.GONE);
            shareChatOption.setVisibility(View.GONE);
            twitterOption.setVisibility(View.GONE);
            chingariOption.setVisibility(View.GONE);
            mojOption.setVisibility(View.GONE);
        }

        // Every option listener stores its tag before delegating, so the tag is already set when
        // handleOptionClick or a later ad callback calls openSelectedDownloader. qqOption gets no
        // click listener here.
        instaOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOption = "op1";
                handleOptionClick(SocialOptionActivity.this);
            }
        });

        shareChatOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOption = "op2";
                handleOptionClick(SocialOptionActivity.this);
            }
        });

        twitterOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOption = "op3";
                handleOptionClick(SocialOptionActivity.this);
            }
        });

        chingariOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOption = "op4";
                handleOptionClick(SocialOptionActivity.this);
            }
        });

        mojOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOption = "op5";
                handleOptionClick(SocialOptionActivity.this);
            }
        });
    }

    /**
     * Static, so every field it uses is reached through the passed activity. Helpers such as the
     * ad runnable and dialog listeners receive that same instance.
     */
    public static void handleOptionClick(SocialOptionActivity activity) {
        //show an ad when the click limit is reached, otherwise open the selected downloader.
        if (activity.adConfig.isClickLimitReached()) {
            // Display type "0" uses the full-screen image dialog, and "1" or "2" use the delayed
            // interstitial. Any other value opens the chosen screen with no ad.
            if (activity.adConfig.getDisplayAdType().equalsIgnoreCase("0")) {
                // An empty value in this config string skips the dialog and opens the chosen
                // screen directly.
                if (!activity.adConfig.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                    // Any exception in this block is ignored, such as a non-numeric countdown
                    // value. In that case nothing is shown and openSelectedDownloader is not
                    // called for this click.
                    try {
                        final Dialog dialog = new Dialog(activity.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // With setCancelable(false) the back key cannot dismiss the dialog, so it
                        // closes only through the listeners set on the button and the layout.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_qq);
                        final RelativeLayout relativeLayout = dialog.findViewById(R.id.relmain);
                        ImageView fullImage = dialog.findViewById(R.id.gbfull);

                        activity.fullList = activity.adConfig.getFullList("qfull");

                        // With no images for "qfull", the click falls through to the chosen screen
                        // with no dialog, even though the click limit was reached.
                        if (activity.fullList == null || activity.fullList.size() == 0) {
                            activity.openSelectedDownloader();
                        } else {

                            // Indexes run from 0 to size - 1, so a list of 3 gives high 2. With
                            // low at 0, adding it to the RandomUtil result leaves the value
                            // unchanged.
                            int low = 0;
                            int high = activity.fullList.size() - 1;

                            Random r = new Random();
                            int result = RandomUtil.randomInRange(high, low, 1, r) + low;

                            // Glide loads the picked image into fullImage asynchronously, so the
                            // dialog can appear before the image does.
                            Glide.with(activity.context).asBitmap().load(activity.fullList.get(result).getQrkfull()).into(fullImage);

                            final Button button = dialog.findViewById(R.id.btnclose);
                            TextView txt_num = dialog.findViewById(R.id.txt_num);

                            // getAfs2 is read as milliseconds and shown as whole seconds: "5000"
                            // displays 5, and the timer below runs 5000 ms with a 1000 ms tick.
                            // Integer division gives 2 for "2500".
                            txt_num.setText(String.valueOf(Integer.parseInt(activity.adConfig.getAfs2()) / 1000));
                            new ViewSwapCountdownTimer(activity, Integer.parseInt(activity.adConfig.getAfs2()), 1000L, txt_num, button).start();

                            relativeLayout.setOnClickListener(new LayoutClickListener(activity));
                            // The close button's listener receives both the activity and the
                            // dialog, since it must act on the dialog it belongs to.
                            button.setOnClickListener(new SocialOptionDialogClickListener(activity, dialog));
                            dialog.show();
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    activity.openSelectedDownloader();
                }
            } else if (activity.adConfig.getDisplayAdType().equalsIgnoreCase("1") || activity.adConfig.getDisplayAdType().equalsIgnoreCase("2")) {
                if (!activity.adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                    // The progress indicator is shown first, and the runnable posted below gets
                    // the activity after 2000 ms on the main looper.
                    activity.progressHelper.showProgress();
                    //continue after a short delay.
                    new Handler(activity.getMainLooper()).postDelayed(new SocialOptionDelayedAdRunnable(activity), 2000L);
                } else {
                    activity.openSelectedDownloader();
                }
            } else {
                activity.openSelectedDownloader();
            }
        } else {
            // Below the limit, the click counter is updated with false, the opposite of the back
            // path's true, and the chosen screen opens with no ad.
            activity.adConfig.checkAndIncrementClicks(false);
            activity.openSelectedDownloader();
        }
    }

    /**
     * The clipboard listener goes with this screen, so a closed picker posts no more notifications.
     */
    @Override
    public void onDestroy() {
        if (clipboard != null) clipboard.removePrimaryClipChangedListener(clipListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Setting "back" here makes every later openSelectedDownloader call from this path or its
        // ad callbacks finish the screen instead of opening a downloader.
        selectedOption = "back";
        //count the back press; show an ad when the back-key limit is reached.
        adConfig.checkAndIncrementClicks(true);
        if (adConfig.isBackClickLimitReached()) {
            // The back path branches on getPackageLovinInterstitial, a different config value from
            // the getDisplayAdType used by handleOptionClick.
            if (adConfig.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!adConfig.getPackageQurekaId().equalsIgnoreCase("")) {
                    // The screen is not finished here; the exit dialog receives this activity.
                    exitAdDialog.show(this);
                } else {
                    finish();
                }
            } else if (adConfig.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                    // The callback receives this activity.
                    InterstitialAd mAd = SafeInterstitialManager.showAd(new SocialOptionCallback(this));
                    // When no interstitial is ready, showAd has already called onAdClosed, which
                    // finishes the activity.
                    if (mAd != null) {
                        mAd.show(this);
                    }
                } else {
                    // selectedOption is "back" at this point, so this call finishes the screen.
                    openSelectedDownloader();
                }
            } else {
                finish();
            }

        } else { //back-key limit not reached: just close.
            // Below the back-key limit, the back counter is updated and the screen closes with no
            // ad.
            adConfig.incrementBackClicks();
            finish();
        }
    }

    /**
     * Opens the first downloader screen only when the value contains the substring
     * "instagram.com"; any other value does nothing.
     */
    public final void openInstagram(String value) {
        try {
            // String.contains is case-sensitive and matches anywhere in the value, so a
            // differently cased host does not match, while any text containing the substring does.
            if (value.contains("instagram.com")) {
                Intent intent = new Intent(context, InstaMainActivity.class);
                intent.putExtra("CopyIntent", copiedText);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyCopiedLink(String linkText) {
        if (linkText.contains("instagram.com") || linkText.contains("facebook.com") || linkText.contains("tiktok.com") || linkText.contains("twitter.com") || linkText.contains("likee") || linkText.contains("sharechat") || linkText.contains("roposo") || linkText.contains("snackvideo") || linkText.contains("sck.io")) {
            Intent intent = new Intent(context, DownStartActivity.class);
            intent.putExtra("Notification", linkText);
            // The request code is 0 and the target intent is the same every time, so each call
            // refers to the same PendingIntent slot; FLAG_UPDATE_CURRENT puts the latest copied
            // link, as the "Notification" extra, into it.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            // The API level check below applies only to channel creation, because channels exist
            // from Android O onward.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The app name serves as both the channel id and the display name. It must match
                // the channel id passed to the builder below.
                String CHANNEL_ID = getResources().getString(R.string.app_name);
                // Calling this on every copy is harmless: createNotificationChannel with an
                // existing id does not change that channel's importance.
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                mChannel.enableLights(true);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(mChannel);
            }
            // The builder's channel id is the same app_name string as above. Android versions
            // before O ignore it.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, getResources().getString(R.string.app_name));
            // Auto-cancel removes the notification once its content intent is tapped.
            mBuilder.setAutoCancel(true);
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setColor(getResources().getColor(R.color.black));
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            // DEFAULT_ALL includes the lights, so the builder also sets FLAG_SHOW_LIGHTS.
            mBuilder.setDefaults(Notification.DEFAULT_ALL);
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setContentTitle("Copied text");
            mBuilder.setContentText(linkText);
            mBuilder.setSubText(getResources().getString(R.string.app_name));
            mBuilder.setContentIntent(contentIntent);
            // The fixed id 1 makes each new copied link replace the previous notification instead
            // of adding another.
            notificationManager.notify(1, mBuilder.build());
        }
    }

    /**
     * Maps the tag to a target screen. Tags "op1" to "op5" start their downloader with copiedText
     * under "CopyIntent"; the activity stays open underneath.
     */
    public final void openSelectedDownloader() {
        Intent intent;
        if (selectedOption.equalsIgnoreCase("op1")) {
            intent = new Intent(context, InstaMainActivity.class);
            intent.putExtra("CopyIntent", copiedText);
            startActivity(intent);
        } else if (selectedOption.equalsIgnoreCase("op2")) {
            intent = new Intent(context, ShareChatDownActivity.class);
            intent.putExtra("CopyIntent", copiedText);
            startActivity(intent);
        } else if (selectedOption.equalsIgnoreCase("op3")) {
            intent = new Intent(context, TwitterDownActivity.class);
            intent.putExtra("CopyIntent", copiedText);
            startActivity(intent);
        } else if (selectedOption.equalsIgnoreCase("op4")) {
            intent = new Intent(context, ChingariDownActivity.class);
            intent.putExtra("CopyIntent", copiedText);
            startActivity(intent);
        } else if (selectedOption.equalsIgnoreCase("op5")) {
            intent = new Intent(context, MojDownActivity.class);
            intent.putExtra("CopyIntent", copiedText);
            startActivity(intent);
        } else if (selectedOption.equalsIgnoreCase("back")) {
            finish();
        }
    }

}
