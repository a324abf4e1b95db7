/*
 * Binds the main menu screen's DrawerLayout root, its navigation view and a nested app-bar
 * binding. bind finds the appbar child first and binds it through AppBarBinding.bind, then finds
 * nav_view. If either lookup returns null, it throws one exception naming the tracked id. The root
 * is stored twice, as rootView and as drawerLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import all.backup.restore.R;

/** Binding of layout activity_main_menu: the drawer holding the app bar and the navigation view. */
public final class ActivityMainMenuBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarBinding appbar;

  /**
   * Always the same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  public ActivityMainMenuBinding(@NonNull DrawerLayout rootView, @NonNull AppBarBinding appbar,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches by hand below. A true attachToParent with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMenuBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so if nav_view is absent after appbar was found, the
    // message names nav_view.
    int id = R.id.appbar;
    View appbar = ViewBindings.findChildViewById(rootView, id);
    if (appbar != null) {
      // The app bar is bound before nav_view is checked, so an error inside AppBarBinding.bind
      // comes first.
      AppBarBinding appbarBinding = AppBarBinding.bind(appbar);
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView != null) {
        // A single cast supplies both rootView and drawerLayout; a root of another type throws a
        // ClassCastException here.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        return new ActivityMainMenuBinding(drawerLayout, appbarBinding, drawerLayout, navView);
      }
    }
    // Reached only when a lookup returned null. getResourceName turns the tracked id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
