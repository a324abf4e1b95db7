/*
 * Runs a deletion after the user confirms, for one of two fragments chosen by kind. With kind 0
 * the payload is a list of archived event files. The runner shows progress, launches
 * CalendarDeleteMultipleTask with the view model's repository as the coroutine scope, and observes
 * the posted result with DeleteResultObserver. With any other kind the payload is one FileInfo,
 * which is deleted through an ArchivedContactsFragment's ContactsViewModel. Both paths dismiss the
 * dialog first.
 */
package app.backup.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import com.us.backup.model.FileInfo;

import java.util.List;

import dialogs.ConfirmDialogs;
import app.contacts.ArchivedContactsFragment;
import viewmodel.ContactsViewModel;
import dialogbase.DialogHolder;
import fragments.BaseFragment;
import app.backup.repo.CalenderEventsRepo;
import app.backup.jobs.CalendarDeleteMultipleTask;
import observers.DeleteResultObserver;
import viewmodel.SmsViewModel;

public final class DeferredActionRunner implements ConfirmDialogs.ConfirmCallback {
    /**
     * Picks the branch; owner and payload are cast in onClick, so their types must agree with it.
     */
    public final int kind;
    public final BaseFragment owner;
    public final Object payload;

    public DeferredActionRunner(BaseFragment archivedEventsFragment, Object obj, int i) {
        this.kind = i;
        this.owner = archivedEventsFragment;
        this.payload = obj;
    }

    @Override
    public final void onClick(DialogHolder dialogBuilder) {
        switch (this.kind) {
            case 0: {
                ArchivedEventsFragment fragment = (ArchivedEventsFragment) this.owner;
                List files = (List) this.payload;
                ((ConfirmDialogs) dialogBuilder).dismiss();
                fragment.showProgress();
                SmsViewModel archiveViewModel = fragment.viewModel;
                if (archiveViewModel != null) {
                    CalenderEventsRepo repository = archiveViewModel.repository;
                    // Created here so the observer can be attached right after the launch.
                    // LiveData still delivers a value posted earlier once the observer is active.
                    MutableLiveData data = new MutableLiveData<>();
                    // Deletes the files in the background and posts the result to data
                    BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CalendarDeleteMultipleTask(files, data, repository, null));
                    data.observe(fragment.getViewLifecycleOwner(), new DeleteResultObserver(files, fragment, 1));
                }
                return;
            }
            default: {
                ArchivedContactsFragment fragment = (ArchivedContactsFragment) this.owner;
                FileInfo fileInfo = (FileInfo) this.payload;
                ((ConfirmDialogs) dialogBuilder).dismiss();
                ContactsViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    // A null LiveData means nothing is observed and the dialog simply closes.
                    LiveData data = viewModel.deleteArchivedFile(fileInfo);
                    if (data != null) {
                        data.observe(fragment.getViewLifecycleOwner(), new DeleteResultObserver(fragment, fileInfo, 2));
                    }
                }
                return;
            }
        }
    }
}
