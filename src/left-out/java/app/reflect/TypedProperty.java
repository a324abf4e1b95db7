/*
 * Property view whose getter is itself a function description and an l_2.
 */
package app.reflect;

import app.function.l_2;

public interface TypedProperty<T, V> extends PropertyBase<V>, l_2<T, V> {

    public interface Getter<T, V> extends FunctionReflection, l_2<T, V> {
    }

    Getter<T, V> getGetter();
}
