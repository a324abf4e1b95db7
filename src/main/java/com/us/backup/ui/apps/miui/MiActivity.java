/*
 * Shows a one-time MIUI warning screen through MiuiAppsFragment. When the fragment calls
 * dismissWarning, the activity saves a preference so the warning is not shown again, then switches
 * to AppsActivity.
 */
package com.us.backup.ui.apps.miui;

import all.backup.restore.R;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.us.backup.ui.apps.AppsActivity;

import app.util.PreferenceManager;

public class MiActivity extends AppCompatActivity implements MiuiAppsFragment.DismissListener {
    public PreferenceManager prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mi);
        prefs = PreferenceManager.Companion.getOrCreate(this);
        // When the activity is recreated, the fragment manager restores the fragment itself, so it
        // is added only on first creation; commitNow attaches it at once.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.mi_fragment_container, new MiuiAppsFragment())
                    .commitNow();
        }
    }

    @Override
    public final void dismissWarning() {
        // commit writes the preference synchronously, so the flag is saved before the activity
        // moves on.
        prefs.sharedPreferences
                .edit()
                .putBoolean("SHOW_MIUI_WARNING", false)
                .commit();

        // Navigate to AppsActivity
        Intent intent = new Intent(this, AppsActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so pressing back from AppsActivity
        // does not show the warning again.
        finish();
    }
}
