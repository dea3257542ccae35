/*
 * Shows the same full-screen promo dialog as ExitAdDialog, but in front of another screen rather
 * than on exit. A random image from the qfull list is shown, a countdown of afs_2 milliseconds
 * hides the close button until it ends, and tapping the image opens a link in a custom tab.
 * Closing resets the click count to 1 and starts target. A missing or empty list, or any exception
 * while building the dialog, starts target without showing the dialog.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.bumptech.glide.Glide;

import app.lists.RandomUtil;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;

import java.util.ArrayList;
import java.util.Random;

/**
 * Exit dialog that opens target once it is closed.
 */
public class ExitAdThenOpen {

    /**
     * Used for the dialog, for Glide and for every startActivity call here.
     */
    public  Context context;
    public AdConfig config;

    public ArrayList<Qrk_model_full> items = new ArrayList<>();

    /**
     * Prepares the config used to resolve exit-ad assets.
     *
     * @param context current application context
     */
    public ExitAdThenOpen(Context context) {
        this.context = context;
        this.config = new AdConfig(context);
    }

    /**
     * Shows the exit ad, then closes it and launches {@code target} when dismissed.
     * Launches {@code target} directly when no ad images are stored.
     *
     * @param target the activity to open after closing the exit ad
     */
    public void showThenLaunch(final Class<?> target) {
        // Any exception, such as a non-integer afs_2, is caught, and target then opens without
        // the dialog.
        try {
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            // Back presses can't close it, so target starts only through the close button once the
            // countdown ends.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_qq);

            RelativeLayout relmain = dialog.findViewById(R.id.relmain);

            ImageView fullImage = dialog.findViewById(R.id.gbfull);



            // A missing qfull key reaches Gson as an empty string and parses to null, which takes
            // the direct-launch branch.
            items = config.getFullList("qfull");


            if (items != null) {
                if (items.size() != 0) {

                    int index = RandomUtil.randomInRange(items.size() - 1, 0, 1, new Random());

                    Glide.with(context).load(items.get(index).getQrkfull()).into(fullImage);
                } else {
                    // With no images, target starts directly. A non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK for this call.
                    context.startActivity(new Intent(context, target));
                    return;
                }
            } else {
                context.startActivity(new Intent(context, target));
                return;
            }



            Button close = dialog.findViewById(R.id.btnclose);


            TextView countdownText = dialog.findViewById(R.id.txt_num);
            // Example: afs_2 "3000" shows 3 at once; the timer then rewrites the number each
            // second, and at the end hides it and reveals the close button.
            String seconds = String.valueOf(Integer.parseInt(config.getAfs2()) / 1000);
            countdownText.setText(seconds);
            // Same behavior as DialogCountdownTimer, written as an anonymous class over the local
            // close and countdownText views.
            CountDownTimer timer = new CountDownTimer(Integer.parseInt(config.getAfs2()), 1000) {

                public void onTick(long millisUntilFinished) {
                    CountdownTextHelper.setCountdownText("", millisUntilFinished / 1000, countdownText);
                }

                public void onFinish() {
                    close.setVisibility(View.VISIBLE);
                    countdownText.setVisibility(View.GONE);
                    this.cancel();
                }
            };
            timer.start();

            relmain.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(View v) {

                    Intent customIntent = new Intent("android.intent.action.VIEW");
                    Bundle extras = new Bundle();
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                    customIntent.putExtras(extras);
                    customIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

                    customTabsIntent.intent.setPackage("com.android.chrome");
                    IntentColorHelper.putColorExtra(context, R.color.qqcolor, customTabsIntent.intent, "android.support.customtabs.extra.TOOLBAR_COLOR");

                    // Opens getPackageQurekaInterstitial, where ExitAdDialog opens
                    // getPackageQurekaId; the dialog stays up behind the tab.
                    customTabsIntent.launchUrl(context, Uri.parse(config.getPackageQurekaInterstitial()));


                }
            });

            // Unlike ExitAdDialog, which resets the back-click count and finishes, this resets the
            // click count that checkAndIncrementClicks raises and leaves the current screen in
            // place under target.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    config.setClickCount(1);
                    context.startActivity(new Intent(context,target));


                }
            });

            dialog.show();

        } catch (Exception e) {
            context.startActivity(new Intent(context, target));
        }
    }


}
