/*
 * Shows a full-screen, non-cancelable promo dialog and then finishes the activity. It loads a
 * random image from the JSON list stored under qfull, counts down afs_2 milliseconds before
 * revealing the close button, and opens a link in a custom tab when the image area is tapped. The
 * close button goes through DismissClickListener, which dismisses the dialog, resets the
 * back-click count to 1 and finishes the activity; with a missing or empty list, the activity
 * finishes at once.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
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

public class ExitAdDialog {

    public  Context context;
    public AdConfig config;

    public ArrayList<Qrk_model_full> items = new ArrayList<>();


    /**
     * Shows the exit ad, wires its close/deep-link behavior, and manages the countdown timer.
     * Finishes the activity instead when no ad images are stored.
     *
     * @param activity the activity hosting the dialog
     */
    public void show(Activity activity) {
        // Any exception, such as a non-integer afs_2, is swallowed, which leaves the activity open
        // with no dialog.
        try {
            final Dialog dialog = new Dialog(this.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            // Back presses can't close it; only the close button, revealed when the countdown
            // ends, does.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_qq);

            RelativeLayout relmain = dialog.findViewById(R.id.relmain);
            ImageView fullImage = dialog.findViewById(R.id.gbfull);

            // A missing qfull key reaches Gson as an empty string, which parses to null and takes
            // the finish branch below.
            items = config.getFullList("qfull");



            if (items != null) {
                if (items.size() != 0) {

                    int index = RandomUtil.randomInRange(items.size() - 1, 0, 1, new Random());

                    Glide.with(this.context).load(items.get(index).getQrkfull()).into(fullImage);
                } else {
                    activity.finish();
                    return;
                }
            } else {
                activity.finish();
                return;
            }


            Button close = dialog.findViewById(R.id.btnclose);
            TextView countdownText = dialog.findViewById(R.id.txt_num);
            // afs_2 is in milliseconds: "5000" shows 5 at once, then DialogCountdownTimer counts
            // down once a second and swaps the number for the close button at zero.
            String seconds = String.valueOf(Integer.parseInt(config.getAfs2()) / 1000);
            countdownText.setText(seconds);
            CountDownTimer timer = new DialogCountdownTimer(this, Integer.parseInt(config.getAfs2()), 1000, countdownText, close);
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
                    IntentColorHelper.putColorExtra(ExitAdDialog.this.context, R.color.qqcolor, customTabsIntent.intent, "android.support.customtabs.extra.TOOLBAR_COLOR");

                    // Tapping the image opens the getPackageQurekaId link while the dialog stays
                    // up; ExitAdThenOpen opens getPackageQurekaInterstitial instead.
                    customTabsIntent.launchUrl(ExitAdDialog.this.context, Uri.parse(config.getPackageQurekaId()));

                }
            });

            close.setOnClickListener(new DismissClickListener(this, dialog, activity));

            dialog.show();

        } catch (Exception e) {

        }
    }


    /**
     * Builds its own AdConfig from the same context that is used for the dialog and for image
     * loading.
     */
    public ExitAdDialog(Context context) {
        this.context = context;
         config = new AdConfig(context);
    }
}
