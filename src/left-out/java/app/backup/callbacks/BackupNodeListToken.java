package app.backup.callbacks;

import com.us.backup.model.BackupNode;

import a9.a_2;

import java.util.ArrayList;

/**
 * Its b field is passed to Gson as the target type for the saved node list.
 */
public final class BackupNodeListToken extends a_2<ArrayList<BackupNode>> {
}
