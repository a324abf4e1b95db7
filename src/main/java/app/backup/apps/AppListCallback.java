/*
 * Contract a host activity offers to the app-list fragments: connection state and connect, the
 * listed and selected app nodes, each app's install state, and backup actions.
 */
package app.backup.apps;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.AppNode;
import com.us.backup.model.BackupActionType;

import java.util.ArrayList;
import java.util.List;

public interface AppListCallback {
    void setSelectedApps(ArrayList<AppNode> appNodes);

    MutableLiveData<Boolean> getConnectionState();

    MutableLiveData<List<AppNode>> getAppNodes();

    MutableLiveData<Boolean> getInstallState(AppNode appNode);

    void connect();

    boolean isConnected();

    void runBackupAction(BackupActionType action, ArrayList<AppNode> appNodes);
}
