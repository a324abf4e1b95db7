/*
 * Three blocking Drive operations, each wrapped in a Callable that does its work on whichever
 * thread runs call(). Each one reaches Drive through the given helper's driveService, and
 * exceptions from execute pass out of call().
 */
package app.backup

import com.google.api.services.drive.model.File as DriveFile
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Callable

/** Finds the app's Drive folder by name, or creates it; returns its id. */
class CreateBackupFolderCallable(private val helper: DriveServiceHelper, private val folderName: String) : Callable<String> {
    override fun call(): String {
        // Backslashes are escaped before quotes, so the backslash added for a quote is not itself
        // doubled. For example, O'Neil becomes O\'Neil inside the quoted query value.
        val name = folderName.replace("\\", "\\\\").replace("'", "\\'")
        val found = helper.driveService.files().list()
            .setQ("mimeType='$FOLDER_MIME' and name='$name' and trashed=false")
            .setSpaces("drive")
            .setFields("files(id, name)")
            .execute()
        // With several matches, the first one listed is used. A null or empty list leads to
        // creating a new folder.
        val existing = found.files?.firstOrNull()
        if (existing != null) return existing.id
        val metadata = DriveFile().setName(folderName).setMimeType(FOLDER_MIME)
        return helper.driveService.files().create(metadata).setFields("id").execute().id
    }

    companion object {
        const val FOLDER_MIME = "application/vnd.google-apps.folder"
    }
}

/** Deletes one Drive file by id. */
class DeleteFileCallable(private val fileId: String, private val helper: DriveServiceHelper) : Callable<Void?> {
    override fun call(): Void? {
        helper.driveService.files().delete(fileId).execute()
        return null
    }
}

/** Downloads one Drive file to destination, through a ".download" file renamed when complete. */
class DownloadFileCallable(private val destination: File, private val helper: DriveServiceHelper, private val fileId: String) : Callable<File> {
    override fun call(): File {
        destination.parentFile?.mkdirs()
        val temp = File(destination.path + ".download")
        // use closes the stream even when the download throws. In that case only the partial
        // .download file is written, and destination is left as it was.
        FileOutputStream(temp).use { helper.driveService.files().get(fileId).executeMediaAndDownloadTo(it) }
        if (destination.exists()) destination.delete()
        temp.renameTo(destination)
        return destination
    }
}
