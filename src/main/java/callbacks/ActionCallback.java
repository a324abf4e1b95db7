/*
 * Handles the confirm press of a delete-backups dialog. It closes the dialog, then starts
 * AppsDeleteMultipleFilesCoroutine on the fragment view model's repository for the apps passed as
 * payload. It watches a LiveData that the coroutine fills with the outcome: on true the fragment
 * clears its selection and reloads its apps, otherwise a failure toast is shown.
 */
package callbacks;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.archive.ArchivedAppsFragment;
import app.backup.jobs.AppsRepository;
import app.backup.repo.AppsDeleteMultipleFilesCoroutine;
import app.util.DialogUtils;
import com.us.backup.model.AppNode;
import dialogbase.DialogHolder;
import dialogs.ConfirmDialogs;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import viewmodel.AppsViewModel;

/**
 * Okay button of the Local tab's "delete selected backups" dialog (kind 1): deletes the backup
 * files, then clears the selection and reloads the list.
 */
public final class ActionCallback implements ConfirmDialogs.ConfirmCallback {
    /**
     * target must be an ArchivedAppsFragment and payload an ArrayList of AppNode; onClick casts
     * both without checking.
     */
    public final Object target;
    public final Object payload;
    public final int kind;

    public ActionCallback(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(DialogHolder dialog) {
        dialog.dismiss();
        ArchivedAppsFragment fragment = (ArchivedAppsFragment) target;
        ArrayList<AppNode> apps = (ArrayList<AppNode>) payload;
        AppsViewModel viewModel = fragment.viewModel;
        // Without a view model nothing is deleted, though the dialog is already closed.
        if (viewModel == null) {
            return;
        }
        AppsRepository repository = viewModel.repository;
        // A new LiveData is made for each press, so each observer sees only its own deletion's
        // result.
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppsDeleteMultipleFilesCoroutine(apps, result, null));
        result.observe(fragment.getViewLifecycleOwner(), deleted -> {
            // A null result counts as failure.
            if (Boolean.TRUE.equals(deleted)) {
                fragment.clearSelection();
                fragment.observeApps();
            } else {
                DialogUtils.showToast(fragment.requireContext(), fragment.getString(R.string.deleting_backups_failed));
            }
        });
    }
}
