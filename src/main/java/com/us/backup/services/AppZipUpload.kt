package com.us.backup.services

import androidx.lifecycle.MutableLiveData
import app.backup.UploadFileWithProgressTask
import app.backup.jobs.AppsRepository
import app.backup.jobs.GoogleDriveRepo
import app.util.DialogUtils
import app.util.PreferenceManager
import app.zip.ConfigManager
import com.us.backup.model.AppNode
import com.us.backup.model.ProgressUpdate
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * FileUploader's step for one app: zips its APKs and icon into the cache as `<backup name>.apks`,
 * then uploads the zip into the app's Drive folder, posting the upload's progress.
 */
suspend fun AppsRepository.zipAppNode(node: AppNode, progress: MutableLiveData<ProgressUpdate>) {
    val apks = arrayListOf(node.apkPath)
    node.splits?.let { apks.addAll(it) }
    val zipPath = context.externalCacheDir.toString() + File.separator + DialogUtils.backupFileName(node)
    ConfigManager.zipFiles(apks, node.icon?.let { DialogUtils.toBitmap(it) }, zipPath)
    val helper = GoogleDriveRepo.get(context).driveHelper ?: return
    val folderId = PreferenceManager.get(context).driveFolderId
    (UploadFileWithProgressTask(folderId, "application/octet-stream", File(zipPath), helper, progress, null)
            as suspend CoroutineScope.() -> Unit).invoke(this)
}
