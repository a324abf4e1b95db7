/*
 * Keeps the same four views as ThreeListBinding: a LinearLayout root, two LinearLayout containers
 * and a RecyclerView. The two classes are distinct types, so one cannot be passed where the other
 * is expected.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TripleListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final RecyclerView resultList;

  /**
   * Arguments bind by position, and the first three share a type; they are stored without null
   * checks.
   */
  public TripleListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstContainer,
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
