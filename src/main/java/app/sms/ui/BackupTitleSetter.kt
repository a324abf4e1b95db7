/*
 * Callback that writes the given string into BackupSmsFragment's tvPath; the view must already be
 * bound.
 */
package app.sms.ui

class BackupTitleSetter(private val fragment: BackupSmsFragment) : (String) -> Unit {
    override fun invoke(s: String) {
        fragment.getBinder().tvPath.text = s
    }
}
