/*
 * Carries an activity and a message so that a short toast can be posted to the UI thread through
 * runOnUiThread.
 */
package app.download;

import android.app.Activity;
import android.widget.Toast;

public class ToastRunnable implements Runnable {
    public final Activity activity;
    public final String message;

    public ToastRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Must run on the UI thread, which is why callers post it through runOnUiThread rather
        // than calling it directly.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
