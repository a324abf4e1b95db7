/*
 * Shared, lazily created set of extra LibraryVersion entries that UserAgentProvider appends to its
 * user agent.
 */
package app.libversion;

import java.util.HashSet;

public final class LibraryVersionStore {
  public static volatile LibraryVersionStore instance;

  public final HashSet<LibraryVersion> libraries = new HashSet<>();
}
