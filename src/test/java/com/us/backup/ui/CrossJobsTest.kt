/*
 * Builds the BackupAll, AutoBackup and RestoreActivity screens, clicks their buttons, and checks
 * what each one hands on. These are the intent started for BackupServiceBase, the preferences and
 * alarm a schedule leaves, and the files left in the backup folder. setUp clears the consent flag
 * before any activity is built, so confirming runs the action at once. Assertions read back
 * through the shadow application, the shared preferences or the file system. The exceptions are
 * selectedTypes and deleteTabBackups, which are called on the activity itself.
 */
package com.us.backup.ui

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import app.ui.listeners.BackupNodeListToken
import app.util.PreferenceManager
import com.google.gson.Gson
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupNode
import com.us.backup.model.BackupType
import com.us.backup.services2.BackupServiceBase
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
import java.io.File

/** Back up everything, the auto-backup schedule and the restore hub with its local deletes. */
@RunWith(RobolectricTestRunner::class)
class CrossJobsTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // The consent was given once already, so the confirm step runs the action at once.
        prefs().edit().putBoolean("SHOW_CONSENT_FOR_BACKUP", false).commit()
    }

    /**
     * The preference store the screens read and write, read back here after each click.
     */
    private fun prefs() = PreferenceManager.get(app).prefs

    @Test
    fun backupAllSendsOneNodeListToTheService() {
        // Granted before the activity is built, since the expected node list includes CONTACTS.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val activity = Robolectric.buildActivity(BackupAll::class.java).setup().get()
        activity.binding.btnBackupAll.performClick()

        val started = shadowOf(app).nextStartedService
        assertEquals(BackupServiceBase::class.java.name, started.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val nodes = started.getSerializableExtra("BACKUP_NODES") as ArrayList<BackupNode>
        // One node per selected type, APPS before CONTACTS, all carried in a single BACKUP_NODES
        // extra.
        assertEquals(listOf(BackupType.APPS, BackupType.CONTACTS), nodes.map { it.backupType })
        // Only the storage chip is checked.
        assertTrue(nodes.all { it.backupActionType == BackupActionType.LOCAL })
    }

    @Test
    fun backupAllShowsAppsTickedAndTheFirstTapOnItsCardLeavesAppsOut() {
        // Built without granting contacts permissions; the starting selection is expected to be
        // APPS alone.
        val activity = Robolectric.buildActivity(BackupAll::class.java).setup().get()
        assertTrue(activity.binding.switchApps.isChecked)
        assertEquals(listOf(BackupType.APPS), activity.selectedTypes)

        // A tap on the card toggles its switch, so the ticked APPS is removed and the selection
        // ends up empty.
        activity.binding.cardApps.performClick()
        assertFalse(activity.binding.switchApps.isChecked)
        assertTrue(activity.selectedTypes.isEmpty())
    }

    @Test
    fun autoBackupSaveSchedulesTheReceiverAndCancelClearsTheNodes() {
        val activity = Robolectric.buildActivity(AutoBackup::class.java).setup().get()
        activity.binding.btnAutoBackup.performClick()

        // The nodes are stored as JSON under BACKUP_NODES and parsed back with the app's own list
        // type token.
        val nodes: ArrayList<BackupNode> = Gson().fromJson(prefs().getString("BACKUP_NODES", ""), BackupNodeListToken().type)
        // AUTO_BACKUP leads the list, the same shape EngineJobsTest's schedule helper writes.
        assertEquals(listOf(BackupType.AUTO_BACKUP, BackupType.APPS), nodes.map { it.backupType })
        // The start date is not before tomorrow.
        assertTrue(prefs().getLong("BACKUP_START_TIME", 0) > System.currentTimeMillis())
        // A fresh schedule starts at cycle 0; the default of -1 makes a missing key fail.
        assertEquals(0, prefs().getInt("BACKUP_CYCLE", -1))
        // nextScheduledAlarm is the earliest pending alarm, and its PendingIntent's saved intent
        // names the component the alarm will fire.
        val alarm = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm
        assertNotNull(alarm)
        assertEquals(NotificationReceiver::class.java.name, shadowOf(alarm!!.operation).savedIntent.component!!.className)

        activity.binding.btnCancel.performClick()
        // Cancel leaves BACKUP_NODES as an empty string but removes BACKUP_START_TIME outright;
        // the null default is what tells the two cases apart.
        assertEquals("", prefs().getString("BACKUP_NODES", null))
        assertFalse(prefs().contains("BACKUP_START_TIME"))
    }

    @Test
    fun restoreHubShowsTheTypesAndDeletesTheLocalBackupsOfItsTab() {
        // MainMenu sets the backup folder before any screen opens.
        val dir = createTempDir("backups")
        // The folder is stored before RestoreActivity is built, so the hub lists and deletes
        // inside it.
        PreferenceManager.get(app).setBackupFolder(dir.path)
        // The .contacts and .sms files share one folder, so the test shows the delete is limited
        // to one type by file extension.
        val contacts = File(dir, "one.contacts").apply { writeText("{\"listContacts\":[]}") }
        val sms = File(dir, "two.sms").apply { writeText("{}") }

        val activity = Robolectric.buildActivity(RestoreActivity::class.java).setup().get()
        // The hub is expected to build five main tabs and two sub-tabs for the open one.
        assertEquals(5, activity.binding.mainTabs.tabCount)
        assertEquals(2, activity.binding.subTabs.tabCount)

        // The contacts tab is open: its "delete backups" removes the .contacts files only.
        activity.deleteTabBackups(activity)
        assertFalse(contacts.exists())
        assertTrue(sms.exists())
    }
}
