/*
 * Reads SMS rows from the Telephony content provider in a coroutine on the Default dispatcher and
 * delivers them through LiveData. getAllSms returns a new LiveData at once. The coroutine reads
 * every row and closes the cursor, then looks up a contact name per message and applies the
 * optional address filter. It then posts the list and ends with a SUCCESS progress update.
 */
package app.backup.jobs

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.backup.ContextHolder
import app.backup.SmsContactProvider
import app.backup.SmsDeleter
import app.backup.SmsProvider
import app.util.DialogUtils
import app.util.PreferenceManager as BackupPreferences
import app.util.WakeLockManager as FileStorage
import app.util.SingletonHolder as RepoFactory
import com.us.backup.model.FileInfo
import com.us.backup.model.ProgressType
import com.us.backup.model.ProgressUpdate
import com.us.backup.model.Sms
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SmsRepo(val context: Context): CoroutineScope {
    companion object: RepoFactory<SmsRepo, Context>(::SmsRepo)
    private var smsHelper = SmsContactProvider.factory(context)
    val fileHelper = SmsProvider.factory(context)
    private val backupHelper = SmsDeleter.factory(context)
    val calEventHelper = BackupPreferences.get(context)
    val contactHelper = FileStorage.factory(context)

    val archivedBackups = MutableLiveData<List<FileInfo>>()

    override val coroutineContext: CoroutineContext
        get() = kotlinx.coroutines.Dispatchers.Default

    fun getAllSms(progressLiveData: MutableLiveData<ProgressUpdate>, contacts: List<String>?): MutableLiveData<List<Sms>> {
        // Returned before the coroutine posts anything, so callers must observe it.
        val allSmsLiveData = MutableLiveData<List<Sms>>()
        launch {
            val helper = smsHelper
            val mutableLiveData = progressLiveData
            val allSmsList = ArrayList<Sms>()
            // Null projection, selection and sort order request all columns of all rows in the
            // provider's default order.
            val cursor = helper.context.contentResolver.query(android.provider.Telephony.Sms.CONTENT_URI, null, null, null, null)
            if (cursor != null) {
                val count = cursor.count
                ContextHolder.FACTORY.get(helper.context)
                if (cursor.moveToFirst()) {
                    var index = 0
                    // Loops on the row count, not on moveToNext. A row that throws while being
                    // read is logged and skipped, but the cursor still advances and progress still
                    // counts it.
                    while (index < count) {
                        try {
                            val number = cursor.getString(cursor.getColumnIndex("address"))
                            val date = cursor.getLong(cursor.getColumnIndex("date"))
                            val type = cursor.getInt(cursor.getColumnIndex("type"))
                            val body = cursor.getString(cursor.getColumnIndex("body"))
                            val read = cursor.getInt(cursor.getColumnIndex("read"))
                            val serviceCenter = cursor.getString(cursor.getColumnIndex("service_center"))
                            allSmsList.add(Sms(number, date, type, body, read, serviceCenter, ""))
                        } catch (e: Exception) {
                            Log.e("ex", e.localizedMessage)
                        }
                        cursor.moveToNext()
                        index++
                        mutableLiveData.postValue(ProgressUpdate(ProgressType.WORKING, index, count))
                    }
                }
                cursor.close()
                // Progress in this pass is measured against count, the cursor's row total, so when
                // rows were skipped it never reaches that total: 10 rows with one failure end at
                // 9/10.
                allSmsList.forEachIndexed { index, sms ->
                    try {
                        sms.name = helper.smsContacts.resolveContactName(sms.adress)
                    } catch (e: Exception) {
                        // The SMS is kept without a contact name
                    }
                    mutableLiveData.postValue(ProgressUpdate(ProgressType.WORKING_CONTACTS_DETAILS, index + 1, count))
                }
            } else {
                // A null cursor posts ERROR and never gives the SMS LiveData a value.
                mutableLiveData.postValue(ProgressUpdate(ProgressType.ERROR, 0, 0))
                return@launch
            }
            // A null list means no filtering. Otherwise only SMS whose address normalizes as an entry's
            // are kept, so an empty list yields no SMS.
            if (contacts != null) {
                val filteredSmsList = ArrayList<Sms>()
                contacts.let {
                    val finalContacts = it
                    allSmsList.forEach {
                        // Each comparison normalizes both sides, so 200 messages and 5 contacts
                        // mean up to 2,000 normalizeAddress calls.
                        if (finalContacts.any { c -> DialogUtils.normalizeAddress(c) == DialogUtils.normalizeAddress(it.adress) })
                            filteredSmsList.add(it)
                    }
                }
                allSmsLiveData.postValue(filteredSmsList)
            } else {
                allSmsLiveData.postValue(allSmsList)
            }

            // Posted after the list. Because postValue keeps only the latest pending value, rapid
            // WORKING updates before it may never reach observers.
            mutableLiveData.postValue(ProgressUpdate(ProgressType.SUCCESS, 0, 0))
        }
        return allSmsLiveData
    }

}
