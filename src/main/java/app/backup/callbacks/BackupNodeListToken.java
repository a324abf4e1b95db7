/*
 * Keeps the generic ArrayList of BackupNode type so Gson can deserialize it.
 */
package app.backup.callbacks;

import com.us.backup.model.BackupNode;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class BackupNodeListToken extends TypeToken<ArrayList<BackupNode>> {
}
