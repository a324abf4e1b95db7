package util

import android.content.Context
import app.util.PreferenceManager

/** The backup folder the user chose; FileDownloader saves app backups from Drive into it. */
fun Context.backupFolder(): String = PreferenceManager.get(this).getBackupFolder()
