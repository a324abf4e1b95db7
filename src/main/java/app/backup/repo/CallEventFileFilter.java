/*
 * Accepts files whose names end in ".callevent", with case counting; the shared INSTANCE is used
 * when listing backup files.
 */
package app.backup.repo;

import java.io.File;
import java.io.FileFilter;

public final class CallEventFileFilter implements FileFilter {

    public static final CallEventFileFilter INSTANCE = new CallEventFileFilter();

    public CallEventFileFilter() {
    }

    @Override
    public final boolean accept(File file) {
        String name = file.getName();
        return kotlin.text.StringsKt.endsWith(name, ".callevent", false);
    }
}
