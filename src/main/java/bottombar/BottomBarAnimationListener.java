package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Every start bumps c0 and every end runs x. A cancelled animator still receives onAnimationEnd,
 * so the two calls stay paired.
 */
public class BottomBarAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomBarAnimationListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bar.c0++;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.x(bar);
        bar.U = null;
    }
}
