package stubs.gms;

// Stands in for Google Play services' side of Google Sign-In (the account picker behind the sign-in
// intent), which Robolectric lacks: the answer the sign-in activity gives the app. Used by the tests,
// never by the app; the app's own result handler reads the answer unchanged.

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;

/** The sign-in activity's answers: an account that was picked, or a failure. */
public final class AccountPicker {
    private AccountPicker() {
    }

    /**
     * The RESULT_OK data for the sign-in intent the app started, with the account of email granted
     * the scopes the app asked for. The account is stored as the library's sign-in activity stores it
     * on success, so later getLastSignedInAccount and silentSignIn find it.
     */
    public static Intent answer(Context context, Intent signInIntent, String email) {
        SignInConfiguration config = signInIntent.getBundleExtra("config").getParcelable("config");
        GoogleSignInOptions options = config.zba();
        long expires = System.currentTimeMillis() / 1000 + 3600;
        GoogleSignInAccount account = GoogleSignInAccount.zaa(email, null, email, email, null, null, null,
                expires, email, new HashSet<>(options.getScopes()));
        // The library's own (minified) store, the one its sign-in activity saves a picked account in.
        zbn.zbc(context).zbe(options, account);
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    /** Forgets the stored account, as on a device where no one has signed in yet (a test's fresh start). */
    public static void forget(Context context) {
        zbn.zbc(context).zbd();
    }

    /** The data of a failed sign-in (e.g. 7, a network error): only the status, as the library sends it. */
    public static Intent failure(int statusCode) {
        return new Intent().putExtra("googleSignInStatus", new Status(statusCode));
    }
}
