package app.function;

import kotlin.Function;

/** A 6-ary function. */
public interface Function6<P1, P2, P3, P4, P5, P6, R> extends Function<R> {
}
