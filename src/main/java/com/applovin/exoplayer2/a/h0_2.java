/*
 * Confirm callback whose kind picks one of three delete actions, each reading d as a fragment and
 * e as the item: kind 1 asks the system to uninstall an app, kind 2 deletes an archived call-log
 * file through the fragment's host, and any other kind deletes a call-log file through the host.
 * Each branch dismisses the dialog first and then observes the resulting LiveData with an
 * ActionObserver bound to the fragment's view lifecycle; a null view model, host or LiveData ends
 * the branch with nothing observed.
 */
package com.applovin.exoplayer2.a;

import all.backup.restore.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.archive.BackupAppsFragment;

import calllogs.fragment.ArchivedCallLogsFragment;
import calllogs.CallLogsFragment;
import calllogs.fragment.CallLogsHost;

import com.us.backup.model.AppNode;
import com.us.backup.model.FileInfo;

import dialogs.ConfirmDialogs;

import app.util.DialogUtils;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Objects;

import app.backup.jobs.AppsRepository;

import app.backup.ui2.ActionObserver;

import dialogbase.DialogHolder;

import viewmodel.AppsViewModel;

public final class h0_2
        implements ConfirmDialogs.ConfirmCallback {
    // selects which of the merged callback bodies runs
    public final int c;
    public final Object d;
    public final Object e;

    @Override
    public final void onClick(DialogHolder dialog) {
        switch (c) {
            case 1: {
                BackupAppsFragment fragment = (BackupAppsFragment) this.d;
                AppNode appNode = (AppNode) this.e;
                int id = BackupAppsFragment.ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(appNode, "$appNode");
                ((ConfirmDialogs) dialog).dismiss();
                AppsViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    AppsRepository repository = viewModel.repository;
                    Objects.requireNonNull(repository);
                    // The uninstall is started from the application context taken from the
                    // repository, not from the fragment.
                    Context applicationContext = repository.context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                    String packageName = appNode.getPackageName();
                    SimpleDateFormat dateFormat = DialogUtils.DATE_FORMAT;
                    Intrinsics.checkNotNullParameter(packageName, "packageName");
                    MutableLiveData data = new MutableLiveData<>();
                    try {
                        Intent intent = new Intent("android.intent.action.DELETE");
                        // The data URI names the package, so "com.example.app" becomes
                        // "package:com.example.app", and the extra asks for removal for all users.
                        intent.setData(Uri.parse("package:" + packageName));
                        intent.putExtra("android.intent.extra.UNINSTALL_ALL_USERS", true);
                        intent.setFlags(268435456);
                        applicationContext.startActivity(intent);
                        // TRUE means the uninstall screen was started, not that the app was
                        // removed; the outcome of the uninstall itself is not reported here.
                        data.postValue(Boolean.TRUE);
                    } catch (Exception ex) {
                        String string = applicationContext.getString(R.string.unable_to_uninstall_app);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unable_to_uninstall_app)");
                        DialogUtils.showToast(applicationContext, string);
                        data.postValue(Boolean.FALSE);
                    }
                    // postValue delivers later on the main thread, so observing after the post
                    // still receives the value.
                    data.observe(fragment.getViewLifecycleOwner(), new ActionObserver(fragment, appNode, 2));
                }
                break;
            }
            case 2: {
                ArchivedCallLogsFragment fragment = (ArchivedCallLogsFragment) this.d;
                FileInfo fileInfo = (FileInfo) this.e;
                int id = ArchivedCallLogsFragment.ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
                ((ConfirmDialogs) dialog).dismiss();
                CallLogsHost host = fragment.host;
                if (host != null) {
                    // Archived files go through deleteArchivedFile while the default branch uses
                    // deleteFile; the two observers differ only in their kind, 3 here and 4 there.
                    LiveData data = host.deleteArchivedFile(fileInfo);
                    if (data != null) {
                        data.observe(fragment.getViewLifecycleOwner(), new ActionObserver(fragment, fileInfo, 3));
                    }
                }
                break;
            }
            // Kind 0 and any value other than 1 or 2 land here.
            default: {
                CallLogsFragment fragment = (CallLogsFragment) this.d;
                FileInfo fileInfo = (FileInfo) this.e;
                int id = CallLogsFragment.ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
                ((ConfirmDialogs) dialog).dismiss();
                CallLogsHost host = fragment.host;
                if (host != null) {
                    LiveData data = host.deleteFile(fileInfo);
                    if (data != null) {
                        data.observe(fragment.getViewLifecycleOwner(), new ActionObserver(fragment, fileInfo, 4));
                    }
                }
                break;
            }
        }
    }

    public h0_2(Object owner, Object item, int kind) {
        this.c = kind;
        this.d = owner;
        this.e = item;
    }


}
