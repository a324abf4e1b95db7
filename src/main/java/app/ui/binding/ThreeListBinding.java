/*
 * Holds a LinearLayout root, two inner LinearLayout containers and a RecyclerView, all handed in
 * through the constructor; getRoot() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ThreeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final RecyclerView resultList;

  /**
   * The first three parameters are all LinearLayouts, so argument order alone decides which
   * becomes rootView, firstContainer or secondContainer.
   */
  public ThreeListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstContainer,
      @NonNull LinearLayout secondContainer, @NonNull RecyclerView resultList) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.resultList = resultList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
