/*
 * Holds references to a list panel under a LinearLayout root: a secondary LinearLayout, an apply
 * Button, a CheckBox, an empty-state LinearLayout and a RecyclerView. All are set once through the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TwoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout secondaryContainer;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RecyclerView resultList;

  /**
   * rootView, secondaryContainer and emptyContainer are all LinearLayouts, with applyButton and
   * checkBox between the last two. Their positions must match the intended fields, and nothing
   * checks for null.
   */
  public TwoListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout secondaryContainer, @NonNull Button applyButton,
      @NonNull CheckBox checkBox, @NonNull LinearLayout emptyContainer,
      @NonNull RecyclerView resultList) {
    this.rootView = rootView;
    this.secondaryContainer = secondaryContainer;
    this.applyButton = applyButton;
    this.checkBox = checkBox;
    this.emptyContainer = emptyContainer;
    this.resultList = resultList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
