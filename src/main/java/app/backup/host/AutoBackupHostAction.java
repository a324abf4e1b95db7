package app.backup.host;

import com.us.backup.ui.AutoBackup;

import app.util.DialogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes the folder chosen in AutoBackup's folder prompt: stores it as the backup folder and hands
 * its shown form to the screen's text action.
 */
public final class AutoBackupHostAction implements Function1<String, Unit> {
    public final AutoBackup backup;
    public final Function1<Object, Object> action;

    public AutoBackupHostAction(AutoBackup backup, Function1 action) {
        this.backup = backup;
        this.action = action;
    }

    @Override
    public Unit invoke(String path) {
        backup.getPreferenceManager2().setBackupFolder(path);
        action.invoke(DialogUtils.formatPath(path, backup));
        return Unit.INSTANCE;
    }
}
