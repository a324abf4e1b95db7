/*
 * A function-reference object for the PreferenceManager constructor; PreferenceManagerHolder hands
 * INSTANCE to SingletonHolder, whose getOrCreate invokes it once to build the shared instance.
 */
package app.util;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PreferenceManagerCreator extends FunctionReferenceImpl implements Function1 {
    public static final PreferenceManagerCreator INSTANCE = new PreferenceManagerCreator();

    public PreferenceManagerCreator() {
        super(1, PreferenceManager.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    @Override // app.function.UnaryFunction
    public final Object invoke(Object obj) {
        // The argument must be a Context, or the cast throws ClassCastException.
        Context context = (Context) obj;
        return new PreferenceManager(context);
    }
}
