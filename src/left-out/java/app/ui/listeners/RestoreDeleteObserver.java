/*
 * Observes the Boolean outcome of a bulk delete on the restore screen and reports it with a
 * dialog. The type given to the constructor picks the kind of data: 0 handles SMS deletion and any
 * other value handles contacts. Both branches first call a() on the activity's progress HUD when
 * one exists. They then show either a success dialog with a follow-up action or a plain failure
 * alert.
 */
package app.ui.listeners;

import all.backup.restore.R;

import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.e_2;
import com.us.backup.ui.RestoreActivity;

import app.util.DialogUtils;

import f.b_2;

public final class RestoreDeleteObserver implements Observer {
    /**
     * This selector is fixed at construction, and only 0 is tested, so every non-zero value takes
     * the contacts path.
     */
    public final int type;
    public final RestoreActivity activity;

    public RestoreDeleteObserver(RestoreActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        if (type == 0) {
            RestoreActivity activity = this.activity;
            int flag = RestoreActivity.DEFAULT_FLAG;
            b_2.x(activity, "this$0");
            e_2 progressDialogHud = activity.progressHud;
            if (progressDialogHud != null) {
                progressDialogHud.a();
            }
            // The observed value is compared with Boolean.TRUE through b_2.i to choose the success
            // dialog. Otherwise the failure alert below is shown with an empty title.
            if (b_2.i((Boolean) obj, Boolean.TRUE)) {
                String title = activity.getString(R.string.success);
                b_2.w(title, "getString(R.string.success)");
                String message = activity.getString(R.string.deleted_all_sms);
                b_2.w(message, "getString(R.string.deleted_all_sms)");
                // On SMS success the dialog carries a RestoreResumeAction, while the contacts
                // branch below uses a RestoreReloadAction instead.
                DialogUtils.showAlertWithAction(activity, title, message, true, new RestoreResumeAction(activity));
                return;
            }
            String message = activity.getString(R.string.deleting_sms_failed);
            b_2.w(message, "getString(R.string.deleting_sms_failed)");
            DialogUtils.showAlert(activity, "", message);
        } else {
            RestoreActivity activity = this.activity;
            int flag = RestoreActivity.DEFAULT_FLAG;
            b_2.x(activity, "this$0");
            e_2 progressDialogHud = activity.progressHud;
            if (progressDialogHud != null) {
                progressDialogHud.a();
            }
            if (b_2.i((Boolean) obj, Boolean.TRUE)) {
                String title = activity.getString(R.string.success);
                b_2.w(title, "getString(R.string.success)");
                String message = activity.getString(R.string.deleted_all_contacts);
                b_2.w(message, "getString(R.string.deleted_all_contacts)");
                DialogUtils.showAlertWithAction(activity, title, message, true, new RestoreReloadAction(activity));
                return;
            }
            String message = activity.getString(R.string.deleting_contacts_failed);
            b_2.w(message, "getString(R.string.deleting_contacts_failed)");
            DialogUtils.showAlert(activity, "", message);
        }
    }
}
