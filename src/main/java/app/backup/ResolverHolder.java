/*
 * Holds a Context together with the ContentResolver it returns, so code that needs only provider
 * access can get both from the shared FACTORY. The nested Factory passes SingletonHolder a
 * constructor reference whose invoke casts its argument to Context and throws NullPointerException
 * on null.
 */
package app.backup;

import android.content.ContentResolver;
import android.content.Context;

import app.util.SingletonHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ResolverHolder {
    public static final Factory FACTORY = new Factory();
    public final Context context;
    public final ContentResolver resolver;

    public ResolverHolder(Context context) {
        this.context = context;
        // Unlike the readers in this package, this class stores the resolver without a null check.
        this.resolver = context.getContentResolver();
    }

    public static final class Factory extends SingletonHolder<ResolverHolder, Context> {

        public Factory() {
            super(CtorRef.INSTANCE);
        }

        public static final class CtorRef extends FunctionReferenceImpl implements Function1 {
            public static final CtorRef INSTANCE = new CtorRef();

            public CtorRef() {
                super(1, ResolverHolder.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
            }

            @Override
            public final Object invoke(Object o) {
                Context context2 = (Context) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "p0");
                return new ResolverHolder(context2);
            }
        }
    }
}
