/*
 * Finds every rule provider declared for the Java service loader and registers each with
 * RulesProvider, while two shared atomics offer a flag and an instance slot.
 */
package app.rules;

import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class Initializer {
  public static final AtomicBoolean initialized = new AtomicBoolean();
  
  public static final AtomicReference<Initializer> instance = new AtomicReference<>();
  
  public abstract void initialize();
  
  public static final class ServiceInitializer extends Initializer {
    @Override
    public final void initialize() {
      // Loading through the provider interface's own class loader makes discovery independent of
      // the calling thread's context loader.
      Iterator<RulesProvider> providers = ServiceLoader.load(RulesProvider.class, RulesProvider.class.getClassLoader()).iterator();
      while (providers.hasNext()) {
        try {
          RulesProvider initializer = providers.next();
          RulesProvider.register(initializer);
        } catch (ServiceConfigurationError e) {
          // A provider blocked only by a SecurityException is skipped and the scan goes on; any
          // other configuration error stops discovery.
          if (!(e.getCause() instanceof SecurityException))
            throw e; 
        } 
      } 
    }
  }
}
