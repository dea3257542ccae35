/*
 * Counts down seconds on a label for the status screen and, at the end, hides the label and shows
 * the button.
 */
package app.favorites;

public class StatusButtonCountdownTimer
      extends android.os.CountDownTimer
  {
    public final android.widget.Button button;
    public final android.widget.TextView label;

    public StatusButtonCountdownTimer (StatusListFragment fragment, long millisInFuture, long countDownInterval, android.widget.TextView label, android.widget.Button button) {
      super(millisInFuture, countDownInterval);
      this.label = label;
      this.button = button;
    }

    @Override
    public void onFinish ()
    {
      button.setVisibility(android.view.View.VISIBLE);
      label.setVisibility(android.view.View.GONE);
      cancel();
    }

    @Override
    public void onTick (long millisUntilFinished)
    {
      // Integer division truncates, so 4500 ms left is shown as 4 seconds and any tick under 1000
      // ms is shown as 0.
      final long seconds = millisUntilFinished / 1000;
      app.ads.CountdownTextHelper.setCountdownText("", seconds, label);
    }
  }
