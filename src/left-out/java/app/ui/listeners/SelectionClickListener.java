package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import all.backup.restore.R;

import com.us.backup.model.AppNode;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupType;
import com.us.backup.model.FileInfo;
import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.BackupAll;
import com.us.backup.ui.calllogs.CallLogsDetailActivity;
import com.us.backup.ui.sms.ConversationSelectorActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.backup.adapter.AppListAdapter2;
import app.backup.adapter.FileCheckableAdapter;
import app.backup.apps.ArchivedAppsFragment;
import app.ui.contacts.BackupContactsFragment;
import app.ui.contacts.ContactsCallbacks;
import app.ui.contacts.ContactsListFragment;
import app.util.AdsPermissionHelper;
import app.util.DialogUtils;
import app.viewmodel.AppsViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 confirms the auto-backup setup, 1 toggles call-log backup, 2 saves the selected apps, 3
 * and 6+ close the screen, 4 uploads selected files, and 5 refreshes the contacts list.
 */
public final class SelectionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public SelectionClickListener(Object t, int i) {
        kind = i;
        target = t;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:

                AutoBackup autoBackup = (AutoBackup) target;
                int i = AutoBackup.NO_FLAGS;
                Intrinsics.checkNotNullParameter(autoBackup, "this$0");
                ArrayList<BackupType> arrayList = autoBackup.selectedBackupTypes;
                // With nothing selected, a short toast is shown instead of the dialog. 0 is
                // Toast.LENGTH_SHORT.
                if (arrayList == null || arrayList.isEmpty()) {
                    SimpleDateFormat dateFormat = DialogUtils.DATE_FORMAT;
                    Toast.makeText(autoBackup, R.string.must_select_backup_target, 0).show();
                } else {
                    BackupActionType actionType = autoBackup.getBackupActionType();
                    // The confirm message depends on the current backup action type.
                    DialogUtils.showConfirmDialog(autoBackup, autoBackup.getPreferenceManager2(),
                            DialogUtils.getActionMessage(actionType), new SaveBackupNodesAction(autoBackup));
                }

                return;
            case 1:
                BackupAll backupAll = (BackupAll) target;
                int i2 = BackupAll.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(backupAll, "this$0");
                // Turning the switch on needs every call-log permission first. It is checked and
                // CALL_LOGS is added only when all are held; otherwise they are requested.
                if (!backupAll.getBinding().callLogsSwitch.isChecked()) {
                    if (!AdsPermissionHelper.hasAllPermissions(backupAll, backupAll.callLogPermissions)) {
                        AdsPermissionHelper.requestPermissions(backupAll, backupAll.getCallLogRequester(), new com.applovin.exoplayer2.callback.PermissionResultCallback(backupAll, 3));
                    } else {
                        backupAll.getBinding().callLogsSwitch.setChecked(true);
                        backupAll.addBackupType(BackupType.CALL_LOGS);
                    }
                } else {
                    // Turning the switch off removes the type before the switch is unchecked.
                    backupAll.selectedTypes.remove(BackupType.CALL_LOGS);
                    backupAll.getBinding().callLogsSwitch.setChecked(false);
                }
                return;
            case 2:
                ArchivedAppsFragment appsFragment = (ArchivedAppsFragment) target;
                int code = ArchivedAppsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(appsFragment, "this$0");
                // appNodes is cleared first so it holds exactly the current selection. If there is
                // no adapter, it stays empty.
                appsFragment.appNodes.clear();
                AppListAdapter2 adapter2 = appsFragment.adapter;
                if (adapter2 != null) {
                    ArrayList<AppNode> selectedApps = adapter2.getSelectedApps();
                    appsFragment.appNodes.addAll(selectedApps);
                    AppsViewModel viewModel = appsFragment.viewModel;
                    if (viewModel != null) {
                        viewModel.updateAppNodes(appsFragment.appNodes, appsFragment.location);
                    }
                    // The selection is cleared only after the nodes have been passed to the view
                    // model.
                    appsFragment.clearSelection();
                }
                return;
            case 3:
                CallLogsDetailActivity detailActivity = (CallLogsDetailActivity) target;
                CallLogsDetailActivity.CallLogsDetailLauncher callLogsDetailLauncher = CallLogsDetailActivity.launcher;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                detailActivity.finish();
                return;
            case 4:
                ContactsListFragment listFragment = (ContactsListFragment) target;
                int position = ContactsListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                FileCheckableAdapter adapter = listFragment.adapter;
                if (adapter != null) {
                    // A null selection uploads nothing; an empty list is still passed on.
                    ArrayList<FileInfo> selectedFiles = adapter.selectedFiles;
                    if (selectedFiles != null) {
                        listFragment.uploadSelected(selectedFiles);
                        return;
                    }
                }
                return;
            case 5:
                BackupContactsFragment contactsFragment = (BackupContactsFragment) target;
                int flag = BackupContactsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(contactsFragment, "this$0");
                ContactsCallbacks callbacks = contactsFragment.listener;
                // If no listener is attached, the click does nothing.
                if (callbacks != null) {
                    callbacks.refreshList();
                    return;
                }
                return;
            default:

                ConversationSelectorActivity selectorActivity = (ConversationSelectorActivity) target;
                ConversationSelectorActivity.Starter starter = ConversationSelectorActivity.Companion;
                Intrinsics.checkNotNullParameter(selectorActivity, "this$0");
                // Closes the screen without returning a result.
                selectorActivity.finish();
        }
    }
}
