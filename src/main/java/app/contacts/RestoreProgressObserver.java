/*
 * Drives a restore progress dialog from a stream of ProgressUpdate values. While the type is
 * WORKING, it updates the bar, the percentage text and a counted message. Any other type dismisses
 * the dialog and shows either a success dialog with a reload action, posting TRUE to result, or a
 * failure alert. The view binding, file info and result LiveData come from the caller and are
 * shared with it.
 */
package app.contacts;

import all.backup.restore.R;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.ui.contacts.ContactsActivity;

import java.util.Arrays;

import app.util.DialogUtils;
import progress.ProgressLayoutBinding;

public final class RestoreProgressObserver implements Observer {
   public final ProgressLayoutBinding progressViews;
   public final ContactsActivity activity;
   public final FileInfo fileInfo;
   /**
    * Receives TRUE on success only; failures and WORKING updates post nothing to it.
    */
   public final MutableLiveData result;

   public RestoreProgressObserver(ProgressLayoutBinding progressViews, ContactsActivity activity, FileInfo fileInfo, MutableLiveData result) {
      this.progressViews = progressViews;
      this.activity = activity;
      this.fileInfo = fileInfo;
      this.result = result;
   }

   @Override
   public final void onChanged(Object value) {
      ProgressLayoutBinding progressViews = this.progressViews;
      ContactsActivity activity = this.activity;
      FileInfo fileInfo = this.fileInfo;
      MutableLiveData result = this.result;
      ProgressUpdate update = (ProgressUpdate) value;
      int index = ContactsActivity.DEFAULT_INDEX;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressViews, "$horizonalProgress");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "$result");
      // A null update is ignored entirely, leaving the dialog and views as they are.
      if (update != null) {
         String title;
         if (update.getProgressType() == ProgressType.WORKING) {
            // The ratio is taken in double and truncated by the cast, so 37 of 150 gives 24.67 and
            // shows 24. With a total of 0, a count of 0 gives NaN, which casts to 0, while any
            // positive count gives infinity, which casts to Integer.MAX_VALUE.
            int percentage = (int)((double)update.getCurrentProgress() / (double)update.getTotal() * 100.0);
            ProgressBar progressBar = progressViews.progressBar;
            // Each view in the binding may be null and is then skipped, while the others still
            // update.
            if (progressBar != null) {
               progressBar.setProgress(percentage);
            }

            TextView textView = progressViews.percentText;
            if (textView != null) {
               title = "(" + percentage + "%)";
               textView.setText(title);
            }

            textView = progressViews.messageText;
            if (textView != null) {
               String format = activity.getString(R.string.restoring_contacts_);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.restoring_contacts_)");
               // The current and total counts are the two format arguments, in that order.
               String message = String.format(format, Arrays.copyOf(new Object[]{update.getCurrentProgress(), update.getTotal()}, 2));
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
               textView.setText(message);
            }
         } else {
            Dialog dialog = progressViews.dialog;
            if (dialog != null) {
               dialog.dismiss();
            }

            // Any type other than WORKING and SUCCESS falls through to the restore_failed alert.
            if (update.getProgressType() == ProgressType.SUCCESS) {
               title = activity.getString(R.string.success);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.success)");
               String restored = activity.getString(R.string.restored_, fileInfo.getFileName());
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(restored, "getString(R.string.restored_, fileInfo.fileName)");
               // A ContactsReloadLambda bound to the activity is the dialog's action, and result
               // is posted only after the dialog call returns.
               DialogUtils.showDialogWithAction(activity, title, restored, true, new ContactsReloadLambda(activity));
               result.postValue(Boolean.TRUE);
            } else {
               title = activity.getString(R.string.alert);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.alert)");
               String message = activity.getString(R.string.restore_failed);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.restore_failed)");
               DialogUtils.showDialog(activity, title, message);
            }
         }
      }

   }
}
