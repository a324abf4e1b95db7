/*
 * Handles confirmation of deleting one backup file from ArchivedSmsFragment. It closes the dialog,
 * asks the view model to delete the file, and observes the returned LiveData with a
 * ContactsObserver in mode 2 for that fragment and file.
 */
package app.sms.ui;

import androidx.lifecycle.LiveData;

import com.us.backup.model.FileInfo;

import app.backup.observers.ContactsObserver;
import dialogs.ConfirmDialogs;
import dialogbase.DialogHolder;
import viewmodel.ContactViewModel;

public final class FileDeleteCallback implements ConfirmDialogs.ConfirmCallback {
    public final FileInfo fileInfo;
    public final ArchivedSmsFragment fragment;

    public FileDeleteCallback(ArchivedSmsFragment archivedSmsFragment, FileInfo fileInfo) {
        this.fragment = archivedSmsFragment;
        this.fileInfo = fileInfo;
    }

    @Override
    public final void onClick(DialogHolder dialogBuilder) {
        ArchivedSmsFragment fragment = this.fragment;
        FileInfo fileInfo = this.fileInfo;
        ((ConfirmDialogs) dialogBuilder).dismiss();
        ContactViewModel viewModel = fragment.getViewModel();
        if (viewModel != null) {
            LiveData data = viewModel.deleteBackup(fileInfo);
            // No observer is attached when the view model or the returned LiveData is null.
            if (data != null) {
                data.observe(fragment.getViewLifecycleOwner(), new ContactsObserver(fragment, fileInfo, 2));
            }
        }
    }
}
