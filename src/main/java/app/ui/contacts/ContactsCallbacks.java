/*
 * Callbacks that a host activity implements so the contacts fragments, which look it up in
 * onAttach, can query and drive it.
 */
package app.ui.contacts;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.BackupActionType;
import com.us.backup.model.FileInfo;

import java.util.List;

public interface ContactsCallbacks {
    /**
     * SelectTypeLambda passes true and DeselectTypeLambda passes false.
     */
    void setTypeChecked(BackupActionType backupActionType, boolean checked);

    /**
     * Read by BackupContactsFragment.onResume to tick the Drive chip, and by
     * ContactsListFragment.uploadSelected before it starts an upload.
     */
    boolean isConnected();

    /**
     * uploadSelected calls this when isConnected returns false and then stops without uploading.
     */
    void connect();

    MutableLiveData<List<FileInfo>> getSelectedFiles();

    MutableLiveData<Boolean> getConnectionState();

    void closeScreen();

    void refreshList();

    /**
     * Called by FileActionListener.onRestore, which ignores the returned LiveData.
     */
    MutableLiveData<Boolean> markSelected(FileInfo fileInfo);

    MutableLiveData<Boolean> markRemoved(FileInfo fileInfo);

    MutableLiveData<Boolean> markUploading(FileInfo fileInfo);

    MutableLiveData<Boolean> markDownloading(FileInfo fileInfo);
}
