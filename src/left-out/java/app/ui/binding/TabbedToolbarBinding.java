/*
 * Gathers a tabbed screen's views into final fields: a CoordinatorLayout root, a TabLayout, a
 * Toolbar and a nested TabbedToolbarContentBinding under include. Callers build it with the
 * constructor and show the view returned by getRoot().
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabbedToolbarBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TabbedToolbarContentBinding include;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  public TabbedToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabbedToolbarContentBinding include,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    // No validation happens here; @NonNull only guides lint, so the fields hold whatever the
    // caller passed.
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
