package stubs.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stands in for the device's SMS provider (authority "sms"), which Robolectric lacks. Messages
 * live in an in-memory SQLite table with the columns the app uses (address, date, type, body,
 * read, service_center). content://sms covers every message; content://sms/inbox, /sent, /draft
 * and /outbox only the messages of that type. Tests register it with
 * Robolectric.setupContentProvider(SmsStubProvider.class, "sms"); the app never does.
 */
public class SmsStubProvider extends ContentProvider {
    private static final String TABLE = "sms";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        Context context = getContext();
        helper = new SQLiteOpenHelper(context, null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT, "
                        + "date INTEGER, type INTEGER DEFAULT 1, body TEXT, read INTEGER DEFAULT 0, service_center TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The message type a folder path stands for, or 0 for all messages. */
    private static int folderType(Uri uri) {
        String folder = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        switch (folder) {
            case "inbox":
                return 1;
            case "sent":
                return 2;
            case "draft":
                return 3;
            case "outbox":
                return 4;
            default:
                return 0;
        }
    }

    /** The selection narrowed to the folder and, for content://sms/ID, to that row. */
    private static String where(Uri uri, String selection) {
        String where = selection;
        int type = folderType(uri);
        if (type != 0) {
            where = and(where, "type = " + type);
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            where = and(where, "_id = " + last);
        }
        return where;
    }

    private static String and(String a, String b) {
        return a == null || a.isEmpty() ? b : "(" + a + ") AND " + b;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(TABLE, projection, where(uri, selection), selectionArgs, null, null,
                sortOrder == null ? "date DESC" : sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        int type = folderType(uri);
        if (type != 0) {
            row.put("type", type);
        }
        long id = helper.getWritableDatabase().insert(TABLE, null, row);
        return id < 0 ? null : ContentUris.withAppendedId(Uri.parse("content://sms"), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(TABLE, where(uri, selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(TABLE, values, where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/sms";
    }
}
