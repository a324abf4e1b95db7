/*
 * Shows a MIUI warning screen: on first creation it places a MiuiWarningFragment in the container,
 * and when the fragment reports confirmation it stores SHOW_MIUI_WARNING as false, opens
 * AppsActivity and finishes itself.
 */
package com.rz.backup.ui.apps.miui;

import all.backup.restore.R;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rz.backup.ui.apps.AppsActivity;

import i.g_2;

import ia.PreferenceManager;

public class MiActivity extends g_2 implements MiuiWarningFragment.MiuiWarningListener {
    public PreferenceManager preferenceManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mi);
        
        preferenceManager = PreferenceManager.FACTORY.create(this);
        
        // Skipped on recreation, where the fragment manager restores the existing fragment, so a
        // second copy is not added.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.h(R.id.mi_fragment_container, new MiuiWarningFragment());
            fragmentTransaction.d();
        }
    }

    @Override
    public void onWarningConfirmed() {
        preferenceManager.prefs.edit().putBoolean("SHOW_MIUI_WARNING", false).commit();
        Intent intent = new Intent(this, AppsActivity.class);
        startActivity(intent);
        // finish removes this activity, so Back from AppsActivity does not return to the warning.
        finish();
    }
}
