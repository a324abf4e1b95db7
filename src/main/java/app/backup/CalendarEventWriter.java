package app.backup;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import app.util.SingletonHolder;
import com.us.backup.model.CalEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Restores backed-up CalEvents into the device calendar, skipping those that already seem present.
 */
public final class CalendarEventWriter {
    public static final Factory FACTORY = new Factory();
    public final Context context;
    public final ContentResolver resolver;
    public final Uri eventUri;
    public final String[] projection = new String[]{
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.END,
            CalendarContract.Instances.TITLE
    };

    public CalendarEventWriter(Context context) {
        this.context = context;
        ContentResolver contentResolver = context.getContentResolver();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
        this.resolver = contentResolver;
        this.eventUri = CalendarContract.Events.CONTENT_URI;
        CalendarEventReader calendarReader = CalendarEventReader.FACTORY.getOrCreate(this.context);
    }

    /**
     * Treats an event as present when any instance in its start–end window passes the title check.
     * A null cursor or an empty window always leads to an insert.
     */
    public final void insertEvent(CalEvent calEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calEvent, "calEvent");
        String title = calEvent.getTitle();
        long start = calEvent.getStartTime();
        long end = calEvent.getEndTime();
        Cursor eCursor = CalendarContract.Instances.query(resolver, projection, start, end);
        // Every row is checked, so a matching event is recognised wherever it is listed.
        boolean isExisting = false;
        while (!isExisting && eCursor != null && eCursor.moveToNext()) {
            isExisting = kotlin.text.StringsKt.equals(eCursor.getString(eCursor.getColumnIndex("title")), title, true);
        }
        if (eCursor != null) {
            eCursor.close();
        }
        if (!isExisting) {
            // Field values are copied unchanged from the backup, including the calendar ID.
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.CALENDAR_ID, Integer.valueOf(calEvent.getCalId()));
            values.put(CalendarContract.Events.ORGANIZER, calEvent.getOrganizer());
            values.put(CalendarContract.Events.TITLE, calEvent.getTitle());
            values.put(CalendarContract.Events.EVENT_LOCATION, calEvent.getEventLocation());
            values.put(CalendarContract.Events.DESCRIPTION, calEvent.getDescription());
            values.put(CalendarContract.Events.EVENT_COLOR, calEvent.getEventColor());
            values.put(CalendarContract.Events.DTSTART, Long.valueOf(calEvent.getStartTime()));
            values.put(CalendarContract.Events.DTEND, Long.valueOf(calEvent.getEndTime()));
            values.put(CalendarContract.Events.RRULE, calEvent.getRepeatRule());
            values.put(CalendarContract.Events.GUESTS_CAN_MODIFY, calEvent.getGuestCanModify());
            values.put(CalendarContract.Events.GUESTS_CAN_INVITE_OTHERS, calEvent.getGuestCanInviteOthers());
            values.put(CalendarContract.Events.GUESTS_CAN_SEE_GUESTS, calEvent.getGuestCanSeeGuest());
            values.put(CalendarContract.Events.CUSTOM_APP_PACKAGE, calEvent.getCustomAppPackage());
            values.put(CalendarContract.Events.CUSTOM_APP_URI, calEvent.getCustomAppUri());
            values.put(CalendarContract.Events.EVENT_TIMEZONE, calEvent.getTimeZone());
            values.put(CalendarContract.Events.ALL_DAY, calEvent.getAllDay());
            values.put(CalendarContract.Events.DELETED, calEvent.getDeleted());
            values.put(CalendarContract.Events.HAS_ALARM, calEvent.getHasAlarm());
            // The returned row URI is ignored, so a failed insert goes unreported.
            resolver.insert(eventUri, values);
        }
    }

    public static final class Factory extends SingletonHolder<CalendarEventWriter, Context> {

        public Factory() {
            super(CtorRef.INSTANCE);
        }

        public static final class CtorRef extends FunctionReferenceImpl implements Function1 {
            public static final CtorRef INSTANCE = new CtorRef();

            public CtorRef() {
                super(1, CalendarEventWriter.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
            }

            @Override
            public final Object invoke(Object o) {
                Context context2 = (Context) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "p0");
                return new CalendarEventWriter(context2);
            }
        }
    }
}
