/*
 * Accepts a file by passing its name and the text ".callevent" to cc.k_2.z, keeping it only when
 * that call returns true.
 */
package app.backup.repo;

import java.io.File;
import java.io.FileFilter;

public final class CallEventFilesFilter implements FileFilter{
    public static final CallEventFilesFilter INSTANCE = new CallEventFilesFilter();

    @Override
    public final boolean accept(File file) {
        String name = file.getName();
        return cc.k_2.z(name, ".callevent");
    }
}
