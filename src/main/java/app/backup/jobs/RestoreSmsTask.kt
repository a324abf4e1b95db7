/*
 * Restores SMS messages from a backup file in batches of 30 while holding a CPU wake lock. Each
 * batch is a child coroutine that launches one insert per message. The loop joins each batch
 * before advancing the shared index, so batches run in turn. The lock is released at the end if it
 * is still held.
 */
package app.backup.jobs

import android.content.ContentValues
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.us.backup.model.ProgressType
import com.us.backup.model.ProgressUpdate
import com.us.backup.model.Sms
import com.us.backup.model.SmsBackupHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.util.DialogUtils

suspend fun CoroutineScope.restoreSmsTask(
    repo: SmsRepo,
    path: String,
    mutableLiveData: MutableLiveData<ProgressUpdate>,
) {

    val contactHelper = repo.contactHelper
    contactHelper.wakeLock?.setReferenceCounted(true)
    contactHelper.wakeLock?.acquire()
    Log.e(contactHelper.tag, "Adquired CPU lock")

    try {
        val logs = DialogUtils.parseSms(DialogUtils.readBackupFile(repo.context,path))

        val count = logs.listSms.size
        var index = Ref.IntRef()
        var batchSize = 30;

        // Progress is posted before each batch with its start index, so 70 messages post 0/70,
        // 30/70 and 60/70.
        while(index.element < count) {
            mutableLiveData.postValue(ProgressUpdate(ProgressType.WORKING, index.element,count))
            val job = launch {
                smsBatch(batchSize, logs, index, repo)
            }
            // The join waits for the batch job and, through structured concurrency, for every
            // insert it launched, so the index moves only once the batch is done.
            job.join()
            index.element += batchSize
        }
        mutableLiveData.postValue(ProgressUpdate(ProgressType.SUCCESS, 0, 0))
    } catch (e: Exception) {
        mutableLiveData.postValue(ProgressUpdate(ProgressType.ERROR, 0, 0))
    }

    val releaseHelper = repo.contactHelper
    if (releaseHelper.wakeLock?.isHeld == true) {
        releaseHelper.wakeLock?.release()
        Log.e(releaseHelper.tag, "Released CPU lock")
    }
}

// Launches one insert per message of the batch starting at the current index.
private fun CoroutineScope.smsBatch(
    batchSize: Int,
    logs: SmsBackupHolder,
    index: Ref.IntRef,
    repo: SmsRepo,
) {
    try {
        for (j in 0 until batchSize) {
            // Each message is read before its insert is launched, so the insert does not see later
            // changes to the shared index.
            val sms = logs.listSms[index.element + j]
            launch {
                smsInsert(repo, sms)
            }
        }
    } catch (e: Exception) {
        Log.e("exception", e.localizedMessage ?: e.toString())
    }
}

private fun smsInsert(repo: SmsRepo, sms: Sms) {
    val helper = repo.fileHelper
    try {
        val values = ContentValues().apply {
            put("address", sms.adress)
            put("date", sms.time)
            put("type", sms.type)
            put("body", sms.body)
            put("read", sms.read)
            put("service_center", sms.serviceCenter)
        }
        // Insert failures are logged and skipped, so one bad message does not stop the rest of the
        // batch.
        helper.resolver.insert(helper.smsUri, values)
    } catch (e: Exception) {
        Log.e("smssaver", e.localizedMessage ?: e.toString())
    }
}
