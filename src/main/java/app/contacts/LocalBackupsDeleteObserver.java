/*
 * Handles the outcome of deleting every local backup. It calls a() on the activity's progress
 * dialog if there is one. It then shows either a success dialog whose action is a
 * ContactsRefreshLambda bound to the activity, or a failure message.
 */
package app.contacts;

import all.backup.restore.R;

import androidx.lifecycle.Observer;

import com.us.backup.ui.contacts.ContactsActivity;

import app.util.DialogUtils;

public final class LocalBackupsDeleteObserver implements Observer {
   public final ContactsActivity activity;

   public LocalBackupsDeleteObserver(ContactsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      ContactsActivity activity = this.activity;
      Boolean deleted = (Boolean) value;
      int index = ContactsActivity.DEFAULT_INDEX;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
      com.kaopiz.kprogresshud.KProgressHUD progressDialog = activity.progressDialog;
      if (progressDialog != null) {
         progressDialog.a();
      }

      // Success requires exactly Boolean.TRUE; FALSE or a null value shows the failure message.
      if (kotlin.jvm.internal.Intrinsics.areEqual(deleted, Boolean.TRUE)) {
         String title = activity.getString(R.string.success);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.success)");
         String message = activity.getString(R.string.deleted_all_local_backups);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.deleted_all_local_backups)");
         DialogUtils.showDialogWithAction(activity, title, message, true, new ContactsRefreshLambda(activity));
      } else {
         String message = activity.getString(R.string.deleting_backups_failed);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.deleting_backups_failed)");
         // The failure dialog has an empty title and, unlike the success path, no follow-up
         // action.
         DialogUtils.showDialog(activity, "", message);
      }
   }
}
