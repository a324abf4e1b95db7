/*
 * Holds references to an animated screen: a CoordinatorLayout root, a nested ConstraintPairBinding
 * under include, a LottieAnimationView, a Toolbar and a TextView named emptyText. All fields are
 * set once through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieEmptyBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintPairBinding include;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView emptyText;

  public LottieEmptyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintPairBinding include, @NonNull LottieAnimationView animationView,
      @NonNull Toolbar toolbar, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.include = include;
    this.animationView = animationView;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
