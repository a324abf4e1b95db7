package base;

import all.backup.restore.R;

import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;

import app.util.DialogUtils;
import backup.ui.base.BaseActivity;

/**
 * Disconnects Drive once the silent sign-in found the account: signs it out, marks the screen
 * signed out, resets the account label and tells the user.
 */
public final class TaskSuccessListener implements OnSuccessListener<GoogleSignInAccount> {
    public final BaseActivity activity;

    public TaskSuccessListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GoogleSignInAccount account) {
        activity.createSignInClient().signOut().addOnSuccessListener(unused -> {
            activity.getSignInState().postValue(false);
            TextView accountView = activity.getAccountNameView();
            if (accountView != null) {
                accountView.setText(activity.getString(R.string.nav_header_main_tvAccount_text));
            }
            DialogUtils.showMessageDialog(activity, activity.getString(R.string.alert), activity.getString(R.string.drive_disconnected));
        });
    }
}
