/*
 * Accepts any file name starting with "event", including the "_"-suffixed names that persistEvent
 * writes for critical events.
 */
package app.events;

import java.io.File;
import java.io.FilenameFilter;

public final class AllEventsFilter implements FilenameFilter {

    public static final AllEventsFilter INSTANCE = new AllEventsFilter();

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("event");
    }
}
