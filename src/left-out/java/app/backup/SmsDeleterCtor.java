/*
 * Wraps the SmsDeleter constructor as a one-argument callable for SmsDeleterFactory; invoke casts
 * its argument to Context and returns a new deleter on each call.
 */
package app.backup;

import android.content.Context;

public final class SmsDeleterCtor extends ub.j_2 implements tb.l_2 {
    public static final SmsDeleterCtor INSTANCE = new SmsDeleterCtor();

    public SmsDeleterCtor() {
        super(1, SmsDeleter.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        Context context = (Context) value;
        f.b_2.x(context, "p0");
        return new SmsDeleter(context);
    }
}
