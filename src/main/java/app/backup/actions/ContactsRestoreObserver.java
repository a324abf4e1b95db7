/*
 * Updates a horizontal progress view while contacts are restored, then closes it and reports the
 * outcome once the restore ends. Each WORKING update sets the bar, a percentage label and a count
 * message. Any other type dismisses the progress dialog, then shows either a success dialog (and
 * posts true to result) or a failure alert. A null update is ignored, and the four fields are set
 * once in the constructor and read on every call.
 */
package app.backup.actions;

import all.backup.restore.R;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.DialogUtils;
import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.ui.RestoreActivity;
import kotlin.jvm.internal.Intrinsics;
import progress.ProgressLayoutBinding;

import java.util.Arrays;

/**
 * Tracks the progress of a contacts restore and reports the outcome.
 */
public final class ContactsRestoreObserver implements Observer {
    public final ProgressLayoutBinding progressViews;
    public final RestoreActivity activity;
    public final FileInfo fileInfo;
    /**
     * Receives true only after a successful restore; failures post nothing to it.
     */
    public final MutableLiveData result;

    public ContactsRestoreObserver(ProgressLayoutBinding progressViews, RestoreActivity activity, FileInfo fileInfo, MutableLiveData result) {
        this.progressViews = progressViews;
        this.activity = activity;
        this.fileInfo = fileInfo;
        this.result = result;
    }

    @Override
    public final void onChanged(Object obj) {
        ProgressLayoutBinding horizonalProgress = this.progressViews;
        RestoreActivity activity = this.activity;
        FileInfo fileInfo = this.fileInfo;
        MutableLiveData result = this.result;
        ProgressUpdate progressUpdate = (ProgressUpdate) obj;
        int i2 = RestoreActivity.DEFAULT_TAB;
        // Each captured value is checked on every call, and a null one throws before any view is
        // touched.
        Intrinsics.checkNotNullParameter(horizonalProgress, "$horizonalProgress");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
        Intrinsics.checkNotNullParameter(result, "$result");
        if (progressUpdate != null) {
            if (progressUpdate.getProgressType() == ProgressType.WORKING) {
                // Current progress is a double and the total a long, so this is floating-point
                // division: 25 of 200 gives 0.125, times 100 is 12.5, cast to 12. A total of 0
                // gives Infinity, cast to Integer.MAX_VALUE, or NaN when current is also 0, cast
                // to 0.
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
                    String string = activity.getString(R.string.restoring_contacts_);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.restoring_contacts_)");
                    // The format string receives the current count as a Double and the total as a
                    // Long, in that order.
                    Object[] argArray = {Double.valueOf(progressUpdate.getCurrentProgress()), Long.valueOf(progressUpdate.getTotal())};
                    String format = String.format(string, Arrays.copyOf(argArray, argArray.length));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    textView2.setText(format);
                    // This return ends the WORKING case, so the dismiss and outcome code below
                    // runs only for other types.
                    return;
                }
                return;
            }
            // Any non-WORKING type ends the restore, so the dialog closes before the outcome is
            // shown.
            Dialog dialog = horizonalProgress.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            if (progressUpdate.getProgressType() == ProgressType.SUCCESS) {
                String string2 = activity.getString(R.string.success);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.success)");
                // The file name is filled in by getString here. The result is shown as is.
                String string3 = activity.getString(R.string.restored_, fileInfo.getFileName());
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.restored_, fileInfo.fileName)");
                DialogUtils.showActionDialog(activity, string2, string3, true, new RestoreActivityActionFour(activity));
                // postValue delivers on the main thread later, so observers of result run after
                // this method has returned.
                result.postValue(Boolean.TRUE);
            } else {
                // Every type other than WORKING and SUCCESS is treated as a failure.
                String string4 = activity.getString(R.string.alert);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.alert)");
                String string5 = activity.getString(R.string.restore_failed);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.restore_failed)");
                DialogUtils.showMessageDialog(activity, string4, string5);
            }
        }
    }
}
