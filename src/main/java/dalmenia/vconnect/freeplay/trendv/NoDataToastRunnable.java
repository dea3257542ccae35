/*
 * Shows a long "No Data Available." toast through the load task's activity; LoadVideosTask posts
 * it to the main thread when no response text was read.
 */
package dalmenia.vconnect.freeplay.trendv;

import android.widget.Toast;

public class NoDataToastRunnable implements Runnable {
    public final VListActivity.LoadVideosTask loadTask;

    public NoDataToastRunnable(VListActivity.LoadVideosTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void run() {
        Toast.makeText(loadTask.getActivity().getApplicationContext(), "No Data Available.", Toast.LENGTH_LONG).show();
    }
}
