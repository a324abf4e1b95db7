/*
 * Runs the app from its launcher screen and prints, rather than asserts, what each screen shows.
 * Content providers are registered under the contacts, SMS, call log and calendar authorities, and
 * external storage and the all-files access mode are set before any activity is built, so the
 * screens read them from their first callbacks. The splash is polled until it starts its next
 * activity; an intro, if started, is skipped; MainMenu is then built from the intent actually
 * received, and its texts and visible drawer titles are printed. A Contacts grant followed by a
 * resume then prints the texts of the dialog shown. print and collect turn a window's view tree
 * into the bracketed text list written to standard output.
 */
package start;

import android.app.Activity;
import android.app.AppOpsManager;
import android.os.Process;
import android.provider.CalendarContract;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import all.backup.restore.R;
import com.us.backup.ui.IntroActivity;
import com.us.backup.ui.MainMenu;
import com.us.backup.ui.SplashScreen;

import stubs.provider.CalendarStubProvider;
import stubs.provider.CallLogStubProvider;
import stubs.provider.ContactsStubProvider;
import stubs.provider.SmsStubProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start command: runs the launcher (SplashScreen, through the App application) under
 * Robolectric, follows it to MainMenu and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() {
        // The device's providers, as stand-ins (stubs/stubs/provider), under their real authorities.
        Robolectric.setupContentProvider(ContactsStubProvider.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(SmsStubProvider.class, "sms");
        Robolectric.setupContentProvider(CallLogStubProvider.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(CalendarStubProvider.class, CalendarContract.AUTHORITY);
        // A device's external storage volume, which the home screen's storage check reads, and no
        // all-files access until the user gives it.
        ShadowEnvironment.addExternalDir("sdcard");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_DEFAULT);
        ActivityController<SplashScreen> splashController = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen splash = splashController.get();
        // Advances 500 ms of main-looper time before printing, so the first printout includes work
        // due during start-up.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        print("SplashScreen", splash);
        // Robolectric draws no frames, so the intro animation's drawable is made visible by hand.
        splash.getBinding().ltAnimation.getDrawable().setVisible(true, false);
        Intent next = null;
        // Waits at most 50 steps of 200 ms, about 10 s of simulated time, for the splash to start
        // its next activity.
        for (int i = 0; i < 50 && next == null; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            next = Shadows.shadowOf(splash).getNextStartedActivity();
        }
        // A splash that never moves on is reported and ends the run without failing it.
        if (next == null) {
            System.out.println("SplashScreen did not move on");
            return;
        }
        System.out.println("SplashScreen -> " + next.getComponent().getClassName());
        if (next.getComponent().getClassName().equals(IntroActivity.class.getName())) {
            // A new user's intro: its Skip goes on to MainMenu.
            IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
            print("IntroActivity", intro);
            intro.onSkipPressed(null);
            next = Shadows.shadowOf(intro).getNextStartedActivity();
            System.out.println("IntroActivity (Skip) -> " + next.getComponent().getClassName());
        }
        // next now holds the last intent received, from the splash or from the intro's Skip, and
        // MainMenu is built with it so it gets that intent's extras.
        ActivityController<MainMenu> menuController = Robolectric.buildActivity(MainMenu.class, next).setup();
        MainMenu menu = menuController.get();
        ShadowLooper.idleMainLooper();
        print("MainMenu", menu);
        Menu drawer = menu.getBinding().navView.getMenu();
        StringBuilder items = new StringBuilder();
        // Only visible drawer items are listed, each title in brackets like the screens' texts.
        for (int i = 0; i < drawer.size(); i++) {
            if (drawer.getItem(i).isVisible()) items.append(" [").append(drawer.getItem(i).getTitle()).append(']');
        }
        System.out.println("MainMenu drawer:" + items);
        // A user's path: Contacts, allow, back home, where the storage check runs.
        menu.findViewById(R.id.btnContacts).performClick();
        // The click leaves a pending permission request; its permissions are granted and then
        // answered with a zero-filled result array, every entry PERMISSION_GRANTED, as when the
        // user allows them.
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(menu).getLastRequestedPermission();
        Shadows.shadowOf(menu.getApplication()).grantPermissions(request.requestedPermissions);
        menu.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        System.out.println("MainMenu -> " + Shadows.shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // Idling after the resume lets the dialog shown by the storage check appear before its
        // texts are read.
        menuController.pause().resume();
        ShadowLooper.idleMainLooper();
        StringBuilder dialog = new StringBuilder();
        // The texts come from the latest dialog's window, walked from its decor view like an
        // activity's.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), dialog);
        System.out.println("MainMenu after the grant shows:" + dialog);
        menuController.pause().stop().destroy();
    }

    private static void print(String screen, Activity activity) {
        StringBuilder shown = new StringBuilder();
        // Starting from the decor view, the window's top view, walks both the title area and the
        // content.
        collect(activity.getWindow().getDecorView(), shown);
        System.out.println(screen + " shows:" + shown);
    }

    /**
     * Walks the tree depth first and appends each non-empty TextView text in bracketed order; a
     * view that is not VISIBLE is skipped along with its whole subtree, so nothing under a hidden
     * parent is printed.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
