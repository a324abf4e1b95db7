/*
 * Handles row actions of the file list in DriveSmsFragment. Delete asks for confirmation in a
 * dialog, and restore goes to the fragment's host. Download opens ConversationSelectorActivity
 * when DialogUtils reports the file available. Upload observes the LiveData that the host's
 * getDeleteResult returns for the file.
 */
package app.backup.install;

import all.backup.restore.R;

import android.content.Context;

import androidx.constraintlayout.core.state.f_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.applovin.exoplayer2.callbacks.x_2;
import com.us.backup.model.FileInfo;
import com.us.backup.model.PendingActionType;
import com.us.backup.ui.sms.ConversationSelectorActivity;

import java.util.Objects;

import app.backup.adapter.FileListAdapter;
import app.backup.callbacks.WaitingObserver;
import app.backup.host.BaseActivity;
import app.util.DialogUtils;
import dialogs.ConfirmDialog;
import buttons.DialogButton;
import f.Intrinsics;

public final class SmsItemListener implements FileListAdapter.FileActionListener {

    public final DriveSmsFragment fragment;

    public SmsItemListener(DriveSmsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The dialog is built for any file, null included, since there is no null check here.
     */
    @Override
    public void onDelete(FileInfo file) {
        DriveSmsFragment f = fragment;
        Objects.requireNonNull(f);

        BaseActivity activity = f.activity;
        Intrinsics.u(activity);

        String title = f.getString(R.string.alert);
        String message = f.getString(R.string.delet_backup);
        message = message + "?";

        String okTitle = f.getString(R.string.okay);
        DialogButton okAction = new DialogButton(okTitle, R.drawable.ic_done,
                new x_2(f, file, 2));

        String cancelTitle = f.getString(R.string.cancel);
        DialogButton cancelAction = new DialogButton(cancelTitle, R.drawable.ic_close,
                f_2.l);

        new ConfirmDialog(activity, title, message, true, okAction, cancelAction).show();
    }

    @Override
    public void onRestore(FileInfo file) {
        DriveSmsFragment f = fragment;
        BackupActions act = f.host;

        // When host is null, neither branch acts. A busy host gets a getRestoreResult request;
        // otherwise the full-SMS restore is queued with the file.
        if (act != null && act.isBusy()) {
            BackupActions host = fragment.host;

            if (host != null) {
                host.getRestoreResult(file);
            }
        } else {
            BackupActions host = fragment.host;

            if (host != null) {
                host.queueAction(PendingActionType.RESTORE_ALL_SMS, file);
            }
        }
    }

    @Override
    public void onDownload(FileInfo file) {
        DriveSmsFragment f = fragment;
        Context ctx = f.getContext();
        Intrinsics.u(ctx);

        // A null file fails on getFileName. When DialogUtils reports the file unavailable, no
        // screen opens and nothing else happens here.
        boolean allowed = DialogUtils.isFileAvailable(ctx, file.getFileName());

        if (allowed) {
            ConversationSelectorActivity.Starter starter = ConversationSelectorActivity.Companion;

            BaseActivity activity = f.activity;
            Intrinsics.u(activity);

            starter.start(activity, file);
        }
    }

    @Override
    public void onUpload(FileInfo file) {
        DriveSmsFragment f = fragment;
        BackupActions host = f.host;

        if (host != null) {
            // A null LiveData from the host means nothing is observed.
            LiveData data = host.getDeleteResult(file);

            if (data != null) {
                LifecycleOwner owner = f.getViewLifecycleOwner();
                // Bound to the view's lifecycle owner, so the subscription ends when the
                // fragment's view is destroyed.
                WaitingObserver observer = new WaitingObserver(f, 1);
                data.observe(owner, observer);
            }
        }
    }
}
