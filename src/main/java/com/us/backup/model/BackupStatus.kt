/*
 * Serializable snapshot of a backup run: a status message, job and progress counters defaulting to
 * zero, and an end flag.
 */
package com.us.backup.model

import java.io.Serializable

data class BackupStatus(var currentStatus: String,
                        var currentJob: Int = 0,
                        var totalJobs: Int = 0,
                        var currentProgress: Int = 0,
                        var totalProgress: Int = 0,
                        var endBackup: Boolean = false) : Serializable
