/*
 * Reads and parses an SMS backup file and posts the holder, or posts null when reading or parsing
 * throws.
 */
package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import com.us.backup.model.SmsBackupHolder
import app.util.DialogUtils

suspend fun loadSmsTask(
    repo: SmsRepo,
    path: String,
    mutableLiveData: MutableLiveData<SmsBackupHolder>,
) {
    try {
        val logs = DialogUtils.parseSms(DialogUtils.readBackupFile(repo.context,path))
        mutableLiveData.postValue(logs)
    } catch (e: Exception) {
        mutableLiveData.postValue(null)
    }
}
