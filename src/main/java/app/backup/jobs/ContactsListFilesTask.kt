package app.backup.jobs

import app.backup.repo.ContactFilesFilter
import com.us.backup.model.FileInfo
import com.us.backup.repo.ContactsRepo
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 *
 * Load the list of files from the backup folder.
 *
 */
class ContactsListFilesTask(
    private val repo: ContactsRepo
) : suspend (CoroutineScope) -> Unit {
    constructor(repo: ContactsRepo, continuation: Continuation<*>?) : this(repo)
    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {

        val directoryName = repo.storage.backupPath()

        val directory = File(directoryName)
        // get all the files from a directory
        val list = mutableListOf<FileInfo>()
        // listFiles returns null when the folder is missing or unreadable, and that yields an
        // empty list.
        val files = directory.listFiles(ContactFilesFilter.INSTANCE)

        // sort the list
        if (files != null && files.size > 1) {
            // Sorting is skipped for zero or one file, since the order cannot change.
            files.sortWith(ContactsNewestFirstComparator())
        }
        files?.forEach {
            list.add(FileInfo(it.name, ""))
        }
        repo.filesLiveData.postValue(list)
    }


    // Sort it from the most newly added to the oldest
    internal class ContactsNewestFirstComparator : Comparator<File> {
        override fun compare(file1: File, file2: File): Int {
            // The arguments are reversed so larger timestamps come first: files modified at 200
            // and 100 come out as 200, 100.
            return file2.lastModified().compareTo(file1.lastModified())
        }
    }
}
