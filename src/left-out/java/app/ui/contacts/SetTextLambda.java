/*
 * A Function1 that receives a path string and shows it in the backup fragment's path text view.
 */
package app.ui.contacts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetTextLambda extends Lambda implements Function1 {

    public final BackupContactsFragment fragment;

    public SetTextLambda(BackupContactsFragment backupContactsFragment) {
        super(1);
        this.fragment = backupContactsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String path = (String) obj;
        // Throws on a null argument; getBinder also throws if the fragment's view has not been
        // created yet.
        Intrinsics.checkNotNullParameter(path, "it");
        this.fragment.getBinder().tvPath.setText(path);
        return Unit.INSTANCE;
    }
}
