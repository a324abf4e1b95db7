/*
 * Streams a Drive file's content, fetched by id, into a ".download" target file while a listener
 * posts progress to LiveData. Any exception becomes a single ERROR update with percent -1.
 */
package app.backup

import androidx.lifecycle.MutableLiveData
import app.util.DialogUtils
import com.us.backup.model.ProgressType
import com.us.backup.model.ProgressUpdate
import java.io.File
import java.io.FileOutputStream

fun downloadFileCoroutine(
    file: File?,
    driveServiceHelper: DriveServiceHelper,
    fileId: String,
    progressLiveData: MutableLiveData<ProgressUpdate?>
) {

    try {
        val filePath =
            file?.path?.let { DialogUtils.stripExtension(it) } + ".download"
        val targetFile = File(filePath)

        val request = driveServiceHelper.driveService.files().get(fileId)

        // 8388608 bytes is 8 × 1024 × 1024, an 8 MiB chunk.
        request.mediaHttpDownloader.setChunkSize(8388608)
        // Turning off direct download makes the downloader fetch in chunks, so progress arrives
        // per chunk.
        request.mediaHttpDownloader.setDirectDownloadEnabled(false)
        request.mediaHttpDownloader.setProgressListener(
            DriveFileDownloadListener(
                callbackLiveData = progressLiveData,
                filePath = targetFile,
                originalFile = file
            )
        )

        // use closes the stream even when the download throws, before the catch posts the error.
        FileOutputStream(targetFile).use { outputStream ->
            request.executeMediaAndDownloadTo(outputStream)
        }

    } catch (e: Exception) {
        // Download failures report -1, while uploads report -50.
        progressLiveData.postValue(
            ProgressUpdate(
                type = ProgressType.ERROR,
                percent = -1
            )
        )
    }
}
