/*
 * Callback object for one host activity that handles three unrelated events. A granted permission
 * opens SmsActivity from MainMenu. A confirm-dialog click dismisses the dialog and starts watching
 * SMS deletion in RestoreActivity. A sign-in activity result is turned into a Google Play services
 * Task with success and failure listeners. The first two cast host to their activity, so the
 * object must only be registered where host is that activity.
 */
package app.backup.actions;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import backup.ui.base.BaseActivity;
import backup.ui.base.SignInFailureListener;
import backup.ui.base.SignInSuccessListener;
import dialogbase.DialogHolder;
import dialogs.ConfirmDialogs;
import kotlin.jvm.internal.Intrinsics;
import app.dialogs.PermissionAdUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;
import com.us.backup.ui.MainMenu;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.sms.SmsActivity;

public final class ActivityResultHandler implements PermissionAdUtils.PermissionGrantedCallback, ConfirmDialogs.ConfirmCallback, ActivityResultCallback<ActivityResult> {
	public ActivityResultHandler(BaseActivity baseActivity) {
		host = baseActivity;
	}
	public final BaseActivity host;

	@Override
	public final void onGranted() {
		Context mainMenu=(MainMenu)host;
		int menuTag = MainMenu.menuTag;
		Intrinsics.checkNotNullParameter(mainMenu, "this$0");
		mainMenu.startActivity(new Intent(mainMenu, SmsActivity.class));

	}

	@Override
	public final void onClick(DialogHolder dialogBuilder) {
		RestoreActivity activity = (RestoreActivity)host;
		int defaultTab = RestoreActivity.DEFAULT_TAB;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		((ConfirmDialogs)dialogBuilder).dismiss();
		activity.observeSmsDeletion();
	}

	@Override
	public final void onActivityResult(ActivityResult obj) {
		BaseActivity baseActivity = host;
		ActivityResult activityResult = (ActivityResult)obj;
		Intrinsics.checkNotNullParameter(baseActivity, "this$0");
		// A null result, or one with no data Intent, returns without running either sign-in
		// listener.
		if (activityResult != null) {
			Intent data = activityResult.getData();
			if (data != null) {
				GoogleSignInResult signInResult;
				Status status = (Status)data.getParcelableExtra("googleSignInStatus");
				GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount)data.getParcelableExtra("googleSignInAccount");
				// An account in the extras counts as success whatever status came with it.
				// Otherwise a missing status is replaced by Status.RESULT_INTERNAL_ERROR.
				if (googleSignInAccount != null) {
					signInResult = new GoogleSignInResult(googleSignInAccount, Status.RESULT_SUCCESS);
				} else {
					if (status == null) {
						status = Status.RESULT_INTERNAL_ERROR;
					}
					signInResult = new GoogleSignInResult((GoogleSignInAccount)null, status);
				}
				// Success needs both a successful status and a non-null account; anything else
				// becomes a failed Task carrying an ApiException built from the status. Exactly
				// one of the two listeners added below fires. For example, no account and no
				// status gives a failure with RESULT_INTERNAL_ERROR.
				GoogleSignInAccount signedInAccount = signInResult.getSignInAccount();
				(signInResult.getStatus().isSuccess() && signedInAccount != null ? Tasks.forResult(signedInAccount) : Tasks.<GoogleSignInAccount>forException(ApiExceptionUtil.fromStatus(signInResult.getStatus())))
				.addOnSuccessListener(new SignInSuccessListener(baseActivity)).addOnFailureListener(new SignInFailureListener(baseActivity));
			}
		}
	}
}
