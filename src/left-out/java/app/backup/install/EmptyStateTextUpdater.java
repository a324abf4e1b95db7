/*
 * One-argument callback that writes its argument, which must be a String, into the fragment's
 * tvPath and returns Unit.a; the fragment's binding must already exist.
 */
package app.backup.install;

import app.function.Function1;
import ub.Lambda;
import f.Intrinsics;
import jb.Unit;

public final class EmptyStateTextUpdater extends Lambda implements Function1 {

    public final BackupSmsFragment fragment;

    public EmptyStateTextUpdater(BackupSmsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        String text = (String)obj;
        Intrinsics.x(text, "it");

        BackupSmsFragment f = fragment;
        f.getBinder().tvPath.setText(text);

        return Unit.a;
    }
}
