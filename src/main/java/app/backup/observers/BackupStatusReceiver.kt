package app.backup.observers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import com.us.backup.model.BackupStatus

/** Passes each BackupStatus broadcast of the backup service to the callback given at construction. */
class BackupStatusReceiver(private val onStatus: (BackupStatus) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            val status = intent?.getSerializableExtra("BACKUP_STATUS") as BackupStatus?
            if (status != null) onStatus(status)
        } catch (e: Exception) {
            Log.e("Exception", "BackupStatusReceiver:" + e.localizedMessage)
        }
    }

    companion object {
        /** The service sends its status with this action, under the extra "BACKUP_STATUS". */
        val statusFilter = IntentFilter("BackupUpdateReceiver")
    }
}
