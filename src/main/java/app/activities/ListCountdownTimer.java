/*
 * Countdown for a ListOptionActivity dialog. Each tick shows the remaining whole seconds, and when
 * it finishes the button appears and the count text hides.
 */
package app.activities;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ads.CountdownTextHelper;
import dalmenia.vconnect.freeplay.myacti.ListOptionActivity;

/**
 * A countdown that shows the button and hides the count text when it ends.
 */
public class ListCountdownTimer extends CountDownTimer {
    public final TextView timerText;
    public final Button button;

    /**
     * The activity argument is accepted but not stored.
     */
    public ListCountdownTimer(ListOptionActivity activity, long millisInFuture,
                              long countDownInterval, TextView timerText, Button button) {
        super(millisInFuture, countDownInterval);
        this.timerText = timerText;
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 2999 ms left passes 2.
        CountdownTextHelper.setCountdownText("", millisUntilFinished / 1000, timerText);
    }

    @Override
    public void onFinish() {
        button.setVisibility(View.VISIBLE);
        timerText.setVisibility(View.GONE);
        cancel();
    }
}
