/*
 * A one-argument function that casts its argument to String and sets it as the text of the
 * BackupAll's tvPath view, returning Unit.
 */
package app.ui.listeners;

import com.us.backup.ui.BackupAll;

public final class SetBackupStatusAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BackupAll all;

    public SetBackupStatusAction(BackupAll backupAll) {
        super(1);
        this.all = backupAll;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        this.all.getBinding().tvPath.setText(text);
        return kotlin.Unit.INSTANCE;
    }
}
