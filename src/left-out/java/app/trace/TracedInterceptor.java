/*
 * Adds platform tracing around the creation of one component, passing the container to the
 * component's f and returning its result unchanged.
 */
package app.trace;

import android.os.Trace;

import v8.b_2;
import v8.c_2;
import v8.e_2;

// Runs the component's own factory inside a trace section of the given name.
public final class TracedInterceptor implements e_2 {
   public final String sectionName;
   public final b_2 component;

   public TracedInterceptor(String sectionName, b_2 component) {
      this.sectionName = sectionName;
      this.component = component;
   }

   @Override
   public final Object a(c_2 container) {
      String sectionName = this.sectionName;
      b_2 component = this.component;

      Object result;
      try {
         Trace.beginSection(sectionName);
         result = component.f.a(container);
      } finally {
         Trace.endSection();
      }

      return result;
   }
}
