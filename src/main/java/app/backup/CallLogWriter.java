/*
 * Writes call log entries one at a time by copying fields of a CallLogItem into ContentValues and
 * inserting them into CallLog.Calls. The resolver comes from the Context given to the constructor,
 * and the nested Factory lets SingletonHolder build the writer from a Context.
 */
package app.backup;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.provider.CallLog;

import app.util.SingletonHolder;
import com.us.backup.model.CallLogItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CallLogWriter {
    public static final Factory FACTORY = new Factory();
    public final Context context;
    public final ContentResolver resolver;

    public CallLogWriter(Context context) {
        this.context = context;

        ContentResolver contentResolver = context.getContentResolver();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
        this.resolver = contentResolver;
    }

    public final void insertCallLog(CallLogItem callLog) {
        // A null item throws NullPointerException here, before anything is inserted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callLog, "callLog");
        ContentValues values = new ContentValues();
        // Keys are the CallLog.Calls columns number, date, duration and type, and the item's
        // values are stored as returned.
        values.put("number", callLog.getNumber());
        values.put("date", callLog.getDate());
        values.put("duration", callLog.getDuration());
        values.put("type", callLog.getType());
        // The cached name column is set to an empty string, so the new row carries no contact
        // name.
        values.put("name", "");
        // The returned row URI is dropped, so the caller gets no confirmation. Each call adds a
        // new row, so inserting the same item twice gives two entries.
        this.resolver.insert(CallLog.Calls.CONTENT_URI, values);
    }

    public static final class Factory extends SingletonHolder<CallLogWriter, Context> {

        public Factory() {
            super(CtorRef.INSTANCE);
        }

        public static final class CtorRef extends FunctionReferenceImpl implements Function1 {
            public static final CtorRef INSTANCE = new CtorRef();

            public CtorRef() {
                super(1, CallLogWriter.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
            }

            @Override
            public final Object invoke(Object o) {
                Context context2 = (Context) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "p0");
                return new CallLogWriter(context2);
            }
        }
    }
}
