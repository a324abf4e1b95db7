package app.backup.repo;

import cc.k_2;
import f.b_2;

import java.io.File;
import java.io.FileFilter;

/** Accepts call log backup files by their extension. */
public final class CallLogFileFilter implements FileFilter {
    /**
     * One shared, stateless instance. Callers pass INSTANCE instead of creating new filters.
     */
    public static final CallLogFileFilter INSTANCE = new CallLogFileFilter();

    @Override
    public final boolean accept(File it) {
        String name = it.getName();
        b_2.w(name, "it.name");
        return k_2.z(name, ".calllog");
    }
}
