/*
 * Handles the per-file callbacks from FileListAdapter on behalf of DriveCalendarFragment. Each
 * time a callback fires, it reads the fragment's host activity, callbacks and view lifecycle.
 * Delete opens a confirmation dialog, download and upload go to the host's BackupActions, and
 * restore opens the event details screen only when DialogUtils.fileExists reports the file name as
 * present.
 */
package app.archive;

import all.backup.restore.R;

import android.content.Context;

import androidx.constraintlayout.core.state.e_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.us.backup.model.FileInfo;
import com.us.backup.ui.calendar.EventDetailsActivity;

import java.util.Objects;

import app.backup.adapter.FileListAdapter;
import app.backup.apps.DialogActionCallback;
import app.backup.host.BaseActivity;
import dialogs.ConfirmDialog;
import buttons.DialogButton;
import app.internal.Intrinsics;
import app.util.DialogUtils;

public final class DriveEventListener implements FileListAdapter.FileActionListener {
    public final DriveCalendarFragment fragment;

    public DriveEventListener(DriveCalendarFragment driveCalendarFragment) {
        this.fragment = driveCalendarFragment;
    }

    @Override
    public final void onDelete(FileInfo fileInfo) {
        DriveCalendarFragment driveCalendarFragment = this.fragment;
        Objects.requireNonNull(driveCalendarFragment);
        BaseActivity baseActivity = driveCalendarFragment.hostActivity;
        Intrinsics.checkNotNull(baseActivity);
        String string = driveCalendarFragment.getString(R.string.alert);
        String message = driveCalendarFragment.getString(R.string.delet_backup) + "?";
        String okay = driveCalendarFragment.getString(R.string.okay);
        DialogActionCallback callback = new DialogActionCallback(driveCalendarFragment, fileInfo, 1);
        DialogButton okAction = new DialogButton(okay, R.drawable.ic_done, callback);
        String cancel = driveCalendarFragment.getString(R.string.cancel);
        e_2 cancelCallback = e_2.n;
        DialogButton cancelAction = new DialogButton(cancel, R.drawable.ic_close, cancelCallback);
        new ConfirmDialog(baseActivity, string, message, true, okAction, cancelAction).show();
    }

    @Override
    public final void onDownload(FileInfo fileInfo) {
        BackupActions backupActions = this.fragment.callbacks;
        // Skipped when the fragment has no host.
        if (backupActions != null) {
            backupActions.getFileStatus(fileInfo);
        }
    }

    @Override
    public final void onRestore(FileInfo fileInfo) {
        Fragment fragment = this.fragment;
        Context context = fragment.getContext();
        Intrinsics.checkNotNull(context);
        // Requires the fragment to be attached to a context. Nothing happens when the file check
        // returns false.
        if (DialogUtils.fileExists(context, fileInfo.getFileName())) {
            EventDetailsActivity.EventDetailsLauncher eventDetailsLauncher = EventDetailsActivity.Companion;
            Context context1 = fragment.getContext();
            Intrinsics.checkNotNull(context1);
            eventDetailsLauncher.start(context1, fileInfo);
        }
    }

    @Override
    public final void onUpload(FileInfo fileInfo) {
        DriveCalendarFragment driveCalendarFragment = this.fragment;
        BackupActions backupActions = driveCalendarFragment.callbacks;
        if (backupActions != null) {
            // Observed with FragmentLiveDataObserver mode 0, which refreshes the adapter when the
            // LiveData emits TRUE. A null host or a null LiveData means nothing is observed.
            LiveData fileDeleteState = backupActions.getFileDeleteState(fileInfo);
            if (fileDeleteState != null) {
                fileDeleteState.observe(driveCalendarFragment.getViewLifecycleOwner(), new FragmentLiveDataObserver(driveCalendarFragment, 0));
            }
        }
    }
}
