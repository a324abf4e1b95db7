package app.reflect;

/**
 * Joins the typed property view with PropertyBase of the same value type.
 */
public interface PropertyReflection<T, V> extends TypedProperty<T, V>, PropertyBase<V> {
}
