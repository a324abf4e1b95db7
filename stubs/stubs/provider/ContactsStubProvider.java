/*
 * An in-memory SQLite store holds the rows the app writes, and each read wraps a subquery built
 * per URI, so the caller's projection, selection and sort order can use ContactsContract column
 * names.
 */
package stubs.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the device's contacts provider (authority com.android.contacts) under Robolectric, which has none.
 * Registered by the tests and the start command (Robolectric.setupContentProvider), never by the app.
 * An in-memory SQLite store with only what the app's contacts code uses: raw_contacts and data rows (name, phone,
 * email) inserted singly or by applyBatch; contacts, data/phones, data/emails and phone_lookup read; raw_contacts
 * deleted (only marked deleted unless the caller is a sync adapter, as on a device).
 */
public class ContactsStubProvider extends ContentProvider {
    private static final String NAME = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE;
    private static final String PHONE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    private static final String EMAIL = ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE;

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT,"
                        + " account_type TEXT, deleted INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL,"
                        + " mimetype TEXT NOT NULL, data1 TEXT, data2 INTEGER, data3 TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The rows of each readable URI, as a subquery whose columns carry the ContactsContract names. */
    private static String source(Uri uri) {
        List<String> path = uri.getPathSegments();
        String name = "(SELECT data1 FROM data n WHERE n.raw_contact_id = r._id AND n.mimetype = '" + NAME + "' LIMIT 1)";
        String live = " FROM raw_contacts r WHERE r.deleted = 0";
        if (path.size() == 1 && path.get(0).equals("contacts")) {
            return "SELECT r._id AS _id, " + name + " AS display_name" + live;
        }
        if (path.size() == 1 && path.get(0).equals("raw_contacts")) {
            // Each raw contact stands as its own contact, with contact_id equal to its _id,
            // whereas a device's provider joins raw contacts into separate contact rows.
            return "SELECT r._id AS _id, r._id AS contact_id, r.account_name, r.account_type, r.deleted, "
                    + name + " AS display_name" + live;
        }
        if (path.size() >= 1 && path.get(0).equals("data")) {
            String mime = path.size() == 2 && path.get(1).equals("phones") ? PHONE
                    : path.size() == 2 && path.get(1).equals("emails") ? EMAIL : null;
            return "SELECT d._id AS _id, d.raw_contact_id AS raw_contact_id, d.raw_contact_id AS contact_id, d.mimetype,"
                    + " d.data1, d.data2, d.data3, " + name + " AS display_name FROM data d JOIN raw_contacts r"
                    + " ON r._id = d.raw_contact_id WHERE r.deleted = 0"
                    + (mime == null ? "" : " AND d.mimetype = '" + mime + "'");
        }
        if (path.size() == 2 && path.get(0).equals("phone_lookup")) {
            return "SELECT r._id AS _id, " + name + " AS display_name, d.data1 AS number FROM data d JOIN raw_contacts r"
                    + " ON r._id = d.raw_contact_id WHERE r.deleted = 0 AND d.mimetype = '" + PHONE + "'"
                    + " AND PHONE_NUMBERS_EQUAL(d.data1, ?, 0)";
        }
        throw new IllegalArgumentException("Unsupported URI: " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String columns = projection == null ? "*" : TextUtils.join(", ", projection);
        String sql = "SELECT " + columns + " FROM (" + source(uri) + ")"
                + (TextUtils.isEmpty(selection) ? "" : " WHERE " + selection)
                + (TextUtils.isEmpty(sortOrder) ? "" : " ORDER BY " + sortOrder);
        // A phone lookup's number is bound first, as its ? comes before the selection's.
        List<String> args = new ArrayList<>();
        if (uri.getPathSegments().get(0).equals("phone_lookup")) args.add(uri.getLastPathSegment());
        if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
        return helper.getReadableDatabase().rawQuery(sql, args.toArray(new String[0]));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = uri.getPathSegments().get(0);
        if (!table.equals("raw_contacts") && !table.equals("data")) {
            throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        long id = helper.getWritableDatabase().insertOrThrow(table, null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    /** Raw contacts: removed with their data when the caller is a sync adapter, else only marked deleted. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = uri.getPathSegments().get(0);
        if (table.equals("data")) {
            return db.delete("data", selection, selectionArgs);
        }
        if (!table.equals("raw_contacts")) {
            throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        if ("true".equals(uri.getQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER))) {
            int count = db.delete("raw_contacts", selection, selectionArgs);
            db.execSQL("DELETE FROM data WHERE raw_contact_id NOT IN (SELECT _id FROM raw_contacts)");
            return count;
        }
        ContentValues deleted = new ContentValues();
        deleted.put("deleted", 1);
        String live = "deleted = 0" + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ")");
        return db.update("raw_contacts", deleted, live, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Update uses the URI's first path segment as the table name without checking it, so only
        // raw_contacts and data URIs reach a table here.
        return helper.getWritableDatabase().update(uri.getPathSegments().get(0), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI in this stub, whereas the device's contacts provider returns a
        // MIME type for its contact URIs.
        return null;
    }
}
