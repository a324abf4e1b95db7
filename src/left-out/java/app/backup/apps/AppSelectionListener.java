/*
 * Toggles the tapped app's package in the adapter's selectedPackages and redraws the list. It then
 * refreshes the backup button and unchecks the select-all box, because one toggle can leave the
 * selection short of every app.
 */
package app.backup.apps;

import com.us.backup.model.AppNode;

import app.backup.adapter.AppListAdapter;

public final class AppSelectionListener implements AppListAdapter.AppItemClickListener {

    public final BackupAppsFragment fragment;

    public AppSelectionListener(BackupAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AppNode selection) {
        AppListAdapter adapterRef = this.fragment.adapter;
        if (adapterRef != null) {
            String pkg = selection.getPackageName();
            f.b_2.x(pkg, "selection");
            // Membership picks the direction, so a second tap on the same row undoes the first.
            if (adapterRef.selectedPackages.contains(pkg)) {
                adapterRef.selectedPackages.remove(pkg);
            } else {
                adapterRef.selectedPackages.add(pkg);
            }

            adapterRef.notifyDataSetChanged();
        }

        this.fragment.updateBackupButton();
        this.fragment.getBinding().checkBox.setChecked(false);
    }
}
