/*
 * Drives NotificationReceiver, WaitingService and CancelBackup directly with empty intents, then
 * checks what they leave behind: the started services in the shadow application, the notification
 * manager and the shared preferences. The schedule helper writes the preference keys a scheduled
 * run reads: a JSON node list, a start time of now, cycle 0 and a fresh LAST_USED. A test that
 * calls it therefore begins with a run that is due and an app that was used recently. Within each
 * test, preferences are committed before the receiver or service runs, because the component reads
 * them when it is invoked.
 */
package com.us.backup.services2

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.util.PreferenceManager
import com.google.gson.Gson
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupNode
import com.us.backup.model.BackupType
import com.us.backup.ui.receiver.NotificationReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The scheduled run, its Wi-Fi-only wait, the reminder and Cancel, from the receivers' intents. */
@RunWith(RobolectricTestRunner::class)
class EngineJobsTest {
    private lateinit var app: Application
    /**
     * Milliseconds in one day (24 × 60 × 60 × 1000), so 20 * day puts LAST_USED twenty days back.
     */
    private val day = 86_400_000L

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
    }

    /**
     * The same SharedPreferences the app's PreferenceManager wraps, so values committed here are
     * the ones the receivers read.
     */
    private fun prefs() = PreferenceManager.get(app).prefs

    private fun schedule(type: BackupActionType) {
        // The AUTO_BACKUP node comes first and the data node second, which is why
        // localBackupStartsOnItsDay checks index 1.
        val nodes = arrayListOf(BackupNode(BackupType.AUTO_BACKUP, type), BackupNode(BackupType.CALL_LOGS, type))
        // commit rather than apply writes synchronously, so the receiver invoked next on the same
        // thread sees these values.
        prefs().edit().putString("BACKUP_NODES", Gson().toJson(nodes))
            .putLong("BACKUP_START_TIME", System.currentTimeMillis())
            .putInt("BACKUP_CYCLE", 0)
            .putLong("LAST_USED", System.currentTimeMillis()).commit()
    }

    @Test
    fun reminderAfterFifteenDaysUnused() {
        // Only LAST_USED is set, with no node list, so the reminder is the one outcome this test
        // expects.
        prefs().edit().putLong("LAST_USED", System.currentTimeMillis() - 20 * day).commit()
        NotificationReceiver().onReceive(app, Intent())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The reminder is looked up by notification id 1; a null result means nothing was posted
        // under that id.
        assertNotNull(shadowOf(manager).getNotification(1))
    }

    @Test
    fun localBackupStartsOnItsDay() {
        schedule(BackupActionType.LOCAL)
        NotificationReceiver().onReceive(app, Intent())
        // nextStartedService removes the first queued start, so this is the service the receiver
        // asked for.
        val started = shadowOf(app).nextStartedService
        assertEquals(BackupServiceBase::class.java.name, started.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val nodes = started.getSerializableExtra("BACKUP_NODES") as ArrayList<BackupNode>
        assertEquals(BackupType.CALL_LOGS, nodes[1].backupType)
    }

    @Test
    fun driveBackupWaitsForWifi() {
        // Robolectric's default network is a connected mobile one, and Wi-Fi-only is on by default.
        schedule(BackupActionType.DRIVE)
        NotificationReceiver().onReceive(app, Intent())
        assertEquals(WaitingService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // With true as the default, the assertion passes only when the key exists and holds false.
        assertFalse(prefs().getBoolean("BACKUP_PENDING", true))
    }

    @Test
    fun waitingServiceHandsTheNodesOnOnceAndStops() {
        schedule(BackupActionType.DRIVE)
        // With Wi-Fi-only off, the service can go ahead on Robolectric's mobile network;
        // BACKUP_PENDING starts true so the test can see it cleared.
        prefs().edit().putBoolean("UPLOAD_ONLY_USING_WIFI", false).putBoolean("BACKUP_PENDING", true).commit()
        // create() followed by startCommand(0, 1) delivers onStartCommand with start id 1.
        val service = Robolectric.buildService(WaitingService::class.java, Intent()).create().startCommand(0, 1).get()
        // Drains the main looper so that work the service posted runs before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BackupServiceBase::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertFalse(prefs().getBoolean("BACKUP_PENDING", true))
        // It stops watching the network, so no later change starts the backup again.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun cancelStopsTheBackupService() {
        // An empty intent is enough; the receiver is expected to send a STOP_SERVICE start to
        // BackupServiceBase.
        CancelBackup().onReceive(app, Intent())
        val stop = shadowOf(app).nextStartedService
        assertEquals(BackupServiceBase::class.java.name, stop.component!!.className)
        assertTrue(stop.getBooleanExtra("STOP_SERVICE", false))
    }
}
