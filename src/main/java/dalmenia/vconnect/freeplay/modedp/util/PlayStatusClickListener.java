/*
 * Decides what happens when a status row is tapped. Below the click limit it counts the click and
 * opens the status at once. At the limit, depending on the settings' display ad type, it may first
 * show a full-screen promo dialog or a delayed launch task. Most branches call the activity's
 * proceedAfterAd directly, while the dialog and delayed branches hand control to
 * StatusListDialogClickListener and StatusListLaunchTask. The tapped position and exit source are
 * written onto the activity before any branch runs, so whichever step comes next can read them.
 */
package dalmenia.vconnect.freeplay.modedp.util;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lists.RandomUtil;
import app.status.ListCountdownTimer;
import status.PromoLinkClickListener;
import app.status.StatusListDialogClickListener;
import app.status.StatusListLaunchTask;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;

import java.util.ArrayList;
import java.util.Random;

public class PlayStatusClickListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final int position;

    public PlayStatusClickListener(StatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StatusAdapter.ActivityRef listener = this.adapter.activityRef;
        // With no activity reference set, the tap does nothing.
        if (listener != null) {
            // ActivityRef declares no members, so the reference is cast to
            // ActivityStatusListCallback to reach the activity, and any other implementation fails
            // this cast.
            ActivityStatusList activity = ((ActivityStatusListCallback) listener).activity;
            activity.selectedPosition = position;
            activity.exitSource = "rv";
            if (activity.appSettings.isClickLimitReached()) {
                if (activity.appSettings.getDisplayAdType().equalsIgnoreCase("0")) {
                    // Ad type 0 with an empty package setting skips the dialog and opens the
                    // status directly.
                    if (activity.appSettings.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                        activity.proceedAfterAd();
                        return;
                    }

                    try {
                        Dialog dialog = new Dialog(activity.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // Not cancelable, so the back key does not dismiss it, and the close
                        // button is the exit this code wires up.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_qq);
                        RelativeLayout relmain = dialog.findViewById(R.id.relmain);
                        ImageView gbfull = dialog.findViewById(R.id.gbfull);

                        activity.fullStatusList = activity.appSettings.getFullList("qfull");

                        if (activity.fullStatusList != null && activity.fullStatusList.size() != 0) {
                            Random random = new Random();
                            // Picks the promo image at random from the qfull list.
                            int index = RandomUtil.randomInRange(activity.fullStatusList.size() - 1, 0, 1, random);
                            com.bumptech.glide.Glide.with(activity.context).asBitmap().load(activity.fullStatusList.get(index).getQrkfull()).into(gbfull);

                            Button btnclose = dialog.findViewById(R.id.btnclose);
                            TextView txt_num = dialog.findViewById(R.id.txt_num);
                            // The setting is read as milliseconds: 5000 displays 5 and is also the
                            // countdown length, ticking every 1000. A non-numeric value throws
                            // here, and the empty catch below ends the tap with no dialog and no
                            // proceedAfterAd call.
                            txt_num.setText(String.valueOf(Integer.parseInt(activity.appSettings.getAfs2()) / 1000));
                            new ListCountdownTimer(activity, Integer.parseInt(activity.appSettings.getAfs2()), 1000, txt_num, btnclose).start();

                            relmain.setOnClickListener(new PromoLinkClickListener(activity));
                            btnclose.setOnClickListener(new StatusListDialogClickListener(activity, dialog));
                            dialog.show();
                        } else {
                            activity.proceedAfterAd();
                        }
                    } catch (Exception e) {
                    }

                } else if (activity.appSettings.getDisplayAdType().equalsIgnoreCase("1")) {
                    if (!activity.appSettings.getInterstitialAdId().equalsIgnoreCase("")) {
                        activity.progressHelper.showProgress();
                        // Ad type 1 with an interstitial id shows progress and runs
                        // StatusListLaunchTask on the main thread after 2000 ms. The return keeps
                        // proceedAfterAd from also running here.
                        new Handler(activity.getMainLooper()).postDelayed(new StatusListLaunchTask(activity), 2000);
                        return;
                    }
                    activity.proceedAfterAd();
                } else {
                    // Any other display ad type opens the status with no ad.
                    activity.proceedAfterAd();
                }
            } else {
                // Below the limit the click is counted and the detail opens at once.
                activity.appSettings.checkAndIncrementClicks(false);
                activity.proceedAfterAd();
            }
        }
    }
}
