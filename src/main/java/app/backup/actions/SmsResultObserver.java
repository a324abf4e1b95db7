/*
 * Reacts to LiveData results for three screens, chosen by kind. Kind 0 handles the Boolean outcome
 * of deleting all SMS in RestoreActivity. Kind 1 reacts to a Boolean in DriveAppsFragment by
 * either observing the app list or clearing the adapter. Any other value shows a file list in
 * DriveFragment. The owner is cast to the type matching kind, so a mismatch throws a
 * ClassCastException.
 */
package app.backup.actions;

import all.backup.restore.R;

import android.view.View;

import androidx.lifecycle.Observer;

import app.util.DialogUtils;
import app.archive.DriveAppsFragment;
import app.contacts.DriveFragment;
import app.list.DriveAppsAdapter;
import app.list.FileListAdapter;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.ui.RestoreActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer shared by several screens; {@code kind} selects the handler.
 */
public final class SmsResultObserver implements Observer {
    /**
     * Fixed at construction. It picks the branch and the type the owner is expected to be.
     */
    public final int kind;
    public final Object owner;

    public SmsResultObserver(Object owner, int kind) {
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
                // A null outcome fails this null-safe test and shows the deleting_sms_failed
                // message.
                if (Intrinsics.areEqual(success, true)) {
                    String string = activity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.success)");
                    String string2 = activity.getString(R.string.deleted_all_sms);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.deleted_all_sms)");
                    // RestoreActivityActionOne runs from the success dialog.
                    DialogUtils.showActionDialog(activity, string, string2, true, new RestoreActivityActionOne(activity));
                } else {
                    String string3 = activity.getString(R.string.deleting_sms_failed);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.deleting_sms_failed)");
                    DialogUtils.showMessageDialog(activity, "", string3);
                }
                return;
            }

            case 1: {
                DriveAppsFragment fragment = (DriveAppsFragment) owner;
                Boolean success2 = (Boolean) value;
                int i2 = DriveAppsFragment.defaultId;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only an exact true starts observing the app list. False or null instead passes
                // null apps with a false flag to the adapter.
                if (Intrinsics.areEqual(success2, true)) {
                    fragment.observeAppList();
                } else {
                    DriveAppsAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.setApps(null, false);
                    }
                }
                return;
            }

            default: {
                DriveFragment fragment = (DriveFragment) owner;
                List list = (List) value;
                int i3 = DriveFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Null and empty lists both count as empty and show the empty view.
                boolean empty = !(list != null && !list.isEmpty());
                if (empty) {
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
                // A null list leaves files and the adapter as they were, while an empty list
                // replaces both.
                if (list != null) {
                    // files holds its own copy, separate from the list handed to the adapter.
                    fragment.files = new ArrayList(list);
                    FileListAdapter adapter3 = fragment.adapter;
                    if (adapter3 != null) {
                        adapter3.submitList(list);
                    }
                }
            }
        }
    }
}
