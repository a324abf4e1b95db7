package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * A component factory that marks component initializations in systrace by using {@link
 * Trace#beginSection(String)} and {@link Trace#endSection()}.
 */
public final class TracedComponent implements ComponentFactory {
  /**
   * The label passed to Trace.beginSection; TracingRegistrar sets it to the component's name.
   */
  public final String sectionName;
  public final Component delegate;

  public TracedComponent(String sectionName, Component delegate) {
    this.sectionName = sectionName;
    this.delegate = delegate;
  }

  @Override
  public final Object create(ComponentContainer container) {
    // The finally block closes the section even when the wrapped factory throws, so begin and end
    // calls stay paired.
    try {
      Trace.beginSection(sectionName);
      return delegate.factory.create(container);
    } finally {
      Trace.endSection();
    }
  }
}
