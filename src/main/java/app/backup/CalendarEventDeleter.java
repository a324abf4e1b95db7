/*
 * Deletes from the device calendar every event that CalendarEventReader returns, with one provider
 * delete per event id; the reader and the deleter are both built from the Context given to the
 * constructor. The constructor gets its reader through the reader's FACTORY, and the nested
 * Factory gives SingletonHolder a reference to this class's one-argument constructor so a deleter
 * can also be built from a Context.
 */
package app.backup;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;

import app.util.SingletonHolder;
import com.us.backup.model.CalEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CalendarEventDeleter {
    public static final Factory FACTORY = new Factory();
    public final Context context;
    public final CalendarEventReader calendarReader;
    public final ContentResolver resolver;

    public CalendarEventDeleter(Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();
        // Events the reader leaves out, such as those whose organizer contains
        // calendar.google.com, are never deleted, because deleteAllEvents only walks the reader's
        // list.
        this.calendarReader = CalendarEventReader.FACTORY.getOrCreate(this.context);
    }

    public final void deleteAllEvents() {
        for (CalEvent calEvent : this.calendarReader.readEvents()) {
            // The int event id is widened to long through a string round trip and appended to
            // Events.CONTENT_URI, so id 57 targets event 57 alone; the count of deleted rows is
            // ignored.
            Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.parseLong(String.valueOf(calEvent.getEventId())));
            this.resolver.delete(deleteUri, null, null);
        }
    }

    public static final class Factory extends SingletonHolder<CalendarEventDeleter, Context> {

        public Factory() {
            super(CtorRef.INSTANCE);
        }

        public static final class CtorRef extends FunctionReferenceImpl implements Function1 {
            public static final CtorRef INSTANCE = new CtorRef();

            public CtorRef() {
                super(1, CalendarEventDeleter.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
            }

            @Override
            public final Object invoke(Object o) {
                Context context2 = (Context) o;
                // A null Context throws NullPointerException here, before any constructor runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "p0");
                return new CalendarEventDeleter(context2);
            }
        }
    }
}
