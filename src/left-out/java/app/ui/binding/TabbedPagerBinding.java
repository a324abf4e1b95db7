/*
 * Holds a tabbed screen's views for direct access: a CoordinatorLayout root, a TabLayout, a
 * Toolbar and a nested TabbedPagerContentBinding under include. The fields are set once in the
 * constructor and never reassigned, since all are final.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabbedPagerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TabbedPagerContentBinding include;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  public TabbedPagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabbedPagerContentBinding include,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    // The arguments are stored without checks, so a null passed here is kept despite the @NonNull
    // marks.
    this.rootView = rootView;
    this.include = include;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
