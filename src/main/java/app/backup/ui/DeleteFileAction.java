/*
 * Deletes one backup file after confirmation, for a FileListFragment (kind 0) or a DriveFragment
 * (any other kind). Each path dismisses the dialog and asks its view model's deleteBackup for a
 * LiveData result. When one is returned, it observes the result with ResultObserver, using kind 0
 * or 1 to match the fragment, so the file leaves that fragment's list on success.
 */
package app.backup.ui;

import androidx.lifecycle.LiveData;

import com.us.backup.model.FileInfo;
import dialogs.ConfirmDialogs;
import viewmodel.ContactsViewModel;
import app.contacts.DriveFragment;
import dialogbase.DialogHolder;
import fragments.BaseFragment;

public final class DeleteFileAction implements ConfirmDialogs.ConfirmCallback {
    public final int kind;
    public final BaseFragment owner;
    public final FileInfo fileInfo;

    public DeleteFileAction(BaseFragment fileListFragment, FileInfo fileInfo, int i) {
        this.kind = i;
        this.owner = fileListFragment;
        this.fileInfo = fileInfo;
    }

    @Override
    public final void onClick(DialogHolder dialogBuilder) {
        switch (this.kind) {
            case 0: {
                FileListFragment fragment = (FileListFragment) this.owner;
                FileInfo info = this.fileInfo;
                ((ConfirmDialogs) dialogBuilder).dismiss();
                EventsViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    LiveData data = viewModel.deleteBackup(info);
                    if (data != null) {
                        // ResultObserver casts its owner to FileListFragment for kind 0, so this
                        // kind must stay paired with the fragment type.
                        data.observe(fragment.getViewLifecycleOwner(), new ResultObserver(fragment, info, 0));
                    }
                }
                return;
            }
            default: {
                DriveFragment fragment = (DriveFragment) this.owner;
                FileInfo info = this.fileInfo;
                ((ConfirmDialogs) dialogBuilder).dismiss();
                ContactsViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    LiveData data = viewModel.deleteBackup(info);
                    if (data != null) {
                        // Kind 1 makes ResultObserver treat the owner as a DriveFragment.
                        data.observe(fragment.getViewLifecycleOwner(), new ResultObserver(fragment, info, 1));
                    }
                }
                return;
            }
        }
    }
}
