/*
 * Dispatches a click by the kind given at construction: 0 toggles the apps choice on BackupAll, 1
 * hands the apps selected in DriveAppsFragment to its listener's download, 2 forwards to the
 * call-log host's options, 3 asks for confirmation before deleting the contacts fragment's
 * selected backups, and any other value opens an action dialog for the SMS fragment with a
 * StorageActionRunner. The target is cast in onClick to the type kind expects. Fields read from
 * fragments are null-checked, and a missing one ends the branch quietly.
 */
package app.backup.actions;

import all.backup.restore.R;

import android.content.Context;
import android.view.View;


import dialogs.ConfirmDialog;
import app.archive.ArchiveCallbacks;
import app.archive.DriveAppsFragment;
import app.contacts.ArchivedContactsFragment;
import app.util.DialogUtils;
import app.list.ContactsAdapter;
import app.list.DriveAppsAdapter;
import app.sms.ui.BackupSmsFragment;
import app.sms.ui.StorageActionRunner;
import backup.ui.base.BaseActivity;
import buttons.DialogButton;
import calllogs.fragment.BackupCallLogsFragment;
import calllogs.fragment.CallLogsHost;
import com.us.backup.model.AppNode;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupType;
import com.us.backup.model.FileInfo;
import com.us.backup.ui.BackupAll;

import java.util.ArrayList;

public final class BackupListClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackupListClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BackupAll backupAll = (BackupAll) this.target;
                // The old state is read before the flip so it decides the list update; apps need
                // no permission check, unlike the calendar, contacts and SMS toggles.
                boolean checked = backupAll.getBinding().appsCheck.isChecked();
                backupAll.getBinding().appsCheck.setChecked(!checked);
                if (!checked) {
                    backupAll.addBackupType(BackupType.APPS);
                } else {
                    backupAll.selectedTypes.remove(BackupType.APPS);
                }
                return;
            }
            case 1: {
                DriveAppsFragment appsFragment = (DriveAppsFragment) this.target;
                // The fragment's app list is emptied first, so with a null adapter the click only
                // clears it.
                appsFragment.getAppNodes().clear();
                DriveAppsAdapter adapter = appsFragment.adapter;
                if (adapter != null) {
                    // Move the selected apps into the chosen list and reset the selection
                    ArrayList<AppNode> selectedApps = new ArrayList<>();
                    // Selection is collected before the ids are cleared below; reversing these
                    // steps would always hand an empty list to download. For example, with apps A,
                    // B, C and only B's id selected, selectedApps becomes [B].
                    for (AppNode app : adapter.getAllApps()) {
                        if (adapter.getSelectedIds().contains(app.getId())) {
                            selectedApps.add(app);
                        }
                    }
                    DriveAppsAdapter currentAdapter = appsFragment.adapter;
                    if (currentAdapter != null) {
                        ArrayList<String> selectedIds = currentAdapter.getSelectedIds();
                        if (selectedIds != null) {
                            // Clearing the ids, unchecking the box, updating the download button
                            // and refreshing the adapter reset the screen to no selection.
                            selectedIds.clear();
                        }
                    }
                    appsFragment.getBinder().checkBox.setChecked(false);
                    appsFragment.updateDownloadButton();
                    DriveAppsAdapter adapterToRefresh = appsFragment.adapter;
                    if (adapterToRefresh != null) {
                        adapterToRefresh.notifyDataSetChanged();
                    }
                    // The emptied app list is refilled with the collected apps, [B] in the
                    // example, and that same list object is passed to download.
                    appsFragment.getAppNodes().addAll(selectedApps);
                    ArrayList<AppNode> chosenApps = appsFragment.getAppNodes();
                    ArchiveCallbacks callbacks = appsFragment.getListener();
                    if (callbacks != null) {
                        callbacks.download(chosenApps);
                    }
                }
                return;
            }
            case 2: {
                BackupCallLogsFragment callLogsFragment = (BackupCallLogsFragment) this.target;
                CallLogsHost host = callLogsFragment.host;
                if (host != null) {
                    host.onOptionsClicked();
                }
                return;
            }
            case 3: {
                ArchivedContactsFragment contactsFragment = (ArchivedContactsFragment) this.target;
                ContactsAdapter adapter = contactsFragment.adapter;
                if (adapter != null) {
                    ArrayList<FileInfo> selectedFiles = adapter.selectedFiles;
                    if (selectedFiles != null) {
                        // A shallow copy is taken, so later changes to the adapter's selection
                        // list do not change which entries the okay button receives.
                        ArrayList<FileInfo> filesToDelete = new ArrayList<>(selectedFiles);
                        BaseActivity hostActivity = contactsFragment.hostActivity;
                        String title = contactsFragment.getString(R.string.alert);
                        String message = contactsFragment.getString(R.string.delete_selected_backups) + "?";
                        String okayText = contactsFragment.getString(R.string.okay);
                        DialogButton okayButton = new DialogButton(okayText, R.drawable.ic_done, new com.applovin.exoplayer2.a.f0_2(contactsFragment, filesToDelete));
                        String cancelText = contactsFragment.getString(R.string.cancel);
                        // The cancel button's action is empty, so choosing it starts no deletion
                        // from this listener.
                        DialogButton cancelButton = new DialogButton(cancelText, R.drawable.ic_close, dialog -> { });
                        new ConfirmDialog(hostActivity, title, message, true, okayButton, cancelButton).show();
                    }
                }
                return;
            }
            default: {
                BackupSmsFragment smsFragment = (BackupSmsFragment) this.target;
                BackupActionType type = smsFragment.getSelectedActionType();
                Context context = smsFragment.requireContext();
                // Mirrors the drive dialog but with a StorageActionRunner, built from the fragment
                // and its selected action type.
                DialogUtils.showActionDialog(context, smsFragment.preferences(), DialogUtils.actionLabel(type), new StorageActionRunner(smsFragment, type));
                return;
            }
        }
    }
}
