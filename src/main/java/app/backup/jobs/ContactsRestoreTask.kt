/*
 * Parses a contacts backup file and writes each contact through repo.contactWriter, posting
 * progress after every contact and a SUCCESS update at the end. Any exception stops the loop and
 * posts ERROR, and contacts already added stay in place.
 */
package app.backup.jobs

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.util.DialogUtils
import com.us.backup.model.ProgressType
import com.us.backup.model.ProgressUpdate
import com.us.backup.repo.ContactsRepo

/**
 * Restore the contacts from a backup file.
 */
class ContactsRestoreTask(
    private val repo: ContactsRepo,
    private val fileName: String,
    private val progress: MutableLiveData<ProgressUpdate>
) {

    suspend fun run() {
        try {
            // get the holder from the file
            val stream = DialogUtils.readFile(repo.context, fileName)
            val holder = DialogUtils.parseHolder(stream)
            val size = holder.listContacts.size
            holder.listContacts.forEachIndexed { index, contact ->
                // add the contact
                repo.contactWriter.add(contact)
                // Progress is one-based: with 3 contacts it posts 1/3, 2/3 and then 3/3.
                progress.postValue(ProgressUpdate(ProgressType.WORKING, index + 1, size))
            }
            // SUCCESS and ERROR updates carry counts of 0 and 0, so observers should not read them
            // as progress.
            progress.postValue(ProgressUpdate(ProgressType.SUCCESS, 0, 0))
        } catch (ex: Exception) {
            Log.e("Exception:aaa", ex.localizedMessage ?: ex.toString())
            progress.postValue(ProgressUpdate(ProgressType.ERROR, 0, 0))
        }
    }
}
