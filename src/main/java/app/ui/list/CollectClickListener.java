/*
 * Handles a tap on a downloaded file. It records the tapped position on the VCollectActivity. Once
 * the settings report the click limit reached, it either shows a full-screen promo dialog with a
 * countdown (ad type "0") or shows progress and acts after two seconds (ad type "1"). Below the
 * limit it counts the click and opens the full view at once, and any other case also opens it at
 * once.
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
import dalmenia.vconnect.freeplay.trendv.VCollectActivity;

import java.util.Random;

import app.lists.RandomUtil;
import app.ads.DialogCountdownTimer;
import helper.CloseDialogListener;
import helper.DelayedOpenRunnable;
import helper.LayoutClickListener;

public class CollectClickListener implements View.OnClickListener {
    public final CollectAdapter adapter;
    public final int position;
    public CollectClickListener(CollectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final VCollectActivity activity = (VCollectActivity) adapter.context;
        // This is set before any branch, so openFullView sees the tapped item whether it runs here
        // or later from a helper.
        activity.selectedPosition = position;

        // Ad type "0" also needs a non-empty package setting, and ad type "1" a non-empty
        // interstitial id. If neither holds, the code falls through and opens the file.
        if (activity.settings.isClickLimitReached()) {
            if (activity.settings.getDisplayAdType().equalsIgnoreCase("0") &&
                    !activity.settings.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                try {
                    Dialog dialog = new Dialog(activity.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // The dialog is not cancelable, so the back key does not dismiss it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_qq);
                    RelativeLayout relMain = dialog.findViewById(R.id.relmain);
                    ImageView imageView = dialog.findViewById(R.id.gbfull);

                    activity.statusList = activity.settings.getFullList("qfull");
                    // With no promo entries the file opens at once, and the dialog is never shown.
                    if (activity.statusList == null || activity.statusList.size() == 0) {
                        activity.openFullView();
                        return;
                    }

                    int index = RandomUtil.randomInRange(activity.statusList.size() - 1, 0, 1, new Random());

                    Glide.with(activity.context)
                            .load(activity.statusList.get(index).getQrkfull())
                            .into(imageView);

                    Button btnClose = dialog.findViewById(R.id.btnclose);
                    TextView textDown = dialog.findViewById(R.id.txt_num);
                    // The countdown setting is a millisecond string and the label shows whole
                    // seconds, so "5000" shows 5. A non-numeric value throws into the catch below,
                    // which opens the file without the dialog.
                    textDown.setText(String.valueOf(Integer.parseInt(activity.settings.getAfs2()) / 1000));
                    new DialogCountdownTimer(activity, Integer.parseInt(activity.settings.getAfs2()), 1000L, textDown, btnClose).start();

                    relMain.setOnClickListener(new LayoutClickListener(activity));
                    btnClose.setOnClickListener(new CloseDialogListener(activity, dialog));
                    dialog.show();
                } catch (Exception e) {
                    activity.openFullView();
                }
                // This returns whether the dialog was shown or the catch opened the file, so
                // openFullView is not called a second time below.
                return;
            }

            if (activity.settings.getDisplayAdType().equalsIgnoreCase("1") &&
                    !activity.settings.getInterstitialAdId().equalsIgnoreCase("")) {
                activity.progressHelper.showProgress();
                // The runnable is posted to the main looper 2000 ms later, while the progress
                // indicator shows.
                new Handler(activity.getMainLooper()).postDelayed(new DelayedOpenRunnable(activity), 2000L);
                return;
            }
        } else {
            // Below the limit the click is counted first, and the file then opens directly.
            activity.settings.checkAndIncrementClicks(false);
        }

        activity.openFullView();
    }
}
