/*
 * Accepts files whose names end in ".contacts", case-sensitively, so "a.contacts" passes and
 * "a.Contacts" does not.
 */
package app.backup.repo;

import java.io.File;
import java.io.FileFilter;

public final class ContactFilesFilter implements FileFilter{
    public static final ContactFilesFilter INSTANCE = new ContactFilesFilter();

    @Override
    public final boolean accept(File file) {
        String name = file.getName();
        return kotlin.text.StringsKt.endsWith(name, ".contacts", false);
    }
}
