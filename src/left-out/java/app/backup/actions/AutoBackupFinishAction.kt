/*
 * Zero-argument callback that calls finish() on the AutoBackup screen it was built with, each time
 * it is invoked.
 */
package app.backup.actions

import com.us.backup.ui.AutoBackup
import kotlin.jvm.internal.Lambda

internal class AutoBackupFinishAction(private val backup: AutoBackup) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        backup.finish()
    }
}
