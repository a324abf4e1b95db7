/*
 * On a failed sign-in task, prints the exception's stack trace and shows an error dialog on the
 * held activity, titled with the alert string and carrying the connection error message.
 */
package app.backup.host;

import all.backup.restore.R;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.DialogUtils;

public final class SignInFailureListener implements OnFailureListener {
    public SignInFailureListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();
        BaseActivity activity = this.activity;
        String message_ = activity.getString(R.string.alert);
        String message = this.activity.getString(R.string.connection_error);
        DialogUtils.showErrorDialog(activity, message_, message);
    }

    public final BaseActivity activity;
}
