/*
 * Runs the given backup action through the fragment's host callbacks, yielding null when none is
 * attached.
 */
package app.backup.ui

import com.us.backup.model.BackupActionType
import zenvanor.Invokable0

class InvokeActionFunction(
    val fragment: BackupEventsFragment,
    val actionType: BackupActionType
) : Invokable0<Unit?>, () -> Unit? {

    override fun invoke(): Unit? {
        return fragment.callbacks?.runAction(actionType)
    }
}
