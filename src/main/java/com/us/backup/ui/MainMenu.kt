/*
 * Home screen hosting a navigation drawer and a NavController whose top-level destination is
 * nav_home. It answers callbacks from MainFragment and SettingsFragment by checking permissions
 * and starting the matching screen. Each data-kind entry point either requests its runtime
 * permissions through PermissionAdUtils with a callback or, when they are granted, opens its
 * activity. onCreate must bind the views and set navController first, because back handling, menu
 * handling and onResume read them. A permission result only sets needsStorageCheck; the next
 * onResume then secures all-files access and creates and stores the backup folder.
 */
package com.us.backup.ui

import app.backup.actions.ActivityResultHandler
import app.backup.actions.BackupClickListener
import app.backup.actions.MenuDestinationListener
import app.backup.actions.MultiActionClickListener
import app.backup.actions.NavigationItemListener
import actions.StorageSettingsListener
import app.backup.actions.ViewClickListener
import activityresult.CalendarPermissionCallback
import all.backup.restore.R
import premium.PremiumHelper
import premium.RateDialogCallback
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import backup.ui.base.BaseActivity
import buttons.DialogButton
import callbacks.CallLogPermissionCallback
import callbacks.ContactPermissionCallback
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.navigation.NavigationView
import com.us.backup.ui.apps.AppsActivity
import com.us.backup.ui.apps.miui.MiActivity
import com.us.backup.ui.calendar.CalendarActivity
import com.us.backup.ui.calllogs.CallLogsActivity
import com.us.backup.ui.contacts.ContactsActivity
import com.us.backup.ui.fragments.MainFragment
import com.us.backup.ui.fragments.SettingsFragment
import com.us.backup.ui.sms.SmsActivity
import com.zipoapps.ads.PhShimmerBannerAdView
import app.prefs2.ConfigRepository
import databinding.ActivityMainMenuBinding
import databinding.AppBarBinding
import databinding.AppbarContentBinding
import dialogs.ConfirmDialog
import java.io.File
import permissions.PermissionListener
import permissions.PermissionResult
import rate.ReviewFlow
import app.util.DialogUtils
import app.dialogs.PermissionAdUtils
import utils.SystemProperties

/**
 * The two fragment listener roles arrive as the overrides below, and the PermissionListener role
 * arrives as onPermissionResult.
 */
class MainMenu : BaseActivity(), MainFragment.BackupListener, SettingsFragment.SettingsListener, PermissionListener {
    lateinit var binding: ActivityMainMenuBinding
    lateinit var navController: NavController
    lateinit var accountView: TextView
    /**
     * Set by onPermissionResult and read in onResume; nothing in this class clears it, so every
     * later resume repeats the check.
     */
    var needsStorageCheck = false

    /**
     * Shows an ad before the Google sign-in flow starts.
     */
    override fun login() {
        PermissionAdUtils.showAd()
        startSignIn()
    }

    override fun onDarkThemeUnavailable() {
    }

    override fun toggleAutoBackup() {
        startActivity(Intent(this, AutoBackup::class.java))
    }

    /**
     * Each entry point below has this shape: request the group's permissions with a callback when
     * any is missing, otherwise open the screen for that data kind.
     */
    override fun backupContacts() {
        if (!PermissionAdUtils.hasPermissions(this, contactPermissions)) {
            PermissionAdUtils.requestPermissions(this, contactPermissionRequester, ContactPermissionCallback(this))
        } else {
            startActivity(Intent(this, ContactsActivity::class.java))
        }
    }

    override fun openCalendarBackup() {
        if (!PermissionAdUtils.hasPermissions(this, calendarPermissions)) {
            PermissionAdUtils.requestPermissions(this, calendarRequester, CalendarPermissionCallback(this))
        } else {
            startActivity(Intent(this, CalendarActivity::class.java))
        }
    }

    override fun backupSms() {
        if (!PermissionAdUtils.hasPermissions(this, smsPermissions)) {
            // SMS requests report to ActivityResultHandler rather than to a dedicated permission
            // callback class.
            PermissionAdUtils.requestPermissions(this, smsPermissionRequester, ActivityResultHandler(this))
        } else {
            startActivity(Intent(this, SmsActivity::class.java))
        }
    }

    override fun backupCallLog() {
        if (!PermissionAdUtils.hasPermissions(this, callLogPermissions)) {
            PermissionAdUtils.requestPermissions(this, callLogRequester, CallLogPermissionCallback(this))
        } else {
            startActivity(Intent(this, CallLogsActivity::class.java))
        }
    }

    override fun openAppsBackup() {
        // A non-empty value of this system property, together with SHOW_MIUI_WARNING (read as true
        // when unset), sends the user to MiActivity; any other case opens AppsActivity directly.
        val miui: String = SystemProperties.get("ro.miui.ui.version.name")
        val preferences = preferenceManager.sharedPreferences
        if (!TextUtils.isEmpty(miui) && preferences.getBoolean("SHOW_MIUI_WARNING", true)) {
            startActivity(Intent(this, MiActivity::class.java))
        } else {
            startActivity(Intent(this, AppsActivity::class.java))
        }
    }

    /**
     * The disconnect work happens in NavigationItemListener, which the OK button receives; Cancel
     * only dismisses the dialog.
     */
    override fun logout() {
        val title = getString(R.string.alert)
        val message = getString(R.string.disconnect_drive) + "?"
        val positiveButton = DialogButton(
            getString(R.string.okay),
            R.drawable.ic_done,
            NavigationItemListener(this)
        )
        val negativeButton = DialogButton(getString(R.string.cancel), R.drawable.ic_close, { it.dismiss() })
        ConfirmDialog(this, title, message, true, positiveButton, negativeButton).show()
    }

    /**
     * On nav_home the press leads to a rating prompt or an exit confirmation; on any other
     * destination it only navigates up.
     */
    override fun onBackPressed() {
        if (navController.currentDestination?.id == R.id.nav_home) {
            val tracker = PremiumHelper.getInstance()

            // Stays false while rate-us is disabled. Otherwise mode NONE gives false, ALL gives
            // true, and VALIDATE_INTENT gives true only when the stored rate_intent equals
            // "positive"; an empty or missing rate_intent gives false.
            var showRate = false

            if (tracker.reviewFlow.config.getFlag(ConfigRepository.RATE_US_ENABLED)) {
                when (tracker.reviewFlow.config.get(ConfigRepository.RATE_DIALOG_MODE_KEY)) {
                    ReviewFlow.Mode.NONE -> {
                        showRate = false
                    }
                    ReviewFlow.Mode.VALIDATE_INTENT -> {
                        showRate = tracker.reviewFlow.preferences.getString("rate_intent", "") == "positive"
                    }
                    ReviewFlow.Mode.ALL -> {
                        showRate = true
                    }
                }
            }
            // When the review is shown, exit stays false and the activity is not closed here; only
            // a true from confirmExit lets super finish it.
            var exit = false
            if (showRate)
                tracker.reviewFlow.showReview(this, RateDialogCallback(this, tracker))
            else
                exit = tracker.exitHelper.confirmExit(this)

            if (exit) super.onBackPressed()
        } else {
            navController.navigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_main_menu, null, false)
        // Bind the views by hand; the first required view that is missing is reported
        var missingId = R.id.appbar
        // The appbar include is bound in its own block, which tracks its own missing id; a missing
        // appbar or nav_view falls through to the throw at the end.
        val appbarView = ViewBindings.findChildViewById<View>(view, R.id.appbar)
        if (appbarView != null) {
            var appbarMissingId = R.id.content
            val appbar = run appbar@{
                val contentView = ViewBindings.findChildViewById<View>(appbarView, R.id.content)
                    ?: return@appbar null
                // A missing banner throws at once instead of going through appbarMissingId.
                if (ViewBindings.findChildViewById<PhShimmerBannerAdView>(contentView, R.id.banner) == null) {
                    val resourceName = contentView.resources.getResourceName(R.id.banner)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val main = contentView as ConstraintLayout
                val content = AppbarContentBinding(main, main)
                appbarMissingId = R.id.drawer_menu
                // drawer_menu is only checked for presence and is not kept in the binding.
                ViewBindings.findChildViewById<AppCompatImageView>(appbarView, R.id.drawer_menu) ?: return@appbar null
                appbarMissingId = R.id.drawer_premimum
                val drawerPremium = ViewBindings.findChildViewById<LottieAnimationView>(appbarView, R.id.drawer_premimum)
                    ?: return@appbar null
                appbarMissingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(appbarView, R.id.toolbar) ?: return@appbar null
                appbarMissingId = R.id.tvTitle
                val tvTitle = ViewBindings.findChildViewById<TextView>(appbarView, R.id.tvTitle) ?: return@appbar null
                AppBarBinding(appbarView as CoordinatorLayout, content, drawerPremium, toolbar, tvTitle)
            } ?: throw NullPointerException(
                "Missing required view with ID: " + appbarView.resources.getResourceName(appbarMissingId)
            )
            val drawerLayout = view as DrawerLayout
            val navView = ViewBindings.findChildViewById<NavigationView>(view, R.id.nav_view)
            if (navView != null) {
                binding = ActivityMainMenuBinding(drawerLayout, appbar, drawerLayout, navView)
                setContentView(binding.root)
                setSupportActionBar(binding.appbar.toolbar)
                // Only nav_home is top-level, so the toolbar shows the drawer icon there and an up
                // arrow on every other destination.
                val appBarConfiguration = AppBarConfiguration.Builder(R.id.nav_home).setDrawerLayout(binding.drawerLayout).build()
                navController = findNavController(R.id.nav_host_fragment)
                setupActionBarWithNavController(navController, appBarConfiguration)
                binding.navView.setupWithNavController(navController)
                // Set after setupWithNavController, this replaces the selection listener
                // NavigationUI installed, so drawer item taps go to NavigationItemListener.
                binding.navView.setNavigationItemSelectedListener(NavigationItemListener(this))
                navController.addOnDestinationChangedListener(MenuDestinationListener(this))

                // The !! calls throw at start-up if the header or its two views are absent.
                val navigationHeaderView = binding.navView.getHeaderView(0)!!
                accountView = navigationHeaderView.findViewById<TextView>(R.id.tvAccount)!!
                accountView.setOnClickListener(BackupClickListener(this, 1))
                val imageView = navigationHeaderView.findViewById<View>(R.id.imgIcon)!!
                imageView.setOnClickListener(ViewClickListener(this, 1))
                binding.appbar.drawerPremium.setOnClickListener(MultiActionClickListener(this, 1))
                // The success path returns here; every path past this point throws for a missing
                // view.
                return
            }
            missingId = R.id.nav_view
        }
        // missingId is still appbar when the include is absent, or nav_view when the drawer view
        // is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getBackupStatus(): MutableLiveData<Boolean>
        = signInState

    /**
     * With the drawer layout passed in, navigateUp opens the drawer on nav_home and goes up on
     * other destinations.
     */
    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(navController, binding.drawerLayout)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Pops back to nav_home when it is on the back stack; otherwise navigates to it. On
            // nav_home itself, super handles the drawer icon.
            item.itemId == android.R.id.home && navController.currentDestination?.id != R.id.nav_home -> {
                if (!navController.popBackStack(R.id.nav_home, false)) {
                    navController.navigate(R.id.nav_home)
                }
                return true
            }

            // The premium item shows its message and then still falls through to super, whose
            // result is returned.
            item.itemId == R.id.premium -> {
                PermissionAdUtils.showMessage(this, "toolbar-remove-ads")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override val snackParentView: View get() {
        return binding.appbar.content.main
    }

    /**
     * Reads the lateinit accountView, so it throws if used before onCreate has bound the drawer
     * header.
     */
    override val accountNameView: TextView get() {
        return accountView
    }

    override fun isLoggedIn(): Boolean
        = GoogleSignIn.getLastSignedInAccount(applicationContext) != null

    override fun openSettings() {
        startActivity(Intent(this, RestoreActivity::class.java))
    }

    override fun backupAll() {
        startActivity(Intent(this, BackupAll::class.java))
    }

    /**
     * From Android 11 (API 30) all-files access must be granted before the folder is made; without
     * it, a dialog whose action is handled by StorageSettingsListener is shown. Older versions go
     * straight to ensureBackupFolder.
     */
    override fun onResume() {
        super.onResume()
        if (needsStorageCheck) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    ensureBackupFolder()
                } else {
                    DialogUtils.showStoragePermissionDialog(this, getString(R.string.permission_required), getString(R.string.storage_permission_message), false, StorageSettingsListener(this))
                }
            } else {
                ensureBackupFolder()
            }
        }

        // When an ad is ready, the premium animation and the in-app purchases item are hidden and
        // the feedback item takes the feature title; otherwise both show and the item reads
        // customer support. A null from findItem lands in the catch, skipping the remaining steps.
        try {
            val adReady = PermissionAdUtils.isAdReady()
            val drawerVisibility = if (adReady) View.GONE else View.VISIBLE
            binding.appbar.drawerPremium.visibility = drawerVisibility
            binding.navView.menu.findItem(R.id.menu_in_app_purchases).isVisible = drawerVisibility == View.VISIBLE
            binding.navView.menu.findItem(R.id.menu_feedback).title = getString(if (PermissionAdUtils.isAdReady()) R.string.ph_feature_4 else R.string.customer_support)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any result, granted or not, schedules the storage check for the next onResume.
     */
    override fun onPermissionResult(result: PermissionResult) {
        needsStorageCheck = true
    }

    /**
     * An empty stored path falls back to DialogUtils.defaultPath, and the path is written back so
     * later reads see that default. commit writes PERMISSIONS_GRANTED synchronously before
     * returning.
     */
    fun ensureBackupFolder() {
        val preferences = preferenceManager
        var path = preferences.backupPath
        if (path.isEmpty()) path = DialogUtils.defaultPath()
        val folder = File(path)
        if (!folder.exists()) folder.mkdirs()
        preferences.backupPath = path
        preferences.sharedPreferences.edit().putBoolean("PERMISSIONS_GRANTED", true).commit()
    }

    companion object {
        /** Request tag of this screen; read by its listeners. */
        @JvmField
        var menuTag = 0

        /** Default value the drawer's click listeners read with this screen. */
        @JvmField
        val defaultValue = 0

        /** False once a purchase made on the splash screen turns ads off for the session. */
        @JvmField
        var showAds = true
    }
}
