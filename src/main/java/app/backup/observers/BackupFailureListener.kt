package app.backup.observers

import android.util.Log
import backup.ui.base.BaseActivity
import com.google.android.gms.tasks.OnFailureListener

/** Failure of a screen's Drive folder task (kind 1): logged under the screen's tag. */
class BackupFailureListener(private val target: Any, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        val activity = target as BaseActivity
        Log.d(activity.logTag, "onFailure: " + e.message)
    }
}
