/*
 * Zero-argument callback that passes its AutoBackup screen to
 * PermissionAdUtils.showInterstitialAd2. AutoBackupSaveAction gives it to its success dialog.
 */
package app.backup.actions

import com.us.backup.ui.AutoBackup
import kotlin.jvm.internal.Lambda

internal class AutoBackupRunnable(private val backup: AutoBackup) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        app.dialogs.PermissionAdUtils.showInterstitialAd2(backup)
    }
}
