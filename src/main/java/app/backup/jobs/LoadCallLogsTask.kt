/*
 * Reads and parses a call-log backup file and posts the result; any read or parse failure posts
 * null, which observers must treat as failure.
 */
package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import com.us.backup.model.CallLogBackupHolder
import app.util.DialogUtils

suspend fun loadCallLogsTask(
    repo: FileRepo,
    path: String,
    mutableLiveData: MutableLiveData<CallLogBackupHolder>,
) {

    try {
        val logs = DialogUtils.parseCallLogs(DialogUtils.readBackupFile(repo.context,path))
        mutableLiveData.postValue(logs)
    } catch (e: Exception) {
        mutableLiveData.postValue(null)
    }
}
