/*
 * Immutable LibraryVersion holding a non-null library name and version. Equality, hashing and text
 * form all come from just these two fields, so instances can serve as entries in the HashSet kept
 * by LibraryVersionStore and in the sets joined by UserAgentProvider.
 */
package app.libversion;

import android.support.v4.media.StringBuilderOutlines;

import java.util.Objects;

import app.text.StringBuilderUtils;

public final class LibraryVersionValue extends LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersionValue(String str, String str2) {
        Objects.requireNonNull(str, "Null libraryName");
        this.libraryName = str;
        Objects.requireNonNull(str2, "Null version");
        this.version = str2;
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            // Compares through the getters, so any LibraryVersion with the same name and version
            // counts as equal, not only another LibraryVersionValue.
            if (!(this.libraryName.equals(libraryVersion.getLibraryName()) && this.version.equals(libraryVersion.getVersion()))) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both field hashes, so values that are equal under equals always hash alike.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        // Starts the text "LibraryVersion{libraryName=" followed by the name and ", version=";
        // appendAndBuild then receives the version and the closing brace.
        StringBuilder builder = StringBuilderUtils.newBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return StringBuilderOutlines.appendAndBuild(builder, this.version, "}");
    }
}
