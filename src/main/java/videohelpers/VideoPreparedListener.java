/*
 * A shared prepared-listener for two full-view screens; each constructor sets one activity and
 * leaves the other null.
 */
package videohelpers;

import android.media.MediaPlayer;

import dalmenia.vconnect.freeplay.modvideo.FullShowActivity;
import dalmenia.vconnect.freeplay.trendv.CollectFullActivity;

/** Keeps the full view's player (back press stops it) and starts playing. */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final FullShowActivity fullShow;
    public final CollectFullActivity collectFull;

    public VideoPreparedListener(FullShowActivity activity) {
        fullShow = activity;
        collectFull = null;
    }

    public VideoPreparedListener(CollectFullActivity activity) {
        fullShow = null;
        collectFull = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The null check picks the screen that built this listener, and the player is stored there
        // before start so that screen holds it while it plays.
        if (fullShow != null) fullShow.mediaPlayer = mp;
        else collectFull.mediaPlayer = mp;
        mp.start();
    }
}
