/*
 * On a tap on a story tray row, requests that user's stories through the host activity's story API
 * when the device has a network connection. When offline it shows a toast instead, and with no API
 * object set it does nothing.
 */
package app.lists;

import android.view.View;

import app.download2.DownloadUtils;
import app.download2.MainActivityHost;
import app.download2.PreferencesManager;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.instastory.ModelTray;
import dalmenia.vconnect.freeplay.modinsta.InstaMainActivity;

import java.util.Objects;

import base.BaseActivity;

public class StoryTrayClickListener implements View.OnClickListener {
   public final StoryTrayAdapter adapter;
   public final int position;

   public StoryTrayClickListener(StoryTrayAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      StoryTrayAdapter adapter = this.adapter;
      MainActivityHost host = adapter.listener;
      int position = this.position;
      ModelTray tray = adapter.trays.get(position);
      // The host must be an InstaMainActivity; requireNonNull then guards only against a null
      // host.
      InstaMainActivity activity = (InstaMainActivity) host;
      Objects.requireNonNull(activity);
      // The numeric user id is sent as a string.
      String userId = String.valueOf(tray.getUser().getId());

      try {
         if (!(new DownloadUtils(activity.activity)).isNetworkAvailable()) {
            BaseActivity context = activity.activity;
            DownloadUtils.showToast(
                    context,
                    context.getResources().getString(R.string.no_net_conn)
            );
         } else if (activity.storyApi != null) {
            // The progress layout is shown before the request, and this listener never hides it. A
            // missing user_id or session_id preference puts an empty value into the cookie string.
            activity.progressLayout.setVisibility(View.VISIBLE);
            // The stories request is authenticated with the saved session cookie
            activity.storyApi.loadStories(activity.storyCallback, userId, "ds_user_id=" + PreferencesManager.getInstance(activity.activity).preferences.getString("user_id", "") + "; sessionid=" + PreferencesManager.getInstance(activity.activity).preferences.getString("session_id", ""));
         }
      } catch (Exception e) {
         // Failures from the network check or the request call are printed and end the tap with no
         // feedback, leaving the progress layout as it was.
         e.printStackTrace();
      }
   }
}
