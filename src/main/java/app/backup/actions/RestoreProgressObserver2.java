/*
 * Drives a horizontal progress view during a restore and reports the result, for either a
 * RestoreActivity restoring SMS or a CalendarActivity restoring calendar events. The constructor
 * chosen fixes kind and the activity's type. For each WORKING update, it sets the bar, a percent
 * label and a count message. Any other type dismisses the progress dialog, then shows either a
 * success dialog (and posts true to result) or a failure alert. Null updates change no views.
 */
package app.backup.actions;

import all.backup.restore.R;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.DialogUtils;
import app.backup.ui.ResetCalendarFunction;
import backup.ui.base.BaseActivity;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.calendar.CalendarActivity;
import kotlin.jvm.internal.Intrinsics;
import progress.ProgressLayoutBinding;

import java.util.Arrays;

/**
 * Tracks the progress of an SMS or calendar restore and reports the outcome.
 */
public final class RestoreProgressObserver2 implements Observer {
    /**
     * Set only by the constructors: 0 by the RestoreActivity overload, 1 by the CalendarActivity
     * overload. The switch treats every value but 0 as the calendar case.
     */
    public final int kind;
    /**
     * Held as BaseActivity and cast back in onChanged according to kind.
     */
    public final BaseActivity activity;
    public final ProgressLayoutBinding progressViews;
    public final FileInfo fileInfo;
    /**
     * Receives true only when a restore succeeds. Nothing is posted on failure or while the
     * restore is working.
     */
    public final MutableLiveData result;

    /**
     * Builds the SMS-restore variant for RestoreActivity.
     */
    public RestoreProgressObserver2(ProgressLayoutBinding progressViews, RestoreActivity activity, FileInfo fileInfo, MutableLiveData result) {
        kind = 0;
        this.progressViews = progressViews;
        this.activity = activity;
        this.fileInfo = fileInfo;
        this.result = result;
    }

    /**
     * Builds the calendar-events variant. Its parameters come in a different order from the
     * RestoreActivity overload, with the activity first.
     */
    public RestoreProgressObserver2(CalendarActivity activity, ProgressLayoutBinding progressViews, FileInfo fileInfo, MutableLiveData result) {
        kind = 1;
        this.activity = activity;
        this.progressViews = progressViews;
        this.fileInfo = fileInfo;
        this.result = result;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                ProgressLayoutBinding horizonalProgress = this.progressViews;
                RestoreActivity activity = (RestoreActivity) this.activity;
                FileInfo fileInfo = this.fileInfo;
                MutableLiveData result = this.result;
                ProgressUpdate progressUpdate = (ProgressUpdate) obj;
                int i2 = RestoreActivity.DEFAULT_TAB;
                // Null captured values throw here, before any view changes.
                Intrinsics.checkNotNullParameter(horizonalProgress, "$horizonalProgress");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
                Intrinsics.checkNotNullParameter(result, "$result");
                if (progressUpdate != null) {
                    if (progressUpdate.getProgressType() == ProgressType.WORKING) {
                        // Floating-point division of a double by a long: 3 of 4 gives 0.75, times
                        // 100 is 75. A zero total gives Infinity, cast to Integer.MAX_VALUE, or
                        // NaN when progress is also zero, cast to 0.
                        int total = (int) ((progressUpdate.getCurrentProgress() / progressUpdate.getTotal()) * 100);
                        ProgressBar progressBar = horizonalProgress.progressBar;
                        if (progressBar != null) {
                            progressBar.setProgress(total);
                        }
                        TextView textView = horizonalProgress.percentText;
                        if (textView != null) {
                            textView.setText("(" + total + "%)");
                        }
                        TextView textView2 = horizonalProgress.messageText;
                        if (textView2 != null) {
                            String string = activity.getString(R.string.restoring_sms_);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.restoring_sms_)");
                            // The restoring_sms_ format gets the current count as a Double and the
                            // total as a Long.
                            Object[] argArray = {Double.valueOf(progressUpdate.getCurrentProgress()), Long.valueOf(progressUpdate.getTotal())};
                            String format = String.format(string, Arrays.copyOf(argArray, argArray.length));
                            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                            textView2.setText(format);
                            // Returning here keeps WORKING updates away from the dismiss and
                            // outcome code below.
                            return;
                        }
                        return;
                    }
                    // Any type other than WORKING ends the restore, so the progress dialog closes
                    // first.
                    Dialog dialog = horizonalProgress.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (progressUpdate.getProgressType() == ProgressType.SUCCESS) {
                        String string2 = activity.getString(R.string.success);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.success)");
                        String string3 = activity.getString(R.string.restored_);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.restored_)");
                        // Here the file name is filled in with String.format on the raw string,
                        // using the default locale, whereas the calendar branch passes it to
                        // getString. RestoreActivityActionSix is the success dialog's action.
                        DialogUtils.showActionDialog(activity, string2, String.format(string3, new Object[]{fileInfo.getFileName()}), true, new RestoreActivityActionSix(activity));
                        // Posted after the dialog is requested. Observers of result see the value
                        // once the main thread handles the post.
                        result.postValue(Boolean.TRUE);
                    } else {
                        // Every type that is neither WORKING nor SUCCESS is reported as a failure.
                        String string4 = activity.getString(R.string.alert);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.alert)");
                        String string5 = activity.getString(R.string.restore_failed);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.restore_failed)");
                        DialogUtils.showMessageDialog(activity, string4, string5);
                    }
                }
                return;
            }

            default: {
                ProgressLayoutBinding horizonalProgress2 = this.progressViews;
                CalendarActivity activity2 = (CalendarActivity) this.activity;
                FileInfo fileInfo2 = this.fileInfo;
                MutableLiveData result2 = this.result;
                ProgressUpdate progressUpdate2 = (ProgressUpdate) obj;
                int i3 = CalendarActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(horizonalProgress2, "$horizonalProgress");
                Intrinsics.checkNotNullParameter(fileInfo2, "$fileInfo");
                Intrinsics.checkNotNullParameter(result2, "$result");
                // Unlike the SMS branch, this one calls a() on the activity's HUD for every
                // update, including WORKING and null ones.
                KProgressHUD progressHUD = activity2.progressHud;
                if (progressHUD != null) {
                    progressHUD.a();
                }
                if (progressUpdate2 != null) {
                    if (progressUpdate2.getProgressType() == ProgressType.WORKING) {
                        // Same percent arithmetic as the SMS branch: 50 of 200 gives 0.25, shown
                        // as 25%.
                        int total2 = (int) ((progressUpdate2.getCurrentProgress() / progressUpdate2.getTotal()) * 100);
                        ProgressBar progressBar2 = horizonalProgress2.progressBar;
                        if (progressBar2 != null) {
                            progressBar2.setProgress(total2);
                        }
                        TextView textView3 = horizonalProgress2.percentText;
                        if (textView3 != null) {
                            textView3.setText("(" + total2 + "%)");
                        }
                        TextView textView4 = horizonalProgress2.messageText;
                        if (textView4 != null) {
                            // Uses the restoring_cal_events_ format with the same Double count and
                            // Long total arguments.
                            String string6 = activity2.getString(R.string.restoring_cal_events_);
                            Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.restoring_cal_events_)");
                            Object[] argArray2 = {Double.valueOf(progressUpdate2.getCurrentProgress()), Long.valueOf(progressUpdate2.getTotal())};
                            String format2 = String.format(string6, Arrays.copyOf(argArray2, argArray2.length));
                            Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                            textView4.setText(format2);
                            return;
                        }
                        return;
                    }
                    // A finished calendar restore closes the progress dialog before the outcome is
                    // shown.
                    Dialog dialog2 = horizonalProgress2.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    if (progressUpdate2.getProgressType() == ProgressType.SUCCESS) {
                        String string7 = activity2.getString(R.string.success);
                        Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.success)");
                        // The file name is filled in by getString here. The result is passed on
                        // as is.
                        String string8 = activity2.getString(R.string.restored_, fileInfo2.getFileName());
                        Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.restored_, fileInfo.fileName)");
                        // ResetCalendarFunction is attached as the success dialog's action.
                        DialogUtils.showActionDialog(activity2, string7, string8, true, new ResetCalendarFunction(activity2));
                        result2.postValue(Boolean.TRUE);
                    } else {
                        // A failure, or any type that is not SUCCESS, shows an alert with the
                        // restore_failed text.
                        String string9 = activity2.getString(R.string.alert);
                        Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.alert)");
                        String string10 = activity2.getString(R.string.restore_failed);
                        Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.restore_failed)");
                        DialogUtils.showMessageDialog(activity2, string9, string10);
                    }
                }
            }
        }
    }
}
