/*
 * Holds a drawer screen's views: a DrawerLayout root, a second DrawerLayout field, a
 * NavigationView and a nested LottieEmptyBinding under include.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

public final class DrawerNavBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final LottieEmptyBinding include;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  /**
   * rootView and drawerLayout are separate parameters, and nothing here requires them to be the
   * same view. Pass the view that getRoot() should return as rootView.
   */
  public DrawerNavBinding(@NonNull DrawerLayout rootView, @NonNull LottieEmptyBinding include,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.include = include;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
