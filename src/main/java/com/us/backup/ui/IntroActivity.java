/*
 * Shows an intro slideshow with zoom page transitions, where Done and Skip both store
 * APP_INTRO_DONE in shared preferences, then open MainMenu and close the intro.
 */
package com.us.backup.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroPageTransformerType;

import app.util.PreferenceManager;

public final class IntroActivity extends AppIntro {
    public final void finishIntro() {
        ((PreferenceManager) PreferenceManager.holder.getInstance(this)).preferences.edit().putBoolean("APP_INTRO_DONE", true).commit();
        startActivity(new Intent(this, MainMenu.class));
        // Finishing drops the intro from the back stack, so Back from MainMenu won't reopen it.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PreferenceManager.holder.getInstance(this);
        setTransformer(AppIntroPageTransformerType.Zoom.INSTANCE);
    }

    @Override
    public void onDonePressed(Fragment fragment) {
        super.onDonePressed(fragment);
        finishIntro();
    }

    @Override
    public void onSkipPressed(Fragment fragment) {
        super.onSkipPressed(fragment);
        finishIntro();
    }
}
