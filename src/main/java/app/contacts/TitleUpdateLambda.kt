/*
 * Writes the given string into the backup fragment's path label, which needs the fragment's view
 * bound first.
 */
package app.contacts

class TitleUpdateLambda(private val fragment: BackupContactsFragment) : (String) -> Unit {
    override fun invoke(args: String) {
        fragment.binder.tvPath.setText(args)
    }
}
