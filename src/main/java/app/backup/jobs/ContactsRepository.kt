package app.backup.jobs

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.backup.ContactsCleaner
import app.backup.ContextHolder
import app.util.DialogUtils
import app.util.PreferenceManager
import app.util.SingletonHolder
import com.us.backup.repo.ContactWriter
import com.us.backup.model.Contact
import com.us.backup.model.FileInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The contacts data of the app: the device's contacts (read, written, cleared) and the `.contacts` backup files.
 * The tasks name it com.us.backup.repo.ContactsRepo (an alias of this class), the service this name.
 */
class ContactsRepository(val context: Context) : CoroutineScope {

    companion object : SingletonHolder<ContactsRepository, Context>({ ContactsRepository(it.applicationContext) })

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    val contextHolder: ContextHolder = ContextHolder.FACTORY.getOrCreate(context)
    val storage = Storage(PreferenceManager.factory.getOrCreate(context))
    val contactWriter = ContactWriter(context)
    val cleaner: ContactsCleaner = ContactsCleaner.FACTORY.getOrCreate(context)

    /** The backup files last listed from the backup folder. */
    val filesLiveData = MutableLiveData<List<FileInfo>>()
    val files: MutableLiveData<List<FileInfo>> get() = filesLiveData

    /** Reads the device's contacts into [result]; emails are left out when [skipEmails]. */
    suspend fun fetchContacts(skipEmails: Boolean, result: MutableLiveData<Any>) {
        @Suppress("UNCHECKED_CAST")
        ContactsLoadTask(this, skipEmails, result as MutableLiveData<List<Contact>>).run()
    }

    /** Where the backup files are kept: the chosen folder, or the default one while none is chosen (as DialogUtils). */
    class Storage(private val prefs: PreferenceManager) {
        fun backupPath(): String = prefs.backupFolder.ifEmpty { DialogUtils.getDefaultPath() }
    }
}
