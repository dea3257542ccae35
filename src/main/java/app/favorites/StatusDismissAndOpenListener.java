/*
 * Close-button handler for the status ad dialog. It dismisses the dialog, resets the ad click
 * count to 1, then opens the status selected on the fragment.
 */
package app.favorites;

import android.app.Dialog;
import android.view.View;

public class StatusDismissAndOpenListener implements View.OnClickListener {
    public final Dialog dialog;
    public final StatusListFragment fragment;

    public StatusDismissAndOpenListener(StatusListFragment statusListFragment, Dialog dialog) {
        this.fragment = statusListFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.fragment.adConfig.setClickCount(1);
        this.fragment.openStatusDetail();
    }
}
