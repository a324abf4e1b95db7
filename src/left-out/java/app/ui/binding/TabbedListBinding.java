/*
 * Groups typed references to a tabbed screen's views: a CoordinatorLayout root, a TabLayout, a
 * Toolbar and a nested TabbedListContentBinding reached through include. Callers fill it through
 * the constructor and display the view from getRoot().
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabbedListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TabbedListContentBinding include;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  public TabbedListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabbedListContentBinding include,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    // Each argument is stored as given, because @NonNull only informs lint and nothing here
    // rejects a null.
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
