/*
 * One-argument callback that shows the received string in the BackupAll screen's tvPath view,
 * replacing its current text.
 */
package app.backup.actions

import com.us.backup.ui.BackupAll
import kotlin.jvm.internal.Lambda

internal class BackupAllTextSetter(private val backup: BackupAll) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(text: String) {
        backup.binding.tvPath.text = text
    }
}
