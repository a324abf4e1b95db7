/*
 * Handles a successful asynchronous task in one of two ways chosen by kind. With kind 0 the target
 * is a backup service and the result is an uploaded file holder: the job is counted and the next
 * queued job starts. Other kinds treat the target as an activity whose account was disconnected:
 * false is posted to its signed-in live data, the account-name view gets its default text, and an
 * alert reports the disconnection.
 */
package app.backup.callbacks;

import all.backup.restore.R;

import android.content.ContextWrapper;
import android.widget.TextView;

import app.backup.host.BaseActivity;
import app.util.DialogUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.us.backup.model.GoogleDriveFileHolder;
import com.us.backup.services2.BackupServiceBase;

import kotlin.jvm.internal.Intrinsics;

public final class DriveSuccessHandler implements OnSuccessListener {

    /**
     * Must be a BackupServiceBase for kind 0 and a BaseActivity otherwise, or the cast in
     * onSuccess throws ClassCastException.
     */
    public final ContextWrapper target;
    /** 0 continues the backup queue; any other value handles a drive sign-out. */
    public final int kind;

    public DriveSuccessHandler(ContextWrapper contextWrapper, int i) {
        this.kind = i;
        this.target = contextWrapper;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        if (i == 0) {
            BackupServiceBase.Companion companion = BackupServiceBase.Companion;
            BackupServiceBase backupServiceBase = (BackupServiceBase) this.target;
            Intrinsics.checkNotNullParameter(backupServiceBase, "this$0");
            GoogleDriveFileHolder googleDriveFileHolder = (GoogleDriveFileHolder) obj;
            // The count rises before processNextJob, so it already includes this upload when the
            // next job starts.
            backupServiceBase.completedJobs++;
            backupServiceBase.processNextJob();
            return;
        }
        BaseActivity baseActivity = (BaseActivity) this.target;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        Void result = (Void) obj;
        // postValue delivers on the main thread later, so signed-in observers may run after the
        // dialog below has been shown.
        baseActivity.signedInLiveData.postValue(Boolean.FALSE);
        TextView accountNameTextView = baseActivity.getAccountNameView();
        // The default account text is set only when the view exists.
        if (accountNameTextView != null) {
            accountNameTextView.setText(baseActivity.getString(R.string.nav_header_main_tvAccount_text));
        }
        String string = baseActivity.getString(R.string.alert);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.alert)");
        String string2 = baseActivity.getString(R.string.drive_disconnected);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.drive_disconnected)");
        DialogUtils.showMessageDialog(baseActivity, string, string2);
    }
}
