/*
 * Function object that turns the given backup action off through the fragment's listener,
 * returning null when no listener is attached.
 */
package app.contacts

import com.us.backup.model.BackupActionType

class ActionDisableLambda(private val fragment: BackupContactsFragment, private val type: BackupActionType) : () -> Unit? {
    override fun invoke(): Unit? {
        return fragment.listener?.setActionEnabled(type, false)
    }
}
