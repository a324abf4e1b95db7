/*
 * Observes progress updates from a calendar-events restore and keeps a horizontal progress dialog
 * in step with them. Every update first dismisses the activity's HUD, and a null update stops
 * there. WORKING updates redraw the bar, percent text and message. Any other type closes the
 * dialog: SUCCESS shows a confirmation with the file name and posts TRUE to the result; every
 * other type shows a restore-failed alert without posting.
 */
package app.backup.actions;

import all.backup.restore.R;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.ui.RestoreActivity;

import app.util.DialogUtils;
import progress.ProgressLayoutBinding;

import java.util.Arrays;

public final class RestoreProgressObserver implements Observer<ProgressUpdate> {
    public final RestoreActivity activity;
    public final FileInfo fileInfo;
    public final ProgressLayoutBinding progressViews;
    /**
     * Set to TRUE after success only; failed restores leave it untouched.
     */
    public final MutableLiveData result;

    @Override
    public final void onChanged(ProgressUpdate progressUpdate) {
        RestoreActivity restoreActivity = this.activity;
        ProgressLayoutBinding horizontalProgressViews = this.progressViews;
        FileInfo fileInfo = this.fileInfo;
        MutableLiveData mutableLiveData = this.result;
        int defaultTab = RestoreActivity.DEFAULT_TAB;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(restoreActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(horizontalProgressViews, "$horizonalProgress");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableLiveData, "$result");
        com.kaopiz.kprogresshud.KProgressHUD progressHud = restoreActivity.progressDialog;
        if (progressHud != null) {
            // The HUD is dismissed on every update, so it never stays up once progress begins
            // arriving.
            progressHud.dismiss();
        }
        if (progressUpdate == null) {
            return;
        }
        // Only WORKING keeps the dialog open; every other progress type is treated as an end
        // state.
        if (progressUpdate.getProgressType() != ProgressType.WORKING) {
            Dialog dialog = horizontalProgressViews.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // Every end state other than SUCCESS is reported with the same restore-failed alert.
            if (progressUpdate.getProgressType() != ProgressType.SUCCESS) {
                String string = restoreActivity.getString(R.string.alert);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.alert)");
                String string2 = restoreActivity.getString(R.string.restore_failed);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.restore_failed)");
                DialogUtils.showAlert(restoreActivity, string, string2);
                return;
            }
            String string3 = restoreActivity.getString(R.string.success);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.success)");
            String string4 = restoreActivity.getString(R.string.restored_, fileInfo.getFileName());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.restored_, fileInfo.fileName)");
            // The success dialog is given true and a RestoreActivityActionThree bound to the
            // activity.
            DialogUtils.showDialog(restoreActivity, string3, string4, true, new RestoreActivityActionThree(restoreActivity));
            // Delivered later on the main thread via postValue, so observers of the result see it
            // after the dialog is shown.
            mutableLiveData.postValue(Boolean.TRUE);
            return;
        }
        // Double division followed by truncation: 150 of 400 is 0.375 × 100 = 37.5, which becomes
        // 37. A total of 0 makes the quotient infinite or NaN, and the int cast gives
        // Integer.MAX_VALUE or 0.
        int currentProgress = (int) ((progressUpdate.getCurrentProgress() / progressUpdate.getTotal()) * ((double) 100));
        ProgressBar progressBar = horizontalProgressViews.progressBar;
        if (progressBar != null) {
            progressBar.setProgress(currentProgress);
        }
        TextView textView = horizontalProgressViews.percentText;
        if (textView != null) {
            // Shown in parentheses, for example "(37%)".
            textView.setText("(" + currentProgress + "%)");
        }
        TextView textView2 = horizontalProgressViews.messageText;
        if (textView2 != null) {
            String string5 = restoreActivity.getString(R.string.restoring_cal_events_);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.restoring_cal_events_)");
            // Passes the current value as a Double and the total as a Long, so the resource's two
            // placeholders must match those types in that order.
            String format = String.format(string5, Arrays.copyOf(new Object[]{Double.valueOf(progressUpdate.getCurrentProgress()), Long.valueOf(progressUpdate.getTotal())}, 2));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            textView2.setText(format);
        }
    }

    public RestoreProgressObserver(RestoreActivity restoreActivity, ProgressLayoutBinding horizontalProgressViews, FileInfo fileInfo, MutableLiveData mutableLiveData) {
        this.activity = restoreActivity;
        this.progressViews = horizontalProgressViews;
        this.fileInfo = fileInfo;
        this.result = mutableLiveData;
    }
}
