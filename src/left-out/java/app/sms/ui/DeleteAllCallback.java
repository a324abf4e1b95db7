/*
 * Handles confirmation of deleting a list of archived backup files. It closes the dialog, shows
 * the fragment's loading state, starts a DeleteFilesBlock built from the files, a fresh LiveData
 * and the view model's repository, and observes that LiveData with an UploadObserver in mode 2.
 */
package app.sms.ui;

import androidx.lifecycle.MutableLiveData;

import com.google.android.play.core.assetpacks.y1_2;
import com.us.backup.model.FileInfo;

import java.util.List;

import app.backup.jobs.DeleteFilesBlock;
import app.backup.jobs.SmsRepo;
import app.backup.ui2.UploadObserver;
import viewmodels.ContactViewModel;
import dialogs.ConfirmDialogs;
import dialogbase.DialogHolder;

public final class DeleteAllCallback implements ConfirmDialogs.ConfirmCallback {
    public final List<FileInfo> files;
    public final ArchivedSmsFragment fragment;

    public DeleteAllCallback(ArchivedSmsFragment archivedSmsFragment, List<FileInfo> list) {
        this.fragment = archivedSmsFragment;
        this.files = list;
    }

    @Override
    public final void onClick(DialogHolder dialogBuilder) {
        ArchivedSmsFragment fragment = this.fragment;
        List<FileInfo> files = this.files;
        ((ConfirmDialogs) dialogBuilder).dismiss();
        fragment.showLoading();
        ContactViewModel contactViewModel = fragment.contactViewModel;
        if (contactViewModel != null) {
            SmsRepo repo = contactViewModel.repo;
            MutableLiveData data = new MutableLiveData<>();
            y1_2.j(repo, null, new DeleteFilesBlock(files, data, repo, null), 3);
            // Observing with the view lifecycle owner delivers results only while the fragment's
            // view is active and drops the observer when that view is destroyed.
            data.observe(fragment.getViewLifecycleOwner(), new UploadObserver(files, fragment, 2));
        }
    }
}
