/*
 * Routes each row action of the archived-SMS list back to its ArchivedSmsFragment. Deletion goes
 * through a confirmation dialog, restore goes to the host activity, and opening starts
 * ConversationSelectorActivity. A check toggles the selection, and an upload reuses the fragment's
 * Drive upload.
 */
package app.backup.install;

import all.backup.restore.R;

import com.applovin.exoplayer2.callbacks.c0_2;
import com.applovin.exoplayer2.f0_2;
import com.us.backup.model.FileInfo;
import com.us.backup.model.PendingActionType;
import com.us.backup.ui.sms.ConversationSelectorActivity;

import app.backup.adapter.FileCheckableAdapter;
import app.backup.host.BaseActivity;

import buttons.DialogButton;
import dialogs.ConfirmDialog;
import z2.BaseFragment;
import f.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class BackupItemListener implements FileCheckableAdapter.FileCheckableListener {

    public final ArchivedSmsFragment fragment;

    public BackupItemListener(ArchivedSmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void confirmDelete(FileInfo file) {
        // A null file shows no dialog at all.
        if (file != null) {
            ArchivedSmsFragment f = fragment;
            Objects.requireNonNull(f);

            BaseActivity activity = f.activity;
            Intrinsics.u(activity);

            String title = f.getString(R.string.alert);
            String message = f.getString(R.string.delet_backup) + "?";

            String okTitle = f.getString(R.string.okay);
            DialogButton okAction = new DialogButton(okTitle, R.drawable.ic_done,
                    new c0_2(f, file, 5));

            String cancelTitle = f.getString(R.string.cancel);
            DialogButton cancelAction = new DialogButton(cancelTitle, R.drawable.ic_close, f0_2.p);

            new ConfirmDialog(activity, title, message, true, okAction, cancelAction).show();
        }
    }

    /**
     * When the host reports busy, a non-null file goes to getRestoreResult. Otherwise the full-SMS
     * restore is queued with the file, which may be null in that branch. With no host attached,
     * nothing happens.
     */
    @Override
    public void restore(FileInfo file) {
        BackupActions act = fragment.listener;

        if (act != null && act.isBusy()) {
            if (file != null) {
                BackupActions a = fragment.listener;
                if (a != null) {
                    a.getRestoreResult(file);
                }
            }
        } else {
            BackupActions a = fragment.listener;
            if (a != null) {
                a.queueAction(PendingActionType.RESTORE_ALL_SMS, file);
            }
        }
    }

    @Override
    public void openConversations(FileInfo file) {
        BaseFragment f = fragment;
        ConversationSelectorActivity.Starter companion = ConversationSelectorActivity.Companion;

        BaseActivity activity = f.activity;
        Intrinsics.u(activity);

        companion.start(activity, file);
    }

    /**
     * Toggles first and updates the buttons afterwards, so the labels show the new count; for
     * example, checking a third row fills both label formats with 3.
     */
    @Override
    public void onItemChecked(FileInfo file) {
        FileCheckableAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.toggleSelection(file);
        }
        fragment.updateButtons();
    }

    @Override
    public void upload(FileInfo file) {
        // Going through uploadToDrive keeps its connect check and its clearSelection, so uploading
        // one row also clears every other checked row once the service starts.
        if (file != null) {
            ArchivedSmsFragment f = fragment;
            List list = kotlin.collections.CollectionsKt.listOf(file);
            int flags = ArchivedSmsFragment.defaultFlags;
            f.uploadToDrive(list);
        }
    }
}
