/*
 * Drives the restore progress dialog, for calendar events or SMS, from a LiveData of
 * ProgressUpdate values. The constructor used fixes mode, and onChanged casts owner to match.
 * While updates are WORKING it shows a truncated percentage and a formatted count. Any other type
 * dismisses the dialog and then shows either a failure alert or, on SUCCESS, a message naming the
 * restored file before posting TRUE to result. Null updates change no views.
 */
package app.archive;

import all.backup.restore.R;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.e_2;
import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.ui.calendar.CalendarActivity;
import com.us.backup.ui.sms.SmsActivity;

import app.backup.host.BaseActivity;
import app.backup.install.SmsActivityActionD;
import app.internal.Intrinsics;
import progress.ProgressLayoutBinding;
import app.util.DialogUtils;

import java.util.Arrays;

public final class RestoreProgressObserver implements Observer {
    /**
     * The calendar constructor sets 0 and the SMS constructor sets 1. onChanged treats every
     * non-zero value as SMS.
     */
    public final int mode;
    public final BaseActivity owner;
    /**
     * Progress views for one restore. The bar, percent text, message text and dialog fields may
     * each be null and are checked before use.
     */
    public final ProgressLayoutBinding views;
    public final FileInfo fileInfo;
    /**
     * Receives TRUE only after a successful restore and is never posted on failure.
     */
    public final MutableLiveData result;

    /**
     * Calendar variant. The owner must be the CalendarActivity whose progressDialog is touched on
     * every update.
     */
    public RestoreProgressObserver(CalendarActivity calendarActivity, ProgressLayoutBinding progressLayoutBinding, FileInfo fileInfo, MutableLiveData mutableLiveData) {
        this.mode = 0;
        this.owner = calendarActivity;
        this.views = progressLayoutBinding;
        this.fileInfo = fileInfo;
        this.result = mutableLiveData;
    }

    public RestoreProgressObserver(ProgressLayoutBinding progressLayoutBinding, SmsActivity smsActivity, FileInfo fileInfo, MutableLiveData mutableLiveData) {
        this.mode = 1;
        this.views = progressLayoutBinding;
        this.owner = smsActivity;
        this.fileInfo = fileInfo;
        this.result = mutableLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                CalendarActivity calendarActivity = (CalendarActivity) this.owner;
                ProgressLayoutBinding progressLayoutBinding = this.views;
                FileInfo fileInfo = this.fileInfo;
                MutableLiveData mutableLiveData = this.result;
                ProgressUpdate progressUpdate = (ProgressUpdate) obj;
                int i = CalendarActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(calendarActivity, "this$0");
                Intrinsics.checkNotNullParameter(progressLayoutBinding, "$horizonalProgress");
                Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
                Intrinsics.checkNotNullParameter(mutableLiveData, "$result");
                // When the activity's progressDialog is set, a() is called on every update, null
                // updates included, before the update is examined.
                e_2 progressDialogHud = calendarActivity.progressDialog;
                if (progressDialogHud != null) {
                    progressDialogHud.a();
                }
                if (progressUpdate != null) {
                    if (progressUpdate.getProgressType() == ProgressType.WORKING) {
                        // The percentage is truncated, not rounded. For example, 37 of 200 gives
                        // 0.185, 100 times that is about 18.5, and the int cast yields 18, shown
                        // as "(18%)".
                        double currentProgress = progressUpdate.getCurrentProgress() / progressUpdate.getTotal();
                        int i2 = (int) (100 * currentProgress);
                        ProgressBar progressBar = progressLayoutBinding.progressBar;
                        if (progressBar != null) {
                            progressBar.setProgress(i2);
                        }
                        TextView textView = progressLayoutBinding.percentText;
                        if (textView != null) {
                            textView.setText("(" + i2 + "%)");
                        }
                        TextView textView2 = progressLayoutBinding.messageText;
                        if (textView2 != null) {
                            String string = calendarActivity.getString(R.string.restoring_cal_events_);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.restoring_cal_events_)");
                            // The format string receives the current count as a Double and the
                            // total as a Long. Its placeholders must accept those types in that
                            // order, or String.format throws.
                            Object[] copyOf = Arrays.copyOf(new Object[]{Double.valueOf(progressUpdate.getCurrentProgress()), Long.valueOf(progressUpdate.getTotal())}, 2);
                            String format = String.format(string, Arrays.copyOf(copyOf, copyOf.length));
                            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                            textView2.setText(format);
                            return;
                        }
                        return;
                    }
                    // Any type other than WORKING ends the restore, so the dialog is dismissed
                    // before either outcome dialog appears.
                    Dialog dialog = progressLayoutBinding.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Every type other than SUCCESS, not only an explicit failure, leads to the
                    // restore_failed alert and leaves result unset.
                    if (progressUpdate.getProgressType() != ProgressType.SUCCESS) {
                        String string2 = calendarActivity.getString(R.string.alert);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.alert)");
                        String string3 = calendarActivity.getString(R.string.restore_failed);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.restore_failed)");
                        DialogUtils.showAlertDialog(calendarActivity, string2, string3);
                        return;
                    }
                    String string4 = calendarActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.success)");
                    // getString already substitutes the file name here, so the message is shown
                    // as it is.
                    String string5 = calendarActivity.getString(R.string.restored_, fileInfo.getFileName());
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.restored_, fileInfo.fileName)");
                    // CalendarDoneAction is handed to the message dialog, and the dialog is shown
                    // before result is posted.
                    DialogUtils.showMessageDialog(calendarActivity, string4, string5, true, new CalendarDoneAction(calendarActivity));
                    // postValue delivers on the main thread and may merge with another pending
                    // post, so observers see the latest value rather than every value.
                    mutableLiveData.postValue(Boolean.TRUE);
                    return;
                }
                return;
            default:
                ProgressLayoutBinding progressLayoutBinding2 = this.views;
                SmsActivity smsActivity = (SmsActivity) this.owner;
                FileInfo fileInfo2 = this.fileInfo;
                MutableLiveData mutableLiveData2 = this.result;
                ProgressUpdate progressUpdate2 = (ProgressUpdate) obj;
                // SMS variant. It follows the calendar steps, except that there is no
                // progressDialog call and it uses the restoring_sms_ message.
                int i3 = SmsActivity.ZERO;
                Intrinsics.checkNotNullParameter(progressLayoutBinding2, "$horizonalProgress");
                Intrinsics.checkNotNullParameter(smsActivity, "this$0");
                Intrinsics.checkNotNullParameter(fileInfo2, "$fileInfo");
                Intrinsics.checkNotNullParameter(mutableLiveData2, "$result");
                if (progressUpdate2 != null) {
                    if (progressUpdate2.getProgressType() == ProgressType.WORKING) {
                        // Same truncation as the calendar branch; for example, 1 of 3 shows 33.
                        double currentProgress2 = progressUpdate2.getCurrentProgress() / progressUpdate2.getTotal();
                        int i4 = (int) (100 * currentProgress2);
                        ProgressBar progressBar2 = progressLayoutBinding2.progressBar;
                        if (progressBar2 != null) {
                            progressBar2.setProgress(i4);
                        }
                        TextView textView3 = progressLayoutBinding2.percentText;
                        if (textView3 != null) {
                            textView3.setText("(" + i4 + "%)");
                        }
                        TextView textView4 = progressLayoutBinding2.messageText;
                        if (textView4 != null) {
                            String string6 = smsActivity.getString(R.string.restoring_sms_);
                            Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.restoring_sms_)");
                            Object[] copyOf3 = Arrays.copyOf(new Object[]{Double.valueOf(progressUpdate2.getCurrentProgress()), Long.valueOf(progressUpdate2.getTotal())}, 2);
                            String format3 = String.format(string6, Arrays.copyOf(copyOf3, copyOf3.length));
                            Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
                            textView4.setText(format3);
                            return;
                        }
                        return;
                    }
                    Dialog dialog2 = progressLayoutBinding2.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    if (progressUpdate2.getProgressType() != ProgressType.SUCCESS) {
                        String string7 = smsActivity.getString(R.string.alert);
                        Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.alert)");
                        String string8 = smsActivity.getString(R.string.restore_failed);
                        Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.restore_failed)");
                        DialogUtils.showAlertDialog(smsActivity, string7, string8);
                        return;
                    }
                    String string9 = smsActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.success)");
                    String string10 = smsActivity.getString(R.string.restored_);
                    Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.restored_)");
                    // The file name is passed along with restored_ for the message, and
                    // SmsActivityActionD is given as the dialog's action.
                    DialogUtils.showMessageDialog(smsActivity, string9, androidx.appcompat.app.c_2.f(new Object[]{fileInfo2.getFileName()}, 1, string10, "format(format, *args)"), true, new SmsActivityActionD(smsActivity));
                    // Posted only on SUCCESS, after the dialog is shown.
                    mutableLiveData2.postValue(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
