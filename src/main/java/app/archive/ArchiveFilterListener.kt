/*
 * Search and sort hooks; ArchivedAppsFragment implements both against its adapter.
 */
package app.archive

import com.us.backup.model.SortOrder

interface ArchiveFilterListener {
    fun filterByName(name: String?)
    fun sortBy(sortOrder: SortOrder?)
}
