/*
 * Zero-argument callback that passes the BackupAll screen to PermissionAdUtils.showInterstitialAd.
 * BackupAllStartAction hands it to its dialog.
 */
package app.backup.actions

import com.us.backup.ui.BackupAll
import kotlin.jvm.internal.Lambda

internal class BackupAllRunnable(private val backup: BackupAll) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        app.dialogs.PermissionAdUtils.showInterstitialAd(backup)
    }
}
