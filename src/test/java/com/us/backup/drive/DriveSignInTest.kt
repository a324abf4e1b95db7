/*
 * Drives the app's Drive features through real activities and fragments under Robolectric. It
 * covers sign-in from the home login button or a screen's Connect button, disconnecting, uploading
 * and downloading an app archive on the Apps screen, and deleting Drive backups. setUp resets the
 * app's singletons and the ViewModel factory so each test works with its own Application, and
 * points Drive at a local DriveStubServer. connect answers the sign-in activity the app starts for
 * a result. waitFor then polls, idling the main Looper, until background Drive work shows its
 * effect, such as the DRIVE_FOLDER_ID preference being written.
 */
package com.us.backup.drive

import all.backup.restore.R
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.util.PreferenceManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.us.backup.ui.MainMenu
import com.us.backup.ui.RestoreActivity
import app.backup.ui.FileListFragment
import utils.TabConfig
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.CheckBox
import app.archive.BackupAppsFragment
import app.archive.DriveAppsFragment
import app.contacts.DriveFragment
import com.us.backup.ui.contacts.ContactsActivity
import app.backup.PackageScanner
import app.backup.jobs.AppsRepository
import app.backup.jobs.GoogleDriveRepo
import com.us.backup.model.BackupActionType
import com.us.backup.services.FileDownloader
import com.us.backup.services.FileUploader
import com.us.backup.ui.apps.AppsActivity
import java.io.File
import java.util.zip.ZipFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import stubs.drive.DriveStubServer
import stubs.gms.AccountPicker
import stubs.gms.ShadowGoogleAuthUtil
import stubs.gms.ShadowGoogleSignInClient

/**
 * Connect and disconnect from home's btnLogin, an app zip up to Drive and back from the Apps screen, and
 * the Drive tabs (Connect, sign-in listing, row Delete), through the Play services stand-in and the Drive stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleAuthUtil::class, ShadowGoogleSignInClient::class])
class DriveSignInTest {
    /**
     * Used as the BackupFolder preference, so downloaded archives land in a directory discarded
     * after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: DriveStubServer
    /**
     * The account used by every sign-in; it is compared with the last signed-in account and with
     * the home screen's account view.
     */
    private val email = "ann@example.com"

    @Before
    fun setUp() {
        server = DriveStubServer()
        System.setProperty("drive.root.url", server.rootUrl())
        // Clearing instance and reassigning creator makes the next get() build each holder's
        // object with this test's Application, not one from an earlier test.
        PreferenceManager.Companion.apply { instance = null; creator = ::PreferenceManager }
        GoogleDriveRepo.Companion.apply { instance = null; creator = ::GoogleDriveRepo }
        // AppsRepository's static instance field is reached by reflection and set to null for the
        // same reason.
        AppsRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        PackageScanner.FACTORY.apply { instance = null; creator = ::PackageScanner }
        AccountPicker.forget(app)
        // The AndroidViewModelFactory caches a static instance tied to the Application it was made
        // with; clearing it makes ViewModels here receive the current Application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        app.getSharedPreferences("SHARED_PRIVATE", 0).edit().putString("BackupFolder", folder.root.absolutePath).commit()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("drive.root.url")
    }

    /**
     * Checks the condition, idling the main Looper and sleeping 20 ms between tries, for up to 20
     * seconds. After the deadline it idles once more and asserts, so a timeout fails the test
     * instead of hanging it.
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

    private fun home(): MainMenu {
        // setup() runs the activity through create, start and resume; the idle then runs anything
        // those steps posted.
        val menu = Robolectric.buildActivity(MainMenu::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return menu
    }

    /**
     * Idles first so a dialog shown by posted work exists, then reads the message of the most
     * recent dialog, which must be an AlertDialog.
     */
    private fun message(): String {
        shadowOf(Looper.getMainLooper()).idle()
        return (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    /**
     * Empty until the app has created its Drive folder, so a non-empty value marks the end of the
     * connect flow.
     */
    private fun folderId() = app.getSharedPreferences("SHARED_PRIVATE", 0).getString("DRIVE_FOLDER_ID", "")!!

    /** btnLogin (or a screen's Connect), and the account picker's answer to the sign-in intent the app started. */
    private fun connect(menu: Activity, answer: (android.content.Intent) -> android.content.Intent, result: Int,
                        button: View = menu.findViewById(R.id.btnLogin)) {
        // The click makes the activity start sign-in for a result. The started intent is taken
        // from the shadow, and answer builds the returned data from it. receiveResult hands back
        // the given code and data, and the idle delivers them to the activity.
        button.performClick()
        val started = shadowOf(menu).nextStartedActivityForResult
        shadowOf(menu).receiveResult(started.intent, result, answer(started.intent))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun connectCreatesTheAppFolder() {
        val menu = home()
        connect(menu, { AccountPicker.answer(app, it, email) }, Activity.RESULT_OK)
        // The folder is created off the main thread, so the test polls for the stored id.
        waitFor { folderId().isNotEmpty() }
        // The server holds an entry under the stored id, so the folder really exists there.
        assertNotNull(server.content(folderId()))
        assertEquals(email, GoogleSignIn.getLastSignedInAccount(app)!!.email)
        assertEquals(email, menu.accountView.text.toString())
        assertEquals(menu.getString(R.string.logged_in_as_, email), message())
    }

    @Test
    fun failedSignInShowsTheConnectionError() {
        val menu = home()
        // The failure code is passed as it stands with RESULT_CANCELED; the app must show its
        // connection error and keep no signed-in account.
        connect(menu, { AccountPicker.failure(7) }, Activity.RESULT_CANCELED)
        assertEquals(menu.getString(R.string.connection_error), message())
        assertNull(GoogleSignIn.getLastSignedInAccount(app))
    }

    @Test
    fun disconnect() {
        val menu = home()
        connect(menu, { AccountPicker.answer(app, it, email) }, Activity.RESULT_OK)
        waitFor { folderId().isNotEmpty() }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The logged-in dialog was closed first, so the latest dialog is now the one this second
        // click opens: a disconnect question, since an account is signed in.
        menu.findViewById<View>(R.id.btnLogin).performClick()
        assertEquals(menu.getString(R.string.disconnect_drive) + "?", message())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Sign-out finishes asynchronously, so the test waits both for the account to be gone and
        // for the header text to return to its default string.
        waitFor { GoogleSignIn.getLastSignedInAccount(app) == null && menu.accountView.text.toString() == menu.getString(R.string.nav_header_main_tvAccount_text) }
        assertEquals(menu.getString(R.string.drive_disconnected), message())
    }

    @Test
    fun appZipUpToDriveAndBack() {
        // A 100-byte file holding the bytes 0 to 99; the downloaded archive must contain an entry
        // with exactly these bytes.
        val apk = folder.newFile("notes.apk").apply { writeBytes(ByteArray(100) { it.toByte() }) }
        val info = ApplicationInfo().apply { packageName = "org.sample.notes"; sourceDir = apk.path; publicSourceDir = apk.path; nonLocalizedLabel = "Notes" }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "org.sample.notes"; applicationInfo = info; versionName = "1.2" })
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("org.sample.notes", "org.sample.notes.Main"))
        // The package gets a launcher activity as well as being installed; the Backup tab is then
        // expected to list it by its label, Notes.
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("org.sample.notes", "org.sample.notes.Main"),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val menu = home()
        connect(menu, { AccountPicker.answer(app, it, email) }, Activity.RESULT_OK)
        waitFor { folderId().isNotEmpty() }

        // Backup tab, Drive chip only: the selected app goes to FileUploader, which zips and uploads it with progress.
        val apps = appsScreen(menu)
        val backup = apps.supportFragmentManager.fragments.filterIsInstance<BackupAppsFragment>().single()
        waitFor { backup.adapter?.filteredApps.orEmpty().any { it.name == "Notes" } }
        // Clicking the storage chip leaves Drive as the backup target, as the assertion after it
        // checks.
        backup.requireView().findViewById<View>(R.id.chipStorage).performClick()
        assertEquals(BackupActionType.DRIVE, backup.getBackupActionType())
        // Under Robolectric the RecyclerView binds no rows until measured and laid out, so it is
        // given a fixed size before a view holder is looked up.
        val rc = backup.binder.rc.apply { measure(1000, 2000); layout(0, 0, 1000, 2000) }
        val row = backup.adapter!!.filteredApps.indexOfFirst { it.name == "Notes" }
        rc.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<CheckBox>(R.id.checkBox).performClick()
        backup.binder.btnBackupSelected.performClick()
        // The backup button only starts a service; the test takes the started intent and runs
        // FileUploader itself.
        val upload = shadowOf(app).nextStartedService
        assertEquals(FileUploader::class.java.name, upload.component!!.className)
        // startCommand passes flags 0 and start id 1 to onStartCommand, and get() returns the
        // created service.
        val uploader = Robolectric.buildService(FileUploader::class.java, upload).create().startCommand(0, 1).get()
        // A zip this small goes up in one step, so no progress update reaches the notification before the success.
        waitFor { shadowOf(uploader).isStoppedBySelf }

        // Drive tab of the screen opened again: the zip is listed; its download goes through FileDownloader.
        val drive = appsScreen(menu).supportFragmentManager.fragments.filterIsInstance<DriveAppsFragment>().single()
        // The screen is opened again so its Drive tab lists the folder anew; the only entry must
        // be Notes.
        waitFor { drive.adapter?.filteredApps.orEmpty().map { it.name } == listOf("Notes") }
        drive.binder.rc.apply { measure(1000, 2000); layout(0, 0, 1000, 2000) }
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.checkBox).performClick()
        drive.binder.btnDownload.performClick()
        val download = shadowOf(app).nextStartedService
        assertEquals(FileDownloader::class.java.name, download.component!!.className)
        val downloader = Robolectric.buildService(FileDownloader::class.java, download).create().startCommand(0, 1).get()
        // The downloader must have gone into the foreground with its own notification id.
        assertEquals(FileDownloader.notificationId, shadowOf(downloader).lastForegroundNotificationId)
        // The expected local name joins label, package name and versionName with semicolons and
        // ends in .apks.
        val local = File(folder.root, "Notes;org.sample.notes;1.2.apks")
        waitFor { shadowOf(downloader).isStoppedBySelf && local.exists() }
        ZipFile(local).use { z -> assertTrue(z.entries().toList().any { z.getInputStream(it).readBytes().contentEquals(apk.readBytes()) }) }

        // A download that fails ends the batch, so the service does not stay in the foreground.
        server.stop()
        // The earlier download intent is reused; with the server gone, the download must fail and
        // the service must still stop itself.
        val failing = Robolectric.buildService(FileDownloader::class.java, download).create().startCommand(0, 1).get()
        waitFor { shadowOf(failing).isStoppedBySelf }
    }

    @Test
    fun restoreHubDeletesADriveBackup() {
        val menu = home()
        connect(menu, { AccountPicker.answer(app, it, email) }, Activity.RESULT_OK)
        waitFor { folderId().isNotEmpty() }
        // The backup file is uploaded straight through the repo rather than through the UI, so
        // only the delete path is exercised on screen.
        val upload = GoogleDriveRepo.get(app).uploadFile("a.callevent", "{\"listCalEvents\":[]}", folderId())!!
        waitFor { upload.isComplete }
        menu.findViewById<View>(R.id.imgGear).performClick()
        // The gear click starts RestoreActivity, which is built from the intent the home screen
        // started.
        val hub = Robolectric.buildActivity(RestoreActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        // The tab is chosen by TabConfig.CALENDAR's ordinal, so the tab order must follow the enum
        // order.
        hub.binding.mainTabs.getTabAt(TabConfig.CALENDAR.ordinal)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val drive = hub.supportFragmentManager.fragments.filterIsInstance<FileListFragment>().single()
        // The calendar Drive list must show exactly the one uploaded file before its row is
        // touched.
        waitFor { drive.adapter?.itemCount == 1 }
        drive.getBinding().rc.apply { measure(1000, 2000); layout(0, 0, 1000, 2000) }
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imgDelete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the confirm button is pressed, the file must disappear from the server; then the
        // deleted-from-Drive message is expected.
        waitFor { server.content(upload.result.id) == null }
        assertEquals(hub.getString(R.string.deleted_file_from_drive), message())
    }

    /** Signs in from home and puts a file the test makes in the app's Drive folder; returns its id. */
    private fun driveFile(menu: MainMenu, name: String, content: String): String {
        connect(menu, { AccountPicker.answer(app, it, email) }, Activity.RESULT_OK)
        waitFor { folderId().isNotEmpty() }
        val upload = GoogleDriveRepo.get(app).uploadFile(name, content, folderId())!!
        waitFor { upload.isComplete }
        // result is read only after the wait has seen the task complete.
        return upload.result.id
    }

    @Test
    fun i20_appsDriveTabConnectSignsIn() {
        val menu = home()
        driveFile(menu, "Notes;org.sample.notes;1.2.apks", "zip")
        // The file is already on Drive; after AccountPicker.forget, the Apps screen's own Connect
        // button is what the listing depends on.
        AccountPicker.forget(app)
        val apps = appsScreen(menu)
        val drive = apps.supportFragmentManager.fragments.filterIsInstance<DriveAppsFragment>().single()
        // Passing the Drive tab's btnConnect makes connect click it instead of the home screen's
        // login button.
        connect(apps, { AccountPicker.answer(app, it, email) }, Activity.RESULT_OK, drive.binder.btnConnect)
        waitFor { drive.adapter?.filteredApps.orEmpty().map { it.name } == listOf("Notes") }
        assertEquals(email, GoogleSignIn.getLastSignedInAccount(app)!!.email)
    }

    @Test
    fun i20_contactsDriveTabListsAfterSignIn() {
        // The contacts screen is opened with both contacts permissions already granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val menu = home()
        driveFile(menu, "a.contacts", "[]")
        AccountPicker.forget(app)
        menu.findViewById<View>(R.id.btnContacts).performClick()
        val contacts = Robolectric.buildActivity(ContactsActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        val drive = contacts.supportFragmentManager.fragments.filterIsInstance<DriveFragment>().single()
        // The connect panel is visible before sign-in and must be hidden once the listing shows
        // the file.
        assertEquals(View.VISIBLE, drive.binder.llConnect.visibility)
        connect(contacts, { AccountPicker.answer(app, it, email) }, Activity.RESULT_OK, drive.binder.btnConnect)
        // This list is read from the adapter's currentList and compared by file name.
        waitFor { drive.adapter?.currentList.orEmpty().map { it.fileName } == listOf("a.contacts") }
        assertEquals(View.GONE, drive.binder.llConnect.visibility)
    }

    @Test
    fun i20_appsDriveRowDeleteAsksFirst() {
        val menu = home()
        val id = driveFile(menu, "Notes;org.sample.notes;1.2.apks", "zip")
        val drive = appsScreen(menu).supportFragmentManager.fragments.filterIsInstance<DriveAppsFragment>().single()
        waitFor { drive.adapter?.filteredApps.orEmpty().size == 1 }
        // Opens the first row's action popup and fires its delete item through the shadow's
        // listener. It then checks the confirmation question and presses the given dialog button.
        fun delete(button: Int) {
            drive.binder.rc.apply { measure(1000, 2000); layout(0, 0, 1000, 2000) }
                .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imgAction).performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.context_delete))
            assertEquals(drive.getString(R.string.delet_backup) + "?", message())
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Cancelling keeps the file on the server; confirming must remove it there and empty the
        // list.
        delete(DialogInterface.BUTTON_NEGATIVE)
        assertNotNull(server.content(id))
        delete(DialogInterface.BUTTON_POSITIVE)
        waitFor { server.content(id) == null && drive.adapter?.filteredApps.orEmpty().isEmpty() }
    }

    /**
     * Clicks the Apps button and builds the activity that click started; each call yields a new
     * AppsActivity instance.
     */
    private fun appsScreen(menu: MainMenu): AppsActivity {
        menu.findViewById<View>(R.id.btnApps).performClick()
        return Robolectric.buildActivity(AppsActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
    }
}
