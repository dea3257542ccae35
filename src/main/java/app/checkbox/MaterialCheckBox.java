package app.checkbox;

import a6.k_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import c6.c_2;

import app.resources.b_2;

import dalmenia.vconnect.freeplay.R;

public class MaterialCheckBox extends AppCompatCheckBox {

    /**
     * Row order in this table must match the order of colors filled in below, since each row is
     * paired with the color at the same index.
     */
    public static final int[][] colorStates = new int[][]{
            // The order here is important. The first that matches is applied.
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    /**
     * The wrapped context applies the Material checkbox style before the superclass reads
     * attributes, so theme colors resolve against it.
     */
    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(
                k6.a_2.a(context, attrs, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox),
                attrs,
                R.attr.checkboxStyle);

        Context context2 = getContext();

        TypedArray attributes =
                k_2.d(
                        context2,
                        attrs,
                        i5.a_2.q,
                        R.attr.checkboxStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_CheckBox);

        // Index 0 is read as a button tint list and index 1 as the theme-colors flag; both indices
        // depend on the order of the attribute array passed above.
        if (attributes.hasValue(0)) {
            n0.c_2.c(this, c_2.a(context2, attributes, 0));
        }
        useMaterialThemeColors = attributes.getBoolean(1, false);

        // The typed array must be recycled after the last read; reading from it afterwards is not
        // allowed.
        attributes.recycle();
    }

    /**
     * Built once and cached, so a later theme change will not be reflected until tintList is
     * cleared.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int[][] states = colorStates;
            int[] colors = new int[states.length];

            int colorControlActivated = b_2.e(this, R.attr.colorControlActivated);
            int colorSurface = b_2.e(this, R.attr.colorSurface);
            int colorOnSurface = b_2.e(this, R.attr.colorOnSurface);
            // Use the normal color for the enabled checked state
            colors[0] = b_2.j(colorSurface, colorControlActivated, 1.0f);
            // Unchecked enabled boxes blend the on-surface color at 54% over the surface; disabled
            // states use 38% whether checked or not.
            colors[1] = b_2.j(colorSurface, colorOnSurface, 0.54f);
            colors[2] = b_2.j(colorSurface, colorOnSurface, 0.38f);
            colors[3] = b_2.j(colorSurface, colorOnSurface, 0.38f);

            tintList = new ColorStateList(states, colors);
        }
        return tintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Only applies theme colors when no tint was set, so an explicit tint from XML or code is
        // kept.
        if (useMaterialThemeColors && n0.c_2.b(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint entirely rather than restoring any earlier one.
        n0.c_2.c(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
