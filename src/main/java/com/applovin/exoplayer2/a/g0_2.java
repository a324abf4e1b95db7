/*
 * Confirm callback that deletes a list of archived call-log files: after dismissing the dialog and
 * showing progress it launches CallLogDeleteMultipleFilesCoroutine on the repository, which
 * reports through a fresh MutableLiveData watched by a ResultObserver bound to the fragment's view
 * lifecycle.
 */
package com.applovin.exoplayer2.a;

import androidx.lifecycle.MutableLiveData;

import calllogs.fragment.ArchivedCallLogsFragment;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import dialogs.ConfirmDialogs;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import app.backup.repo.CallLogDeleteMultipleFilesCoroutine;
import app.backup.jobs.FileRepo;

import app.backup.ui2.ResultObserver;

import dialogbase.DialogHolder;

import viewmodel.CallLogViewModel;

public final class g0_2
        implements ConfirmDialogs.ConfirmCallback {
    public final Object c;
    public final Object d;

    @Override
    public final void onClick(DialogHolder dialog) {
        ArchivedCallLogsFragment fragment = (ArchivedCallLogsFragment) c;
        List files = (List) this.d;
        int id = ArchivedCallLogsFragment.ID;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(files, "$files");
        ((ConfirmDialogs) dialog).dismiss();
        fragment.showProgress();
        CallLogViewModel viewModel = fragment.viewModel;
        // Without a view model no delete is launched.
        if (viewModel != null) {
            FileRepo repository = viewModel.repository;
            Objects.requireNonNull(repository);
            MutableLiveData data = new MutableLiveData<>();
            // The coroutine receives the list, the LiveData and the repository, and the repository
            // is also the scope the coroutine is launched in.
            BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallLogDeleteMultipleFilesCoroutine(files, data, repository, null));
            // Registered after the launch, the observer still receives the posted result, because
            // LiveData delivers its latest value to an active observer.
            data.observe(fragment.getViewLifecycleOwner(), new ResultObserver(files, fragment, 1));
        }
    }

    public g0_2(Object owner, Object files) {
        this.c = owner;
        this.d = files;
    }


}
