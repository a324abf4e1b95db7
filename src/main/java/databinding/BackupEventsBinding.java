/*
 * Binds the calendar Backup tab's layout fragment_backup_cal_event, whose root is a ScrollView.
 * inflate loads the layout and hands the root to bind, which finds the two chips and their group,
 * the storage header, the three action texts and the path text, and returns them in final fields.
 */
package databinding;

import all.backup.restore.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Views of the calendar Backup tab (fragment_backup_cal_event).
 */
public final class BackupEventsBinding implements ViewBinding {
    /**
     * Root of the layout, also returned by getRoot; all child lookups in bind search beneath it.
     */
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final Chip chipDrive;
    @NonNull
    public final ChipGroup chipGroupTarget;
    @NonNull
    public final Chip chipStorage;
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

    public BackupEventsBinding(@NonNull ScrollView rootView, @NonNull Chip chipDrive, @NonNull ChipGroup chipGroupTarget, @NonNull Chip chipStorage, @NonNull TextView storageHeader, @NonNull TextView tvBackupAll, @NonNull TextView tvDeleteAllContacts, @NonNull TextView tvDeleteBackups, @NonNull TextView tvPath) {
        this.rootView = rootView;
        this.chipDrive = chipDrive;
        this.chipGroupTarget = chipGroupTarget;
        this.chipStorage = chipStorage;
        this.storageHeader = storageHeader;
        this.tvBackupAll = tvBackupAll;
        this.tvDeleteAllContacts = tvDeleteAllContacts;
        this.tvDeleteBackups = tvDeleteBackups;
        this.tvPath = tvPath;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BackupEventsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout params come from a parent and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackupEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens on the next line when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_backup_cal_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view; the first one missing ends in a NullPointerException naming it. */
    @NonNull
    public static BackupEventsBinding bind(@NonNull View rootView) {
        int id;
        // Every null result breaks out of this labelled block past the return, with id left at the
        // id of the view just tried; for example if chipDrive and chipGroupTarget are found but
        // chipStorage is not, id is R.id.chipStorage.
        missingId: {
            id = R.id.chipDrive;
            Chip chipDrive = ViewBindings.findChildViewById(rootView, id);
            if (chipDrive == null) {
                break missingId;
            }
            id = R.id.chipGroupTarget;
            ChipGroup chipGroupTarget = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupTarget == null) {
                break missingId;
            }
            id = R.id.chipStorage;
            Chip chipStorage = ViewBindings.findChildViewById(rootView, id);
            if (chipStorage == null) {
                break missingId;
            }
            id = R.id.storageHeader;
            TextView storageHeader = ViewBindings.findChildViewById(rootView, id);
            if (storageHeader == null) {
                break missingId;
            }
            id = R.id.tvBackupAll;
            TextView tvBackupAll = ViewBindings.findChildViewById(rootView, id);
            if (tvBackupAll == null) {
                break missingId;
            }
            id = R.id.tvDeleteAllContacts;
            TextView tvDeleteAllContacts = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAllContacts == null) {
                break missingId;
            }
            id = R.id.tvDeleteBackups;
            TextView tvDeleteBackups = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteBackups == null) {
                break missingId;
            }
            // tvPath is checked last, so its message appears only when every other view was found.
            id = R.id.tvPath;
            TextView tvPath = ViewBindings.findChildViewById(rootView, id);
            if (tvPath == null) {
                break missingId;
            }
            // Reached only after all eight lookups succeed; the cast throws ClassCastException if
            // the root is not a ScrollView.
            return new BackupEventsBinding((ScrollView) rootView, chipDrive, chipGroupTarget, chipStorage, storageHeader, tvBackupAll, tvDeleteAllContacts, tvDeleteBackups, tvPath);
        }
        // getResourceName turns the stored id into its full resource name for the message, and
        // throws Resources.NotFoundException itself if the id is unknown.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
