/*
 * Forwards the stored backup action to the fragment's host when invoked, and returns null if no
 * host is attached.
 */
package calllogs.fragment

import com.us.backup.model.BackupActionType

class ActionDispatcher(
    private val fragment: BackupCallLogsFragment,
    private val action: BackupActionType
) : Function0<Unit?> {
    override fun invoke(): Unit? {
        return fragment.callLogsHost?.startAction(action)
    }
}
