/*
 * Contract a host activity implements so that SmsListFragment can reach it after casting in
 * onAttach. The fragment calls isConnected in onResume, and observes getConnectionState and
 * getFiles3 as MutableLiveData. The remaining methods start, queue or report backup, restore,
 * delete and remove operations, with result LiveData looked up per FileInfo.
 */
package app.backup.install;

import com.us.backup.model.BackupActionType;
import com.us.backup.model.FileInfo;
import com.us.backup.model.PendingActionType;

public interface BackupActions {
    public abstract boolean isBusy();

    public abstract boolean isConnected();

    public abstract void connect();

    public abstract void disconnect();

    public abstract void refresh3();

    public abstract void runBackupAction(BackupActionType actionType);

    public abstract void queueAction(PendingActionType pendingActionType, FileInfo fileItem);

    public abstract void onBackupAction(BackupActionType actionType);

    public abstract androidx.lifecycle.MutableLiveData<Boolean> getConnectionState();

    public abstract androidx.lifecycle.MutableLiveData<java.util.List<FileInfo>> getFiles3();

    public abstract androidx.lifecycle.MutableLiveData<Boolean> getBackupResult(FileInfo fileItem);

    public abstract androidx.lifecycle.MutableLiveData<Boolean> getRestoreResult(FileInfo fileItem);

    public abstract androidx.lifecycle.MutableLiveData<Boolean> getDeleteResult(FileInfo fileItem);

    public abstract androidx.lifecycle.MutableLiveData<Boolean> getRemoveResult(FileInfo fileItem);
}
