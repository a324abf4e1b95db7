/*
 * Flips the select-all checkbox when the finger lifts and makes the selection match: checked
 * selects every package in allApps, unchecked empties it. The list and the backup button are then
 * refreshed.
 */
package app.backup.apps;

import android.view.MotionEvent;
import android.view.View;

import app.backup.adapter.AppListAdapter;

import com.us.backup.model.AppNode;

import java.util.ArrayList;

public final class SelectAllTouchListener implements View.OnTouchListener {

    public final BackupAppsFragment fragment;

    public SelectAllTouchListener(BackupAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        BackupAppsFragment owner = this.fragment;
        int unusedId = BackupAppsFragment.fragmentId;
        f.b_2.x(owner, "this$0");
        boolean handled;
        // Consuming ACTION_UP keeps the checkbox's own click handling from toggling it a second
        // time; other actions return false and reach the view normally.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean checked = !owner.getBinding().checkBox.isChecked();
            owner.getBinding().checkBox.setChecked(checked);
            AppListAdapter adapterRef = owner.adapter;
            if (adapterRef != null) {
                if (checked) {
                    // Cleared before refilling so no package appears twice; allApps is used, so
                    // apps hidden by a search are selected too, and 5 apps with 2 shown selects 5.
                    adapterRef.selectedPackages.clear();
                    ArrayList<AppNode> allApps = adapterRef.allApps;
                    if (allApps != null) {
                        for (AppNode app : allApps) {
                            adapterRef.selectedPackages.add(app.getPackageName());
                        }
                    }
                } else {
                    adapterRef.selectedPackages.clear();
                }

                adapterRef.notifyDataSetChanged();
            }

            owner.updateBackupButton();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
