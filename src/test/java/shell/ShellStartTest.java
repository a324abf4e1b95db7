/*
 * Runs the app's entry screens under Robolectric and checks where each user action leads: the
 * splash screen's hand-off to the intro or to MainMenu, the home buttons and drawer entries, back
 * on home, the dark theme switch, and the storage check that runs when MainMenu resumes. Started
 * screens are read from the shadow activity's queue of started intents, which
 * getNextStartedActivity drains one at a time, so each check consumes just the intent its own
 * action produced. Permissions, app-ops modes and the external storage directory are set on the
 * shadows before an activity is built, so MainMenu sees them from its first lifecycle callbacks.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Process;

import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.BackupAll;
import com.us.backup.ui.IntroActivity;
import com.us.backup.ui.MainMenu;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.SplashScreen;
import com.us.backup.ui.apps.AppsActivity;
import com.us.backup.ui.fragments.SettingsFragment;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;

import androidx.preference.SwitchPreference;

import com.us.backup.ui.calendar.CalendarActivity;
import com.us.backup.ui.calllogs.CallLogsActivity;
import com.us.backup.ui.contacts.ContactsActivity;
import com.us.backup.ui.sms.SmsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import all.backup.restore.R;
import app.util.DialogUtils;
import app.util.PreferenceManager;

/**
 * The launcher reaches the home screen, home buttons open their screens, the drawer opens
 * Settings; the dark theme gate, premium entry, back on home, share and support.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellStartTest {

    @Test
    public void splashOpensTheIntroUntilItIsDoneThenMainMenu() {
        // A new user: the settings object outlives a test, so another test's finished intro is forgotten.
        PreferenceManager.get(RuntimeEnvironment.getApplication()).prefs.edit().remove("APP_INTRO_DONE").commit();
        // With the intro flag removed, the first splash run hands off to the intro.
        assertEquals(IntroActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Skip is called directly with null, the slide AppIntro passes when it has none on screen;
        // the intro must then start MainMenu.
        intro.onSkipPressed(null);
        assertEquals(MainMenu.class.getName(),
                Shadows.shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // A second splash run now goes straight to MainMenu, so the skipped intro is remembered
        // across launches.
        assertEquals(MainMenu.class.getName(), nextAfterSplash().getComponent().getClassName());
    }

    /**
     * Builds a fresh SplashScreen, advances simulated time until it starts another activity, and
     * returns that intent after checking the splash finished itself.
     */
    private static Intent nextAfterSplash() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Advances the main looper's clock by 500 ms, running everything due by then, before the
        // animation's drawable is touched.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Robolectric draws nothing, so the intro animation's drawable is never made visible by a frame.
        splash.getBinding().ltAnimation.getDrawable().setVisible(true, false);
        Intent next = null;
        // Polls in 200 ms steps for at most 50 rounds, about 10 s of simulated time, stopping at
        // the first started intent; if none comes, assertNotNull below fails.
        for (int i = 0; i < 50 && next == null; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            next = Shadows.shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        // With every contacts, SMS, call log and calendar permission granted up front, each home
        // button starts its screen at once instead of first asking for permissions.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_SMS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        MainMenu menu = controller.get();
        ShadowLooper.idleMainLooper();
        // Each assertOpens takes the next started intent, so the buttons are checked in turn with
        // no intent left over from the previous click.
        assertOpens(menu, R.id.btnBackupAll, BackupAll.class);
        assertOpens(menu, R.id.btnAutoBackup, AutoBackup.class);
        assertOpens(menu, R.id.imgGear, RestoreActivity.class);
        assertOpens(menu, R.id.btnApps, AppsActivity.class);
        assertOpens(menu, R.id.btnContacts, ContactsActivity.class);
        assertOpens(menu, R.id.btnSms, SmsActivity.class);
        assertOpens(menu, R.id.btnCallLog, CallLogsActivity.class);
        assertOpens(menu, R.id.btnCalendar, CalendarActivity.class);
        controller.pause().stop().destroy();
    }

    @Test
    public void drawerOpensSettings() {
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        MainMenu menu = controller.get();
        ShadowLooper.idleMainLooper();
        menu.getBinding().navView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        ShadowLooper.idleMainLooper();
        // Settings is a fragment destination, so the drawer entry is checked through the
        // NavController's current destination id, not a started activity.
        assertEquals(R.id.nav_settings, menu.getNavController().getCurrentDestination().getId());
        controller.pause().stop().destroy();
    }

    @Test
    public void drawerSharesPremiumAndSupport() {
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        MainMenu menu = controller.get();
        ShadowLooper.idleMainLooper();
        menu.getBinding().navView.getMenu().performIdentifierAction(R.id.menu_share, 0);
        Intent share = Shadows.shadowOf(menu).getNextStartedActivity();
        // Share wraps the send intent in a chooser, so the text is read from the chooser's
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The referral parameter appears URL-encoded, its equals sign written as %3D.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("utm_source%3Dshare_my_app"));
        menu.getBinding().navView.getMenu().performIdentifierAction(R.id.menu_in_app_purchases, 0);
        assertEquals(RelaunchPremiumActivity.class.getName(),
                Shadows.shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.getBinding().navView.getMenu().performIdentifierAction(R.id.menu_feedback, 0);
        Intent mail = Shadows.shadowOf(menu).getNextStartedActivity();
        // Feedback is wrapped in a chooser as well; the intent inside it is the one checked for
        // ACTION_SENDTO.
        Intent sendTo = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, sendTo.getAction());
        controller.pause().stop().destroy();
    }

    @Test
    public void darkThemeStaysOffWithoutInAppTheme() {
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        MainMenu menu = controller.get();
        ShadowLooper.idleMainLooper();
        menu.getBinding().navView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        ShadowLooper.idleMainLooper();
        SettingsFragment settings = (SettingsFragment) menu.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        SwitchPreference nightMode = settings.findPreference("NIGHT_MODE");
        // callChangeListener runs the switch's change listener as a toggle would, without setting
        // the value itself; the switch staying off and nothing being stored show the listener
        // refused the change.
        nightMode.callChangeListener(true);
        assertFalse(nightMode.isChecked());
        assertFalse(settings.getAppPreferences().prefs.getBoolean("NIGHT_MODE", false));
        controller.pause().stop().destroy();
    }

    @Test
    public void backOnHomeLeavesTheApp() {
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        MainMenu menu = controller.get();
        ShadowLooper.idleMainLooper();
        // Back on the home destination finishes the activity rather than navigating elsewhere.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void backHomeAfterAGrantChecksAllFilesAccess() {
        // An external storage directory is added so the storage check has a volume to read.
        ShadowEnvironment.addExternalDir("sdcard");
        // As on a device, all-files access is not given until the user gives it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_DEFAULT);
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        MainMenu menu = controller.get();
        // Contacts permissions are not granted in this test, so the button asks for them instead
        // of opening the screen.
        menu.findViewById(R.id.btnContacts).performClick();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(menu).getLastRequestedPermission();
        Shadows.shadowOf(menu.getApplication()).grantPermissions(request.requestedPermissions);
        // A zero-filled array reports every permission as PERMISSION_GRANTED, whose value is 0, so
        // the handler goes on to open Contacts.
        menu.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertEquals(ContactsActivity.class.getName(), Shadows.shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // Pausing and resuming acts as coming back home from Contacts; the resume is what runs the
        // all-files access check.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        // No all-files access: the storage dialog, and no folder stored.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(PreferenceManager.get(menu).prefs.contains("BackupFolder"));
        Shadows.shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // A second resume after the grant must find access given, store the default path as the
        // backup folder and create that directory, as the two checks below require.
        controller.pause().resume();
        assertEquals(DialogUtils.getDefaultPath(), PreferenceManager.get(menu).prefs.getString("BackupFolder", ""));
        assertTrue(new File(DialogUtils.getDefaultPath()).isDirectory());
        controller.pause().stop().destroy();
    }

    @Test
    public void introDoneOpensMainMenu() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Done is called directly with null; it must record the finished intro, start MainMenu and
        // finish the intro activity.
        intro.onDonePressed(null);
        assertTrue(PreferenceManager.get(intro).prefs.getBoolean("APP_INTRO_DONE", false));
        assertEquals(MainMenu.class.getName(),
                Shadows.shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    /**
     * Clicks a home button and requires the very next started intent to name the given activity
     * class; a click that starts nothing fails on assertNotNull.
     */
    private static void assertOpens(MainMenu menu, int buttonId, Class<?> screen) {
        menu.findViewById(buttonId).performClick();
        Intent started = Shadows.shadowOf(menu).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }
}
