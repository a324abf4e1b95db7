/*
 * A radio button that can tint its button from theme colors. The constructor applies any tint
 * given in attributes and reads the flag for theme colors. The theme tint list is built lazily and
 * cached in tintList. It is applied when the flag is set, or on attach when no tint is present
 * yet.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.applovin.sdk.R;
import com.google.android.material.R$styleable;
import com.google.android.material.internal.s_2;

import f7.c_2;

public final class MaterialRadioButton extends AppCompatRadioButton {
   // Enabled/checked, enabled/unchecked, disabled/checked, disabled/unchecked.
   public static final int[][] STATES = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
   /**
    * Built on first use by getMaterialThemeColorsTintList and then reused for every later call.
    */
   @Nullable
   public ColorStateList tintList;
   public boolean useMaterialThemeColors;

   public MaterialRadioButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(m7.a_2.a(context, attrs, defStyleAttr, all.backup.restore.R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs, defStyleAttr);
      Context themedContext = this.getContext();
      TypedArray attributes = s_2.d(themedContext, attrs, R$styleable.v, defStyleAttr, all.backup.restore.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
      // An explicit tint set here makes the button tint non-null, so onAttachedToWindow will not
      // replace it with theme colors.
      if (attributes.hasValue(0)) {
         CompoundButtonCompat.setButtonTintList(this, c_2.a(themedContext, attributes, 0));
      }

      this.useMaterialThemeColors = attributes.getBoolean(1, false);
      attributes.recycle();
   }

   private ColorStateList getMaterialThemeColorsTintList() {
      if (this.tintList == null) {
         int colorControlActivated = x6.a_2.c(this, R.attr.colorControlActivated);
         int colorOnSurface = x6.a_2.c(this, all.backup.restore.R.attr.colorOnSurface);
         int colorSurface = x6.a_2.c(this, all.backup.restore.R.attr.colorSurface);
         int[][] states = STATES;
         // Colors line up row by row with STATES. The enabled checked state uses
         // colorControlActivated with 1.0, enabled unchecked uses colorOnSurface with 0.54, and
         // both disabled rows use colorOnSurface with 0.38. Each is passed with colorSurface to
         // x6.a_2.e.
         int[] colors = new int[]{x6.a_2.e(colorSurface, colorControlActivated, 1.0F), x6.a_2.e(colorSurface, colorOnSurface, 0.54F), x6.a_2.e(colorSurface, colorOnSurface, 0.38F), x6.a_2.e(colorSurface, colorOnSurface, 0.38F)};
         this.tintList = new ColorStateList(states, colors);
      }

      return this.tintList;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;
      if (useMaterialThemeColors) {
         CompoundButtonCompat.setButtonTintList(this, this.getMaterialThemeColorsTintList());
      } else {
         // Clearing sets the tint to null, which also drops any tint applied from attributes in
         // the constructor.
         CompoundButtonCompat.setButtonTintList(this, null);
      }
   }
}
