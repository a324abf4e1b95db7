/*
 * Backs CalendarContract's calendars, events and instances URIs with an SQLite database that has
 * no file name, so its rows are lost when the provider goes away. Unlike Android's provider, it
 * sends no change notifications, lets any caller write calendars, and inserts an event without
 * checking that it has dtstart, a timezone or a calendar.
 */
package stubs.provider;

// Stands in for the device's calendar provider (authority "com.android.calendar", CalendarContract),
// which Robolectric lacks. Tests and the start command register it with
// Robolectric.setupContentProvider(CalendarStubProvider.class, CalendarContract.AUTHORITY); the app
// never does.

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.List;

/**
 * A working calendar kept in in-memory SQLite: the calendars and events tables with the columns
 * the app reads and writes, and instances as a view over events (one instance per event, from
 * dtstart to dtend; recurrences are not expanded). Instances are queried with the window in the
 * path, instances/when/BEGIN/END, and give the instances that overlap it.
 */
public class CalendarStubProvider extends ContentProvider {
    private static final int CALENDARS = 1;
    private static final int CALENDAR_ID = 2;
    private static final int EVENTS = 3;
    private static final int EVENT_ID = 4;
    private static final int INSTANCES = 5;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(CalendarContract.AUTHORITY, "calendars", CALENDARS);
        MATCHER.addURI(CalendarContract.AUTHORITY, "calendars/#", CALENDAR_ID);
        MATCHER.addURI(CalendarContract.AUTHORITY, "events", EVENTS);
        MATCHER.addURI(CalendarContract.AUTHORITY, "events/#", EVENT_ID);
        MATCHER.addURI(CalendarContract.AUTHORITY, "instances/when/*/*", INSTANCES);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " account_name TEXT, account_type TEXT NOT NULL DEFAULT 'LOCAL',"
                        + " calendar_displayName TEXT, ownerAccount TEXT, visible INTEGER NOT NULL DEFAULT 1)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER,"
                        + " organizer TEXT, title TEXT, eventLocation TEXT, description TEXT, eventColor TEXT,"
                        + " dtstart INTEGER, dtend INTEGER, duration TEXT, rrule TEXT,"
                        + " guestsCanModify TEXT, guestsCanInviteOthers TEXT, guestsCanSeeGuests TEXT,"
                        + " customAppPackage TEXT, customAppUri TEXT,"
                        + " eventTimezone TEXT NOT NULL DEFAULT 'UTC', allDay TEXT NOT NULL DEFAULT '0',"
                        + " deleted TEXT NOT NULL DEFAULT '0', hasAlarm TEXT NOT NULL DEFAULT '0')");
                db.execSQL("CREATE VIEW instances AS SELECT e._id AS _id, e._id AS event_id,"
                        + " e.dtstart AS begin, COALESCE(e.dtend, e.dtstart) AS \"end\", e.calendar_id AS calendar_id,"
                        + " e.organizer AS organizer, e.title AS title, e.eventLocation AS eventLocation,"
                        + " e.description AS description, e.eventColor AS eventColor, e.dtstart AS dtstart,"
                        + " e.dtend AS dtend, e.duration AS duration, e.rrule AS rrule,"
                        + " e.guestsCanModify AS guestsCanModify, e.guestsCanInviteOthers AS guestsCanInviteOthers,"
                        + " e.guestsCanSeeGuests AS guestsCanSeeGuests, e.customAppPackage AS customAppPackage,"
                        + " e.customAppUri AS customAppUri, e.eventTimezone AS eventTimezone, e.allDay AS allDay,"
                        + " e.deleted AS deleted, e.hasAlarm AS hasAlarm,"
                        + " c.account_name AS account_name, COALESCE(c.account_type, 'LOCAL') AS account_type,"
                        + " CAST(COALESCE(c.visible, 1) AS INTEGER) AS visible"
                        + " FROM events e LEFT JOIN calendars c ON e.calendar_id = c._id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = helper.getReadableDatabase();
        switch (MATCHER.match(uri)) {
            case CALENDARS:
                return db.query("calendars", projection, selection, selectionArgs, null, null, sortOrder);
            case CALENDAR_ID:
                return db.query("calendars", projection, byId(uri, selection), selectionArgs, null, null, sortOrder);
            case EVENTS:
                return db.query("events", projection, selection, selectionArgs, null, null, sortOrder);
            case EVENT_ID:
                return db.query("events", projection, byId(uri, selection), selectionArgs, null, null, sortOrder);
            case INSTANCES: {
                List<String> segments = uri.getPathSegments();
                String window = "begin <= " + Long.parseLong(segments.get(3))
                        + " AND \"end\" >= " + Long.parseLong(segments.get(2));
                // The real provider wraps the caller's selection in parentheses too.
                String where = selection == null ? window : window + " AND (" + selection + ")";
                return db.query("instances", projection, where, selectionArgs, null, null,
                        sortOrder != null ? sortOrder : "begin ASC");
            }
            default:
                throw new IllegalArgumentException("Unknown calendar URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table;
        switch (MATCHER.match(uri)) {
            case CALENDARS:
                table = "calendars";
                break;
            case EVENTS:
                table = "events";
                break;
            default:
                throw new IllegalArgumentException("Cannot insert into " + uri);
        }
        long id = helper.getWritableDatabase().insert(table, null, values);
        if (table.equals("events") && id >= 0) {
            // As Android's provider does, an event given no organizer gets its calendar's owner account.
            helper.getWritableDatabase().execSQL("UPDATE events SET organizer = (SELECT ownerAccount FROM calendars"
                    + " WHERE calendars._id = events.calendar_id) WHERE _id = ? AND organizer IS NULL", new Object[]{id});
        }
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        switch (MATCHER.match(uri)) {
            case CALENDARS:
                return db.delete("calendars", selection, selectionArgs);
            case CALENDAR_ID:
                return db.delete("calendars", byId(uri, selection), selectionArgs);
            case EVENTS:
                return db.delete("events", selection, selectionArgs);
            case EVENT_ID:
                return db.delete("events", byId(uri, selection), selectionArgs);
            default:
                throw new IllegalArgumentException("Cannot delete from " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        switch (MATCHER.match(uri)) {
            case EVENTS:
                return db.update("events", values, selection, selectionArgs);
            case EVENT_ID:
                return db.update("events", values, byId(uri, selection), selectionArgs);
            case CALENDAR_ID:
                return db.update("calendars", values, byId(uri, selection), selectionArgs);
            default:
                // Any other URI, including instances or an unknown one, updates the calendars
                // table, where Android's provider throws.
                return db.update("calendars", values, selection, selectionArgs);
        }
    }

    @Override
    public String getType(Uri uri) {
        // Android's provider returns a MIME type for its URIs; this one always returns null.
        return null;
    }

    private static String byId(Uri uri, String selection) {
        String where = "_id = " + ContentUris.parseId(uri);
        return selection == null ? where : where + " AND (" + selection + ")";
    }
}
