/*
 * Video lifecycle callback that ignores its loader argument and only runs the base onVideoEnd.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public class AltVideoEndListener extends VideoController.VideoLifecycleCallbacks {
    public AltVideoEndListener(NativeAdLoader loader) {
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
