/*
 * Binds the call-log Backup tab layout: a chip group holding a Drive chip, plus five TextViews.
 * inflate creates fragment_backup_call_logs and passes its root to bind. bind looks up all seven
 * children in a fixed order, each only after the one before it was found. It builds the binding
 * when the last lookup succeeds and otherwise throws with the missing ID. All fields are final and
 * set once.
 */
package databinding;

import all.backup.restore.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/** Binding of fragment_backup_call_logs: the Backup tab's target chips, folder and actions. */
public final class FragmentBackupCallLogsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Chip chipDrive;
    @NonNull
    public final ChipGroup chipGroupTarget;
    @NonNull
    public final TextView storageHeader;
    @NonNull
    public final TextView tvBackupAll;
    @NonNull
    public final TextView tvDeleteAllContacts;
    @NonNull
    public final TextView tvDeleteBackups;
    @NonNull
    public final TextView tvPath;

    public FragmentBackupCallLogsBinding(@NonNull LinearLayout rootView, @NonNull Chip chipDrive,
            @NonNull ChipGroup chipGroupTarget, @NonNull TextView storageHeader, @NonNull TextView tvBackupAll,
            @NonNull TextView tvDeleteAllContacts, @NonNull TextView tvDeleteBackups, @NonNull TextView tvPath) {
        this.rootView = rootView;
        this.chipDrive = chipDrive;
        this.chipGroupTarget = chipGroupTarget;
        this.storageHeader = storageHeader;
        this.tvBackupAll = tvBackupAll;
        this.tvDeleteAllContacts = tvDeleteAllContacts;
        this.tvDeleteBackups = tvDeleteBackups;
        this.tvPath = tvPath;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBackupCallLogsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with parent for its layout params but not attached; the addView
        // below does the attaching when asked.
        View root = inflater.inflate(R.layout.fragment_backup_call_logs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBackupCallLogsBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. A failure at any depth falls out of every nested if
        // with id still naming that view; for example, a missing tvPath after six successful
        // lookups reports tvPath.
        int id = R.id.chipDrive;
        Chip chipDrive = ViewBindings.findChildViewById(rootView, id);
        // chipDrive is found by searching the tree under the root, so it need not be a direct
        // child. It is found whether or not it sits inside chipGroupTarget.
        if (chipDrive != null) {
            id = R.id.chipGroupTarget;
            ChipGroup chipGroupTarget = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupTarget != null) {
                id = R.id.storageHeader;
                TextView storageHeader = ViewBindings.findChildViewById(rootView, id);
                if (storageHeader != null) {
                    id = R.id.tvBackupAll;
                    TextView tvBackupAll = ViewBindings.findChildViewById(rootView, id);
                    if (tvBackupAll != null) {
                        id = R.id.tvDeleteAllContacts;
                        TextView tvDeleteAllContacts = ViewBindings.findChildViewById(rootView, id);
                        if (tvDeleteAllContacts != null) {
                            id = R.id.tvDeleteBackups;
                            TextView tvDeleteBackups = ViewBindings.findChildViewById(rootView, id);
                            if (tvDeleteBackups != null) {
                                id = R.id.tvPath;
                                TextView tvPath = ViewBindings.findChildViewById(rootView, id);
                                if (tvPath != null) {
                                    // Casting the root to LinearLayout throws ClassCastException
                                    // if the layout's root is another type, even when all the
                                    // children were found.
                                    return new FragmentBackupCallLogsBinding((LinearLayout) rootView, chipDrive,
                                            chipGroupTarget, storageHeader, tvBackupAll, tvDeleteAllContacts,
                                            tvDeleteBackups, tvPath);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the message gives the resource name of id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
