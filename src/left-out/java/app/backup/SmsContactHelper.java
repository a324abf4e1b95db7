/*
 * Pairs a Context with the ContactNameResolver that the resolver's factory returns for the same
 * context; FACTORY builds instances through SmsContactHelperCtor.
 */
package app.backup;

import android.content.Context;

import app.util.SingletonHolder;

public final class SmsContactHelper {
    public static final SmsContactHelperFactory FACTORY = new SmsContactHelperFactory();
    public final ContactNameResolver contactResolver;
    public final Context context;

    public static final class SmsContactHelperFactory extends SingletonHolder<SmsContactHelper, Context> {
        public SmsContactHelperFactory() {
            super(SmsContactHelperCtor.INSTANCE);
        }
    }

    public SmsContactHelper(Context context) {
        this.context = context;
        this.contactResolver = ContactNameResolver.FACTORY.getOrCreate(context);
    }
}
