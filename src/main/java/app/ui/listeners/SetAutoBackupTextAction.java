/*
 * A one-argument function that casts its argument to String and shows it in the AutoBackup's
 * statusText view. A non-String argument throws ClassCastException.
 */
package app.ui.listeners;

import com.us.backup.ui.AutoBackup;

public final class SetAutoBackupTextAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AutoBackup backup;

    public SetAutoBackupTextAction(AutoBackup autoBackup) {
        super(1);
        this.backup = autoBackup;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        this.backup.getBinding().statusText.setText(text);
        return kotlin.Unit.INSTANCE;
    }
}
