/*
 * Runs the apps screens the way home opens them. MainMenu is built and its Apps button clicked,
 * and the intent it started is used to build AppsActivity, or MiActivity when a MIUI version
 * property is set. setUp clears cached repository, scanner, preference and view-model factory
 * instances and points the backup folder at a temporary folder. It also installs two packages
 * whose APK files are zero-filled byte arrays of different sizes. The tests list and sort the apps
 * and back up a ticked app, reading the ended status from broadcasts. They also install from an
 * .apks archive by sending the installer's status themselves, and check that the MIUI warning's
 * Continue only works after a delay.
 */
package com.us.backup.ui.apps

import all.backup.restore.R
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.archive.ArchivedAppsFragment
import app.archive.BackupAppsFragment
import app.backup.PackageScanner
import app.backup.jobs.AppsRepository
import app.util.PreferenceManager
import app.util.SingletonHolder
import com.us.backup.model.BackupNode
import com.us.backup.model.BackupStatus
import com.us.backup.model.BackupType
import com.us.backup.services2.BackupServiceBase
import com.us.backup.ui.MainMenu
import com.us.backup.ui.apps.miui.MiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemProperties
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The apps jobs from AppsActivity as home opens it, on packages the test installs. */
@RunWith(RobolectricTestRunner::class)
class AppsJobsTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Set when the test instance is constructed; JUnit makes a new instance per test, so this is
     * that test's Application.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Typed form of the reset: with instance cleared and creator replaced, the holder builds its
     * next object anew.
     */
    private fun <T> reset(holder: SingletonHolder<T, Context>, make: (Context) -> T) {
        holder.instance = null
        holder.creator = make
    }

    @Before
    fun setUp() {
        // The repository's static instance field is set to null by reflection, so one built in an
        // earlier test is not reused.
        AppsRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        reset(PackageScanner.FACTORY, ::PackageScanner)
        reset(PreferenceManager.Companion, ::PreferenceManager)
        BackupServiceBase.backupStatus = BackupStatus("")
        // The view-model factory's static sInstance would otherwise keep an earlier test's
        // Application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        app.getSharedPreferences("SHARED_PRIVATE", 0).edit()
            .putString("BackupFolder", folder.root.absolutePath)
            .putBoolean("SHOW_CONSENT_FOR_BACKUP", false)
            .commit()
        // The size sets both the APK length and firstInstallTime: Notes gets 100 and Zoo 300, so a
        // size-descending sort puts Zoo first.
        install("org.sample.notes", "Notes", 100)
        install("org.sample.zoo", "Zoo", 300)
    }

    private fun install(pkg: String, label: String, size: Int) {
        val apk = File(folder.root, "$pkg.apk").apply { writeBytes(ByteArray(size)) }
        // sourceDir and publicSourceDir point at the written file, which the failure case later
        // deletes; nonLocalizedLabel is the name shown in the list.
        val ai = ApplicationInfo().apply { packageName = pkg; sourceDir = apk.path; publicSourceDir = apk.path; nonLocalizedLabel = label }
        val pi = PackageInfo().apply { packageName = pkg; applicationInfo = ai; versionName = "1.2"; firstInstallTime = size.toLong() }
        shadowOf(app.packageManager).installPackage(pi)
        // A launcher activity is added for each package, since the listing test expects every
        // installed package to be listed as launchable.
        val main = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(main)
        shadowOf(app.packageManager).addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * Polls for up to 20 seconds, idling the main looper between 20 ms sleeps, then idles once
     * more and asserts, so a timeout fails the test instead of hanging.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(condition())
    }

    /** Home's Apps button, and the screen it starts. */
    private fun openFromHome(): Intent {
        val menu = Robolectric.buildActivity(MainMenu::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        menu.findViewById<android.view.View>(R.id.btnApps).performClick()
        // Returns the intent MainMenu asked to start, without launching it; callers build the next
        // activity from it.
        return shadowOf(menu).nextStartedActivity
    }

    private fun appsScreen(): AppsActivity =
        Robolectric.buildActivity(AppsActivity::class.java, openFromHome()).setup().get()

    private fun tick(rc: RecyclerView, position: Int) {
        // The RecyclerView needs a size and a layout before any view holder exists; 1000 × 2000
        // leaves room for every row here.
        rc.measure(1000, 2000); rc.layout(0, 0, 1000, 2000)
        rc.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<CheckBox>(R.id.checkBox).performClick()
    }

    @Test
    fun listAndSortBySize() {
        val activity = appsScreen()
        val tab = activity.supportFragmentManager.fragments.filterIsInstance<BackupAppsFragment>().single()
        // The app under test is listed too: Robolectric installs it as a launchable, non-system package.
        waitFor { (tab.adapter?.itemCount ?: 0) == 3 }
        // The default order is by name: Backup and Restore, Notes, Zoo.
        assertEquals(listOf("Backup and Restore", "Notes", "Zoo"), tab.adapter!!.filteredApps.map { it.name })
        val menu = activity.binder.toolbar.menu
        activity.onOptionsItemSelected(menu.findItem(R.id.bySizeDsc))
        // Filtered to the two installed apps, since this test sets no size for the app under test.
        assertEquals(listOf("Zoo", "Notes"), tab.adapter!!.filteredApps.map { it.name }.filter { it in setOf("Notes", "Zoo") })
    }

    @Test
    fun backUpSelectedApps() {
        val activity = appsScreen()
        val tab = activity.supportFragmentManager.fragments.filterIsInstance<BackupAppsFragment>().single()
        waitFor { (tab.adapter?.itemCount ?: 0) == 3 }
        // indexOfFirst finds Notes' position in the filtered list; tick lays out the list and
        // clicks that row's checkbox.
        tick(tab.binder.rc, tab.adapter!!.filteredApps.indexOfFirst { it.name == "Notes" })
        tab.binder.btnBackupSelected.performClick()
        val intent = shadowOf(app).nextStartedService
        val node = intent.getSerializableExtra("BACKUP_NODE") as BackupNode
        assertEquals(BackupType.APPS, node.backupType)
        // The selection holds package names, so only org.sample.notes is backed up.
        assertEquals(listOf("org.sample.notes"), node.selection)
        Robolectric.buildService(BackupServiceBase::class.java, intent).create().startCommand(0, 1)
        // The archive name joins the label, the package and the versionName with semicolons and
        // ends in .apks.
        waitFor { File(folder.root, "Notes;org.sample.notes;1.2.apks").length() > 0 }
        // The expected summary for the successful run; its third argument is 0 here and 1 below,
        // where the app's files cannot be read.
        waitFor { summary() == app.getString(R.string.backup_ended_, 1, 1, 0, 1) }

        // An app whose files can't be read is counted as failed in the summary.
        shadowOf(app).clearBroadcastIntents()
        // Deleting the source APK leaves Notes unreadable; the broadcasts were cleared just
        // before, so summary() reads only this run.
        File(folder.root, "org.sample.notes.apk").delete()
        Robolectric.buildService(BackupServiceBase::class.java, intent).create().startCommand(0, 1)
        waitFor { summary() == app.getString(R.string.backup_ended_, 0, 1, 1, 1) }
    }

    /** The closing status the backup service broadcasts, once it has ended. */
    private fun summary() = shadowOf(app).broadcastIntents.filter { it.action == "BackupUpdateReceiver" }
        .map { it.getSerializableExtra("BACKUP_STATUS") as BackupStatus }.lastOrNull { it.endBackup }?.currentStatus

    @Test
    fun installFromBackup() {
        // A zip holding one APK entry, named in the label;package;version.apks form, is the backup
        // the archived tab should list.
        ZipOutputStream(File(folder.root, "Notes;org.sample.notes;1.2.apks").outputStream()).use { z ->
            z.putNextEntry(ZipEntry("org.sample.notes.apk")); z.write(ByteArray(50)); z.closeEntry()
        }
        val activity = appsScreen()
        // Page 1 holds the archived apps tab.
        activity.binder.content.pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val tab = activity.supportFragmentManager.fragments.filterIsInstance<ArchivedAppsFragment>().single()
        waitFor { (tab.adapter?.itemCount ?: 0) == 1 }
        tick(tab.binder.rc, 0)
        tab.binder.btnInstall.performClick()
        // Waits until the install flow has opened a session on the package installer.
        waitFor { app.packageManager.packageInstaller.allSessions.isNotEmpty() }
        // Robolectric's session commit reports nothing: send the status the installer would.
        lateinit var status: PendingIntent
        // FLAG_NO_CREATE returns null until a matching PendingIntent exists, so this loop waits
        // for one with this request code aimed at InstallReceiver. It is kept so the status can be
        // sent; FLAG_MUTABLE lets send fill in the status extra.
        waitFor {
            PendingIntent.getBroadcast(app, 3439, Intent(app, InstallReceiver::class.java),
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)?.also { status = it } != null
        }
        status.send(app, 0, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
        // The expected toast is the app label, a space, then installation_success.
        waitFor { ShadowToast.getTextOfLatestToast() == "Notes " + app.getString(R.string.installation_success) }
    }

    @Test
    fun miuiWarningBeforeApps() {
        // Setting the MIUI version property makes home route the Apps button through MiActivity.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V14")
        val intent = openFromHome()
        assertEquals(MiActivity::class.java.name, intent.component!!.className)
        val warning = Robolectric.buildActivity(MiActivity::class.java, intent).setup().get()
        val next = warning.findViewById<Button>(R.id.btnContinue)
        // Continue starts disabled; idling the looper for six seconds lets the delayed enable run
        // before the click.
        assertFalse(next.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        next.performClick()
        assertEquals(AppsActivity::class.java.name, shadowOf(warning).nextStartedActivity.component!!.className)
        // The warning is shown once: SHOW_MIUI_WARNING is saved as false, and the next Apps tap
        // goes straight to AppsActivity.
        assertFalse(app.getSharedPreferences("SHARED_PRIVATE", 0).getBoolean("SHOW_MIUI_WARNING", true))
        assertEquals(AppsActivity::class.java.name, openFromHome().component!!.className)
    }
}
