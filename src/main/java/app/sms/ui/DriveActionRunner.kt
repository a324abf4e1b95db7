/*
 * Deferred action asking the fragment's current listener for a conversation backup with the
 * captured type; no-op when detached.
 */
package app.sms.ui

import com.us.backup.model.BackupActionType

internal class DriveActionRunner(
    private val fragment: BackupSmsFragment,
    private val actionType: BackupActionType,
) : () -> Unit {
    override fun invoke() {
        val current = fragment.listener
        current?.onConversationBackupRequested(actionType)
    }
}
