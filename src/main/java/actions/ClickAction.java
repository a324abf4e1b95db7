package actions;

import android.view.View;

import com.us.backup.ui.SplashScreen;

/** Merged click listener; kind 2 is the splash screen's Continue button, which opens the main menu. */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((SplashScreen) target).openMainMenu();
    }
}
