package com.applovin.exoplayer2.i;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

import androidx.preference.Preference;

import com.applovin.exoplayer2.c.i;
import com.us.backup.model.BackupType;
import com.us.backup.model.FileInfo;
import com.us.backup.model.PendingActionType;
import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.BackupAll;
import com.us.backup.ui.RestoreActivity;

import kotlin.jvm.internal.Intrinsics;
import g3.Logger;
import dialogs.ConfirmDialogs;
import dialogbase.DialogHolder;
import hb.IntentHelper;
import app.util.PermissionHelper;
import m3.DroppedEvent;
import q3.ContactsStore;
import ra.PremiumHelper;
import app.prefs2.ConfigRepository;

/**
 * One object serves several single-method callback interfaces. The constructor's target is cast to
 * whatever type the invoked method needs, and only onCompleted reads kind.
 */
public final class n_2 implements i.a_2, ContactsStore.ConfigKey, PermissionHelper.PendingActionHandler, ConfirmDialogs.ConfirmCallback, Preference.OnPreferenceClickListener {

    public final int c;
    public final Object d;

    /**
     * target must match the cast in the method that will actually be called. Any other type throws
     * ClassCastException at call time.
     */
    public n_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void releaseOutputBuffer(i outputBuffer) {
        c_2.a((c_2) d, (k_2) outputBuffer);
    }

    @Override
    public final Object apply(Object value) {
        ContactsStore contactsStore = (ContactsStore) d;
        Cursor cursor = (Cursor) value;
        Logger tag = ContactsStore.TAG;

        // Each row gives an int id in column 0 and a name in column 1, and is recorded as dropped
        // with MESSAGE_TOO_OLD. An empty cursor records nothing. The result is always null.
        while(cursor.moveToNext()) {
            int contactId = cursor.getInt(0);
            String contactName = cursor.getString(1);
            contactsStore.recordDroppedEvent(contactId, DroppedEvent.ErrorCodes.MESSAGE_TOO_OLD, contactName);
        }

        return null;
    }

    @Override
    public final void onClick(DialogHolder dialogHolder) {
        RestoreActivity restoreActivity = (RestoreActivity) d;
        int companion = RestoreActivity.companion;
        Intrinsics.checkNotNullParameter(restoreActivity, "this$0");

        ((ConfirmDialogs)dialogHolder).dismiss();
        // The dialog is already dismissed on every path. REMOVE_ALL_SMS wins over a pending file,
        // and with no pending file nothing happens.
        if (restoreActivity.pendingActionType == PendingActionType.REMOVE_ALL_SMS) {
            restoreActivity.deleteSmsBackups();
        } else {
            FileInfo fileInfo = restoreActivity.pendingFileInfo;
            if (fileInfo != null) {
                restoreActivity.getRestoreResult(fileInfo);
            }
        }
    }

    @Override
    public final void onCompleted() {
        // Kind 2 ticks contacts on AutoBackup; every other kind ticks call logs on BackupAll. The
        // checkbox is set before the type is added.
        switch (this.c) {
            case 2:
                AutoBackup autoBackup = (AutoBackup) d;
                int autoBackupCompanion = AutoBackup.Companion;
                Intrinsics.checkNotNullParameter(autoBackup, "this$0");
                autoBackup.getBinding().contactsCheckbox.setChecked(true);
                autoBackup.addBackupType(BackupType.CONTACTS);
                return;
            default:
                BackupAll backupAll = (BackupAll) d;
                int backupAllCompanion = BackupAll.Companion;
                Intrinsics.checkNotNullParameter(backupAll, "this$0");
                backupAll.getBinding().callLogsCheckbox.setChecked(true);
                backupAll.addBackupType(BackupType.CALL_LOGS);
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Context context = (Context) d;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(preference, "it");
        // A non-Activity context opens nothing, yet the click is still reported as handled.
        if (context instanceof Activity) {
            PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
            IntentHelper.openUrl((Activity)context, premiumHelper.configuration.get(ConfigRepository.TERMS_URL));
        }
        return true;
    }
}
