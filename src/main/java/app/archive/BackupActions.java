/*
 * The contract a host activity fulfils for the backup fragments, which find it by casting their
 * host in onAttach. The fragments observe the LiveData getters with their view lifecycle and check
 * isConnected in onResume.
 */
package app.archive;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.BackupActionType;
import com.us.backup.model.FileInfo;

import java.util.List;

public interface BackupActions {
    MutableLiveData<Boolean> getConnectionState();

    MutableLiveData<List<FileInfo>> getFiles2();

    void connect();

    void onSyncComplete();

    boolean isConnected();

    void performAction(BackupActionType backupActionType);

    MutableLiveData<Boolean> getFileStatus(FileInfo fileInfo);

    void refresh2();

    MutableLiveData<Boolean> getFileSelection(FileInfo fileInfo);

    MutableLiveData<Boolean> getFileRestoreState(FileInfo fileInfo);

    MutableLiveData<Boolean> getFileDeleteState(FileInfo fileInfo);
}
