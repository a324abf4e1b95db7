/*
 * Reacts to the Boolean result of a delete-all operation on one of two screens, chosen by kind: 0
 * for the calendar screen, any other value for the SMS screen. Each branch first calls the HUD's
 * a() when a HUD is set. It then shows either a titled success dialog carrying a follow-up action
 * or a failure message.
 */
package app.backup.ui;

import all.backup.restore.R;

import androidx.lifecycle.Observer;

import backup.ui.base.BaseActivity;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.ui.calendar.CalendarActivity;
import com.us.backup.ui.sms.SmsActivity;
import app.util.DialogUtils;
import sms.SmsClearedAction;
import app.archive.CalendarDismissAction;

public final class ClearAllObserver implements Observer {
    /**
     * Selects the branch in onChanged. owner must be a CalendarActivity when kind is 0 and an
     * SmsActivity otherwise, or the cast fails.
     */
    public final int kind;
    public final BaseActivity owner;

    public ClearAllObserver(BaseActivity owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                CalendarActivity activity = (CalendarActivity) this.owner;
                Boolean deleted = (Boolean) obj;
                KProgressHUD progressHud = activity.progressHud;
                if (progressHud != null) {
                    progressHud.a();
                }
                // Boolean.TRUE.equals treats null like false, so a missing result shows the
                // failure message.
                if (Boolean.TRUE.equals(deleted)) {
                    String string = activity.getString(R.string.success);
                    String string1 = activity.getString(R.string.deleted_all_cal_events);
                    // On success, a titled dialog is shown carrying CalendarDismissAction.
                    DialogUtils.showDialog(activity, string, string1, true, new CalendarDismissAction(activity));
                } else {
                    String string = activity.getString(R.string.deleting_call_logs_failed);
                    // Failure is shown with an empty title and, unlike success, no follow-up
                    // action.
                    DialogUtils.showMessage(activity, "", string);
                }
                return;
            }
            default: {
                SmsActivity activity = (SmsActivity) this.owner;
                Boolean deleted = (Boolean) obj;
                KProgressHUD progressHud = activity.progressDialog;
                if (progressHud != null) {
                    progressHud.a();
                }
                if (Boolean.TRUE.equals(deleted)) {
                    String string = activity.getString(R.string.success);
                    String string1 = activity.getString(R.string.deleted_all_sms);
                    // SMS success uses the same dialog form as the calendar branch, carrying
                    // SmsClearedAction.
                    DialogUtils.showDialog(activity, string, string1, true, new SmsClearedAction(activity));
                } else {
                    String string = activity.getString(R.string.deleting_sms_failed);
                    DialogUtils.showMessage(activity, "", string);
                }
                return;
            }
        }
    }
}
