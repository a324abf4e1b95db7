/*
 * Produces the user agent string for the UserAgentSource. The constructor joins the
 * container-supplied library versions once and caches the result. getUserAgent then appends
 * whatever entries LibraryVersionStore holds at call time, reading the store's set under that
 * set's own lock.
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentProvider implements UserAgentSource {
  public final String userAgent;
  public final LibraryVersionStore versionStore;

  public UserAgentProvider(Set<LibraryVersion> libraryVersions, LibraryVersionStore versionStore) {
    this.userAgent = joinUserAgents(libraryVersions);
    this.versionStore = versionStore;
  }

  /**
   * Writes each entry as name/version with single spaces between entries, in the set's iteration
   * order; entries a with 1 and b with 2 give "a/1 b/2", and an empty set gives "".
   */
  public static String joinUserAgents(Set<LibraryVersion> libraryVersions) {
    StringBuilder userAgent = new StringBuilder();

    for (Iterator<LibraryVersion> i = libraryVersions.iterator(); i.hasNext(); ) {
      LibraryVersion version = i.next();
      userAgent.append(version.getLibraryName()).append('/').append(version.getVersion());
      if (i.hasNext()) {
        userAgent.append(' ');
      }
    }

    return userAgent.toString();
  }

  @Override
  public final String getUserAgent() {
    Set<LibraryVersion> storedVersions;
    synchronized (versionStore.libraries) {
      storedVersions = Collections.unmodifiableSet(versionStore.libraries);
    }

    // With nothing stored, the cached string is returned alone, so no trailing space is added.
    if (storedVersions.isEmpty()) {
      return userAgent;
    } else {
      Set<LibraryVersion> currentVersions;
      synchronized (versionStore.libraries) {
        currentVersions = Collections.unmodifiableSet(versionStore.libraries);
      }
      // A cached "a/1" and a stored entry b with 2 give "a/1 b/2".
      return userAgent + ' ' + joinUserAgents(currentVersions);
    }
  }
}
