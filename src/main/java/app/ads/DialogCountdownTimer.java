package app.ads;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Counts down on the exit dialog and reveals the close button when time runs out.
 */
public class DialogCountdownTimer extends CountDownTimer {

    public final TextView countView;
    public final Button closeButton;

    /**
     * Creates a countdown that updates {@code countView} every tick and reveals {@code closeButton}
     * once the timer completes.
     */
    public DialogCountdownTimer(ExitAdDialog dialog, long millisInFuture, long countDownInterval,
                                TextView countView, Button closeButton) {
        super(millisInFuture, countDownInterval);
        this.countView = countView;
        this.closeButton = closeButton;
    }

    /**
     * The close button stays hidden until the countdown ends.
     */
    public void onFinish() {
        closeButton.setVisibility(View.VISIBLE);
        countView.setVisibility(View.GONE);
        cancel();
    }

    /**
     * Integer division truncates, so 4999 ms shows 4.
     */
    public void onTick(long millisUntilFinished) {
        CountdownTextHelper.setCountdownText("", millisUntilFinished / 1000, countView);
    }

    /** The same countdown for a screen's own promo dialog (the video lists). */
    public DialogCountdownTimer(Activity owner, long millisInFuture, long countDownInterval,
                                TextView countView, Button closeButton) {
        this((ExitAdDialog) null, millisInFuture, countDownInterval, countView, closeButton);
    }
}
