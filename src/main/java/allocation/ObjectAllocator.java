package allocation;

import java.lang.reflect.Modifier;

/**
 * Base for strategies that create instances of a class; allocate may throw any exception.
 */
public abstract class ObjectAllocator {

  /** Throws if the given class is an interface or an abstract class. */
  public static void checkInstantiable(Class<? extends Object> rawType) {
    // Interfaces also carry the abstract modifier, so the interface check must come first to give
    // its own message.
    int modifiers = rawType.getModifiers();
    if (Modifier.isInterface(modifiers)) {
      throw new UnsupportedOperationException(new StringBuilder("Interface can't be instantiated! Interface name: ")
          .append(rawType.getName()).toString());
    }
    if (Modifier.isAbstract(modifiers)) {
      throw new UnsupportedOperationException(new StringBuilder("Abstract class can't be instantiated! Class name: ")
          .append(rawType.getName()).toString());
    }
  }

  /** Creates a new instance of the given class. */
  public abstract <T> T allocate(Class<T> rawType) throws Exception;
}
