/*
 * Bundles the call log content URI with a ContentResolver taken from the given Context, so callers
 * have one shared place to reach CallLog.Calls. The nested Factory gives SingletonHolder a
 * reference to the one-argument constructor, so instances are created from a Context.
 */
package app.backup;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.CallLog;

import app.util.SingletonHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CallLogReader {
    public static final Factory FACTORY = new Factory();
    public final Context context;
    public final Uri callLogUri;
    public final ContentResolver resolver;

    public CallLogReader(Context context) {
        this.context = context;
        this.callLogUri = CallLog.Calls.CONTENT_URI;
        ContentResolver contentResolver = context.getContentResolver();
        // Throws NullPointerException at once if the Context gives no resolver, instead of failing
        // later at first use.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
        this.resolver = contentResolver;
    }

    public static final class Factory extends SingletonHolder<CallLogReader, Context> {

        public Factory() {
            super(CtorRef.INSTANCE);
        }

        public static final class CtorRef extends FunctionReferenceImpl implements Function1 {
            public static final CtorRef INSTANCE = new CtorRef();

            public CtorRef() {
                super(1, CallLogReader.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
            }

            @Override
            public final Object invoke(Object o) {
                // Casts the single argument to Context and rejects null before building the
                // reader.
                Context context2 = (Context) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "p0");
                return new CallLogReader(context2);
            }
        }
    }
}
