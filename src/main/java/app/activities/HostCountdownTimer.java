package app.activities;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ads.CountdownTextHelper;

/**
 * A custom implementation of the CountDownTimer class used by the {@link BaseVpnActivity}.
 * <p>
 * This timer shows the remaining seconds in the label and, when finished, shows the button and hides the label.
 */
public class HostCountdownTimer extends CountDownTimer {
    public final TextView label;
    public final Button button;

    public HostCountdownTimer(BaseVpnActivity vpnActivity, long startTime, long interval, TextView label, Button button) {
        super(startTime, interval);
        this.label = label;
        this.button = button;
    }

    @Override
    public void onFinish() {
        // When the countdown ends the button takes the place of the hidden label.
        button.setVisibility(View.VISIBLE);
        label.setVisibility(View.GONE);
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The division truncates, so 2500 ms shows as 2 seconds.
        long secondsUntilFinished = millisUntilFinished / 1000;
        CountdownTextHelper.setCountdownText("", secondsUntilFinished, label);
    }
}
