/*
 * Holds references to a header screen: a CoordinatorLayout root, a nested ListScreenBinding under
 * include, a title TextView, a back AppCompatImageView and a Toolbar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageHeaderBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ListScreenBinding include;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only the include type sets this apart from BannerHeaderBinding and ContentHeaderBinding. The
   * arguments are stored as given, with no null check.
   */
  public ImageHeaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListScreenBinding include, @NonNull TextView titleText,
      @NonNull AppCompatImageView backImage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.include = include;
    this.titleText = titleText;
    this.backImage = backImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
