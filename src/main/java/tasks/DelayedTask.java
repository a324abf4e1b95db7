package tasks;

import com.us.backup.ui.SplashScreen;

/** Merged delayed task; kind 2 moves the splash screen on to the main menu unless it already left. */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        SplashScreen splash = (SplashScreen) target;
        if (!splash.isFinishing()) {
            splash.openMainMenu();
        }
    }
}
