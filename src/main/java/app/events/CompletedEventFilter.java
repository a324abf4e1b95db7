/*
 * Accepts names starting with "event" but not ending in "_", so persistEvent's pruning never
 * touches files written with the critical suffix.
 */
package app.events;

import java.io.File;
import java.io.FilenameFilter;

public final class CompletedEventFilter implements FilenameFilter {
    public static final CompletedEventFilter INSTANCE = new CompletedEventFilter();

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("event") && name.endsWith("_") == false;
    }
}
