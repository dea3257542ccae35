package app.modedp;

import dalmenia.vconnect.freeplay.modedp.dpact.LastDPActivity;

/** Clears the DP detail's busy flag, so its share and download buttons answer again. */
public class ResetFlagTask implements Runnable {
    public final LastDPActivity activity;

    public ResetFlagTask(LastDPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // While busy is true, the share and download buttons do not start again.
        activity.busy = false;
    }
}
