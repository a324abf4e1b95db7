/*
 * Kotlin function reference to the ContactNameResolver constructor, handed to
 * ContactResolverFactory. invoke casts its argument to Context, throws NullPointerException on
 * null via checkNotNullParameter, and returns a new resolver.
 */
package app.backup;

import android.content.Context;

public final class ContactResolverCtor extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public static final ContactResolverCtor INSTANCE = new ContactResolverCtor();

    public ContactResolverCtor() {
        super(1, ContactNameResolver.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        Context context = (Context) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "p0");
        return new ContactNameResolver(context);
    }
}
