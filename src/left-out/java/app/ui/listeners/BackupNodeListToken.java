package app.ui.listeners;

import com.us.backup.model.BackupNode;

import java.util.ArrayList;

/**
 * The concrete subclass keeps ArrayList<BackupNode> readable at runtime through its generic
 * superclass.
 */
public final class BackupNodeListToken extends a9.a_2<ArrayList<BackupNode>> {
}
