/*
 * Keeps the MainMenu app-bar title in step with navigation. Each destination change sets the title
 * to the app name for the home destination, or to the settings string for the settings
 * destination.
 */
package app.ui.listeners;

import all.backup.restore.R;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.us.backup.ui.MainMenu;

import f.b_2;

public final class MainMenuDestinationListener implements NavController.OnDestinationChangedListener {
    public final MainMenu mainMenu;

    public MainMenuDestinationListener(MainMenu mainMenu) {
        this.mainMenu = mainMenu;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        MainMenu mainMenu = this.mainMenu;
        int flag = MainMenu.DEFAULT_FLAG;
        b_2.x(mainMenu, "this$0");
        b_2.x(controller, "controller");
        b_2.x(destination, "destination");
        int id = destination.getId();
        // Any other destination id misses both checks and leaves whatever title was last set.
        if (id == R.id.nav_home) {
            mainMenu.getBinding().appBar.titleText.setText(mainMenu.getString(R.string.app_name));
        } else if (id == R.id.nav_settings) {
            mainMenu.getBinding().appBar.titleText.setText(mainMenu.getString(R.string.setttings));
        }
    }
}
