/*
 * Binds the main app bar layout: bind finds the content area, the premium animation view, the
 * toolbar and the title text under a CoordinatorLayout root and returns them together. No inflate
 * method is given, so callers pass in a view tree that is already inflated.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import all.backup.restore.R;

/** Binding of layout app_bar_main: toolbar with title and premium icon over the content area. */
public final class AppBarBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppbarContentBinding content;

  @NonNull
  public final LottieAnimationView drawerPremium;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  public AppBarBinding(@NonNull CoordinatorLayout rootView, @NonNull AppbarContentBinding content,
      @NonNull LottieAnimationView drawerPremium, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.drawerPremium = drawerPremium;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup returns null it still holds that
    // view's id for the message below; for example a missing toolbar leaves id equal to
    // R.id.toolbar.
    int id = R.id.content;
    View content = ViewBindings.findChildViewById(rootView, id);
    if (content != null) {
      id = R.id.drawer_premimum;
      LottieAnimationView drawerPremium = ViewBindings.findChildViewById(rootView, id);
      if (drawerPremium != null) {
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
          id = R.id.tvTitle;
          TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvTitle != null) {
            // The content area is bound only after all four lookups succeed;
            // AppbarContentBinding.bind casts it to ConstraintLayout, so a content view of another
            // type throws ClassCastException here.
            return new AppBarBinding((CoordinatorLayout) rootView, AppbarContentBinding.bind(content),
                drawerPremium, toolbar, tvTitle);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
