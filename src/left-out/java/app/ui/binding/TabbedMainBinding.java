/*
 * Keeps direct references to a tabbed screen: a CoordinatorLayout root, a TabLayout, a Toolbar and
 * a nested TabbedMainContentBinding under include. The constructor is the only place the fields
 * are set, and getRoot() returns the stored root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabbedMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TabbedMainContentBinding include;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  public TabbedMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabbedMainContentBinding include,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    // These are plain stores with no null checks; @NonNull is a lint hint and is not enforced at
    // run time.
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
