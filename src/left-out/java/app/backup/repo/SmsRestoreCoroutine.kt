/*
 * Restores text messages from a backup file into the system SMS provider while holding a CPU wake
 * lock. The backup is opened and parsed through DialogUtils, then messages are inserted in blocks
 * of 30 on the given scope. A WORKING progress update is posted before each block, and SUCCESS or
 * ERROR is posted at the end. The wake lock release comes after the try/catch, so it runs whether
 * the restore succeeds or fails.
 */
package app.backup.repo

import android.content.ContentValues
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.util.DialogUtils
import com.us.backup.model.ProgressType
import com.us.backup.model.ProgressUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SmsRestoreCoroutine constructor(
        private val repo: SmsRepo,
        private val backupPath: String,
        private val progress: MutableLiveData<ProgressUpdate>,
        private val scope: CoroutineScope) {
    suspend fun restoreSms() {

        with(repo.cacheStore.wakeLock)
        {
            // With reference counting, each acquire needs a matching release, and the single
            // release at the end matches this single acquire.
            this?.setReferenceCounted(true)
            this?.acquire()
        }
        Log.e(repo.cacheStore.tag, "Adquired CPU lock")

        try {

            val preferencesProvider = DialogUtils.openBackup(repo.context, backupPath)
            val holder = DialogUtils.readSmsBackup(preferencesProvider)

            // Block size: with 65 messages, blocks start at indexes 0, 30 and 60, so three WORKING
            // updates are posted before the loop stops at 90.
            val threadSize = 30
            val smsSize = holder.listSms.size
            var currentIndex = 0
            // Messages are inserted in blocks; each block is awaited before the next one starts
            while (currentIndex < smsSize) {
                progress.postValue(ProgressUpdate(ProgressType.WORKING, currentIndex, smsSize))
                // The per-message async calls are children of this coroutine, so awaiting it waits
                // for every insert in the block before the index advances.
                val asyn = scope.async {
                    val current = currentIndex
                    try {
                        for (index in 0 until threadSize) {
                            val sms = holder.listSms[current + index]
                            async {
                                val contactsStore = repo.contactsSource
                                try {
                                    val cv = ContentValues()
                                    cv.put("address", sms.adress)
                                    cv.put("date", sms.time)
                                    cv.put("type", sms.type)
                                    cv.put("body", sms.body)
                                    cv.put("read", sms.read)
                                    cv.put("service_center", sms.serviceCenter)
                                    // A failed insert is only logged, so one bad message does not
                                    // stop the other inserts in the block.
                                    contactsStore.contentResolver.insert(contactsStore.smsUri, cv)
                                } catch (ex: Exception) {
                                    Log.e("smssaver", ex.localizedMessage ?: ex.toString())
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("exception", e.localizedMessage ?: e.toString())
                    }
                }
                asyn.await()
                currentIndex += threadSize
            }
            progress.postValue(ProgressUpdate(ProgressType.SUCCESS))

        } catch (e: Exception) {
            progress.postValue(ProgressUpdate(ProgressType.ERROR))
        }

        with(repo.cacheStore.wakeLock) {
            if (this != null && this.isHeld) {
                this.release()
                Log.e(repo.cacheStore.tag,"Released CPU lock")
            }
        }
    }
}
