package stubs.gms;

// Stands in for Google Play services' token service behind GoogleAuthUtil, which Robolectric lacks:
// a Robolectric shadow that hands GoogleAccountCredential an OAuth token for the signed-in account.
// The tests enable it with @Config(shadows = ShadowGoogleAuthUtil.class).

import android.content.Context;

import com.google.android.gms.auth.GoogleAuthUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleAuthUtil.class)
public class ShadowGoogleAuthUtil {
    /** The token the Drive client sends as "Authorization: Bearer ..."; the Drive stand-in checks it is there. */
    @Implementation
    protected static String getToken(Context context, String accountName, String scope) {
        return "stub-token:" + accountName + ":" + scope;
    }
}
