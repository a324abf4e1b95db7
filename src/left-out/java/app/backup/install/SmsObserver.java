/*
 * Receives LiveData updates for SmsActivity and acts on the value according to kind. Kind 0 treats
 * the value as a list and stores it in the activity's backup holder. Any other kind treats the
 * value as a deletion result. It first calls a on the progress HUD if one exists, then shows
 * either a success action dialog or a failure message.
 */
package app.backup.install;

import all.backup.restore.R;

import androidx.lifecycle.Observer;

import app.util.DialogUtils;

import com.kaopiz.kprogresshud.e_2;
import com.us.backup.model.SmsBackupHolder;
import com.us.backup.ui.sms.SmsActivity;

import f.b_2;

import java.util.List;

public final class SmsObserver implements Observer {

    public final int kind;
    public final SmsActivity target;

    public SmsObserver(SmsActivity ctx, int kindA) {
        this.kind = kindA;
        this.target = ctx;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only 0 selects the list path; every other kind falls to default.
        switch (kind) {
            case 0: {
                SmsActivity activity = this.target;
                List list = (List) obj;
                int i = SmsActivity.ZERO;
                b_2.x(activity, "this$0");
                SmsBackupHolder smsBackupHolder = activity.backupHolder;
                b_2.w(list, "this");
                smsBackupHolder.setList(list);
            }
            break;
            default: {
                SmsActivity activity = this.target;
                Boolean isDeleted = (Boolean) obj;
                int i = SmsActivity.ZERO;
                b_2.x(activity, "this$0");
                e_2 progressDialogHud = activity.progressDialog;
                if (progressDialogHud != null) {
                    progressDialogHud.a();
                }
                // Only a result that passes the check against Boolean.TRUE gets the success
                // dialog, whose action shows an interstitial ad through SmsActivityActionA. False
                // or null gets the failure message with an empty title.
                if (b_2.i(isDeleted, Boolean.TRUE)) {
                    String string = activity.getString(R.string.success);
                    b_2.w(string, "getString(R.string.success)");
                    String string2 = activity.getString(R.string.deleted_all_local_backups);
                    b_2.w(string2, "getString(R.string.deleted_all_local_backups)");
                    DialogUtils.showActionDialog(activity, string, string2, true, new SmsActivityActionA(activity));
                } else {
                    String string3 = activity.getString(R.string.deleting_backup_failed);
                    b_2.w(string3, "getString(R.string.deleting_backup_failed)");
                    DialogUtils.showMessageDialog(activity, "", string3);
                }
            }
        }
    }
}
