/*
 * Handles a tap on a file item by deciding whether to show an ad before moving the host
 * InstaViewActivity to its next screen. Under the click limit, the click is counted and the next
 * screen opens. Over the limit, the display ad type picks the path. "0" or "2" show a full-screen
 * image dialog with a countdown. "1" shows a progress indicator and runs InstaViewAdRunnable two
 * seconds later. Any other value opens the next screen at once. Empty ad settings or an empty
 * image list also fall back to openNextScreen.
 */
package app.lists;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.download2.ActivityHost;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;
import dalmenia.vconnect.freeplay.modinsta.InstaViewActivity;
import dalmenia.vconnect.freeplay.modinsta.LayoutClickListener;
import dalmenia.vconnect.freeplay.modinsta.InstaViewAdRunnable;
import dalmenia.vconnect.freeplay.modinsta.ViewSwapCountdownTimer;
import dalmenia.vconnect.freeplay.modinsta.InstaViewDialogClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class ItemClickListener implements View.OnClickListener {
   public final FileListAdapter adapter;
   public final int position;

   public ItemClickListener(FileListAdapter adapter, int position, File file) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      ActivityHost host = this.adapter.listener;
      int position = this.position;
      // The host must be an InstaViewActivity; any other ActivityHost throws a ClassCastException
      // here.
      InstaViewActivity activity = (InstaViewActivity) host;
      // The clicked position and the "click" marker are stored on the activity before any branch,
      // so that openNextScreen() and the ad callbacks can read them.
      activity.position = position;
      activity.action = "click";
      if (activity.settings.isClickLimitReached()) {
         if (!activity.settings.getDisplayAdType().equalsIgnoreCase("0") && !activity.settings.getDisplayAdType().equalsIgnoreCase("2")) {
            if (!activity.settings.getDisplayAdType().equalsIgnoreCase("1")) {
               activity.openNextScreen();
               return;
            }

            // An empty interstitial id skips the ad.
            if (activity.settings.getInterstitialAdId().equalsIgnoreCase("")) {
               activity.openNextScreen();
               return;
            }

            // The progress view stays up until InstaViewAdRunnable runs on the main thread 2000 ms
            // later. This branch returns without opening the next screen itself.
            activity.progressHelper.showProgress();
            (new Handler(activity.getMainLooper())).postDelayed(new InstaViewAdRunnable(activity), 2000L);
         } else {
            // An empty package setting skips the dialog.
            if (activity.settings.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
               activity.openNextScreen();
               return;
            }

            // Any exception inside the dialog setup ends the click silently, without calling
            // openNextScreen().
            try {
               Dialog dialog = new Dialog(activity.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
               dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
               dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
               // Back does not dismiss the dialog, so it closes only through the close-button
               // listener.
               dialog.setCancelable(false);
               dialog.setContentView(R.layout.dialog_qq);
               RelativeLayout layout = dialog.findViewById(R.id.relmain);
               ImageView imageView = dialog.findViewById(R.id.gbfull);
               ArrayList<Qrk_model_full> list = activity.settings.getFullList("qfull");
               // The fetched list is also kept on the activity, and the index below is drawn from
               // that field.
               activity.modelList = list;
               if (list != null) {
                  if (list.size() != 0) {
                     // randomInRange(size - 1, 0, 1) is nextInt(size), so every entry can be
                     // picked: with 3 images the index is 0, 1 or 2.
                     int index = RandomUtil.randomInRange(activity.modelList.size() - 1, 0, 1, new Random());
                     Glide.with(activity.context).asBitmap().load(activity.modelList.get(index).getQrkfull()).into(imageView);
                     Button closeButton = dialog.findViewById(R.id.btnclose);
                     TextView countdownText = dialog.findViewById(R.id.txt_num);
                     // afs2 is read as milliseconds and shown in whole seconds, so "5000" shows 5.
                     // A non-numeric value throws, and the catch below swallows it before the
                     // dialog is shown.
                     countdownText.setText(String.valueOf(Integer.parseInt(activity.settings.getAfs2()) / 1000));
                     // The timer counts down the same afs2 duration in one-second ticks and is
                     // given the counter text and the close button.
                     ViewSwapCountdownTimer timer = new ViewSwapCountdownTimer(activity, Integer.parseInt(activity.settings.getAfs2()), 1000L, countdownText, closeButton);
                     timer.start();
                     // A tap anywhere on the dialog layout goes to LayoutClickListener.
                     layout.setOnClickListener(new LayoutClickListener(activity));
                     closeButton.setOnClickListener(new InstaViewDialogClickListener(activity, dialog));
                     dialog.show();
                     return;
                  }

                  activity.openNextScreen();
                  return;
               }

               activity.openNextScreen();
               return;
            } catch (Exception e) {
               return;
            }
         }

         return;
      }

      // Under the click limit, the click is counted before proceeding.
      activity.settings.checkAndIncrementClicks(false);
      activity.openNextScreen();
   }
}
