/*
 * A deferred action that runs an optional callback when invoked and returns Unit, so a nullable
 * callback can be passed where a non-null function is required.
 */
package app.review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OptionalCallbackInvoker extends Lambda implements Function0 {
    public final Function0 $callback;

    public OptionalCallbackInvoker(Function0 callback) {
        super(0);
        this.$callback = callback;
    }

    @Override
    public final Object invoke() {
        Function0 callback = this.$callback;
        // A null callback makes invocation a no-op instead of failing.
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
