package listeners;

import app.ads.AdCallback;
import dalmenia.vconnect.freeplay.trendv.CollectFullActivity;

/** After the back-press interstitial closes (or none was ready), returns to the saved-videos list. */
public class CollectFullAdCallback implements AdCallback {
    public final CollectFullActivity activity;

    public CollectFullAdCallback(CollectFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdFailed() {
        return false;
    }

    /**
     * Only a close returns to the list; a failed load leaves this screen showing.
     */
    @Override
    public boolean onAdClosed() {
        activity.goToCollectList();
        return false;
    }
}
