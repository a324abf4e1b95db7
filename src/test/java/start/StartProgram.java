package start;

import android.app.Activity;
import android.provider.CalendarContract;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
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
        ActivityController<SplashScreen> splashController = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen splash = splashController.get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        print("SplashScreen", splash);
        // Robolectric draws no frames, so the intro animation's drawable is made visible by hand.
        splash.getBinding().ltAnimation.getDrawable().setVisible(true, false);
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            next = Shadows.shadowOf(splash).getNextStartedActivity();
        }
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
        ActivityController<MainMenu> menuController = Robolectric.buildActivity(MainMenu.class, next).setup();
        MainMenu menu = menuController.get();
        ShadowLooper.idleMainLooper();
        print("MainMenu", menu);
        Menu drawer = menu.getBinding().navView.getMenu();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < drawer.size(); i++) {
            if (drawer.getItem(i).isVisible()) items.append(" [").append(drawer.getItem(i).getTitle()).append(']');
        }
        System.out.println("MainMenu drawer:" + items);
        menuController.pause().stop().destroy();
    }

    private static void print(String screen, Activity activity) {
        StringBuilder shown = new StringBuilder();
        collect(activity.getWindow().getDecorView(), shown);
        System.out.println(screen + " shows:" + shown);
    }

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
