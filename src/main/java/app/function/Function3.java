/*
 * Declares a three-argument function type whose invoke returns R.
 */
package app.function;

import kotlin.Function;

/** A 3-ary function. */
public interface Function3<P1, P2, P3, R> extends Function<R> {

  R invoke(P1 p1, P2 p2, P3 p3);
}
