/*
 * Holds references to a chip-filter panel under a LinearLayout root: an apply Button, a select-all
 * CheckBox, a Chip and a ChipGroup, two LinearLayout containers, a RecyclerView for results, and
 * title and count TextViews.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final LinearLayout chipContainer;

  @NonNull
  public final CheckBox selectAllCheckBox;

  /**
   * A single Chip is kept apart from chipGroup, and nothing here links the two, so callers reach
   * this chip only through this field.
   */
  @NonNull
  public final Chip chip;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  /**
   * The constructor takes ten positional parameters, several of which share a type (chipContainer
   * and filterContainer, titleText and countText). Swapped arguments compile without error, so the
   * order must match the field names.
   */
  public ChipFilterBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
      @NonNull LinearLayout chipContainer, @NonNull CheckBox selectAllCheckBox, @NonNull Chip chip,
      @NonNull ChipGroup chipGroup, @NonNull LinearLayout filterContainer,
      @NonNull RecyclerView resultList, @NonNull TextView titleText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.chipContainer = chipContainer;
    this.selectAllCheckBox = selectAllCheckBox;
    this.chip = chip;
    this.chipGroup = chipGroup;
    this.filterContainer = filterContainer;
    this.resultList = resultList;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
