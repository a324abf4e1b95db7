/*
 * Acts as both a confirm-dialog callback and a permission-granted callback over one stored owner,
 * whose type depends on which path calls it. When permission is granted, the owner is treated as
 * the AutoBackup screen and contacts backup is turned on. On confirm, kind 2 runs a stored cancel
 * function. Every other kind clears all calendar events while a progress display is shown.
 */
package com.applovin.exoplayer2.a;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import com.us.backup.model.BackupType;
import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.calendar.CalendarActivity;

import dialogs.ConfirmDialogs;

import app.util.DialogUtils;
import app.dialogs.PermissionAdUtils;

import app.backup.repo.CalenderEventsRepo;
import app.backup.jobs.CalendarDeleteAllEventsTask;

import app.backup.ui.ClearAllObserver;

import viewmodel.SmsViewModel;

import kotlin.jvm.functions.Function0;

import dialogbase.DialogHolder;


public final class o0_2 implements ConfirmDialogs.ConfirmCallback,
        PermissionAdUtils.PermissionGrantedCallback {
    public final int c;
    public final Object d;

    public o0_2(Object owner, int kind) {
        this.c = kind;
        this.d = owner;
    }

    @Override
    public final void onGranted() {
        // onGranted ignores the kind code; it checks the contacts switch and then adds CONTACTS to
        // the backup types.
        AutoBackup autoBackup = (AutoBackup) this.d;
        autoBackup.getBinding().switchContacts.setChecked(true);
        autoBackup.addBackupType(BackupType.CONTACTS);
    }

    @Override
    public final void onClick(DialogHolder dialogBuilder) {
        switch (this.c) {
            case 2:
                Function0 cancel = (Function0) this.d;
                // The cancel function runs before the dialog is dismissed.
                cancel.invoke();
                ((ConfirmDialogs) dialogBuilder).dismiss();
                return;
            default:
                CalendarActivity activity = (CalendarActivity) this.d;
                ((ConfirmDialogs) dialogBuilder).dismiss();
                String string = activity.getString(R.string.deleting_cal_events);
                // The progress handle is kept in the activity's progressHud field.
                activity.progressHud = DialogUtils.showProgress(activity, string);
                SmsViewModel smsViewModel = activity.viewModel3;
                if (smsViewModel != null) {
                    CalenderEventsRepo repository = smsViewModel.repository;
                    MutableLiveData data = new MutableLiveData<>();
                    // Deletion is launched as a coroutine on the repository. It reports through a
                    // new MutableLiveData, which the activity then observes with ClearAllObserver.
                    BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CalendarDeleteAllEventsTask(repository, data, null));
                    data.observe(activity, new ClearAllObserver(activity, 0));
                }
                return;
        }
    }
}
