/*
 * Handles a tap on a favorites status row and decides whether an ad comes before
 * ActivityStatusDetail opens. It stores the tapped position on the fragment and checks AdConfig's
 * click limit. Below the limit, it counts the click and opens the status. At the limit, type "0"
 * shows a full-screen image dialog whose countdown close button opens the status. Type "1" with an
 * interstitial id shows progress and posts ShowStatusInterstitialRunnable two seconds later. Every
 * other case opens the status directly.
 */
package app.favorites;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lists.RandomUtil;
import com.bumptech.glide.Glide;
import dalmenia.vconnect.freeplay.R;

import java.util.Random;

public class StatusItemClickListener implements View.OnClickListener {
    public final StatusListAdapter.StatusViewHolder holder;
    public final int position;

    public StatusItemClickListener(StatusListAdapter.StatusViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A null listener makes the tap do nothing; a listener that is not a StatusAdapterListener
        // makes the cast throw.
        StatusListAdapter.StatusItemListener listener = this.holder.adapter.listener;
        if (listener != null) {
            StatusAdapterListener statusListener = (StatusAdapterListener) listener;
            // openStatusDetail reads this index, so it is set before any branch, including the
            // dialog and delayed paths.
            statusListener.fragment.selectedPosition = position;
            if (statusListener.fragment.adConfig.isClickLimitReached()) {
                if (statusListener.fragment.adConfig.getDisplayAdType().equalsIgnoreCase("0")) {
                    if (!statusListener.fragment.adConfig.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                        try {
                            Dialog dialog = new Dialog(statusListener.fragment.activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_qq);
                            RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.relmain);
                            ImageView imageView = (ImageView) dialog.findViewById(R.id.gbfull);
                            // The ad list is fetched again from AdConfig on each limited click. An
                            // empty or null list skips the dialog.
                            statusListener.fragment.fullAds = statusListener.fragment.adConfig.getFullList("qfull");
                            if (statusListener.fragment.fullAds == null || statusListener.fragment.fullAds.size() == 0) {
                                statusListener.fragment.openStatusDetail();
                                return;
                            }
                            // Pick a random full-screen ad image
                            int index = RandomUtil.randomInRange(statusListener.fragment.fullAds.size() - 1, 0, 1, new Random());

                            Glide.with(statusListener.fragment.activity).asBitmap().load(statusListener.fragment.fullAds.get(index).getQrkfull()).into(imageView);
                            Button button = (Button) dialog.findViewById(R.id.btnclose);
                            TextView textView = (TextView) dialog.findViewById(R.id.txt_num);
                            // The setting is in milliseconds, shown in seconds; a non-number
                            // throws and the catch opens the status without the dialog.
                            textView.setText(String.valueOf(Integer.parseInt(statusListener.fragment.adConfig.getAfs2()) / 1000));
                            // The timer gets the same millisecond value with a 1000 ms step, plus
                            // the label and close button it updates.
                            new StatusButtonCountdownTimer(statusListener.fragment, Integer.parseInt(statusListener.fragment.adConfig.getAfs2()), 1000L, textView, button).start();
                            // A tap anywhere on the dialog's main layout goes to
                            // status.PromoLinkClickListener.
                            relativeLayout.setOnClickListener(new status.PromoLinkClickListener(statusListener.fragment.activity));
                            // The close button dismisses the dialog, resets the click count to 1
                            // and then opens the status.
                            button.setOnClickListener(new StatusDismissAndOpenListener(statusListener.fragment, dialog));
                            dialog.show();
                            return;
                        } catch (Exception e) {
                            // On any failure the status opens without the dialog.
                            statusListener.fragment.openStatusDetail();
                            return;
                        }
                    }
                } else if (statusListener.fragment.adConfig.getDisplayAdType().equalsIgnoreCase("1") && !statusListener.fragment.adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                    statusListener.fragment.progressHelper.showProgress();
                    // The progress stays up for two seconds, until the runnable runs on the main
                    // looper.
                    new Handler(Looper.getMainLooper()).postDelayed(new ShowStatusInterstitialRunnable(statusListener.fragment), 2000L);
                    return;
                }
                // Also reached for type "0" with an empty package setting.
                statusListener.fragment.openStatusDetail();
                return;
            }
            // The click is counted only below the limit; the ad paths leave the count to the
            // dialog's close button.
            statusListener.fragment.adConfig.checkAndIncrementClicks(false);
            statusListener.fragment.openStatusDetail();
        }
    }
}
