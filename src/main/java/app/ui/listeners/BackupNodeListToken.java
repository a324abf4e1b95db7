/*
 * A Gson type token for ArrayList<BackupNode>, which keeps the element type for deserialization.
 */
package app.ui.listeners;

import com.us.backup.model.BackupNode;

import java.util.ArrayList;

public final class BackupNodeListToken extends com.google.gson.reflect.TypeToken<ArrayList<BackupNode>> {
}
