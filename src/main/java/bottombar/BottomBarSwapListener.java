package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * The same pairing applies here: c0 is raised on start, and x runs on end even after a cancel,
 * before V is cleared.
 */
public class BottomBarSwapListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomBarSwapListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bar.c0++;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.x(bar);

        bar.V = null;
    }
}
