package app.backup.jobs

import com.us.backup.model.FileInfo
import app.backup.repo.CalenderEventsRepo as CalendarEventsRepo
import app.backup.repo.CallEventFileFilter
import java.io.File

/**
 *
 * Load the list of files from the backup folder.
 *
 */
class CalendarListFilesTask(
    private val repo: CalendarEventsRepo
) {

    suspend fun run() {

        val directoryName = repo.pathProvider.backupDirectory()

        val directory = File(directoryName)
        // get all the files from a directory
        val list = mutableListOf<FileInfo>()
        // A missing or unreadable folder gives a null array, and an empty list is posted.
        val files = directory.listFiles(CallEventFileFilter.INSTANCE)

        // sort the list
        if (files != null && files.size > 1) {
            // Only worth sorting with two or more files.
            files.sortWith(CalendarNewestFirstComparator())
        }
        files?.forEach {
            list.add(FileInfo(it.name, ""))
        }
        repo.files.postValue(list)
    }


    // Sort it from the most newly added to the oldest
    internal class CalendarNewestFirstComparator : Comparator<File> {
        override fun compare(file1: File, file2: File): Int {
            // Reversed comparison puts the newest first: timestamps 100 and 200 are ordered 200,
            // 100.
            return file2.lastModified().compareTo(file1.lastModified())
        }
    }
}
