/*
 * Serves three screens from one Observer, chosen by kind. 0 shows the installed-app list of a
 * BackupAppsFragment, 1 handles a Boolean for a DriveCalendarFragment, and any other value handles
 * a Boolean delete result for a ContactsActivity. target is cast to the type that its kind
 * expects, so a mismatched pair throws ClassCastException on the first update.
 */
package app.backup.apps;

import all.backup.restore.R;

import android.view.View;

import androidx.lifecycle.Observer;

import com.us.backup.ui.contacts.ContactsActivity;

import java.util.List;

import app.backup.adapter.AppListAdapter;
import app.backup.adapter.AppListAdapter.AppListFilter;
import app.backup.adapter.FileListAdapter;
import app.archive.DriveCalendarFragment;
import app.ui.contacts.ContactsReloadLambda;
import app.util.DialogUtils;

public final class BackupStateObserver implements Observer {
    public final int kind;
    /**
     * Only cast inside onChanged, so a wrong type surfaces when the first value arrives, not at
     * construction.
     */
    public final Object target;

    public BackupStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 0: {
                BackupAppsFragment fragment = (BackupAppsFragment) this.target;
                List apps = (List) data;
                int unusedId = BackupAppsFragment.fragmentId;
                f.b_2.x(fragment, "this$0");
                int isEmpty;
                // Null and empty lists both show llEmpty; a list with any entry hides it with
                // GONE, so it takes no space in the layout.
                if (apps != null && !apps.isEmpty()) {
                    isEmpty = 0;
                } else {
                    isEmpty = 1;
                }

                if (isEmpty != 0) {
                    View emptyView = fragment.getBinding().llEmpty;
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    View emptyView = fragment.getBinding().llEmpty;
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                }

                // A null value only shows the empty view and leaves the adapter's data as it was.
                if (apps != null) {
                    AppListAdapter adapterRef = fragment.adapter;
                    if (adapterRef != null) {
                        adapterRef.updateList(apps, true);
                    }

                    // The stored query is applied again after updateList, so new data keeps an
                    // active search: the fresh list replaces the old one and is then narrowed to
                    // that query again.
                    if (fragment.searchQuery != null) {
                        adapterRef = fragment.adapter;
                        if (adapterRef != null) {
                            (new AppListFilter(adapterRef)).filter(fragment.searchQuery);
                        }
                    }
                }
                return;
            }
            case 1: {
                DriveCalendarFragment calendarFragment = (DriveCalendarFragment) this.target;
                Boolean result = (Boolean) data;
                int unusedId = DriveCalendarFragment.DEFAULT_ID;
                f.b_2.x(calendarFragment, "this$0");
                // The else branch empties the file list by submitting null instead of refreshing.
                if (f.b_2.i(result, Boolean.TRUE)) {
                    calendarFragment.refresh();
                } else {
                    FileListAdapter fileAdapter = calendarFragment.adapter;
                    if (fileAdapter != null) {
                        fileAdapter.submitList(null);
                    }
                }
                return;
            }
            default: {
                ContactsActivity activity = (ContactsActivity) this.target;
                Boolean deleted = (Boolean) data;
                int unusedInt = ContactsActivity.DEFAULT_INT;
                f.b_2.x(activity, "this$0");
                com.kaopiz.kprogresshud.e_2 hud = activity.progressHud;
                if (hud != null) {
                    hud.a();
                }

                // Success shows a dialog that carries a callback bound to the activity; the
                // failure alert has an empty title and no callback.
                if (f.b_2.i(deleted, Boolean.TRUE)) {
                    String title = activity.getString(R.string.success);
                    f.b_2.w(title, "getString(R.string.success)");
                    String message = activity.getString(R.string.deleted_all_local_backups);
                    f.b_2.w(message, "getString(R.string.deleted_all_local_backups)");
                    DialogUtils.showAlertWithCallback(activity, title, message, true, new ContactsReloadLambda(activity));
                } else {
                    String message = activity.getString(R.string.deleting_backups_failed);
                    f.b_2.w(message, "getString(R.string.deleting_backups_failed)");
                    DialogUtils.showAlert(activity, "", message);
                }
                return;
            }
        }
    }

}
