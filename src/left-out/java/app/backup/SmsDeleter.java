/*
 * Deletes stored text messages through the content resolver of the context given to the
 * constructor; FACTORY builds instances through SmsDeleterCtor.
 */
package app.backup;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Telephony;

import com.us.backup.model.Sms;

import app.util.SingletonHolder;

public final class SmsDeleter {
    public static final SmsDeleterFactory FACTORY = new SmsDeleterFactory();
    public final Context context;
    public final ContentResolver contentResolver;

    public static final class SmsDeleterFactory extends SingletonHolder<SmsDeleter, Context> {
        public SmsDeleterFactory() {
            super(SmsDeleterCtor.INSTANCE);
        }
    }

    public SmsDeleter(Context context) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
    }

    /**
     * The all-messages delete sits outside any try, so a failure there reaches the caller and
     * skips the folder deletes; each folder delete is wrapped separately, so one failing folder
     * does not stop the others.
     */
    public final void deleteAllSms() {
        // A null selection and null arguments match every row under the URI.
        this.contentResolver.delete(Sms.Companion.getALL_SMS_URI(), null, null);
        try {
            this.contentResolver.delete(Telephony.Sms.Inbox.CONTENT_URI, null, null);
        } catch (Exception e) {
        }
        try {
            this.contentResolver.delete(Telephony.Sms.Outbox.CONTENT_URI, null, null);
        } catch (Exception e2) {
        }
        try {
            this.contentResolver.delete(Telephony.Sms.Draft.CONTENT_URI, null, null);
        } catch (Exception e3) {
        }
        try {
            this.contentResolver.delete(Telephony.Sms.Sent.CONTENT_URI, null, null);
        } catch (Exception e4) {
        }
    }
}
