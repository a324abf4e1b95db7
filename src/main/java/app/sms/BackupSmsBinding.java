/*
 * Holds the SMS backup screen's views as public final fields that the constructor sets once: the
 * root layout, the Drive chip and its target chip group, the storage header, the path text and
 * four action texts. The click listeners reach these fields through the fragment's binder, for
 * example to read and reset chipDrive.
 */
package app.sms;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/** View binding of fragment_backup_sms, built by BackupSmsFragment from the views it looks up. */
public final class BackupSmsBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * DriveChipClickListener reads isChecked here and sets it back to false while the user is
     * signed out of Drive.
     */
    public final Chip chipDrive;
    public final ChipGroup chipGroupTarget;
    public final TextView storageHeader;
    public final TextView tvBackupAll;
    public final TextView tvBackupConversations;
    public final TextView tvDeleteAllSms;
    public final TextView tvDeleteBackups;
    public final TextView tvPath;

    /**
     * Arguments are stored in the given order. Several of them are TextViews side by side, so
     * swapping two still compiles but binds the wrong view.
     */
    public BackupSmsBinding(LinearLayout rootView, Chip chipDrive, ChipGroup chipGroupTarget, TextView storageHeader,
            TextView tvBackupAll, TextView tvBackupConversations, TextView tvDeleteAllSms, TextView tvDeleteBackups,
            TextView tvPath) {
        this.rootView = rootView;
        this.chipDrive = chipDrive;
        this.chipGroupTarget = chipGroupTarget;
        this.storageHeader = storageHeader;
        this.tvBackupAll = tvBackupAll;
        this.tvBackupConversations = tvBackupConversations;
        this.tvDeleteAllSms = tvDeleteAllSms;
        this.tvDeleteBackups = tvDeleteBackups;
        this.tvPath = tvPath;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root typed as LinearLayout, so callers need no cast.
        return rootView;
    }
}
