/*
 * Factory methods that register a library's name and version as a LibraryVersion component, either
 * with a fixed version string or with one extracted from the Context at creation. Both publish
 * under LibraryVersion.class, the type VersionInfoComponent asks the container for as a set.
 */
package app.libversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryVersionComponents {
  public interface VersionExtractor<T> {
    String extract(T object);
  }

  public static Component<?> createStaticComponent(String libraryName, String version) {
    LibraryVersionValue value =
        new LibraryVersionValue(libraryName, version);

    Component.Builder builder = Component.builder(LibraryVersion.class);
    builder.type = 1;
    // The value is built once, outside the lambda, so every request returns that same object and
    // the container is not consulted.
    builder.factory = container -> value;
    return builder.build();
  }

  public static Component<?> createContextComponent(String libraryName, VersionExtractor<Context> extractor) {
    Component.Builder builder = Component.builder(LibraryVersion.class);
    builder.type = 1;
    // Declares the Context dependency that LibraryVersionComponent.create fetches from the
    // container.
    builder.add(new Dependency(Context.class, 1, 0));
    builder.factory = new LibraryVersionComponent(libraryName, extractor);
    return builder.build();
  }
}
