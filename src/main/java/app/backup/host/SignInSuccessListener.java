/*
 * Handles the account from a successful sign-in result. It shows the account's email in the
 * activity's account view when that view exists, and builds a Drive client named after the app.
 * That client is stored as the repository's DriveServiceHelper, and a success dialog then confirms
 * the sign-in.
 */
package app.backup.host;

import android.content.Context;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import all.backup.restore.R;

import app.backup.DriveServiceHelper;
import com.google.api.services.drive.Drive;
import viewmodel.DriveRepository;
import app.util.DialogUtils;
import viewmodel.BackupViewModel;

/**
 * Sets up the Drive client for the signed in account, then confirms the sign in with a dialog
 */
public final class SignInSuccessListener implements OnSuccessListener {
    public SignInSuccessListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        final GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) result;

        TextView view = activity.getAccountNameView();
        if (view != null) {
            view.setText(googleSignInAccount.getEmail());
        }

        {
            BackupViewModel viewModel = activity.viewModel;
            if (viewModel != null) {
                Context ctx = activity.getApplicationContext();
                Drive driveClient = DriveServiceHelper.Companion.createDriveService(ctx, googleSignInAccount, activity.getString(R.string.app_name));
                DriveRepository repository = viewModel.getRepository();
                repository.setDriveHelper(new DriveServiceHelper(driveClient));
            }
        }

        // The helper must be set before this call, because ensureDriveFolder only starts the
        // folder task when the repository has one. Passing true makes its success listener post
        // true to signedInLiveData.
        activity.ensureDriveFolder(true);
        BaseActivity activity = this.activity;
        String message_ = activity.getString(all.backup.restore.R.string.success);
        String _strPat = activity.getString(all.backup.restore.R.string.logged_in_as_);
        String message = String.format(_strPat, googleSignInAccount.getEmail());
        // The dialog message is logged_in_as_ filled with the account email, and its callback
        // shows an interstitial once the dialog calls it.
        DialogUtils.showSuccessDialog(activity, message_, message, true, new ActivityCallback(this.activity));
    }

    public final BaseActivity activity;
}
