/*
 * Toggles a tapped app's package in the adapter's selectedPackages, redraws the list, then
 * refreshes the two action buttons and unchecks the fragment's checkbox.
 */
package app.backup.apps;

import com.us.backup.model.AppNode;

import app.backup.adapter.AppListAdapter2;

public final class AppToggleHandler implements AppListAdapter2.AppActionListener {
    public final ArchivedAppsFragment fragment;

    public AppToggleHandler(ArchivedAppsFragment archivedAppsFragment) {
        this.fragment = archivedAppsFragment;
    }

    @Override
    public final void onAppAction(AppNode appNode) {
        String packageName = appNode.getPackageName();
        // A node without a package name changes no selection, but the buttons and checkbox below
        // are still updated.
        if (packageName != null) {
            AppListAdapter2 appListAdapter2 = this.fragment.adapter;
            if (appListAdapter2 != null) {
                // For example, with only package a selected, tapping a again removes it and leaves
                // 0 selected, so updateButtons disables both buttons.
                if (appListAdapter2.selectedPackages.contains(packageName)) {
                    appListAdapter2.selectedPackages.remove(packageName);
                } else {
                    appListAdapter2.selectedPackages.add(packageName);
                }
                appListAdapter2.notifyDataSetChanged();
            }
        }
        this.fragment.updateButtons();
        this.fragment.getBinder().checkBox.setChecked(false);
    }
}
