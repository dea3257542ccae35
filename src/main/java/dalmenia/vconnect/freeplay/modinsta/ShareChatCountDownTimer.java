/*
 * Drives a countdown: each tick shows the whole seconds left in countdownText. On finish the text
 * view is removed from layout and actionButton becomes visible.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ads.CountdownTextHelper;

public class ShareChatCountDownTimer extends CountDownTimer {
    public final TextView countdownText;
    public final Button actionButton;

    public ShareChatCountDownTimer(ShareChatDownActivity activity, long duration, long interval,
                            TextView textView, Button button) {
        super(duration, interval);
        countdownText = textView;
        actionButton = button;
    }

    @Override
    public void onFinish() {
        actionButton.setVisibility(View.VISIBLE);
        countdownText.setVisibility(View.GONE);
        cancel();
    }

    @Override
    public void onTick(long ms) {
        // Dividing by 1000 truncates, so 2999 ms left displays 2.
        CountdownTextHelper.setCountdownText("", ms / 1000, countdownText);
    }
}
