/*
 * Queries the calendar Instances table over the widest possible time window and turns the rows
 * into a list of CalEvent, one per distinct event id. Rows arrive sorted by instance start, so for
 * a recurring event the row of its earliest instance is the one kept, including that instance's
 * begin and end. The selection leaves out rows whose organizer contains calendar.google.com. The
 * nested Factory gives SingletonHolder a constructor reference, and CalendarEventDeleter gets its
 * reader that way and deletes each id this list reports.
 */
package app.backup;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import app.util.SingletonHolder;
import com.us.backup.model.CalEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CalendarEventReader {
    public static final Factory FACTORY = new Factory();
    public final Context context;
    public final ContentResolver resolver;

    public CalendarEventReader(Context context) {
        this.context = context;
        Uri parse = CalendarContract.Events.CONTENT_URI;
        ContentResolver contentResolver = context.getContentResolver();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
        // Throws NullPointerException at construction if the Context gives no resolver, so
        // readEvents can use the field without checking it.
        this.resolver = contentResolver;
    }

    public final List<CalEvent> readEvents() {
        ArrayList<CalEvent> list = new ArrayList<>();
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(builder, "CONTENT_URI.buildUpon()");
        // Instances URIs need a begin time and an end time as path segments; Long.MIN_VALUE and
        // Long.MAX_VALUE make the window take in every instance the provider can expand.
        ContentUris.appendId(builder, Long.MIN_VALUE);
        ContentUris.appendId(builder, Long.MAX_VALUE);

        // A null projection returns every column, which the getColumnIndex calls below rely on;
        // sorting by begin decides which instance of a repeating event is kept.
        Cursor cur = this.resolver.query(builder.build(), null, "event_id IS NOT NULL) " +
                " AND (organizer  not like '%calendar.google.com%'", null, "begin");
        // A null cursor gives an empty list. With an empty cursor the first read inside the try
        // throws, is caught and logged, and moveToNext then ends the loop, so the list stays
        // empty.
        if (cur != null) {
            cur.moveToFirst();
            do {
                try {
                    int oidEvent = cur.getInt(cur.getColumnIndex("event_id"));
                    // an event may appear once per instance; keep only the first
                    boolean exists = false;
                    // Linear scan of the events kept so far, so with n distinct events each row
                    // costs up to n comparisons. Example: event 12 with instances on three days
                    // gives three rows, and only the first adds a CalEvent.
                    Iterator<CalEvent> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getEventId() == oidEvent) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        // Arguments follow the order of CalEvent's constructor; duration is boxed
                        // to Long, and the all-day, deleted and alarm flags are read as strings.
                        int oidCalendar = cur.getInt(cur.getColumnIndex("calendar_id"));
                        int oeventId = cur.getInt(cur.getColumnIndex("event_id"));

                        list.add(new CalEvent(
                                oidCalendar,
                                oeventId,
                                cur.getString(cur.getColumnIndex("organizer")),
                                cur.getString(cur.getColumnIndex("title")),
                                cur.getString(cur.getColumnIndex("eventLocation")),
                                cur.getString(cur.getColumnIndex("description")),
                                cur.getString(cur.getColumnIndex("eventColor")),
                                cur.getLong(cur.getColumnIndex("dtstart")),
                                cur.getLong(cur.getColumnIndex("dtend")),
                                cur.getLong(cur.getColumnIndex("begin")),
                                cur.getLong(cur.getColumnIndex("end")),
                                Long.valueOf(cur.getLong(cur.getColumnIndex("duration"))),
                                cur.getString(cur.getColumnIndex("guestsCanModify")),
                                cur.getString(cur.getColumnIndex("guestsCanInviteOthers")),
                                cur.getString(cur.getColumnIndex("guestsCanSeeGuests")),
                                cur.getString(cur.getColumnIndex(CalendarContract.Events.CUSTOM_APP_PACKAGE)),
                                cur.getString(cur.getColumnIndex(CalendarContract.Events.CUSTOM_APP_URI)),
                                cur.getString(cur.getColumnIndex(CalendarContract.Events.ACCOUNT_NAME)),
                                cur.getString(cur.getColumnIndex(CalendarContract.Events.ACCOUNT_TYPE)),
                                cur.getString(cur.getColumnIndex(CalendarContract.Events.EVENT_TIMEZONE)),
                                cur.getString(cur.getColumnIndex(CalendarContract.Events.ALL_DAY)),
                                cur.getString(cur.getColumnIndex(CalendarContract.Events.DELETED)),
                                cur.getString(cur.getColumnIndex(CalendarContract.Events.HAS_ALARM)),
                                cur.getString(cur.getColumnIndex(CalendarContract.Events.RRULE))
                        ));
                    }
                } catch (Exception e) {
                    // A failure on one row, such as a missing column, skips only that row; the
                    // do-while keeps advancing the cursor.
                    Log.e("exception", e.getLocalizedMessage());
                }
            } while (cur.moveToNext());
            // The cursor is closed before returning, and the list holds only the strings and
            // numbers copied out of it.
            cur.close();
        }
        return list;
    }

    public static final class Factory extends SingletonHolder<CalendarEventReader, Context> {

        public Factory() {
            super(CtorRef.INSTANCE);
        }

        public static final class CtorRef extends FunctionReferenceImpl implements Function1 {
            public static final CtorRef INSTANCE = new CtorRef();

            public CtorRef() {
                super(1, CalendarEventReader.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
            }

            @Override
            public final Object invoke(Object o) {
                Context context2 = (Context) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "p0");
                return new CalendarEventReader(context2);
            }
        }
    }
}
