/*
 * Routes a click to one of four screen actions, picked by kind, and casts target to the screen
 * type that kind expects. Kind 0 toggles the SMS backup choice on a BackupAll. Kind 1 asks for
 * confirmation before deleting the selected backups in a ContactsListFragment. Kind 2 forwards the
 * click to a BackupContactsFragment's callbacks. Every other kind runs EmptyStateTextUpdater on a
 * BackupSmsFragment. If a kind is paired with the wrong target type, the ClassCastException comes
 * on click, not at construction.
 */
package app.ui.listeners;

import all.backup.restore.R;

import android.view.View;

import app.backup.adapter.FileCheckableAdapter;
import app.backup.host.BaseActivity;
import app.backup.install.BackupSmsFragment;
import app.backup.install.EmptyStateTextUpdater;
import app.ui.contacts.BackupContactsFragment;
import app.ui.contacts.ContactsCallbacks;
import app.ui.contacts.ContactsListFragment;
import dialogs.ConfirmDialog;
import buttons.DialogButton;
import app.util.AdsPermissionHelper;

import com.us.backup.model.BackupType;
import com.us.backup.ui.BackupAll;

import java.util.ArrayList;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BackupAll backupAll = (BackupAll) this.target;
                // When the box is unchecked, it is checked and SMS added only if the permissions
                // are already held. Otherwise the permission request is launched and the box stays
                // unchecked.
                if (!backupAll.getBinding().smsCheckBox.isChecked()) {
                    if (!AdsPermissionHelper.hasPermissions(backupAll, backupAll.permissions)) {
                        AdsPermissionHelper.requestPermissions(backupAll, backupAll.getPermissionLauncher(), new p3.k_2(backupAll, 4));
                    } else {
                        backupAll.getBinding().smsCheckBox.setChecked(true);
                        backupAll.addBackupType(BackupType.SMS);
                    }
                } else {
                    // When the box is checked, SMS is removed from selectedTypes directly and the
                    // box is cleared, so the next click takes the unchecked path again.
                    backupAll.selectedTypes.remove(BackupType.SMS);
                    backupAll.getBinding().smsCheckBox.setChecked(false);
                }
                return;
            }
            case 1: {
                ContactsListFragment fragment = (ContactsListFragment) this.target;
                FileCheckableAdapter adapter = fragment.adapter;
                // Nothing happens when the adapter or its selection list is null. An empty
                // selection still shows the dialog.
                if (adapter != null) {
                    ArrayList selectedItems = adapter.selectedItems;
                    if (selectedItems != null) {
                        // The selection is copied, so the confirm action deletes what was selected
                        // at click time even if the adapter's list changes while the dialog is
                        // open.
                        ArrayList list = new ArrayList<>(selectedItems);
                        BaseActivity hostActivity = fragment.hostActivity;
                        f.b_2.u(hostActivity);
                        String title = fragment.getString(R.string.alert);
                        String message = fragment.getString(R.string.delete_selected_backups) + "?";
                        String okay = fragment.getString(R.string.okay);
                        // The confirm button's action is built from the fragment and the copied
                        // list. The cancel button reuses a shared instance.
                        com.applovin.exoplayer2.a.c0_2 onConfirm = new com.applovin.exoplayer2.a.c0_2(fragment, list, 4);
                        DialogButton positiveAction = new DialogButton(okay, R.drawable.ic_done, onConfirm);
                        String cancel = fragment.getString(R.string.cancel);
                        com.applovin.exoplayer2.f0_2 onCancel = com.applovin.exoplayer2.f0_2.o;
                        DialogButton negativeAction = new DialogButton(cancel, R.drawable.ic_close, onCancel);
                        new ConfirmDialog(hostActivity, title, message, true, positiveAction, negativeAction).show();
                    }
                }
                return;
            }
            case 2: {
                BackupContactsFragment fragment = (BackupContactsFragment) this.target;
                ContactsCallbacks callbacks = fragment.callbacks;
                if (callbacks != null) {
                    callbacks.onActionClick();
                }
                return;
            }
            default: {
                BackupSmsFragment fragment = (BackupSmsFragment) this.target;
                fragment.runAction(new EmptyStateTextUpdater(fragment));
                return;
            }
        }
    }
}
