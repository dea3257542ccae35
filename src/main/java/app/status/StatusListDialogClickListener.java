/*
 * Click handler for the status list screen's dialog. It dismisses the dialog, sets the activity's
 * click count to 1, then calls proceedAfterAd, the same step that follows a closed ad.
 */
package app.status;

import android.app.Dialog;
import android.view.View;

import dalmenia.vconnect.freeplay.modedp.util.ActivityStatusList;

public class StatusListDialogClickListener implements View.OnClickListener {

    public final ActivityStatusList statusList;
    public final Dialog dialog;

    public StatusListDialogClickListener(ActivityStatusList activityStatusList, Dialog dialog) {
        this.statusList = activityStatusList;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        statusList.appSettings.setClickCount(1);
        statusList.proceedAfterAd();
    }

}
