/*
 * Reacts to a delete result by closing the owner activity's progress HUD, forwarding the result to
 * a second LiveData and showing a success or failure message. The kind chooses how the owner is
 * cast: 0 to RestoreActivity, anything else to ContactsActivity, so owner must match kind. Both
 * branches run the same steps in the same order.
 */
package app.backup.actions;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.DialogUtils;
import backup.ui.base.BaseActivity;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.contacts.ContactsActivity;

public final class DeleteBackupObserver implements Observer {
    public final int kind;
    public final BaseActivity owner;
    /**
     * Receives each result through postValue, so its observers see the value later on the main
     * thread rather than during onChanged.
     */
    public final MutableLiveData result;

    public DeleteBackupObserver(BaseActivity baseActivity, MutableLiveData mutableLiveData, int i) {
        this.kind = i;
        this.owner = baseActivity;
        this.result = mutableLiveData;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                RestoreActivity restoreActivity = (RestoreActivity) this.owner;
                Boolean deleted = (Boolean) obj;
                KProgressHUD progressHud = restoreActivity.progressDialog;
                // A null HUD is skipped, so the result is still forwarded when no progress was
                // shown.
                if (progressHud != null) {
                    progressHud.dismiss();
                }
                this.result.postValue(deleted);
                // Only Boolean.TRUE counts as success; false or a null value takes the failure
                // branch, whose dialog has an empty title.
                if (Boolean.TRUE.equals(deleted)) {
                    String title = restoreActivity.getString(R.string.success);
                    String message = restoreActivity.getString(R.string.deleted_backup_file);
                    DialogUtils.showMessage(restoreActivity, title, message);
                } else {
                    String message = restoreActivity.getString(R.string.deleting_backup_failed);
                    DialogUtils.showMessage(restoreActivity, "", message);
                }
                return;
            }
            default: {
                ContactsActivity contactsActivity = (ContactsActivity) this.owner;
                Boolean deleted = (Boolean) obj;
                KProgressHUD progressHud = contactsActivity.progressDialog;
                if (progressHud != null) {
                    progressHud.dismiss();
                }
                this.result.postValue(deleted);
                if (Boolean.TRUE.equals(deleted)) {
                    String title = contactsActivity.getString(R.string.success);
                    String message = contactsActivity.getString(R.string.deleted_backup_file);
                    DialogUtils.showMessage(contactsActivity, title, message);
                } else {
                    String message = contactsActivity.getString(R.string.deleting_backup_failed);
                    DialogUtils.showMessage(contactsActivity, "", message);
                }
                return;
            }
        }
    }
}
