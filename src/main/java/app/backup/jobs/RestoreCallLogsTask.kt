/*
 * Restores call logs from a backup file into the file store one entry at a time, posting progress
 * after each insert, then success or error.
 */
package app.backup.jobs

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.us.backup.model.ProgressType
import com.us.backup.model.ProgressUpdate
import app.util.DialogUtils

suspend fun restoreCallLogsTask(
    repo: FileRepo,
    path: String,
    mutableLiveData: MutableLiveData<ProgressUpdate>,
) {
    try {
        val logs = DialogUtils.parseCallLogs(DialogUtils.readBackupFile(repo.context, path))


        val count = logs.listCallLogs.size
        for((i,c) in logs.listCallLogs.withIndex()) {
            repo.fileStore.insertCallLog(c)

            // Progress is 1-based, so three logs post 1/3, 2/3 and 3/3; postValue may merge rapid
            // posts, so observers can skip steps.
            mutableLiveData.postValue(ProgressUpdate(ProgressType.WORKING, i + 1,count))

        }

        mutableLiveData.postValue(ProgressUpdate(ProgressType.SUCCESS, 0, 0))
    } catch (e: Exception) {
        Log.e("Exception:aaa",e.localizedMessage ?: e.toString())
        mutableLiveData.postValue(ProgressUpdate(ProgressType.ERROR, 0, 0))
    }
}
