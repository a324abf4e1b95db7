/*
 * Writes the given path into the backup fragment's path label.
 */
package app.backup.ui


class SetTitleFunction(val fragment: BackupEventsFragment) : (String) -> Unit {

    override fun invoke(path: String) {
        fragment.binder.tvPath.text = path
    }
}
