/*
 * Builds and updates a button's background out of Material shape drawables. rebuildBackground
 * stacks a transparent surface-stroke layer under the tinted, stroked fill, wraps them in insets,
 * adds a ripple, and keeps the outer drawable in layerDrawable. The getters find the fill, stroke
 * and top layers again by index inside that stack, so setShapeAppearance and updateColors reach
 * the drawables the last rebuild made. Until the first rebuild layerDrawable is null, and those
 * methods change only the stored fields.
 */
package app.ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;

import dalmenia.vconnect.freeplay.R;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

public class MaterialButtonHelper {
    /**
     * Chooses which drawable layout rebuildBackground builds, and so which path the layer getters
     * take. It is read once, when the class loads.
     */
    public static final boolean lollipopOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    public final MaterialButton button;

    /**
     * Every shape drawable the helper creates uses this model; setShapeAppearance also pushes it
     * to layers that already exist.
     */
    public ShapeAppearanceModel shapeAppearance;

    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;

    public int cornerRadius;
    public ColorStateList rippleColor;
    public int strokeWidth;
    public ColorStateList strokeColor;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public boolean useSurfaceColor = false;
    public boolean backgroundInitialized = false;
    public Drawable rippleMask;
    public int elevation;
    public boolean isCheckable = false;
    public boolean isPressed;
    public LayerDrawable layerDrawable;


    /**
     * Stores the model for later rebuilds and updates the fill, the bottom stroke layer and the
     * top layer in place. Before any rebuild each getter returns null, and only the field changes.
     */
    public void setShapeAppearance(@NonNull ShapeAppearanceModel value) {
        shapeAppearance = value;

        if (getBackgroundDrawable() != null) {
            getBackgroundDrawable().setShapeAppearanceModel(value);
        }

        if (getStrokeDrawable() != null) {
            getStrokeDrawable().setShapeAppearanceModel(value);
        }

        if (getShapeDrawable() != null) {
            getShapeDrawable().setShapeAppearanceModel(value);
        }
    }

    /**
     * Moves the padding by the change in inset so content keeps its place inside the inset
     * background. With an old insetTop of 4, a new top of 6 and paddingTop 10, the new top padding
     * is 12; start and end padding stay unchanged.
     */
    public final void adjustPadding(int top , int bottom) {
        int paddingStart = ViewCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();

        // The old insets are saved before the fields are overwritten, because the padding step
        // needs the difference between old and new.
        int saveInsetTop = insetTop;
        int saveInsetBottom = insetBottom;
        insetBottom = bottom;
        insetTop = top;

        // The rebuild reads the inset fields, so they are assigned before it runs.
        if (!backgroundInitialized) {
            rebuildBackground();
        }

        ViewCompat.setPaddingRelative(
                button,
                paddingStart,
                (paddingTop + top - saveInsetTop),
                paddingEnd,
                (paddingBottom + bottom - saveInsetBottom));
    }

    /**
     * Each call creates new drawables from the current fields and replaces the button background,
     * dropping the previous stack and any changes made directly to it.
     */
    public final void rebuildBackground() {
        MaterialShapeDrawable bgDrawable = new MaterialShapeDrawable(shapeAppearance);
        bgDrawable.initializeElevationOverlay(button.getContext());
        DrawableCompat.setTintList(bgDrawable, backgroundTint);
        if (backgroundTintMode != null) {
            DrawableCompat.setTintMode(bgDrawable, backgroundTintMode);
        }
        bgDrawable.setStroke(strokeWidth, strokeColor);

        Drawable buttonDrawableForV21;
        Drawable materialDrawable;
        MaterialShapeDrawable drawableForV21 = new MaterialShapeDrawable(shapeAppearance);
        // This layer's fill stays transparent. Its stroke takes the surface color only
        // when useSurfaceColor is set, and is transparent otherwise.
        drawableForV21.setTint(Color.TRANSPARENT);
        // The bottom layer's stroke is the theme surface color when useSurfaceColor is set, and
        // transparent otherwise.
        int backgroundColor =
                useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
        drawableForV21.setStroke(strokeWidth, backgroundColor);

        // On Lollipop and later a platform RippleDrawable wraps the inset two-layer stack. Its
        // mask is a white-tinted copy of the shape, which clips the ripple to the button outline,
        // and layerDrawable holds the RippleDrawable itself.
        if (lollipopOrLater) {
            buttonDrawableForV21 = new MaterialShapeDrawable(shapeAppearance);
            this.rippleMask = buttonDrawableForV21;
            DrawableCompat.setTint(rippleMask, Color.WHITE);
            materialDrawable = layerDrawable = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{drawableForV21, bgDrawable}), insetLeft, insetTop, insetRight, insetBottom), rippleMask);
        } else {
            // Below Lollipop the ripple is a third layer in a plain LayerDrawable, tinted with the
            // ripple color, and the insets wrap the whole stack. This is why the getters follow a
            // different path in each case.
            buttonDrawableForV21 = new RippleDrawableCompat(shapeAppearance);
            this.rippleMask = buttonDrawableForV21;
            DrawableCompat.setTintList(rippleMask, RippleUtils.sanitizeRippleDrawableColor(rippleColor));
            // Add a transparent layer as the first layer.
            layerDrawable =
                    new LayerDrawable(new Drawable[]{drawableForV21, bgDrawable, rippleMask});
            materialDrawable =
                    new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        }

        button.setBackgroundDrawable(materialDrawable);

        // Elevation goes to the fill layer, found through the getter after the new stack is
        // stored.
        MaterialShapeDrawable backgroundDrawable = getBackgroundDrawable();
        if (backgroundDrawable != null) {
            backgroundDrawable.setElevation(elevation);
        }
    }

    public MaterialButtonHelper(MaterialButton button, @NonNull ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }


    /**
     * Returns the top layer: index 2, the ripple layer, when there are three layers (below
     * Lollipop), and otherwise index 1, which in a RippleDrawable is the mask. It returns null
     * when there is no stack or when it has one layer or none.
     */
    public Shapeable getShapeDrawable() {
        return layerDrawable != null && layerDrawable.getNumberOfLayers() > 1
                ? (Shapeable)
                (layerDrawable.getNumberOfLayers() > 2
                        ? layerDrawable.getDrawable(2)
                        : layerDrawable.getDrawable(1))
                : null;
    }
    public MaterialShapeDrawable getBackgroundDrawable() {
        return getMaterialDrawable(false);
    }

    /**
     * Returns the fill (forceStroke false, index 1) or the transparent surface-stroke layer
     * (forceStroke true, index 0) from the two-drawable stack, or null before the first rebuild.
     */
    public final MaterialShapeDrawable getMaterialDrawable(boolean forceStroke) {
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }

        // On Lollipop and later the stack is nested: RippleDrawable layer 0 is the InsetDrawable,
        // and its inner drawable is the LayerDrawable. Below Lollipop layerDrawable is the stack
        // itself.
        LayerDrawable doubleStackLayerDrawable =
                lollipopOrLater ? (LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)) .getDrawable() : this.layerDrawable;
        int strokeIndex = !forceStroke ? 1 : 0;

        return (MaterialShapeDrawable) doubleStackLayerDrawable.getDrawable(strokeIndex);
    }

    public final MaterialShapeDrawable getStrokeDrawable() {
        return getMaterialDrawable(true);
    }

    /**
     * Reapplies the stroke width and color to the fill, and the surface or transparent stroke to
     * the bottom layer, without rebuilding. Nothing changes before the first rebuild.
     */
    public final void updateColors() {
        MaterialShapeDrawable backgroundDrawable = getBackgroundDrawable();
        MaterialShapeDrawable strokeDrawable = getStrokeDrawable();
        if (backgroundDrawable != null) {
            backgroundDrawable.setStroke(strokeWidth, strokeColor);
            if (strokeDrawable != null) {
                int backgroundColor =
                        useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
                strokeDrawable.setStroke(strokeWidth, backgroundColor);
            }
        }
    }

}
