package videohelpers;

import java.util.TimerTask;

import dalmenia.vconnect.freeplay.modvideo.AllCategoryActivity;

/** Each minute, lets the grid's native-ad slots be served again (on the main thread). */
public class AdRefreshTask extends TimerTask {
    public final AllCategoryActivity activity;

    public AdRefreshTask(AllCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // TimerTask runs on the Timer's own thread, so the adapter is only touched inside a post
        // to the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.videoAdapter.resetAds();
            }
        });
    }
}
