/*
 * Wraps one ConstraintLayout that serves as both the root and the main view.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of the app bar's content area (R.id.content), which also is its own main view. */
public final class AppbarContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  public AppbarContentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarContentBinding bind(@NonNull View rootView) {
    // No children are looked up, so bind cannot report a missing view; a root of any other type
    // fails this cast with ClassCastException.
    ConstraintLayout main = (ConstraintLayout) rootView;
    return new AppbarContentBinding(main, main);
  }
}
