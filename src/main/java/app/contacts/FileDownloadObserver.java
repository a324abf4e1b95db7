/*
 * Reports the outcome of a file download on the activity. It calls a() on the progress dialog if
 * present, then shows a success message naming the file or a failure alert. Finally it forwards
 * the outcome to the result LiveData supplied by the caller.
 */
package app.contacts;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.us.backup.model.FileInfo;
import com.us.backup.ui.contacts.ContactsActivity;

import java.util.Arrays;

import app.util.DialogUtils;

public final class FileDownloadObserver implements Observer {
   public final ContactsActivity activity;
   public final FileInfo fileInfo;
   /**
    * Caller-owned LiveData that this observer feeds with the same value it received.
    */
   public final MutableLiveData result;

   public FileDownloadObserver(ContactsActivity activity, FileInfo fileInfo, MutableLiveData result) {
      this.activity = activity;
      this.fileInfo = fileInfo;
      this.result = result;
   }

   @Override
   public final void onChanged(Object value) {
      ContactsActivity activity = this.activity;
      FileInfo fileInfo = this.fileInfo;
      MutableLiveData result = this.result;
      Boolean downloaded = (Boolean) value;
      int index = ContactsActivity.DEFAULT_INDEX;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "$result");
      com.kaopiz.kprogresshud.KProgressHUD progressDialog = activity.progressDialog;
      if (progressDialog != null) {
         progressDialog.a();
      }

      String title;
      // Only Boolean.TRUE selects the success text; FALSE and null show the alert.
      if (kotlin.jvm.internal.Intrinsics.areEqual(downloaded, Boolean.TRUE)) {
         title = activity.getString(R.string.success);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.success)");
         String format = activity.getString(R.string.downloaded_file_);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.downloaded_file_)");
         // The file name is the single format argument and fills the placeholder in the
         // downloaded_file_ string.
         String message = String.format(format, Arrays.copyOf(new Object[]{fileInfo.getFileName()}, 1));
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
         DialogUtils.showDialog(activity, title, message);
      } else {
         title = activity.getString(R.string.alert);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.alert)");
         String message = activity.getString(R.string.download_failed);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.download_failed)");
         DialogUtils.showDialog(activity, title, message);
      }

      // Posted in both branches, so result sees FALSE or even null as well as TRUE. postValue
      // delivers later on the main thread, after the dialog call has returned.
      result.postValue(downloaded);
   }
}
