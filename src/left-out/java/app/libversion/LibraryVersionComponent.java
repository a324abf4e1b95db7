/*
 * Builds a LibraryVersion whose version text is computed from the Android Context when the
 * container creates it, not fixed in advance. create takes the Context from the container, hands
 * it to the stored extractor and pairs the extracted text with the library name.
 */
package app.libversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.RestrictedComponentContainer;

public final class LibraryVersionComponent implements ComponentFactory {
  public final String libraryName;
  public final LibraryVersionComponents.VersionExtractor<Context> extractor;

  public LibraryVersionComponent(String libraryName,
      LibraryVersionComponents.VersionExtractor<Context> extractor) {
    this.libraryName = libraryName;
    this.extractor = extractor;
  }

  @Override
  public final Object create(ComponentContainer container) {
    String libraryName = this.libraryName;
    Context context = ((RestrictedComponentContainer)
        container).get(Context.class);
    // LibraryVersionValue rejects a null version, so an extractor that returns null makes creation
    // fail.
    return new LibraryVersionValue(libraryName, extractor.extract(context));
  }
}
