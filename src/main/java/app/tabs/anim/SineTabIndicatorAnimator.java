package app.tabs.anim;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.anim.Interpolation;
import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

/**
 * Moves the tab indicator with sine easing, so its two edges travel at different rates and the
 * indicator stretches mid-swipe.
 */
public class SineTabIndicatorAnimator extends TabIndicatorInterpolator {
    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        // Bounds of the tab being left; offset 0 maps here.
        RectF startBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view);
        // Bounds of the target tab; offset 1 maps here.
        RectF endBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view2);
        float leftFraction;
        float rightFraction;
        // The leading edge eases out, the trailing edge eases in
        if (startBounds.left < endBounds.left) {
            leftFraction = easeInSine(f);
            // Ease-out sine: sin(f*pi/2). At f = 0.5 this is about 0.707, ahead of the ease-in
            // value of about 0.293.
            rightFraction = (float) Math.sin((f * 3.141592653589793d) / 2.0d);
        } else {
            leftFraction = (float) Math.sin((f * 3.141592653589793d) / 2.0d);
            rightFraction = easeInSine(f);
        }
        // Only left and right change; the drawable keeps its current top and bottom.
        drawable.setBounds(Interpolation.lerp((int) startBounds.left, (int) endBounds.left, leftFraction), drawable.getBounds().top, Interpolation.lerp((int) startBounds.right, (int) endBounds.right, rightFraction), drawable.getBounds().bottom);
    }

    /**
     * Returns 0 at f = 0 and 1 at f = 1, about 0.293 at f = 0.5.
     */
    public static float easeInSine(float f) {
        return (float) (1.0d - Math.cos((f * 3.141592653589793d) / 2.0d));
    }
}
