/*
 * Acts as a login/logout toggle. When the stored "IsInstaLogin" flag is false it starts
 * LoginActivity for a result. Otherwise it asks for confirmation. On yes it clears the flag and
 * the stored Cookies, csrf, session_id and user_id values, then updates the activity's login
 * checkbox, both story layouts and the stories label. Cancel only closes the dialog.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.download2.PreferencesManager;
import dalmenia.vconnect.freeplay.R;

public class InstaLogoutClickListener implements View.OnClickListener {

    public final InstaMainActivity activity;

    public InstaLogoutClickListener(InstaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A missing key reads as false, so a fresh install counts as logged out.
        boolean isLoggedIn = PreferencesManager.getInstance(activity.context).preferences.getBoolean("IsInstaLogin", false);

        if (!isLoggedIn) {
            Intent loginIntent = new Intent(activity.context, LoginActivity.class);
            // Uses request code 100, and the return skips the confirmation dialog.
            activity.startActivityForResult(loginIntent, 100);
            return;
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(activity.context);
        alert.setPositiveButton(activity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each value uses its own editor and apply(). Apply updates the in-memory
                // preferences at once, so the read below already sees the new values.
                PreferencesManager.getInstance(activity.context).preferences.edit().putBoolean("IsInstaLogin", false).apply();
                PreferencesManager.getInstance(activity.context).preferences.edit().putString("Cookies", "").apply();
                PreferencesManager.getInstance(activity.context).preferences.edit().putString("csrf", "").apply();
                PreferencesManager.getInstance(activity.context).preferences.edit().putString("session_id", "").apply();
                PreferencesManager.getInstance(activity.context).preferences.edit().putString("user_id", "").apply();

                // The flag was just set to false, so this re-read takes the else branch. That
                // branch hides both story layouts and resets the label.
                if (PreferencesManager.getInstance(activity.context).preferences.getBoolean("IsInstaLogin", false)) {
                    activity.loginCheck.setChecked(true);
                } else {
                    activity.loginCheck.setChecked(false);
                    activity.storyLayout1.setVisibility(View.GONE);
                    activity.storyLayout2.setVisibility(View.GONE);

                    activity.viewStoriesText.setText(activity.context.getResources().getText(R.string.view_stories));
                }
                dialog.cancel();
            }
        });
        alert.setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.setTitle(activity.getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
        alertDialog.show();

    }


}
