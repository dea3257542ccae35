package app.activities;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ads.CountdownTextHelper;

import dalmenia.vconnect.freeplay.myacti.DownStartActivity;

/**
 * A custom implementation of the CountDownTimer class used by the {@link DownStartActivity}.
 * <p>
 * This timer shows the remaining seconds in the label and, when finished, shows the button and hides the label.
 */
public class DownStartCountdownTimer extends CountDownTimer {
    public final TextView label;
    public final Button button;

    public DownStartCountdownTimer(DownStartActivity downStartActivity, long startTime, long interval, TextView label, Button button) {
        super(startTime, interval);
        this.label = label;
        this.button = button;
    }

    @Override
    public void onFinish() {
        // The button is revealed only after the countdown ends, and the label is then removed from
        // the layout.
        button.setVisibility(View.VISIBLE);
        label.setVisibility(View.GONE);
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The division floors, so 1999 ms shows as 1 second and the final second shows 0.
        long secondsUntilFinished = millisUntilFinished / 1000;
        CountdownTextHelper.setCountdownText("", secondsUntilFinished, label);
    }
}
