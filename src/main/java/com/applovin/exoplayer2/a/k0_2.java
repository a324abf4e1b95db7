/*
 * Confirm callback that deletes an archived app's local file: it dismisses the dialog, launches
 * AppsDeleteLocalFileCoroutine with the app node and a fresh MutableLiveData on the repository
 * scope, and watches that LiveData with an ArchiveObserver tied to the fragment's view lifecycle.
 */
package com.applovin.exoplayer2.a;

import androidx.lifecycle.MutableLiveData;

import apps.ArchiveObserver;
import app.archive.ArchivedAppsFragment;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import com.us.backup.model.AppNode;

import dialogs.ConfirmDialogs;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.backup.jobs.AppsRepository;
import app.backup.repo.AppsDeleteLocalFileCoroutine;

import dialogbase.DialogHolder;

import viewmodel.AppsViewModel;

public final class k0_2
        implements ConfirmDialogs.ConfirmCallback {
    // selects which of the merged callback bodies runs
    public final int c;
    public final Object d;
    public final Object e;

    @Override
    public final void onClick(DialogHolder dialog) {
        ArchivedAppsFragment fragment = (ArchivedAppsFragment) this.d;
        AppNode appNode = (AppNode) this.e;
        int id = ArchivedAppsFragment.ID;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(appNode, "$appNode");
        ((ConfirmDialogs) dialog).dismiss();
        AppsViewModel viewModel = fragment.viewModel;
        // Without a view model no delete is launched; requireNonNull throws if the view model's
        // repository is null.
        if (viewModel != null) {
            AppsRepository repository = viewModel.repository;
            Objects.requireNonNull(repository);
            MutableLiveData data = new MutableLiveData<>();
            BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppsDeleteLocalFileCoroutine(appNode, data, null));
            // Observing after the launch is enough, because LiveData delivers its latest value
            // once the observer is active.
            data.observe(fragment.getViewLifecycleOwner(), new ArchiveObserver(fragment, appNode, 0));
        }
    }

    public k0_2(Object owner, Object item, int kind) {
        this.c = kind;
        this.d = owner;
        this.e = item;
    }

}
