/*
 * Sets a TextView to the prefix plus the number, e.g. "" and 5 show "5".
 */
package app.ads;

import android.widget.TextView;

public final class CountdownTextHelper {

    public static void setCountdownText(String prefix, long secondsLeft, TextView textView) {
        textView.setText(prefix + secondsLeft);
    }
}
