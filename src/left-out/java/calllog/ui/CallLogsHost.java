/*
 * Contract that a host activity implements so the call-log fragments can check and observe
 * connection state, connect, refresh or reload, and start an action. It also handles single backup
 * files; each per-file method returns a MutableLiveData<Boolean>.
 */
package calllog.ui;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.BackupActionType;
import com.us.backup.model.FileInfo;

import java.util.List;

public interface CallLogsHost {
   void refresh();

   void connect();

   void reload();

   boolean isConnected();

   MutableLiveData<Boolean> getConnectionState();

   MutableLiveData<List<FileInfo>> getFiles();

   void startAction(BackupActionType actionType);

   MutableLiveData<Boolean> deleteFile(FileInfo fileInfo);

   MutableLiveData<Boolean> uploadFile(FileInfo fileInfo);

   MutableLiveData<Boolean> restoreFile(FileInfo fileInfo);

   MutableLiveData<Boolean> selectFile(FileInfo fileInfo);
}
