/*
 * Starts a backup of the apps that are both selected and present in the adapter's filteredApps.
 * With none, it shows an alert and changes nothing. Otherwise it passes the apps and the type from
 * getBackupType to the host's runBackupAction, then clears the selection, unchecks select-all,
 * refreshes the button and redraws the list.
 */
package app.backup.apps;

import all.backup.restore.R;

import androidx.recyclerview.widget.RecyclerView;

import com.us.backup.model.AppNode;

import java.util.ArrayList;

import app.backup.adapter.AppListAdapter;
import app.backup.host.BaseActivity;
import app.util.DialogUtils;

public final class BackupSelectedAction extends ub.k_2 implements tb.a_2 {

    public final BackupAppsFragment fragment;

    public BackupSelectedAction(BackupAppsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BackupAppsFragment owner = this.fragment;
        AppListAdapter adapterRef = owner.adapter;
        ArrayList<AppNode> selectedApps;
        if (adapterRef != null) {
            selectedApps = new ArrayList<>();
            // Only apps in filteredApps are gathered: with selected packages {a, b} and
            // filteredApps [a, c], only a is backed up.
            for (AppNode app : adapterRef.filteredApps) {
                if (adapterRef.selectedPackages.contains(app.getPackageName())) {
                    selectedApps.add(app);
                }
            }
        } else {
            selectedApps = null;
        }

        int noneSelected;
        // No adapter and an empty result both lead to the alert.
        if (selectedApps != null && !selectedApps.isEmpty()) {
            noneSelected = 0;
        } else {
            noneSelected = 1;
        }

        if (noneSelected != 0) {
            BaseActivity activity = owner.hostActivity;
            f.b_2.u(activity);
            String title = owner.getString(R.string.alert);
            f.b_2.w(title, "getString(R.string.alert)");
            String message = owner.getString(R.string.must_select_al_least_one_app);
            f.b_2.w(message, "getString(R.string.must_select_al_least_one_app)");
            DialogUtils.showAlert(activity, title, message);
        } else if (selectedApps != null) {
            // Without a listener no backup starts, yet the selection is still cleared below.
            AppListCallback callback = owner.listener;
            if (callback != null) {
                callback.runBackupAction(owner.getBackupType(), selectedApps);
            }

            AppListAdapter adapterToClear = owner.adapter;
            if (adapterToClear != null) {
                ArrayList<String> selectedPackages = adapterToClear.selectedPackages;
                if (selectedPackages != null) {
                    selectedPackages.clear();
                }
            }

            // Select-all is unchecked before updateBackupButton, which, with the now empty
            // selection, disables the button and restores its plain label.
            owner.getBinding().checkBox.setChecked(false);
            owner.updateBackupButton();
            RecyclerView.Adapter adapterToRefresh = owner.adapter;
            if (adapterToRefresh != null) {
                adapterToRefresh.notifyDataSetChanged();
            }
        }

        return jb.j_2.a;
    }
}
