/*
 * Marker type for return types; it adds nothing to ReflectMember.
 */
package app.reflect;

public interface ReflectType extends ReflectMember {
}
