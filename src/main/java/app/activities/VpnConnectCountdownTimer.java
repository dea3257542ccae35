package app.activities;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ads.CountdownTextHelper;

import dalmenia.vconnect.freeplay.myacti.VpnConnectActivity;

/**
 * A custom implementation of the CountDownTimer class used by the {@link VpnConnectActivity}.
 * <p>
 * This timer shows the remaining seconds in the label and, when finished, shows the button and hides the label.
 */
public class VpnConnectCountdownTimer extends CountDownTimer {
    public final TextView label;
    public final Button button;

    public VpnConnectCountdownTimer(VpnConnectActivity activity, long startTime, long interval, TextView label, Button button) {
        super(startTime, interval);
        this.label = label;
        this.button = button;
    }

    @Override
    public void onFinish() {
        // The button is only revealed once the full countdown has run.
        button.setVisibility(View.VISIBLE);
        label.setVisibility(View.GONE);
        // The cancel() call is redundant after the timer finishes, and it leaves no timer running.
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the value, so 4999 ms shows as 4 seconds.
        long secondsUntilFinished = millisUntilFinished / 1000;
        CountdownTextHelper.setCountdownText("", secondsUntilFinished, label);
    }
}
