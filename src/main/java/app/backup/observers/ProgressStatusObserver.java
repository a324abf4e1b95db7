/*
 * Handles two kinds of LiveData updates chosen by variant. Variant 0 turns SMS ProgressUpdates
 * into counts and a localized status on the static BackupServiceBase.backupStatus, with one
 * message for the WORKING phase and another for WORKING_CONTACTS_DETAILS. It then refreshes the
 * service notification. The other variant passes a contact list to an ArchivedContactsFragment,
 * updating its empty state, its items copy and its adapter.
 */
package app.backup.observers;

import all.backup.restore.R;

import androidx.lifecycle.Observer;

import app.contacts.ArchivedContactsFragment;
import app.util.DialogUtils;
import app.list.ContactsAdapter;

import com.us.backup.model.BackupStatus;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.services2.BackupServiceBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Shared observer: variant 0 follows SMS backup progress, any other variant refreshes the archived contacts list.
public final class ProgressStatusObserver implements Observer {
    /**
     * 0 selects the SMS progress branch; any other value selects the archived contacts branch.
     */
    public final int variant;
    /**
     * Cast to BackupServiceBase or to ArchivedContactsFragment, depending on variant.
     */
    public final Object owner;

    public ProgressStatusObserver(Object owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.variant) {
            case 0:
                BackupServiceBase backupServiceBase = (BackupServiceBase) this.owner;
                ProgressUpdate progressUpdate = (ProgressUpdate) value;
                Intrinsics.checkNotNullParameter(backupServiceBase, "this$0");
                // A null update is ignored and does not refresh the notification.
                if (progressUpdate != null) {
                    if (progressUpdate.getProgressType() == ProgressType.WORKING) {
                        // Counts are narrowed to int and the status is formatted from the stored
                        // values, so current 40 and total 250 fill the two placeholders with 40
                        // and 250.
                        BackupServiceBase.backupStatus.setCurrentProgress((int) progressUpdate.getCurrentProgress());
                        BackupServiceBase.backupStatus.setTotalProgress((int) progressUpdate.getTotal());
                        BackupStatus backupStatus = BackupServiceBase.backupStatus;
                        backupStatus.setCurrentStatus(String.format(DialogUtils.localizedString(backupServiceBase, backupServiceBase.preferenceManager != null ? backupServiceBase.preferenceManager.getLanguage() : null, R.string.parsing_sms_), Arrays.copyOf(new Object[]{Integer.valueOf(BackupServiceBase.backupStatus.getCurrentProgress()), Integer.valueOf(BackupServiceBase.backupStatus.getTotalProgress())}, 2)));
                    } else if (progressUpdate.getProgressType() == ProgressType.WORKING_CONTACTS_DETAILS) {
                        BackupServiceBase.backupStatus.setCurrentProgress((int) progressUpdate.getCurrentProgress());
                        BackupServiceBase.backupStatus.setTotalProgress((int) progressUpdate.getTotal());
                        BackupStatus backupStatus = BackupServiceBase.backupStatus;
                        backupStatus.setCurrentStatus(String.format(DialogUtils.localizedString(backupServiceBase, backupServiceBase.preferenceManager != null ? backupServiceBase.preferenceManager.getLanguage() : null, R.string.fetching_contacts_for_sms), Arrays.copyOf(new Object[]{Integer.valueOf(BackupServiceBase.backupStatus.getCurrentProgress()), Integer.valueOf(BackupServiceBase.backupStatus.getTotalProgress())}, 2)));
                    }
                    backupServiceBase.updateNotification();
                }
                return;
            default:
                ArchivedContactsFragment fragment = (ArchivedContactsFragment) this.owner;
                List list = (List) value;
                int defaultFlag = ArchivedContactsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Called before the null check, so updateEmptyState also receives a null list.
                fragment.updateEmptyState(list);
                if (list != null) {
                    // items holds its own copy, while the adapter is given the original list
                    // instance.
                    fragment.items = new ArrayList(list);
                    ContactsAdapter contactsAdapter = fragment.adapter;
                    if (contactsAdapter != null) {
                        contactsAdapter.submitList(list);
                    }
                }
                return;
        }
    }
}
