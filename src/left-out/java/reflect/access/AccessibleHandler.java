package reflect.access;

import allocation.Platform;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibleHandler {
    // The implementation is chosen once by the platform's major version.
    public static final AccessibleHandler IMPL = Platform.majorVersion < 9 ? new LegacyAccessibleHandler() : new ModernAccessibleHandler();

    public abstract void makeAccessible(AccessibleObject accessibleObject);
}
