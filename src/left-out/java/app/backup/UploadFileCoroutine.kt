/*
 * Creates a new Drive file from a local file under the given parent folder. The upload runs in
 * resumable chunks, and a listener posts progress to LiveData. Any exception posts an ERROR update
 * with percent -50. The local file is deleted in finally whether the upload succeeded or failed,
 * so callers must treat it as consumed.
 */
package app.backup

import androidx.lifecycle.MutableLiveData
import com.google.api.client.http.InputStreamContent
import com.us.backup.model.ProgressType
import com.us.backup.model.ProgressUpdate
import java.io.BufferedInputStream
import java.io.File
import com.google.api.services.drive.model.File as DriveFile

fun uploadFileCoroutine(
    parentFolderId: String?,
    mimeType: String,
    file: File,
    driveServiceHelper: DriveServiceHelper,
    callbackLiveData: MutableLiveData<ProgressUpdate?>
) {

    // Declared outside try so finally can close it even if the failure comes after the stream was
    // opened.
    var inputStream: BufferedInputStream? = null
    try {

        // Define file metadata
        val metadata = DriveFile().apply {
            // A null parent falls back to Drive's "root" alias.
            setParents(
                listOf(parentFolderId ?: "root")
            )
            setMimeType(mimeType)
            setName(file.name)

        }

        // Prepare media content
        val mediaContent = InputStreamContent(
            /* type = */ mimeType,
            /* in = */ BufferedInputStream(file.inputStream()).also { inputStream = it }
        ).apply {
            // The known length gives the uploader a total size to compute progress against.
            setLength(file.length())
        }

        // Create upload request
        val uploadRequest = driveServiceHelper.driveService
            .files().create(metadata, mediaContent)

        uploadRequest.apply {
            // Resumable mode is required for chunking; the client library expects chunk sizes to
            // be multiples of 256 KB, which 0x40000 (262144) is.
            mediaHttpUploader.setDirectUploadEnabled(false)
            mediaHttpUploader.setChunkSize(0x40000) // 256 KB
            mediaHttpUploader.setProgressListener(
                DriveFileUploadListener(callbackLiveData)
            )
        }

        // Execute upload
        uploadRequest.execute()

    } catch (e: Exception) {
        callbackLiveData.postValue(
            ProgressUpdate(
                type = ProgressType.ERROR,
                percent = -50
            )
        )
    } finally {
        // runCatching swallows any close failure so the delete below still runs.
        runCatching { inputStream?.close() }
        // Runs on success and on failure alike, so a retry needs a fresh copy of the file.
        file.delete()
    }
}
