/*
 * Serializable backup entry pairing a type with an action and optional selection, whose equality
 * and hashing depend only on backupType.
 */
package com.us.backup.model

import java.io.Serializable

data class BackupNode(var backupType: BackupType, var backupActionType: BackupActionType, var selection: List<Any>? = null) : Serializable {
    /**
     * Action and selection are ignored, so a set holds one node per type.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is BackupNode -> other.backupType == backupType
            else -> false
        }
    }

    override fun hashCode(): Int {
        return backupType.hashCode()
    }
}
