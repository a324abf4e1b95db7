package app.reflect;

/**
 * Joins the typed property view with the raw PropertyBase type.
 */
public interface PropertyReflection<T, V> extends TypedProperty<T, V>, PropertyBase {
}
