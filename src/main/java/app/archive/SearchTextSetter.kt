/*
 * Callback that writes the received string into the fragment's tvPath view.
 */
package app.archive

import kotlin.jvm.internal.Lambda

class SearchTextSetter(private val fragment: BackupAppsFragment) :
    Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(input: String) {
        fragment.binder.tvPath.setText(input)
    }
}
