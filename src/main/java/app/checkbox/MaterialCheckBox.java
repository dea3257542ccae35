/*
 * Checkbox that can tint its button with colors taken from the current theme. The constructor
 * wraps the context in a theme overlay, then reads an explicit buttonTint and the
 * useMaterialThemeColors flag. When the view attaches to a window, it applies the theme tint only
 * if the flag is on and no tint is set. The theme tint list is built lazily from colorStates and
 * cached in tintList.
 */
package app.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import dalmenia.vconnect.freeplay.R;

public class MaterialCheckBox extends AppCompatCheckBox {

    /**
     * Rows pair with the colors array in getMaterialThemeColorsTintList by index, so reordering
     * one means reordering the other.
     */
    public static final int[][] colorStates = new int[][]{
            // The order here is important. The first that matches is applied.
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };
    /**
     * Built once per view on first need and reused after that; a later change of theme colors does
     * not rebuild it.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        // The overlay has to wrap the context before super(), so that getContext() below and the
        // style lookups resolve against the overlaid theme.
        super(
                MaterialThemeOverlay.wrap(context, attrs, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox),
                attrs,
                R.attr.checkboxStyle);

        Context themedContext = getContext();

        TypedArray attributes =
                ThemeEnforcement.obtainStyledAttributes(
                        themedContext,
                        attrs,
                        R.styleable.MaterialCheckBox,
                        R.attr.checkboxStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_CheckBox);

        if (attributes.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, R.styleable.MaterialCheckBox_buttonTint));
        }
        // Defaults to false when the attribute is absent.
        useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);

        // The TypedArray must not be read after recycling, so both values are taken out first.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int[][] states = colorStates;
            int[] colors = new int[states.length];

            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            // Use the normal color for the enabled checked state
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
            // layer draws the second color at the given alpha over colorSurface. An enabled
            // unchecked box gets onSurface at 54%, and both disabled rows get it at 38%, so
            // checked and unchecked look alike when disabled.
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

            tintList = new ColorStateList(states, colors);
        }
        return tintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // An existing tint, from buttonTint or set in code, wins over the theme colors.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears any tint, including one read from buttonTint.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
