package app.download2;

import android.view.View;

/**
 * Runnable that sets the held view enabled each time it runs; it never disables it.
 */
public class ViewEnabler implements Runnable {

    public final View view;

    public ViewEnabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setEnabled(true);
    }
}
