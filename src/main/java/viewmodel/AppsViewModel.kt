package viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.backup.jobs.AppsRepository
import app.backup.jobs.installApkTask
import com.us.backup.model.AppNode
import kotlinx.coroutines.launch

/**
 * The apps screens' access to [AppsRepository].
 */
class AppsViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val repository: AppsRepository = AppsRepository.get(application)

    /** Installs [apps] one after another from their backup files, on behalf of [activity]. */
    fun install(apps: List<AppNode>, activity: Activity) {
        repository.activity = activity
        val nodes = ArrayList(apps)
        repository.launch { installApkTask(repository, nodes) }
    }
}
