/*
 * Handles a tap on a list row. It records the tapped position and the "rv" action on
 * ListDPActivity, then, depending on AdConfig, either opens the item at once or first shows an ad.
 * Most branches call openNextScreen directly, which reads the selectedPosition and pendingAction
 * written here, so those two must be set first. The dialog branch hands off to
 * DpListDialogClickListener, and the delayed branch hands off to DpListLaunchTask. Below the click
 * limit, the click is counted and the item opens directly.
 */
package dalmenia.vconnect.freeplay.modedp.dpact;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import helpers.DpListLaunchTask;
import app.status.ListCountdownTimer;
import status.PromoLinkClickListener;
import helpers.DpListDialogClickListener;

import app.lists.RandomUtil;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;

import java.util.ArrayList;
import java.util.Random;

public class DpItemClickListener implements View.OnClickListener {
    /**
     * This is the adapter position captured when the row was bound, used as an index into the
     * activity's item list.
     */
    public final int position;
    public final DpAdapter adapter;

    public DpItemClickListener(DpAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DpAdapter.DpItemCallback callback = adapter.clickHandler;
        if (callback != null) {
            // The handler must be a ListDpItemCallback, and its activity is the screen whose state
            // this method changes.
            ListDPActivity activity = ((ListDpItemCallback) callback).activity;
            activity.selectedPosition = position;
            activity.pendingAction = "rv";
            // Once the click limit is reached, an ad is shown before the item opens
            if (activity.adSettings.isClickLimitReached()) {
                // Ad type "0" shows a full-screen image dialog, and "1" shows a progress view and
                // delays the launch. Any other value opens the item at once.
                if (activity.adSettings.getDisplayAdType().equalsIgnoreCase("0")) {
                    if (!activity.adSettings.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                        try {
                            // Any exception while building the dialog goes to the catch below,
                            // which opens the item without an ad.
                            Dialog dialog = new Dialog(activity.appContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            // The dialog is not cancelable, so the back key cannot dismiss it; the
                            // close button's listener is given the dialog instead.
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_qq);
                            RelativeLayout rel_full = (RelativeLayout) dialog.findViewById(R.id.relmain);
                            ImageView qq_ful = (ImageView) dialog.findViewById(R.id.gbfull);
                            ArrayList<Qrk_model_full> fullList = activity.adSettings.getFullList("qfull");
                            // The list is stored on the activity before the empty check, so a null
                            // or empty list also replaces the previous one there.
                            activity.fullAds = fullList;
                            if (fullList == null || fullList.size() == 0) {
                                activity.openNextScreen();
                            } else {
                                // An image from a randomly chosen entry is drawn into the dialog;
                                // RandomUtil picks the index, with the list size minus one as its
                                // first argument.
                                Glide.with(activity.appContext).asBitmap().load(activity.fullAds.get(RandomUtil.randomInRange(activity.fullAds.size() - 1, 0, 1, new Random())).getQrkfull()).into(qq_ful);
                                final Button button = (Button) dialog.findViewById(R.id.btnclose);
                                final TextView text = (TextView) dialog.findViewById(R.id.txt_num);
                                // getAfs2 is parsed as milliseconds, and the label shows whole
                                // seconds, e.g. 5000 shows "5". A value that is not a number
                                // throws, and the catch below opens the item without the dialog.
                                text.setText(String.valueOf(Integer.parseInt(activity.adSettings.getAfs2()) / 1000));
                                // The timer counts down over the same getAfs2 milliseconds in
                                // one-second ticks, updating the label and button it is given.
                                new ListCountdownTimer(activity, Integer.parseInt(activity.adSettings.getAfs2()), 1000L, text, button).start();
                                // A tap anywhere on the dialog layout goes to
                                // PromoLinkClickListener.
                                rel_full.setOnClickListener(new PromoLinkClickListener(activity));
                                button.setOnClickListener(new DpListDialogClickListener(activity, dialog));
                                dialog.show();
                            }
                        } catch (Exception e) {
                            activity.openNextScreen();
                        }
                    } else {
                        activity.openNextScreen();
                    }
                } else if (activity.adSettings.getDisplayAdType().equalsIgnoreCase("1")) {
                    if (!activity.adSettings.getInterstitialAdId().equalsIgnoreCase("")) {
                        activity.progressHelper.showProgress();
                        // The item is opened by DpListLaunchTask two seconds later, giving the
                        // interstitial time to show.
                        new Handler(activity.getMainLooper()).postDelayed(new DpListLaunchTask(activity), 2000L);
                    } else {
                        activity.openNextScreen();
                    }
                } else {
                    activity.openNextScreen();
                }
            } else {
                // Below the limit, the click is counted with false (onBackPressed passes true),
                // and the item opens with no ad.
                activity.adSettings.checkAndIncrementClicks(false);
                activity.openNextScreen();
            }
        }
    }
}
