package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final ExitAdDialog parent;
    public final Dialog dialog;
    public final Activity activity;

    /**
     * Stores references required to close the dialog and finish the host activity while resetting
     * the back-click counter.
     */
    public DismissClickListener(ExitAdDialog parent, Dialog dialog, Activity activity) {
        this.parent = parent;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * The dialog is dismissed before the activity finishes so its window is not left attached.
     */
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        parent.config.setBackClickCount(1);
        activity.finish();
    }
}
