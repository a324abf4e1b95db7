/*
 * Adds function-only modifier flags to a callable description, plus the a_2 contract.
 */
package app.reflect;

import jb.a_2;

public interface FunctionReflection<R> extends CallableReflection<R>, a_2<R> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
