package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.BackupAll;
import com.us.backup.ui.MainMenu;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.SplashScreen;
import com.us.backup.ui.apps.AppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import all.backup.restore.R;

/** J1 and J3: the launcher reaches the home screen, home buttons open their screens, the drawer opens Settings. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 34)
public class ShellStartTest {

    @Test
    public void splashOpensMainMenu() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Robolectric draws nothing, so the intro animation's drawable is never made visible by a frame.
        splash.getBinding().ltAnimation.getDrawable().setVisible(true, false);
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            next = Shadows.shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        MainMenu menu = controller.get();
        ShadowLooper.idleMainLooper();
        assertOpens(menu, R.id.btnBackupAll, BackupAll.class);
        assertOpens(menu, R.id.btnAutoBackup, AutoBackup.class);
        assertOpens(menu, R.id.imgGear, RestoreActivity.class);
        assertOpens(menu, R.id.btnApps, AppsActivity.class);
        controller.pause().stop().destroy();
    }

    @Test
    public void drawerOpensSettings() {
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        MainMenu menu = controller.get();
        ShadowLooper.idleMainLooper();
        menu.getBinding().navView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_settings, menu.getNavController().getCurrentDestination().getId());
        controller.pause().stop().destroy();
    }

    private static void assertOpens(MainMenu menu, int buttonId, Class<?> screen) {
        menu.findViewById(buttonId).performClick();
        Intent started = Shadows.shadowOf(menu).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }
}
