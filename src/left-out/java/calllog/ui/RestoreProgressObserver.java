/*
 * Watches restore progress for one file and drives a progress dialog through
 * ProgressLayoutBinding. A WORKING update sets the bar, the percentage label and a formatted
 * message. Any other type closes the dialog. SUCCESS then shows a completion dialog whose callback
 * is ActivityFinishLambda and posts TRUE to result, and every other type shows a failure alert and
 * leaves result unchanged. A null update changes nothing apart from the progressHud call.
 */
package calllog.ui;

import all.backup.restore.R;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.ui.calllogs.CallLogsActivity;

import progress.ProgressLayoutBinding;

import app.util.DialogUtils;

import java.util.Arrays;

public final class RestoreProgressObserver implements Observer {
   public final CallLogsActivity activity;
   public final ProgressLayoutBinding progressHolder;
   public final FileInfo fileInfo;
   /**
    * Receives TRUE only after a SUCCESS update; nothing here ever posts FALSE.
    */
   public final MutableLiveData result;

   public RestoreProgressObserver(CallLogsActivity activity, ProgressLayoutBinding progressHolder, FileInfo fileInfo, MutableLiveData result) {
      this.activity = activity;
      this.progressHolder = progressHolder;
      this.fileInfo = fileInfo;
      this.result = result;
   }

   @Override
   public final void onChanged(Object value) {
      CallLogsActivity activity = this.activity;
      ProgressLayoutBinding progressHolder = this.progressHolder;
      FileInfo fileInfo = this.fileInfo;
      MutableLiveData result = this.result;
      ProgressUpdate update = (ProgressUpdate)value;
      int mode = CallLogsActivity.DEFAULT_MODE;
      f.b_2.x(activity, "this$0");
      f.b_2.x(progressHolder, "$horizonalProgress");
      f.b_2.x(fileInfo, "$fileInfo");
      f.b_2.x(result, "$result");
      // This runs on every update, null ones included, before the progress type is checked.
      com.kaopiz.kprogresshud.e_2 progressHud = activity.progressHud;
      if(progressHud != null) {
         progressHud.a();
      }

      if(update != null) {
         if(update.getProgressType() == ProgressType.WORKING) {
            // getCurrentProgress is a double, so the division is floating point. For example, 25.0
            // of 200 gives 0.125, times 100 is 12.5, cast down to 12. A total of 0 gives Infinity
            // or NaN, which the cast turns into Integer.MAX_VALUE or 0.
            int percent = (int)(update.getCurrentProgress() / update.getTotal() * 100);
            ProgressBar progressBar = progressHolder.progressBar;
            if(progressBar != null) {
               progressBar.setProgress(percent);
            }

            TextView percentView = progressHolder.percentText;
            if(percentView != null) {
               percentView.setText("(" + percent + "%)");
            }

            TextView messageView = progressHolder.messageText;
            if(messageView != null) {
               String format = activity.getString(R.string.restoring_call_logs_);
               f.b_2.w(format, "getString(R.string.restoring_call_logs_)");
               // The format receives the current value as a Double and the total as a Long, in
               // that order, so its specifiers must accept those types.
               String message = String.format(format, Arrays.copyOf(new Object[]{Double.valueOf(update.getCurrentProgress()), Long.valueOf(update.getTotal())}, 2));
               f.b_2.w(message, "format(format, *args)");
               messageView.setText(message);
            }
         } else {
            Dialog dialog = progressHolder.dialog;
            if(dialog != null) {
               dialog.dismiss();
            }

            if(update.getProgressType() == ProgressType.SUCCESS) {
               String title = activity.getString(R.string.success);
               f.b_2.w(title, "getString(R.string.success)");
               String restored = activity.getString(R.string.restored_, fileInfo.getFileName());
               f.b_2.w(restored, "getString(R.string.restored_, fileInfo.fileName)");
               DialogUtils.showDialog(activity, title, restored, true, new ActivityFinishLambda(activity));
               // postValue queues the value for the main thread, so observers see it after this
               // call rather than during it.
               result.postValue(Boolean.TRUE);
            } else {
               String title = activity.getString(R.string.alert);
               f.b_2.w(title, "getString(R.string.alert)");
               String message = activity.getString(R.string.restore_failed);
               f.b_2.w(message, "getString(R.string.restore_failed)");
               DialogUtils.showAlert(activity, title, message);
            }
         }
      }

   }
}
