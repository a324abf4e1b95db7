/*
 * Removes every raw contact on the device in one batch against the contacts provider. The batch
 * first deletes through the plain RawContacts URI and then through the same URI flagged
 * caller_is_syncadapter. In the contacts provider, a delete made as a sync adapter removes rows
 * outright instead of leaving them marked deleted for a later sync. The nested Factory gives
 * SingletonHolder a constructor reference so the cleaner is built from a Context.
 */
package app.backup;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.util.Log;

import app.util.SingletonHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.ArrayList;

public final class ContactsCleaner {
    public static final Factory FACTORY = new Factory();
    public final Context context;
    public final ContentResolver resolver;

    public ContactsCleaner(Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();
    }

    public final void clearContacts() {
        ArrayList operations = new ArrayList();
        Uri SYNCCONTACTS = ContactsContract.RawContacts.CONTENT_URI.buildUpon().appendQueryParameter("caller_is_syncadapter", "true").build();
        // The selection _id > ? with argument -1 matches every row with a non-negative id, which
        // covers all raw contacts.
        operations.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI).withSelection("_id>? ", new String[]{"-1"}).build());
        operations.add(ContentProviderOperation.newDelete(SYNCCONTACTS).withSelection("_id>? ", new String[]{"-1"}).build());
        try {
            // applyBatch runs the operations in list order under the contacts authority, so the
            // ordinary delete comes before the sync-adapter delete.
            this.resolver.applyBatch("com.android.contacts", operations);
        } catch (RemoteException e) {
            // Both kinds of failure are logged and swallowed, so clearContacts returns normally
            // and the caller cannot tell whether any contacts were removed.
            Log.d("ContactsActivity", "RemoteException --> " + e);
            e.printStackTrace();
        } catch (OperationApplicationException e2) {
            Log.d("ContactsActivity", "OperationApplicationException --> " + e2);
            e2.printStackTrace();
        }
    }

    public static final class Factory extends SingletonHolder<ContactsCleaner, Context> {

        public Factory() {
            super(CtorRef.INSTANCE);
        }

        public static final class CtorRef extends FunctionReferenceImpl implements Function1 {
            public static final CtorRef INSTANCE = new CtorRef();

            public CtorRef() {
                super(1, ContactsCleaner.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
            }

            @Override
            public final Object invoke(Object o) {
                Context context2 = (Context) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "p0");
                return new ContactsCleaner(context2);
            }
        }
    }
}
