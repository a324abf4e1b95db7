package com.us.backup.drive

import all.backup.restore.R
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
import stubs.drive.DriveStubServer
import stubs.gms.AccountPicker
import stubs.gms.ShadowGoogleAuthUtil
import stubs.gms.ShadowGoogleSignInClient

/** J4 connect and J5 disconnect from home's btnLogin, through the Play services stand-in and the Drive stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleAuthUtil::class, ShadowGoogleSignInClient::class])
class DriveSignInTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: DriveStubServer
    private val email = "ann@example.com"

    @Before
    fun setUp() {
        server = DriveStubServer()
        System.setProperty("drive.root.url", server.rootUrl())
        PreferenceManager.Companion.apply { instance = null; creator = ::PreferenceManager }
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        app.getSharedPreferences("SHARED_PRIVATE", 0).edit().putString("BackupFolder", folder.root.absolutePath).commit()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("drive.root.url")
    }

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
        val menu = Robolectric.buildActivity(MainMenu::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return menu
    }

    private fun message(): String {
        shadowOf(Looper.getMainLooper()).idle()
        return (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    private fun folderId() = app.getSharedPreferences("SHARED_PRIVATE", 0).getString("DRIVE_FOLDER_ID", "")!!

    /** btnLogin, and the account picker's answer to the sign-in intent the app started. */
    private fun connect(menu: MainMenu, answer: (android.content.Intent) -> android.content.Intent, result: Int) {
        menu.findViewById<View>(R.id.btnLogin).performClick()
        val started = shadowOf(menu).nextStartedActivityForResult
        shadowOf(menu).receiveResult(started.intent, result, answer(started.intent))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun j4_connectCreatesTheAppFolder() {
        val menu = home()
        connect(menu, { AccountPicker.answer(app, it, email) }, Activity.RESULT_OK)
        waitFor { folderId().isNotEmpty() }
        assertNotNull(server.content(folderId()))
        assertEquals(email, GoogleSignIn.getLastSignedInAccount(app)!!.email)
        assertEquals(email, menu.accountView.text.toString())
        assertEquals(menu.getString(R.string.logged_in_as_, email), message())
    }

    @Test
    fun j4_failedSignInShowsTheConnectionError() {
        val menu = home()
        connect(menu, { AccountPicker.failure(7) }, Activity.RESULT_CANCELED)
        assertEquals(menu.getString(R.string.connection_error), message())
        assertNull(GoogleSignIn.getLastSignedInAccount(app))
    }

    @Test
    fun j5_disconnect() {
        val menu = home()
        connect(menu, { AccountPicker.answer(app, it, email) }, Activity.RESULT_OK)
        waitFor { folderId().isNotEmpty() }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        menu.findViewById<View>(R.id.btnLogin).performClick()
        assertEquals(menu.getString(R.string.disconnect_drive) + "?", message())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { GoogleSignIn.getLastSignedInAccount(app) == null && menu.accountView.text.toString() == menu.getString(R.string.nav_header_main_tvAccount_text) }
        assertEquals(menu.getString(R.string.drive_disconnected), message())
    }
}
