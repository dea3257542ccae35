package app.status;

import java.util.TimerTask;

/**
 * Runs on the Timer thread; the UI work is posted to the activity's UI thread.
 */
public class RefreshTimerTask extends TimerTask {

    public final VideoListFragment fragment;

    public RefreshTimerTask(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // The activity becomes null once the fragment is detached; the task then does nothing.
            // The fragment cancels the timer when its view is destroyed.
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reads adRecyclerAdapter on the UI thread; it was set before the timer
                        // was scheduled.
                        fragment.adRecyclerAdapter.resetAds();
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
