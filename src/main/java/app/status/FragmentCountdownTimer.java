/*
 * Countdown that writes the whole seconds left into a label on each tick. When time runs out it
 * hides the label and shows the close button.
 */
package app.status;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ads.CountdownTextHelper;

public class FragmentCountdownTimer extends CountDownTimer {

    public final TextView label;
    public final Button button;

    public FragmentCountdownTimer(long startTime, long interval, TextView countdownText, Button closeButton) {
        super(startTime, interval);
        label = countdownText;
        button = closeButton;
    }

    @Override
    public void onFinish() {
        button.setVisibility(View.VISIBLE);
        label.setVisibility(View.GONE);
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms left shows as 4 and the last partial second shows
        // as 0.
        CountdownTextHelper.setCountdownText("", millisUntilFinished / 1000, label);
    }


}
