/*
 * accept reads each file's name and keeps only names ending in ".calllog".
 */
package app.backup.repo;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileFilter;

/** Accepts call log backup files by their extension. */
public final class CallLogFileFilter implements FileFilter {
    public static final CallLogFileFilter INSTANCE = new CallLogFileFilter();

    @Override
    public final boolean accept(File it) {
        String name = it.getName();
        Intrinsics.checkNotNullExpressionValue(name, "it.name");
        // The false argument keeps the match case-sensitive, so a name ending in ".CALLLOG" is
        // rejected.
        return StringsKt.endsWith(name, ".calllog", false);
    }
}
