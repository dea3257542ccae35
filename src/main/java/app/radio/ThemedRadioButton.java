/*
 * A radio button with Material theming. Before the superclass is built, the context is wrapped
 * with a theme overlay. The MaterialRadioButton attributes are then read for an explicit button
 * tint and the useMaterialThemeColors flag. When the flag is set and no tint was given, attaching
 * to a window installs a tint list made from the theme's activated, on-surface and surface colors.
 * That list is built once and cached in tintList.
 */
package app.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import dalmenia.vconnect.freeplay.R;

public class ThemedRadioButton extends AppCompatRadioButton {
   /**
    * Each of the four state specs fixes both enabled and checked, so exactly one matches any
    * state; a negative id means the state must be absent. Their order pairs index by index with
    * the colors array built below.
    */
   public static final int[][] CHECKED_STATES = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
   public boolean useMaterialThemeColors;
   public ColorStateList tintList;

   public ThemedRadioButton(Context context, AttributeSet attrs) {
      // The wrap must happen inside the super call, so that getContext() below returns the themed
      // context used to resolve the attributes.
      super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs, R.attr.radioButtonStyle);
      Context themedContext = this.getContext();
      TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
      if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
         CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, R.styleable.MaterialRadioButton_buttonTint));
      }

      this.useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
      // Recycled after the last read; the TypedArray must not be used afterwards.
      attributes.recycle();
   }

   private ColorStateList getMaterialThemeColorsTintList() {
      if (this.tintList == null) {
         // Colors are resolved once from this view's themed context, so later theme changes do not
         // reach the cached list.
         int controlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
         int onSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
         int backgroundColor = MaterialColors.getColor(this, R.attr.colorSurface);
         int[][] states = CHECKED_STATES;
         int[] colors = new int[states.length];
         // layer(background, overlay, alpha) composites the overlay color at that alpha over the
         // surface color. Enabled and checked gets the full activated color, enabled and unchecked
         // gets on-surface at 54%, and both disabled states get on-surface at 38%.
         colors[0] = MaterialColors.layer(backgroundColor, controlActivated, 1.0F);
         colors[1] = MaterialColors.layer(backgroundColor, onSurface, 0.54F);
         colors[2] = MaterialColors.layer(backgroundColor, onSurface, 0.38F);
         colors[3] = MaterialColors.layer(backgroundColor, onSurface, 0.38F);
         this.tintList = new ColorStateList(states, colors);
      }

      return this.tintList;
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Apply the theme tint only when no button tint was set explicitly
      if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;
      ColorStateList tintList = null;
      if (useMaterialThemeColors) {
         tintList = this.getMaterialThemeColorsTintList();
      }

      // Passing false sets a null tint, which clears any tint, including one read from XML in the
      // constructor.
      CompoundButtonCompat.setButtonTintList(this, tintList);
   }
}
