/*
 * Holds a tabbed screen's CoordinatorLayout root, TabLayout and Toolbar, plus include typed as
 * TabbedListContentBinding. That is the same nested type TabbedListBinding uses, so code that
 * works on one include also works on the other.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabbedSearchBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TabbedListContentBinding include;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  public TabbedSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabbedListContentBinding include,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    // The values are assigned exactly as passed, and @NonNull does not stop a null from being
    // stored.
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
