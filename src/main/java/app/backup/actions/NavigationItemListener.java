/*
 * Drawer listener for MainMenu that routes each menu item to its action. Home and settings
 * navigate within the NavController. Feedback, purchases, privacy, rate, share and terms open
 * mail, a promotion, configured links, a review flow or a share chooser. The drawer closes after
 * every item. The same object also serves as a confirm-dialog callback that dismisses the dialog
 * and tries a silent sign-in on the host.
 */
package app.backup.actions;

import all.backup.restore.R;

import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import backup.ui.base.BaseActivity;
import base.TaskSuccessListener;
import app.prefs2.ConfigRepository;
import dialogbase.DialogHolder;
import dialogs.ConfirmDialogs;
import billing.PremiumChecker;
import helpers.SupportMailer;
import kotlin.jvm.internal.Intrinsics;
import premium.PremiumHelper;
import app.dialogs.PermissionAdUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.us.backup.ui.MainMenu;

public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener, ConfirmDialogs.ConfirmCallback {
	public final BaseActivity host;

	public NavigationItemListener(BaseActivity baseActivity) {
		host = baseActivity;
	}

	@Override
	public final boolean onNavigationItemSelected(MenuItem menuItem) {
		MainMenu mainMenu = (MainMenu)host;
		int menuTag = MainMenu.menuTag;
		Intrinsics.checkNotNullParameter(mainMenu, "this$0");
		Intrinsics.checkNotNullParameter(menuItem, "it");
		int itemId = menuItem.getItemId();
		if (itemId == R.id.nav_home) {
			// popBackStack returns false when the destination is not on the back stack, and only
			// then is it navigated to. Repeated taps therefore reuse the existing entry instead of
			// stacking copies.
			if (!mainMenu.getNavController().popBackStack(R.id.nav_home, false)) {
				mainMenu.getNavController().navigate(R.id.nav_home);
			}
		} else if (itemId == R.id.nav_settings) {
			if (!mainMenu.getNavController().popBackStack(R.id.nav_settings, false)) {
				mainMenu.getNavController().navigate(R.id.nav_settings);
			}
		} else if (itemId != R.id.menu_feedback) {
			if (itemId != R.id.menu_in_app_purchases) {
				// Ids matched by no case do nothing here, but still reach the drawer close below.
				switch(itemId) {
					case R.id.menu_privacy:
						// The address is read from PremiumHelper's configRepository under
						// PRIVACY_KEY, not from a string resource.
						PremiumChecker.openUrl(mainMenu, PremiumHelper.Companion.getInstance().configRepository.get(ConfigRepository.PRIVACY_KEY));
						break;
					case R.id.menu_rate:
						FragmentManager supportFragmentManager = mainMenu.getSupportFragmentManager();
						Intrinsics.checkNotNullParameter(supportFragmentManager, "fm");
						// The review callback ignores whether the user rated.
						PremiumHelper.Companion.getInstance().reviewFlow.showReview(mainMenu, rated -> {});
						break;
					case R.id.menu_share:
						Intent intent = new Intent();
						intent.setAction("android.intent.action.SEND");
						// The shared text is the store listing address with this app's package
						// name appended as id, followed by a fixed referrer parameter.
						StringBuilder shareText = new StringBuilder("https://play.google.com/store/apps/details?id=");
						shareText.append(mainMenu.getPackageName());
						shareText.append("&referrer=utm_source%3Dshare_my_app");
						intent.putExtra("android.intent.extra.TEXT", shareText.toString());
						intent.setType("text/plain");
						mainMenu.startActivity(Intent.createChooser(intent, null));
						break;
					case R.id.menu_terms:
						PremiumChecker.openUrl(mainMenu, PremiumHelper.Companion.getInstance().configRepository.get(ConfigRepository.TERMS_KEY));
						break;
				}
			} else {
				PermissionAdUtils.showMessage(mainMenu, "drawer-remove-ads");
			}
		} else {
			String supportEmail = mainMenu.getString(R.string.support_email);
			String premiumEmail = mainMenu.getString(R.string.support_email_premium);
			Intrinsics.checkNotNullParameter(supportEmail, "email");
			SupportMailer.send(mainMenu, supportEmail, premiumEmail);
		}
		mainMenu.getBinding().drawerLayout.closeDrawers();
		// Returning false tells NavigationView not to mark the tapped item as selected.
		return false;
	}

	@Override
	public final void onClick(DialogHolder dialogBuilder) {
		BaseActivity activity = host;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		((ConfirmDialogs)dialogBuilder).dismiss();
		// Only success gets a listener, so a failed or null silent sign-in leaves the activity as
		// it was.
		Task silentSignIn = activity.createSignInClient().silentSignIn();
		if (silentSignIn != null) {
			silentSignIn.addOnSuccessListener(new TaskSuccessListener(activity));
		}
	}
}
