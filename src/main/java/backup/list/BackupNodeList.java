/*
 * The empty subclass captures ArrayList<BackupNode> as a generic type that Gson can read back
 * despite type erasure.
 */
package backup.list;

import com.google.gson.reflect.TypeToken;

import com.us.backup.model.BackupNode;

import java.util.ArrayList;

public final class BackupNodeList extends TypeToken<ArrayList<BackupNode>> {
}
