/*
 * Handles a tap on a video row. It publishes the adapter's full list to the shared VideoHolder and
 * records the tapped index on the VListActivity. Once the click limit is reached, it shows a
 * full-screen promo dialog with a countdown (ad type "0") or shows progress and acts after two
 * seconds (ad type "1"). Otherwise, and below the limit after counting the click, it opens the
 * video player at once.
 */
package app.ui.list;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.trendv.VListActivity;

import java.util.Random;

import app.lists.RandomUtil;
import app.model.VideoHolder;
import app.ads.DialogCountdownTimer;
import helper.CloseDialogListener;
import helper.DelayedOpenRunnable;
import helper.LayoutClickListener;

public class ListClickListener implements View.OnClickListener {
    public final ListAdapter adapter;

    public final int position;


    public ListClickListener(ListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clearing and refilling the static list replaces earlier contents, so the shared list
        // matches this adapter's items, in the same order, for use with selectedIndex.
        VideoHolder.videos.clear();
        VideoHolder.videos.addAll(adapter.items);


        final VListActivity activity = (VListActivity) adapter.activity;
        activity.selectedIndex = position;

        // Ad type "0" needs a non-empty package setting, and ad type "1" a non-empty interstitial
        // id. If neither holds, the code falls through to the player.
        if (activity.settings.isClickLimitReached()) {
            if (activity.settings.getDisplayAdType().equalsIgnoreCase("0") && !activity.settings.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                try {
                    Dialog dialog = new Dialog(activity.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // The dialog is not cancelable, so the back key does not dismiss it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_qq);
                    RelativeLayout relmain = dialog.findViewById(R.id.relmain);
                    ImageView gifImageView = dialog.findViewById(R.id.gbfull);

                    activity.models = activity.settings.getFullList("qfull");
                    // With no promo entries the player opens at once, and the dialog is never
                    // shown.
                    if (activity.models == null || activity.models.size() == 0) {
                        activity.openVideoPlayer();
                        return;
                    }

                    int index = RandomUtil.randomInRange(activity.models.size() - 1, 0, 1, new Random());

                    Glide.with(activity.context)
                            .load(activity.models.get(index).getQrkfull())
                            .into(gifImageView);

                    Button btnClose = dialog.findViewById(R.id.btnclose);
                    TextView txt_num = dialog.findViewById(R.id.txt_num);
                    // The millisecond string is shown in whole seconds, so "3000" shows 3. A
                    // non-numeric value throws, and the catch below opens the player.
                    txt_num.setText(String.valueOf(Integer.parseInt(activity.settings.getAfs2()) / 1000));
                    new DialogCountdownTimer(activity, Integer.parseInt(activity.settings.getAfs2()), 1000L, txt_num, btnClose).start();

                    relmain.setOnClickListener(new LayoutClickListener(activity));
                    btnClose.setOnClickListener(new CloseDialogListener(activity, dialog));
                    dialog.show();
                } catch (Exception e) {
                    activity.openVideoPlayer();
                }
                // The return stops the player from also opening below, whether the dialog showed
                // or the catch already opened it.
                return;
            }

            if (activity.settings.getDisplayAdType().equalsIgnoreCase("1") && !activity.settings.getInterstitialAdId().equalsIgnoreCase("")) {
                activity.progressHelper.showProgress();
                // The runnable runs on the main looper 2000 ms later, while progress shows.
                new Handler(activity.getMainLooper()).postDelayed(new DelayedOpenRunnable(activity), 2000L);
                return;
            }
        } else {
            // Below the limit the click is counted, and the player then opens directly.
            activity.settings.checkAndIncrementClicks(false);
        }
        activity.openVideoPlayer();
    }
}
