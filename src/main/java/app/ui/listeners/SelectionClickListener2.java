/*
 * In mode 0, handles a click on the Drive option of the auto-backup screen. When no Google account
 * is signed in and the Drive box is checked, the box is cleared and Google sign-in starts. Other
 * modes ignore the click.
 */
package app.ui.listeners;


import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.us.backup.ui.AutoBackup;
import app.util.AdsPermissionHelper;
import kotlin.jvm.internal.Intrinsics;


// Click listener shared by several screens; mode selects the action to run.
public final class SelectionClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public SelectionClickListener2(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    public final void onClick(View v) {
        boolean z = false;
        switch (this.mode) {
            case 0:
                AutoBackup this$0 = (AutoBackup) target;
                int i = AutoBackup.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // getLastSignedInAccount returns null when no account is signed in. If an account
                // is present, or the box is unchecked, the click changes nothing.
                if ((GoogleSignIn.getLastSignedInAccount(this$0.getApplicationContext()) != null) || !this$0.getBinding().checkboxDrive.isChecked()) {
                    return;
                }
                // The box is cleared before sign-in starts, so Drive is not left selected while no
                // account exists.
                this$0.getBinding().checkboxDrive.setChecked(false);
                this$0.signInWithGoogle();
                return;

            default:
                return;
        }
    }
}
