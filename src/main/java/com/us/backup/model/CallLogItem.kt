/*
 * Serializable call-log entry whose processedName uses the mutable name and falls back to the
 * number.
 */
package com.us.backup.model

import java.io.Serializable

data class CallLogItem(
        val number: String,
        var name: String?,
        val date: String,
        val duration: String,
        val type: String) : Serializable {

    val processedName: String
        get() = name ?: number ?: ""

}
