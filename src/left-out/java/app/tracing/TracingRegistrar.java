/*
 * Rebuilds a registrar's component list in its original order. Each component that has a name is
 * copied, with its factory replaced by a TracedComponent that wraps its creation in a trace
 * section of that name.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/** Wraps every named component of a registrar so that its creation is traced. */
public final class TracingRegistrar implements ComponentRegistrarProcessor {

  @Override
  public final List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
    List<Component<?>> result = new ArrayList<>();
    for (Component<?> component : registrar.getComponents()) {
      // Unnamed components are added unchanged and are not traced.
      if (component.name != null) {
        String sectionName = component.name;
        TracedComponent tracedComponent = new TracedComponent(sectionName, component);
        // Every field except the factory is copied as is.
        component = new Component(
            sectionName,
            component.providedInterfaces,
            component.dependencies,
            component.instantiation,
            component.type,
            tracedComponent,
            component.publishedEvents
        );
      }
      result.add(component);
    }
    return result;
  }
}
