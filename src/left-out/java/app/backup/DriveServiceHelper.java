/*
 * Builds and holds the client that the Drive tasks read through the drive field, along with a
 * single-thread executor. The nested factory turns a signed-in account into a credential limited
 * to one OAuth scope string. It wraps that credential in TimeoutRequestInitializer and passes it,
 * with the app name, to the client builder.
 */
package app.backup;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import dc.b0_2;
import dc.o0_2;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DriveServiceHelper implements b0_2 {
    public static final DriveServiceFactory FACTORY = new DriveServiceFactory();
    public final z6.a_2 drive;
    public final ExecutorService executor;

    @Override
    public final mb.f_2 getCoroutineContext() {
        return o0_2.a;
    }

    public DriveServiceHelper(z6.a_2 drive) {
        this.drive = drive;
        // With only one thread, tasks submitted here run one at a time in submission order.
        ExecutorService executorServiceNewSingleThreadExecutor = Executors.newSingleThreadExecutor();
        f.b_2.w(executorServiceNewSingleThreadExecutor, "newSingleThreadExecutor()");
        this.executor = executorServiceNewSingleThreadExecutor;
    }

    public static final class DriveServiceFactory {
        public final z6.a_2 buildDriveService(Context context, GoogleSignInAccount account, String appName) {
            f.b_2.x(account, "account");
            Set set = aa.p_2.e0("https://www.googleapis.com/auth/drive.file");
            aa.p_2.v(set.iterator().hasNext());
            // The scope string is "oauth2:" followed by the scopes joined with single spaces; with
            // the one scope in this set, the result is "oauth2:" plus that scope and no space.
            StringBuilder scopeBuilder = new StringBuilder().append("oauth2:");
            String separator = String.valueOf(' ');
            Objects.requireNonNull(separator);
            Iterator iterator = set.iterator();
            StringBuilder joined = new StringBuilder();
            // Joins the scopes with the separator
            try {
                // The first element is written without a leading separator, so n scopes produce
                // n-1 spaces, and a null element fails at requireNonNull.
                if (iterator.hasNext()) {
                    Object first = iterator.next();
                    Objects.requireNonNull(first);
                    ((Appendable) joined).append(first instanceof CharSequence ? (CharSequence) first : first.toString());
                    while (iterator.hasNext()) {
                        ((Appendable) joined).append((CharSequence) separator);
                        Object next = iterator.next();
                        Objects.requireNonNull(next);
                        ((Appendable) joined).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                    }
                }
            } catch (IOException e) {
                // StringBuilder never throws IOException, so this branch exists only because
                // Appendable declares the checked exception.
                throw new AssertionError(e);
            }
            String scope = scopeBuilder.append(joined.toString()).toString();
            n6.a_2 credential = new n6.a_2(context, scope);
            String accountName = account.f;
            Account androidAccount;
            // A null account name leaves the credential's account name null instead of building an
            // Account with a null name.
            if (accountName == null) {
                androidAccount = null;
            } else {
                androidAccount = new Account(accountName, "com.google");
            }
            credential.c = androidAccount == null ? null : androidAccount.name;
            // The credential becomes the wrapped initializer, so it runs on each request before
            // the longer timeouts are applied.
            z6.a_2.a_3 googleAccountCredentialBuider = new z6.a_2.a_3(new t6.e_2(), new w6.a_2(), new TimeoutRequestInitializer(credential));
            googleAccountCredentialBuider.f = appName;
            return new z6.a_2(googleAccountCredentialBuider);
        }
    }
}
