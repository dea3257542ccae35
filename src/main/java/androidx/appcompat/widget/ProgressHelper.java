/*
 * Builds a spinner-and-text dialog once per instance. Callers toggle it with showProgress and
 * dismiss around an ad load.
 */
package androidx.appcompat.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The non-cancelable "Loading Ad..." dialog shown while an ad is fetched.
 */
public class ProgressHelper {
    public final Dialog dialog;

    public ProgressHelper(Context context) {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Padding values are raw pixels, so the dialog looks tighter on high-density screens.
        layout.setPadding(48, 48, 48, 48);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("Loading Ad...");
        text.setPadding(32, 0, 0, 0);
        layout.addView(text);
        dialog.setContentView(layout);
        // Back presses and outside taps cannot close the dialog; only dismiss does.
        dialog.setCancelable(false);
    }

    public void showProgress() {
        // The isShowing guards make repeated show or dismiss calls harmless, for example two quick
        // taps.
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
