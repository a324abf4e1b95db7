/*
 * Maps a phone address to a contact display name and memoizes every answer in a HashMap keyed by
 * DialogUtils.toNumericString of the address. A lookup checks the map first and queries the
 * contact URI from Sms.Companion only on a miss. The instance reports the default dispatcher as
 * its coroutine context.
 */
package app.backup;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.us.backup.model.Sms;

import app.util.DialogUtils;
import app.util.SingletonHolder;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.util.HashMap;

public final class ContactNameResolver implements CoroutineScope {
    public static final ContactResolverFactory FACTORY = new ContactResolverFactory();
    public final Context context;
    public final HashMap<String, String> nameCache;
    public final String[] projection;

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return Dispatchers.getDefault();
    }

    public final String resolveDisplayName(String address) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(address, "adress");
        String numericAddress = DialogUtils.toNumericString(address);
        // The key is the normalized form, so two spellings that normalize alike share one entry,
        // while the query below still uses the raw address.
        String cachedLookup = this.nameCache.get(numericAddress);
        if (cachedLookup != null) {
            return cachedLookup;
        }
        Uri uri = Uri.withAppendedPath(Sms.Companion.getSINGLE_CONTACT_URI(), Uri.encode(address));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "withAppendedPath(\n      ….encode(adress)\n        )");
        // A null cursor skips the lookup entirely, and the raw address becomes the result.
        Cursor cursor = this.context.getContentResolver().query(uri, this.projection, null, null, null);
        if (cursor != null) {
            try {
                // Only the first matching row is read; with no row, address keeps its original
                // value.
                if (cursor.moveToNext()) {
                    address = cursor.getString(cursor.getColumnIndex("display_name"));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(address, "cursor.getString(cursor.…honeLookup.DISPLAY_NAME))");
                }
            } finally {
                cursor.close();
            }
        }
        // Unknown numbers are cached with the address itself
        this.nameCache.put(numericAddress, address);
        return address;
    }

    public static final class ContactResolverFactory extends SingletonHolder<ContactNameResolver, Context> {
        public ContactResolverFactory() {
            super(ContactResolverCtor.INSTANCE);
        }
    }

    public ContactNameResolver(Context context) {
        this.context = context;
        this.projection = new String[]{"display_name"};
        this.nameCache = new HashMap<>();
    }
}
