/*
 * Click handler that dismisses a dialog, sets the shared click count to 1 and opens the selected
 * category's status list from the fragment's static state.
 */
package app.status;

import android.app.Dialog;
import android.view.View;

public class FragmentDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public FragmentDialogClickListener(Dialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        VideoListFragment.adConfig.setClickCount(1);
        VideoListFragment.openStatusList();
    }

}
