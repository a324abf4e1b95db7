/*
 * Accepts a file when cc.k_2.z returns true for its name and ".contacts"; LoadContactFiles lists
 * contact backups through it.
 */
package app.backup.repo;

import java.io.File;
import java.io.FileFilter;

public final class ContactBackupFilter implements FileFilter {
    public static final ContactBackupFilter INSTANCE = new ContactBackupFilter();

    @Override
    public final boolean accept(File file) {
        String name = file.getName();
        return cc.k_2.z(name, ".contacts");
    }
}
