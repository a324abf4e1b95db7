package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.us.backup.model.AppNode;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupType;
import com.us.backup.model.FileInfo;
import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.BackupAll;
import com.us.backup.ui.MainMenu;
import app.backup.adapter.FileCheckableAdapter;
import app.backup.adapter.DriveAppAdapter;
import app.backup.apps.DriveAppFragment;
import app.backup.apps.SelectedAppsListener;
import app.backup.install.BackupSmsFragment;
import app.backup.install.ArchivedSmsFragment;
import app.backup.install.BackupActions;
import app.ui.contacts.BackupContactsFragment;
import app.ui.contacts.SelectTypeLambda;
import app.util.AdsPermissionHelper;
import app.util.DialogUtils;
import kotlin.jvm.internal.Intrinsics;
import calllog.ui.BackupCallLogsFragment;
import calllog.ui.HeaderTextLambda;
import calllog.ui.ArchivedCallLogsFragment;

import java.util.ArrayList;
import java.util.Iterator;

// Click listener shared by several screens; mode selects the action to run.
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * Modes 0 to 8 each have their own case. Any higher mode falls to default, which casts target
     * to bb.a_2.
     */
    public ActionClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                AutoBackup this$0 = (AutoBackup) target;
                int i2 = AutoBackup.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // If the dialog has not been built yet, the click does nothing.
                Dialog dialog = this$0.datePickerDialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            case 1:
                BackupAll this$02 = (BackupAll) target;
                int i3 = BackupAll.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // This toggles the contacts choice. An unchecked box is checked only once the
                // permission is held; a checked box is cleared and CONTACTS is dropped from
                // selectedTypes.
                if (!this$02.getBinding().checkboxContacts.isChecked()) {
                    // Without permission the box stays unchecked here. Acting on the outcome is
                    // left to the callback passed with the request.
                    if (!AdsPermissionHelper.hasPermissions(this$02, this$02.contactsPermissions)) {
                        AdsPermissionHelper.requestPermissions(this$02, this$02.getContactsRationale(),
                                new com.applovin.exoplayer2.i.o_2(this$02, 5));
                        return;
                    }
                    this$02.getBinding().checkboxContacts.setChecked(true);
                    this$02.addBackupType(BackupType.CONTACTS);
                    return;
                }
                // This is the reverse of addBackupType, so selectedTypes and the checkbox stay in
                // step.
                this$02.selectedTypes.remove(BackupType.CONTACTS);
                this$02.getBinding().checkboxContacts.setChecked(false);
                return;
            case 2:
                MainMenu this$03 = (MainMenu) target;
                int i4 = MainMenu.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                AdsPermissionHelper.showPremiumOffer(this$03, "toolbar-remove-ads");
                return;
            case 3:
                DriveAppFragment this$04 = (DriveAppFragment) target;
                int i5 = DriveAppFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Clearing first makes each click replace the previous selection instead of
                // appending to it.
                this$04.selectedNodes.clear();
                DriveAppAdapter driveAppAdapter = this$04.adapter;
                if (driveAppAdapter != null) {
                    // The selected nodes are copied out before selectedIds is cleared below;
                    // reversing that order would always give an empty list. The copy walks
                    // filteredApps, so selected apps hidden by the current filter are left out.
                    ArrayList arrayList = new ArrayList();
                    Iterator<AppNode> it = driveAppAdapter.filteredApps.iterator();
                    while (it.hasNext()) {
                        AppNode appNode = (AppNode) it.next();
                        // A node counts as selected when its getId() is in selectedIds.
                        if (driveAppAdapter.selectedIds.contains(appNode.getId())) {
                            arrayList.add(appNode);
                        }
                    }
                    DriveAppAdapter driveAppAdapter2 = this$04.adapter;
                    if (driveAppAdapter2 != null) {
                        ArrayList<String> arrayList2 = driveAppAdapter2.selectedIds;
                        if (arrayList2 != null) {
                            arrayList2.clear();
                        }
                    }
                    this$04.getBinding().checkboxSelectAll.setChecked(false);
                    this$04.updateDownloadButton();
                    RecyclerView.Adapter adapter = this$04.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // selectedNodes is only filled when the adapter exists. With no adapter it
                    // stays empty, and the host is not told.
                    this$04.selectedNodes.addAll(arrayList);
                    ArrayList<AppNode> arrayList3 = this$04.selectedNodes;
                    SelectedAppsListener selectionListener = this$04.host;
                    if (selectionListener != null) {
                        // The host receives the fragment's own list object.
                        selectionListener.onAppsSelected(arrayList3);
                    }
                    return;
                }
                return;
            case 4:
                ArchivedCallLogsFragment this$05 = (ArchivedCallLogsFragment) target;
                int i6 = ArchivedCallLogsFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                FileCheckableAdapter fileCheckableAdapter = this$05.adapter;
                if (fileCheckableAdapter != null) {
                    // The upload runs only with an adapter and a non-null selection. An empty
                    // selection is still passed.
                    ArrayList<FileInfo> selectedFiles = fileCheckableAdapter.selectedFiles;
                    if (selectedFiles != null) {
                        this$05.uploadFiles(selectedFiles);
                    }
                }
                return;
            case 5:
                BackupCallLogsFragment this$06 = (BackupCallLogsFragment) target;
                int i7 = BackupCallLogsFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                this$06.runAction(new HeaderTextLambda(this$06));
                return;
            case 6:
                BackupContactsFragment this$07 = (BackupContactsFragment) target;
                int i8 = BackupContactsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                BackupActionType targetType = this$07.getTargetType();
                Context requireContext = this$07.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                DialogUtils.showActionDialog(requireContext, this$07.getActionOptions(), DialogUtils.getActionLabel(targetType), new SelectTypeLambda(this$07, targetType));
                return;
            case 7:
                ArchivedSmsFragment this$08 = (ArchivedSmsFragment) target;
                int i9 = ArchivedSmsFragment.defaultFlags;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                FileCheckableAdapter fileCheckableAdapter2 = this$08.adapter;
                if (fileCheckableAdapter2 != null) {
                    ArrayList<FileInfo> selectedFiles2 = fileCheckableAdapter2.selectedFiles;
                    if (selectedFiles2 != null) {
                        this$08.uploadToDrive(selectedFiles2);
                    }
                }
                return;
            case 8:
                BackupSmsFragment this$09 = (BackupSmsFragment) target;
                int i10 = BackupSmsFragment.defaultFlags;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                BackupActions backupActions = this$09.listener;
                // The box is reverted and sign-in requested only when a listener exists, it
                // reports not signed in, and the box is checked. With no listener the box stays
                // checked.
                if ((backupActions != null && !backupActions.isSignedIn()) && this$09.getBinder().checkboxDrive.isChecked()) {
                    this$09.getBinder().checkboxDrive.setChecked(false);
                    BackupActions backupActions2 = this$09.listener;
                    if (backupActions2 != null) {
                        backupActions2.requestSignIn();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any mode from 9 upward ends here.
                bb.a_2 this$0_2 = (bb.a_2) target;
                bb.a_2.a_3 companion = bb.a_2.f_4;
                Intrinsics.checkNotNullParameter(this$0_2, "this$0");
                this$0_2.dismissAllowingStateLoss();
                return;
        }
    }
}
