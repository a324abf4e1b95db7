/*
 * Writes the given string into the fragment's path label; needs the fragment's binding already
 * built.
 */
package calllogs.fragment

class TitleSetterAction(private val fragment: BackupCallLogsFragment) : Function1<String, Unit> {
    override fun invoke(title: String) {
        fragment.getBinding().tvPath.text = title
    }
}
