/*
 * Counts down on a text view and then swaps it for a button. Each tick writes the remaining whole
 * seconds through CountdownTextHelper. At the end the button appears and the text is removed from
 * the layout.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ads.CountdownTextHelper;

public class ViewSwapCountdownTimer extends CountDownTimer {
    public final TextView countdownText;
    public final Button actionButton;

    public ViewSwapCountdownTimer(android.app.Activity activity, long millisInFuture, long countDownInterval, TextView view, Button btn) {
        super(millisInFuture, countDownInterval);
        this.countdownText = view;
        this.actionButton = btn;
    }

    @Override
    public void onFinish() {
        actionButton.setVisibility(View.VISIBLE);
        countdownText.setVisibility(View.GONE);
        this.cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 4,999 ms remaining shows as 4 seconds.
        CountdownTextHelper.setCountdownText("", millisUntilFinished / 1000, countdownText);
    }
}
