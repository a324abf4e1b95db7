/*
 * Loads every app from the package store and posts either all of them or only those whose package
 * name appears in the given list.
 */
package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import com.us.backup.model.AppNode

suspend fun filteredAppsTask(
    repo: AppsRepository,
    packageNames: List<String>?,
    result: MutableLiveData<in List<AppNode>>,
) {
    val apps = repo.packageStore.loadApps()

    if (packageNames==null || packageNames.isEmpty()) {
        result.postValue(apps)
        return
     }

    val matched = apps.filter { packageNames.contains(it.packageName) }

    result.postValue(matched)
}
