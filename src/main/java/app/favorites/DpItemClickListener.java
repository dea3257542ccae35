/*
 * Handles a tap on a favorites DP row and decides whether an ad comes before the detail screen. It
 * records the tapped position on the fragment, then asks the fragment's AdConfig whether the click
 * limit is reached. Below the limit, it counts the click and opens the detail at once. At the
 * limit, display ad type "0" shows a full-screen dialog with an image and a countdown close
 * button. Type "1" shows progress and posts ShowInterstitialRunnable after two seconds. Any other
 * case opens the detail directly.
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

public class DpItemClickListener implements View.OnClickListener {
    public final DpListAdapter.DpViewHolder holder;
    public final int position;

    public DpItemClickListener(DpListAdapter.DpViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // With no listener on the adapter, the tap does nothing. Any listener other than
        // DpAdapterListener makes the cast below throw.
        DpListAdapter.DpItemListener listener = this.holder.adapter.listener;
        if (listener != null) {
            DpAdapterListener favoritesListener = (DpAdapterListener) listener;
            DpFavoritesFragment dpFavoritesFragment = favoritesListener.fragment;
            // The position is stored on the fragment before any branch, so it is already set when
            // the dialog's close button or the delayed runnable acts. It is the position captured
            // at bind time.
            dpFavoritesFragment.selectedPosition = position;
            if (dpFavoritesFragment.adConfig.isClickLimitReached()) {
                if (dpFavoritesFragment.adConfig.getDisplayAdType().equalsIgnoreCase("0")) {
                    if (!dpFavoritesFragment.adConfig.getPackageQurekaInterstitial().equalsIgnoreCase("")) {

                        try {
                            Dialog dialog = new Dialog(dpFavoritesFragment.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_qq);

                            RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.relmain);
                            ImageView imageView = (ImageView) dialog.findViewById(R.id.gbfull);
                            dpFavoritesFragment.models = dpFavoritesFragment.adConfig.getFullList("qfull");
                            // With no image entries there is nothing to show, so the detail opens
                            // without the dialog.
                            if (dpFavoritesFragment.models == null || dpFavoritesFragment.models.size() == 0) {
                                dpFavoritesFragment.openDetail();
                                return;
                            }
                            // Pick a random full-screen ad image
                            int index = RandomUtil.randomInRange(dpFavoritesFragment.models.size() - 1, 0, 1, new Random());

                            Glide.with(dpFavoritesFragment.context).asBitmap().load(dpFavoritesFragment.models.get(index).getQrkfull()).into(imageView);
                            Button button = (Button) dialog.findViewById(R.id.btnclose);
                            TextView textView = (TextView) dialog.findViewById(R.id.txt_num);
                            // afs2 is read as milliseconds and shown in whole seconds by integer
                            // division: "5000" shows 5, and "2500" shows 2.
                            textView.setText(String.valueOf(Integer.parseInt(dpFavoritesFragment.adConfig.getAfs2()) / 1000));
                            // The timer gets the same millisecond value with a 1000 ms step, plus
                            // the label and close button it drives.
                            new ButtonCountdownTimer(dpFavoritesFragment, Integer.parseInt(dpFavoritesFragment.adConfig.getAfs2()), 1000L, textView, button).start();
                            relativeLayout.setOnClickListener(new status.PromoLinkClickListener(dpFavoritesFragment.context));
                            button.setOnClickListener(new DismissAndOpenListener(dpFavoritesFragment, dialog));
                            dialog.show();
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    }
                } else if (dpFavoritesFragment.adConfig.getDisplayAdType().equalsIgnoreCase("1")) {
                    if (!dpFavoritesFragment.adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                        dpFavoritesFragment.progressHelper.showProgress();
                        // The progress shown above stays up for two seconds, until
                        // ShowInterstitialRunnable runs on the main thread.
                        new Handler(Looper.getMainLooper()).postDelayed(new ShowInterstitialRunnable(dpFavoritesFragment), 2000L);
                        return;
                    }
                }
                // Reached for type "0" with an empty package setting, type "1" with an empty
                // interstitial id, or any other type.
                dpFavoritesFragment.openDetail();
                return;
            }
            // The click is counted only on this path; the limit-reached paths above never call it.
            dpFavoritesFragment.adConfig.checkAndIncrementClicks(false);
            dpFavoritesFragment.openDetail();
        }
    }
}
