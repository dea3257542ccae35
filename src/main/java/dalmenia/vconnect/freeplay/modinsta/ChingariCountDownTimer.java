/*
 * Counts down over a fixed time: each tick writes the remaining whole seconds into countdownText,
 * and when time runs out the text is hidden and actionButton is shown.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ads.CountdownTextHelper;

public class ChingariCountDownTimer extends CountDownTimer {

    public final TextView countdownText;
    public final Button actionButton;

    public ChingariCountDownTimer(ChingariDownActivity activity, long totalTime, long interval, TextView countdownText, Button actionButton) {
        super(totalTime, interval);
        this.countdownText = countdownText;
        this.actionButton = actionButton;
    }

    @Override
    public void onFinish() {
        actionButton.setVisibility(View.VISIBLE);
        countdownText.setVisibility(View.GONE);
        this.cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 4500 ms left shows 4 and 999 ms shows 0.
        CountdownTextHelper.setCountdownText("", millisUntilFinished / 1000, countdownText);
    }
}
