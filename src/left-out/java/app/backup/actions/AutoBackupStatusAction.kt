/*
 * One-argument callback that writes the string it receives into the AutoBackup screen's statusText
 * view, replacing any earlier text.
 */
package app.backup.actions

import com.us.backup.ui.AutoBackup
import kotlin.jvm.internal.Lambda

internal class AutoBackupStatusAction(private val backup: AutoBackup) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(text: String) {
        backup.binding.statusText.text = text
    }
}
