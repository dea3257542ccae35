/*
 * Switches a full-view screen back from playing to its preview when the MediaPlayer finishes.
 */
package videohelpers;

import android.media.MediaPlayer;
import android.view.View;

import dalmenia.vconnect.freeplay.modvideo.FullShowActivity;
import dalmenia.vconnect.freeplay.trendv.CollectFullActivity;

/** At the end of the video, the full view shows the preview and its play button again. */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final View videoLayout, imageLayout, playButton;

    /**
     * The three views are read when the listener is built, so the activity must have found them
     * before creating it.
     */
    public VideoCompletionListener(FullShowActivity a) {
        videoLayout = a.videoLayout;
        imageLayout = a.imageLayout;
        playButton = a.playButton;
    }

    public VideoCompletionListener(CollectFullActivity a) {
        videoLayout = a.videoLayout;
        imageLayout = a.imageLayout;
        // CollectFullActivity's play button is its playIcon field.
        playButton = a.playIcon;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        videoLayout.setVisibility(View.GONE);
        imageLayout.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
    }
}
