/*
 * Accepts files whose names end in .sms. The match is case-sensitive, so a name ending in .SMS is
 * rejected. The static instance is shared by every listing.
 */
package app.backup.repo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileFilter;

public final class SmsFileFilter implements FileFilter {

    public static final SmsFileFilter instance = new SmsFileFilter();

    @Override
    public final boolean accept(File it) {
        String name = it.getName();
        Intrinsics.checkNotNullExpressionValue(name, "it.name");
        return StringsKt.endsWith(name, ".sms", false);
    }
}
