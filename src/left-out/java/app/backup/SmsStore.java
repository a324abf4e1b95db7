/*
 * Bundles a Context with its content resolver and the platform SMS content URI, all fixed at
 * construction; FACTORY builds instances through SmsStoreCtor.
 */
package app.backup;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Telephony;

import app.util.SingletonHolder;

public final class SmsStore {
    public static final SmsStoreFactory FACTORY = new SmsStoreFactory();
    public final Context context;
    public final ContentResolver contentResolver;
    public final Uri smsUri;

    public static final class SmsStoreFactory extends SingletonHolder<SmsStore, Context> {
        public SmsStoreFactory() {
            super(SmsStoreCtor.INSTANCE);
        }
    }

    public SmsStore(Context context) {
        this.context = context;
        ContentResolver contentResolver = context.getContentResolver();
        f.b_2.w(contentResolver, "context.contentResolver");
        this.contentResolver = contentResolver;
        // Telephony.Sms.CONTENT_URI covers messages in every box, not just one folder.
        this.smsUri = Telephony.Sms.CONTENT_URI;
    }
}
