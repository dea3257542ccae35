/*
 * Passes a path to MediaFileStore.shareFile with a fixed chooser title for each media kind;
 * shareFile itself picks the MIME type from an .mp4 ending.
 */
package helper;

import android.app.Activity;

/** Shares a saved image or video. */
public class ShareHelper {
    public final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void shareImage(Activity activity, String path) {
        MediaFileStore.shareFile(activity, "Share Image", path);
    }

    public void shareVideo(Activity activity, String path) {
        MediaFileStore.shareFile(activity, "Share Video", path);
    }
}
