/*
 * Calendar event record holding ids, text fields, times, account data and flags. Identity rests on
 * eventId alone. getDrivedDuration turns the startDate-to-endDate span into localized days, hours
 * and minutes.
 */
package com.us.backup.model

import all.backup.restore.R
import android.content.Context

data class CalEvent(val calId: Int,
                    val eventId: Int,
                    val organizer: String? = null,
                    val title: String? = null,
                    val eventLocation: String? = null,
                    val description: String? = null,
                    val eventColor: String? = null,
                    val startDate: Long,
                    val endDate: Long,
                    val startTime: Long,
                    val endTime: Long,
                    val duration: Long? = null,
                    val guestCanModify: String? = null,
                    val guestCanInviteOthers: String? = null,
                    val guestCanSeeGuest: String? = null,
                    val customAppPackage: String? = null,
                    val customAppUri: String? = null,
                    val accountName: String?,
                    val accountType: String,
                    val timeZone: String,
                    val allDay: String,
                    val deleted: String,
                    val hasAlarm: String,
                    val repeatRule: String?) {

        // Equal to another event with the same event id
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is CalEvent -> other.eventId == eventId
                else -> false
            }
        }

        /**
         * The hash matches the eventId-only equality, so sets and maps keep one entry per event.
         */
        override fun hashCode(): Int = eventId

    fun getDrivedDuration(context: Context): String {
        // The span is in milliseconds, and startTime and endTime play no part here.
        val diff = endDate - startDate
        // Each part is taken modulo the next unit up. For example, 90,061,000 ms gives 1 day, 1
        // hour and 1 minute, and the leftover second is dropped.
        val diffMinutes = diff / (1000 * 60) % 60
        val diffHours = diff / (1000 * 60 * 60) % 24
        // If endDate is before startDate, every part comes out zero or negative.
        val diffDays = diff / (1000 * 60 * 60 * 24)

        return String.format(context.getString(R.string.duration_string), diffDays, diffHours, diffMinutes)
    }

    }
