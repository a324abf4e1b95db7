/*
 * Holds references to a settings-style panel under a LinearLayout root: one action MaterialButton,
 * five CardViews, a Chip and a ChipGroup, option and empty-state LinearLayouts, five numbered
 * CheckBoxes, a Toolbar and two TextViews. All of them arrive through one nineteen-argument
 * constructor and are never reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final CardView cardPrimary;

  @NonNull
  public final CardView cardSecondary;

  @NonNull
  public final CardView cardTertiary;

  @NonNull
  public final CardView cardQuaternary;

  @NonNull
  public final LinearLayout optionContainer;

  /**
   * cardExtra follows optionContainer rather than the four other cards, the same placement as
   * cardWifi in SettingsDialogBinding.
   */
  @NonNull
  public final CardView cardExtra;

  @NonNull
  public final Chip chip;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView titleText;

  /**
   * checkBoxOne to checkBoxFive are numbered, and their names do not say which option each one
   * controls.
   */
  @NonNull
  public final CheckBox checkBoxOne;

  @NonNull
  public final CheckBox checkBoxTwo;

  @NonNull
  public final CheckBox checkBoxThree;

  @NonNull
  public final CheckBox checkBoxFour;

  @NonNull
  public final CheckBox checkBoxFive;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView headerText;

  /**
   * Arguments bind by position. The four leading CardViews, the five CheckBoxes, and titleText
   * with headerText share types, so mis-ordered arguments compile and attach fields to the wrong
   * views.
   */
  public SettingsItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull CardView cardPrimary, @NonNull CardView cardSecondary, @NonNull CardView cardTertiary,
      @NonNull CardView cardQuaternary, @NonNull LinearLayout optionContainer,
      @NonNull CardView cardExtra, @NonNull Chip chip, @NonNull ChipGroup chipGroup,
      @NonNull LinearLayout emptyContainer, @NonNull TextView titleText,
      @NonNull CheckBox checkBoxOne, @NonNull CheckBox checkBoxTwo, @NonNull CheckBox checkBoxThree,
      @NonNull CheckBox checkBoxFour, @NonNull CheckBox checkBoxFive, @NonNull Toolbar toolbar,
      @NonNull TextView headerText) {
    // Each argument is stored as given, because @NonNull is not checked at run time.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardPrimary = cardPrimary;
    this.cardSecondary = cardSecondary;
    this.cardTertiary = cardTertiary;
    this.cardQuaternary = cardQuaternary;
    this.optionContainer = optionContainer;
    this.cardExtra = cardExtra;
    this.chip = chip;
    this.chipGroup = chipGroup;
    this.emptyContainer = emptyContainer;
    this.titleText = titleText;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.checkBoxThree = checkBoxThree;
    this.checkBoxFour = checkBoxFour;
    this.checkBoxFive = checkBoxFive;
    this.toolbar = toolbar;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
