/*
 * Confirm callback that deletes a list of archived contact files: it dismisses the dialog, shows
 * progress, starts a ContactsDeleteMultipleTask coroutine on the repository and watches its result
 * LiveData with a DeleteResultObserver tied to the fragment's view lifecycle.
 */
package com.applovin.exoplayer2.a;

import androidx.lifecycle.MutableLiveData;

import observers.DeleteResultObserver;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import dialogs.ConfirmDialogs;

import app.contacts.ArchivedContactsFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import app.backup.jobs.ContactsDeleteMultipleTask;
import app.backup.jobs.ContactsRepository;

import dialogbase.DialogHolder;

import viewmodel.ContactsViewModel;

public final class f0_2
        implements ConfirmDialogs.ConfirmCallback {
    public final Object c;
    public final Object d;

    @Override
    public final void onClick(DialogHolder dialog) {
        ArchivedContactsFragment fragment = (ArchivedContactsFragment) this.c;
        List files = (List) d;
        int id = ArchivedContactsFragment.ID;
        // Intrinsics.checkNotNullParameter throws if the captured fragment or list is null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(files, "$files");
        ((ConfirmDialogs) dialog).dismiss();
        fragment.showProgress();
        ContactsViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            ContactsRepository repository = viewModel.repository;
            // requireNonNull throws if the view model has no repository.
            Objects.requireNonNull(repository);
            MutableLiveData data = new MutableLiveData<>();
            BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactsDeleteMultipleTask(files, data, repository, null));
            // Observing after the launch still catches the result, because LiveData hands its
            // latest value to an observer once it becomes active.
            data.observe(fragment.getViewLifecycleOwner(), new DeleteResultObserver(files, fragment, 3));
        }
    }

    public f0_2(Object owner, Object files) {
        this.c = owner;
        this.d = files;
    }
}
