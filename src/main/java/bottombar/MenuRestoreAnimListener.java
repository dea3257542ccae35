package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuRestoreAnimListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int menuOffset;
    public final boolean animate;
    /**
     * onAnimationEnd still fires after a cancel, so this flag keeps a cancelled run from touching
     * the menu.
     */
    public boolean cancelled;

    public MenuRestoreAnimListener(BottomAppBar bar, ActionMenuView menuView, int menuOffset, boolean animate) {
        this.bar = bar;
        this.menuView = menuView;
        this.menuOffset = menuOffset;
        this.animate = animate;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            int pendingAction = bar.d0;
            boolean shouldAnimate = pendingAction != 0;
            // d0 is consumed once: it is zeroed before the menu is cleared and n runs, so a later
            // end does not apply it again.
            if (pendingAction != 0) {
                bar.d0 = 0;
                bar.getMenu().clear();
                bar.n(pendingAction);
            }

            MenuTranslateRunnable task = new MenuTranslateRunnable(bar, menuView, menuOffset, animate);
            if (shouldAnimate) {
                // We need to run the animation after the menu items are laid out
                menuView.post(task);
            } else {
                task.run();
            }
        }
    }
}
