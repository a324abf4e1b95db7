/*
 * Receives row callbacks from the FileCheckableAdapter in ArchivedEventsFragment and turns them
 * into fragment actions. These are a confirmation dialog before a delete, a restore request to the
 * host, opening an event's details, toggling a row's selection and a single-file upload.
 */
package app.archive;

import all.backup.restore.R;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.backup.adapter.FileCheckableAdapter;
import app.backup.host.BaseActivity;
import app.callback.FileInfoCallback;
import dialogs.ConfirmDialog;
import buttons.DialogButton;

import com.us.backup.model.FileInfo;
import com.us.backup.ui.calendar.EventDetailsActivity;

public final class FileActionListener implements FileCheckableAdapter.FileCheckableListener {
    public final ArchivedEventsFragment archivedEventsFragment;


    public FileActionListener(ArchivedEventsFragment fragment) {
        this.archivedEventsFragment = fragment;

    }


    @Override
    public void onDelete(FileInfo fileInfo) {
        if (fileInfo != null) {
            ArchivedEventsFragment fragment = archivedEventsFragment;
            BaseActivity activity = fragment.activity;
            f.b_2.u(activity);
            String title = fragment.getString(R.string.alert);
            String message = fragment.getString(R.string.delet_backup) + "?";
            String okLabel = fragment.getString(R.string.okay);
            FileInfoCallback deleteCallback = new FileInfoCallback(fragment, fileInfo, 1);
            DialogButton okAction = new DialogButton(okLabel, R.drawable.ic_done, deleteCallback);
            String cancelLabel = fragment.getString(R.string.cancel);
            androidx.constraintlayout.core.state.d_2 cancelCallback = androidx.constraintlayout.core.state.d_2.n;
            DialogButton cancelAction = new DialogButton(cancelLabel, R.drawable.ic_close, cancelCallback);
            new ConfirmDialog(activity, title, message, true, okAction, cancelAction).show();
        }
    }

    @Override
    public void onRestore(FileInfo fileInfo) {
        // Dropped silently when the file is null or the fragment has no host listener.
        if (fileInfo != null && archivedEventsFragment.listener != null) {
            archivedEventsFragment.listener.getFileRestoreState(fileInfo);
        }
    }

    @Override
    public void onCheck(FileInfo fileInfo) {
        Fragment fragment = archivedEventsFragment;
        EventDetailsActivity.EventDetailsLauncher launcher =
                EventDetailsActivity.launcher;
        Context context = fragment.getContext();
        f.b_2.u(context);
        launcher.start(context, fileInfo);
    }

    @Override
    public void onDownload(FileInfo fileInfo) {
        if (archivedEventsFragment.adapter != null) {
            archivedEventsFragment.adapter.toggleSelection(fileInfo);
        }

        archivedEventsFragment.updateActionButtons();
    }

    @Override
    public void onUpload(FileInfo fileInfo) {
        // Uploads only this file, wrapped by aa.p_2.S, through the same path as a multi-file
        // upload, including its connection check and the clearing of the selection.
        if (fileInfo != null) {
            archivedEventsFragment.uploadToDrive(aa.p_2.S(fileInfo));
        }
    }
}
