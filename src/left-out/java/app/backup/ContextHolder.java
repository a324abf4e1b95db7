package app.backup;

import android.content.Context;

import app.util.SingletonHolder;
import app.function.l_2;
import ub.j_2;

/**
 * Wraps a single Context, shared through FACTORY.
 */
public final class ContextHolder {
    public static final Factory FACTORY = new Factory();
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    /**
     * Supplies ContextHolder instances through SingletonHolder, built by CtorRef.
     */
    public static final class Factory extends SingletonHolder<ContextHolder, Context> {

        public Factory() {
            super(CtorRef.INSTANCE);
        }

        public static final class CtorRef extends j_2 implements l_2 {
            public static final CtorRef INSTANCE = new CtorRef();

            public CtorRef() {
                super(1, ContextHolder.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
            }

            @Override
            public final Object invoke(Object o) {
                Context context2 = (Context) o;
                f.b_2.x(context2, "p0");
                return new ContextHolder(context2);
            }
        }
    }
}
