/*
 * Reloads the gallery's file list on a pull-down swipe, then stops the refresh spinner.
 */
package dalmenia.vconnect.freeplay.modinsta;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh lists the folder again.
 */
public class InstaViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InstaViewActivity activity;

    public InstaViewRefreshListener(InstaViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadFiles();
        // The spinner is turned off as soon as loadFiles returns.
        activity.swipeRefresh.setRefreshing(false);
    }
}
