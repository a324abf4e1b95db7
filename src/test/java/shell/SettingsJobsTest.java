/*
 * Runs MainMenu under Robolectric and drives it as a user would: through the drawer into Settings
 * to pick a backup folder from a list dialog, through the drawer's rate entry to its dialog, and
 * through two launches under a German device locale to check the stored language. Each test builds
 * the activity up to resumed with setup and idles the main looper so posted work has run before it
 * reads views, dialogs or preferences. The preferences singleton is reset before and after every
 * test, so no test starts from another's stored values.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.us.backup.ui.MainMenu;
import com.us.backup.ui.fragments.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import all.backup.restore.R;
import app.util.PreferenceManager;
import app.util.PreferenceManagerCreator;

/** The backup folder chosen in Settings, the default language, the drawer's rate entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * The app's singletons outlive a test's Application: rebuild the preferences for this one, and drop them after
     * it, so the language stored here does not become the next test's locale.
     */
    @Before
    @After
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void resetSingletons() {
        PreferenceManager.factory.instance = null;
        ((app.util.SingletonHolder) PreferenceManager.factory).creator = PreferenceManagerCreator.INSTANCE;
    }

    @Test
    public void settingsFolderPickerStoresTheChosenFolder() {
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        MainMenu menu = controller.get();
        ShadowLooper.idleMainLooper();
        File start = new File(menu.getFilesDir(), "backups");
        File chosen = new File(start, "mine");
        // The child must exist on disk before the picker opens, because the click below expects it
        // at list position 1.
        chosen.mkdirs();
        // The picker is expected to open at the stored folder, which is why the item at position 1
        // is this folder's new child.
        PreferenceManager.get(menu).setBackupFolder(start.getAbsolutePath());
        menu.getBinding().navView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        ShadowLooper.idleMainLooper();
        // Settings is a navigation destination, so it is reached as the primary navigation
        // fragment of the NavHost's child fragment manager rather than through the activity's own
        // manager.
        SettingsFragment settings = (SettingsFragment) menu.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        Preference folder = settings.findPreference("BackupFolder");
        folder.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, 1, 1); // 0 is ".."
        // After the item click the newest dialog is looked up again instead of reusing picker, so
        // the positive button pressed belongs to whichever dialog is on top now.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The empty default makes a missing key fail the comparison instead of passing it.
        assertEquals(chosen.getAbsolutePath(), PreferenceManager.get(menu).prefs.getString("BackupFolder", ""));
        controller.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "de")
    public void languageDefaultsOnceToTheDeviceLocale() {
        Robolectric.buildActivity(MainMenu.class).setup();
        PreferenceManager prefs = PreferenceManager.get(RuntimeEnvironment.getApplication());
        // The "de" qualifier sets the device locale, so the first launch must store "de" and raise
        // the once-only flag.
        assertEquals("de", prefs.prefs.getString("APP_LANGUAGE", ""));
        assertTrue(prefs.prefs.getBoolean("DEFAULT_LANGUAGE_SET", false));
        // commit writes synchronously, so the second launch reads "it"; finding "it" kept
        // afterwards shows the raised flag stops the locale from being applied again.
        prefs.prefs.edit().putString("APP_LANGUAGE", "it").commit();
        Robolectric.buildActivity(MainMenu.class).setup();
        assertEquals("it", prefs.prefs.getString("APP_LANGUAGE", ""));
    }

    @Test
    public void drawerRateOpensTheRateDialog() {
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        MainMenu menu = controller.get();
        ShadowLooper.idleMainLooper();
        menu.getBinding().navView.getMenu().performIdentifierAction(R.id.menu_rate, 0);
        ShadowLooper.idleMainLooper();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Comparing the message view with the string resource tells the rate dialog apart from any
        // other dialog that could be the latest.
        assertEquals(menu.getString(R.string.rate_dialog_message),
                ((TextView) rate.findViewById(android.R.id.message)).getText().toString());
        controller.pause().stop().destroy();
    }
}
