/*
 * Builds a close-button listener for one of three list screens. Each public constructor wraps that
 * screen's AdConfig and its open method in a Runnable and passes them to the package-private
 * constructor, so onClick runs the same steps for every screen.
 */
package helper;

import android.app.Dialog;
import android.view.View;

import app.ads.AdConfig;
import dalmenia.vconnect.freeplay.modvideo.ListVideoActivity;
import dalmenia.vconnect.freeplay.trendv.VCollectActivity;
import dalmenia.vconnect.freeplay.trendv.VListActivity;

/**
 * The promo dialog's close button: dismisses it, resets the click count to 1 and opens the
 * screen the tap was for.
 */
public class CloseDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AdConfig config;
    public final Runnable open;

    public CloseDialogListener(ListVideoActivity activity, Dialog dialog) {
        this(dialog, activity.adConfig, new Runnable() {
            @Override
            public void run() {
                activity.openTargetActivity();
            }
        });
    }

    public CloseDialogListener(VListActivity activity, Dialog dialog) {
        this(dialog, activity.settings, new Runnable() {
            @Override
            public void run() {
                activity.openVideoPlayer();
            }
        });
    }

    public CloseDialogListener(VCollectActivity activity, Dialog dialog) {
        this(dialog, activity.settings, new Runnable() {
            @Override
            public void run() {
                activity.openFullView();
            }
        });
    }

    CloseDialogListener(Dialog dialog, AdConfig config, Runnable open) {
        this.dialog = dialog;
        this.config = config;
        this.open = open;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed and the click count set back to 1 before the target screen
        // opens, so the count is already reset when that screen starts.
        dialog.dismiss();
        config.setClickCount(1);
        open.run();
    }
}
