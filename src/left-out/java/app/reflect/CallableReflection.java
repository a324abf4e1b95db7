/*
 * Describes a callable member that can be invoked with positional or named arguments, with its
 * signature and modifiers exposed.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

public interface CallableReflection<R> extends ReflectMember {
    R call(Object... args);

    R callBy(Map<Object, ? extends Object> args);

    List<Object> getParameters();

    ReflectType getReturnType();

    List<Object> getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
