package stubs.gms;

// Stands in for Google Play services' side of signing out, which Robolectric lacks: the library's own
// sign-out clears the stored account, then asks Play services, whose answer this shadow gives (done).
// The tests enable it with @Config(shadows = ShadowGoogleSignInClient.class).

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.internal.zbm;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.Task;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(GoogleSignInClient.class)
public class ShadowGoogleSignInClient {
    @RealObject
    private GoogleSignInClient client;

    /** The library's sign-out with Play services' part answered at once (its path when no service call is needed). */
    @Implementation
    protected Task<Void> signOut() {
        return PendingResultUtil.toVoidTask(zbm.zbg(client.asGoogleApiClient(), client.getApplicationContext(), true));
    }
}
