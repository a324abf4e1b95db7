/*
 * Wraps the SmsStore constructor as a one-argument callable for SmsStoreFactory; invoke casts its
 * argument to Context and builds a new store.
 */
package app.backup;

import android.content.Context;

public final class SmsStoreCtor extends ub.j_2 implements tb.l_2 {
    public static final SmsStoreCtor INSTANCE = new SmsStoreCtor();

    public SmsStoreCtor() {
        super(1, SmsStore.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        Context context = (Context) value;
        f.b_2.x(context, "p0");
        return new SmsStore(context);
    }
}
