/*
 * Navigation listener that sets MainMenu's toolbar title to the app name on the home destination
 * and to the settings label on the settings destination.
 */
package app.backup.actions;

import all.backup.restore.R;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.us.backup.ui.MainMenu;

import kotlin.jvm.internal.Intrinsics;

public final class MenuDestinationListener implements NavController.OnDestinationChangedListener {

	public MenuDestinationListener(MainMenu mainMenu) {
		this.activity = mainMenu;
	}

	public final MainMenu activity;

	@Override
	public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
		MainMenu mainMenu = activity;
		int mainMenuRequestcode = MainMenu.menuTag;
		Intrinsics.checkNotNullParameter(mainMenu, "this$0");
		Intrinsics.checkNotNullParameter(navController, "controller");
		Intrinsics.checkNotNullParameter(navDestination, "destination");
		int id = navDestination.getId();
		// Any other destination leaves the title as it was last set.
		if (id == R.id.nav_home) {
			mainMenu.getBinding().appbar.tvTitle.setText(mainMenu.getString(R.string.app_name));
		} else if (id == R.id.nav_settings) {
			mainMenu.getBinding().appbar.tvTitle.setText(mainMenu.getString(R.string.setttings));
		}
	}
}
