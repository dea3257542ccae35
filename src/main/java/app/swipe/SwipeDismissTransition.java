package app.swipe;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Accessibility command that dismisses a view by sliding it out of sight.
 * It implements the {@link AccessibilityViewCommand} interface.
 */
public class SwipeDismissTransition implements AccessibilityViewCommand {

    public final SwipeDismissBehavior behavior;
    public final int swipeDirection;

    /**
     * Constructor for SwipeDismissTransition.
     *
     * @param behavior The SwipeDismissBehavior associated with this transition.
     * @param swipeDirection The swipe direction set on that behavior.
     */
    public SwipeDismissTransition(SwipeDismissBehavior behavior, int swipeDirection) {
        this.behavior = behavior;
        this.swipeDirection = swipeDirection;
    }

    /**
     * Moves the view sideways by its own width and makes it transparent. The side
     * depends on the swipe direction of the behavior and the layout direction of the view.
     *
     * @param view      The view to dismiss.
     * @param arguments The command arguments (not used).
     * @return {@code true} if the behavior allows the view to be swiped away, {@code false} otherwise
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // Without a dismissable view the command reports failure and leaves the view untouched, so
        // accessibility services see the action as not handled.
        if (!behavior.canSwipeDismissView(view)) return false;
        boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
        // Swipe direction 0 slides toward the start in right-to-left layouts; direction 1 slides
        // toward the start in left-to-right layouts. In every other case the view moves toward the
        // end.
        boolean start = (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl)
                || (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl);
        int width = view.getWidth();
        // A 300 px wide view moves by -300 toward the start or +300 toward the end, which places
        // it just outside its own bounds.
        if (start) width = -width;
        ViewCompat.offsetLeftAndRight(view, width);
        // A zero alpha hides the view even when its parent does not clip it after the offset.
        view.setAlpha(0);
        return true;
    }
}
