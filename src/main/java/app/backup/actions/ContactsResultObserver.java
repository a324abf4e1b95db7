/*
 * Reacts to LiveData results for three screens, chosen by kind. Kind 0 handles the Boolean outcome
 * of deleting all contacts in RestoreActivity, and kind 1 shows a list of backed-up apps in
 * BackupAppsFragment. Any other value shows archived SMS files in ArchivedSmsFragment. The Boolean
 * branch calls a() on the HUD, then shows a success action dialog or a failure message. The list
 * branches update the empty state, then pass the list to the screen's adapter.
 */
package app.backup.actions;

import all.backup.restore.R;

import android.view.View;

import androidx.lifecycle.Observer;

import app.list.BackupAppsAdapter.BackupAppsFilter;
import app.list.BackupAppsAdapter;
import app.list.ContactsAdapter;
import app.util.DialogUtils;
import app.archive.BackupAppsFragment;
import app.sms.ui.ArchivedSmsFragment;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.ui.RestoreActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer shared by several screens; {@code kind} selects the handler.
 */
public final class ContactsResultObserver implements Observer {
    /**
     * Fixed at construction. It selects the branch, and therefore the type owner is cast to.
     */
    public final int kind;
    public final Object owner;

    public ContactsResultObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                RestoreActivity activity = (RestoreActivity) owner;
                Boolean success = (Boolean) value;
                int i = RestoreActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                KProgressHUD progressHUD = activity.progressDialog;
                if (progressHUD != null) {
                    progressHUD.a();
                }
                // A null Boolean fails this null-safe check and is reported as a failure.
                if (Intrinsics.areEqual(success, Boolean.TRUE)) {
                    String string = activity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.success)");
                    String string2 = activity.getString(R.string.deleted_all_contacts);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.deleted_all_contacts)");
                    // RestoreActivityActionNine is attached to the success dialog. The failure
                    // message has an empty title.
                    DialogUtils.showActionDialog(activity, string, string2, true, new RestoreActivityActionNine(activity));
                } else {
                    String string3 = activity.getString(R.string.deleting_contacts_failed);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.deleting_contacts_failed)");
                    DialogUtils.showMessageDialog(activity, "", string3);
                }
                return;
            }

            case 1: {
                BackupAppsFragment fragment = (BackupAppsFragment) owner;
                List list = (List) value;
                int i = BackupAppsFragment.defaultId;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null list and an empty list both count as empty, so the empty view is shown
                // for either.
                boolean empty = !(list != null && !list.isEmpty());
                if (empty) {
                    // The empty view can be null in the binding, so its visibility is set only
                    // when it exists.
                    View view = fragment.getBinding().emptyView;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    View view2 = fragment.getBinding().emptyView;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                }
                // A null list leaves the adapter's current apps untouched, while an empty list
                // replaces them.
                if (list != null) {
                    BackupAppsAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.setApps(list, true);
                    }
                    if (fragment.filterText != null) {
                        BackupAppsAdapter adapter3 = fragment.adapter;
                        if (adapter3 != null) {
                            // The saved filter text is reapplied after setApps, so the new list is
                            // shown filtered rather than in full.
                            new BackupAppsFilter(adapter3).filter(fragment.filterText);
                        }
                    }
                }
                return;
            }

            default: {
                ArchivedSmsFragment fragment = (ArchivedSmsFragment) owner;
                List list3 = (List) value;
                int i2 = ArchivedSmsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // updateVisibility gets the raw value, including null.
                fragment.updateVisibility(list3);
                if (list3 != null) {
                    // The fragment's selected files become a copy of the full list, so the
                    // selection and the list submitted to the adapter are separate objects.
                    fragment.setSelectedFiles(new ArrayList(list3));
                    ContactsAdapter adapter4 = fragment.getAdapter();
                    if (adapter4 != null) {
                        adapter4.submitList(list3);
                    }
                }
            }
        }
    }
}
