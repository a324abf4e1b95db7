/*
 * Wraps a Context so it can be reached through the shared FACTORY. The nested Factory passes
 * SingletonHolder a reference to the constructor, whose invoke casts its argument to Context and
 * rejects null with a NullPointerException before wrapping it.
 */
package app.backup;

import android.content.Context;

import app.util.SingletonHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ContextHolder {
    public static final Factory FACTORY = new Factory();
    public final Context context;

    public ContextHolder(Context context) {
        // The Context is stored as given; no application context is taken from it.
        this.context = context;
    }

    public static final class Factory extends SingletonHolder<ContextHolder, Context> {

        public Factory() {
            super(CtorRef.INSTANCE);
        }

        public static final class CtorRef extends FunctionReferenceImpl implements Function1 {
            public static final CtorRef INSTANCE = new CtorRef();

            public CtorRef() {
                super(1, ContextHolder.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
            }

            @Override
            public final Object invoke(Object o) {
                Context context2 = (Context) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "p0");
                return new ContextHolder(context2);
            }
        }
    }
}
