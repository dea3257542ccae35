/*
 * Counts down on a label and, when the time runs out, hides the label and shows the button in its
 * place.
 */
package app.favorites;

public class ButtonCountdownTimer
      extends android.os.CountDownTimer
  {
    public final android.widget.Button button;
    public final android.widget.TextView label;

    public ButtonCountdownTimer (DpFavoritesFragment fragment, long millisInFuture, long countDownInterval, android.widget.TextView label, android.widget.Button button) {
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
      // Integer division truncates, so 2999 ms left shows as 2 seconds and the last tick below
      // 1000 ms shows 0.
      final long seconds = millisUntilFinished / 1000;
      app.ads.CountdownTextHelper.setCountdownText("", seconds, label);
    }
  }
