/*
 * Container factory for the UserAgentSource. It gathers every LibraryVersion component registered
 * in the container and pairs them with the single process-wide LibraryVersionStore, creating that
 * store on first use.
 */
package app.libversion;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.RestrictedComponentContainer;

import java.util.Set;

public final class VersionInfoComponent implements ComponentFactory {
  public static final VersionInfoComponent INSTANCE = new VersionInfoComponent();

  @Override
  public final Object create(ComponentContainer container) {
    // setOf returns all LibraryVersion instances, both the fixed ones and the Context-derived ones
    // from LibraryVersionComponents.
    Set<LibraryVersion> libraryVersionSet = ((RestrictedComponentContainer)
        container).setOf(LibraryVersion.class);
    LibraryVersionStore providerStore = LibraryVersionStore.instance;
    // Double-checked creation: the volatile field is read again under the class lock, so two
    // threads racing here still end up sharing one store.
    if (providerStore == null) {
      synchronized (LibraryVersionStore.class) {
        providerStore = LibraryVersionStore.instance;
        if (providerStore == null) {
          providerStore = new LibraryVersionStore();
          LibraryVersionStore.instance = providerStore;
        }
      }
    }
    return new UserAgentProvider(libraryVersionSet, providerStore);
  }
}
