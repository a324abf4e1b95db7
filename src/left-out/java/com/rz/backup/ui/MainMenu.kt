/*
 * Main screen of the app. It hosts the navigation drawer and fragment navigation, handles billing
 * and the purchase flags, and routes the fragments' backup and settings callbacks to activities
 * and permission requests. onCreate binds the layout by hand, wires the NavController to the
 * toolbar and drawer, and creates the BillingManager when billing is available.
 * onBillingInitialized then loads product prices, which later feed the purchase dialogs. Purchases
 * and restores set flags through getPurchaseData. updatePurchaseMenu runs on every resume and
 * after each purchase, and greys out the purchase menus once anything is bought or unlocked.
 * onResume also makes sure storage access is granted before creating the backup directory.
 */
package com.rz.backup.ui

import all.backup.restore.R
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import bb.ConfirmDialog
import c3.BillingManager
import c3.Inventory
import c3.ProductDetail
import c3.PurchaseData
import com.android.facebook.ads
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.navigation.NavigationView
import com.karumi.dexter.Dexter
import com.rz.backup.model.PurchaseDetail
import com.rz.backup.ui.apps.AppsActivity
import com.rz.backup.ui.apps.miui.MiActivity
import com.rz.backup.ui.fragments.MainFragment
import com.rz.backup.ui.fragments.SettingsFragment
import db.ViewActionListener
import ia.AppUtils
import ia.SystemProperties
import java.io.File
import oa.CalendarPermissionListener
import oa.CallLogPermissionListener
import oa.ContactsPermissionListener
import oa.DestinationListener
import oa.DrawerItemSelected
import oa.ExitListener
import oa.LoadingAdRunnable
import oa.PremiumClickListener
import oa.RateListener
import oa.SmsPermissionListener
import oa.StoragePermissionListener
import r5.ContentBinding
import e4.AppBarBinding
import g2.SplashBinding
import ga.PurchaseConfig
import sa.BaseDetailActivity
import sa.DarkThemeDialogListener
import sa.ExitDialogListener
import ta.PurchaseDialog

class MainMenu : BaseDetailActivity(), MainFragment.BackupListener,
    BillingManager.BillingListener, SettingsFragment.SettingsListener {

    companion object {
        /**
         * When true, the next onCreate shows a loading-ad dialog. onCreate resets it first, so the
         * dialog appears once per request.
         */
        @JvmField
        var showLoadingAd = false
    }

    private lateinit var navController: NavController    // controls fragment navigation
    /**
     * Null until onCreateOptionsMenu runs; every use goes through safe calls, so earlier calls do
     * nothing.
     */
    private var premiumMenuItem: MenuItem? = null
    /**
     * Stays null when billing is unavailable, which turns purchase, restore and destroy calls into
     * no-ops.
     */
    private var billingManager: BillingManager? = null
    /**
     * Null until product details load, so any price looked up from it before then is null.
     */
    private var productDetails: List<ProductDetail>? = null     // Google play products
    private lateinit var accountView: TextView
    /**
     * Built by hand in onCreate; the drawer, navigation view, toolbar and content view are all
     * reached through it afterwards.
     */
    private lateinit var binding : SplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        ads.get(this)

        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root must be a DrawerLayout, as the cast below requires.
        val view = layoutInflater.inflate(R.layout.activity_main_menu, null, false)

        // Bind the views of the layout
        val missingView = "Missing required view with ID: "
        // Each lookup throws NullPointerException naming the missing view's resource, so a layout
        // that lacks an id fails here at startup.
        val appbarView = ViewBindings.findChildViewById<View>(view, R.id.appbar)
            ?: throw NullPointerException(missingView + view.resources.getResourceName(R.id.appbar))
        val contentLayout = ViewBindings.findChildViewById<LinearLayout>(appbarView, R.id.content)
            ?: throw NullPointerException(missingView + appbarView.resources.getResourceName(R.id.content))
        val drawerMenu = ViewBindings.findChildViewById<AppCompatImageView>(appbarView, R.id.drawer_menu)
            ?: throw NullPointerException(missingView + appbarView.resources.getResourceName(R.id.drawer_menu))
        val drawerPremimum = ViewBindings.findChildViewById<AppCompatImageView>(appbarView, R.id.drawer_premimum)
            ?: throw NullPointerException(missingView + appbarView.resources.getResourceName(R.id.drawer_premimum))
        val toolbar = ViewBindings.findChildViewById<Toolbar>(appbarView, R.id.toolbar)
            ?: throw NullPointerException(missingView + appbarView.resources.getResourceName(R.id.toolbar))
        val tvTitle = ViewBindings.findChildViewById<TextView>(appbarView, R.id.tvTitle)
            ?: throw NullPointerException(missingView + appbarView.resources.getResourceName(R.id.tvTitle))
        // getContentView later returns this content layout through binding.appbar.content.root.
        val appbar = AppBarBinding(
            appbarView as CoordinatorLayout, ContentBinding(contentLayout, contentLayout),
            drawerMenu, drawerPremimum, toolbar, tvTitle
        )
        val drawerLayout = view as DrawerLayout
        val navView = ViewBindings.findChildViewById<NavigationView>(view, R.id.nav_view)
            ?: throw NullPointerException(missingView + view.resources.getResourceName(R.id.nav_view))
        binding = SplashBinding(drawerLayout, appbar, drawerLayout, navView)

        // The content view must be set before findNavController, which looks up nav_host_fragment
        // in it. setSupportActionBar must come before setupActionBarWithNavController.
        setContentView(binding.root)
        setSupportActionBar(binding.appbar.toolbar)

        // nav_home is the only top-level destination here. There the toolbar shows the drawer
        // icon; on every other destination it shows an up arrow.
        val appBarConfiguration = AppBarConfiguration.Builder(R.id.nav_home)
            .setOpenableLayout(binding.drawerLayout)
            .build()
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // Set up ActionBar
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        // Set up navigation menu
        val navigationView = binding.navView
        val navContr = navController
        NavigationUI.setupWithNavController(navigationView, navContr)

        // Set after setupWithNavController, so DrawerItemSelected replaces the listener
        // NavigationUI installed and takes over drawer item clicks.
        binding.navView.setNavigationItemSelectedListener(DrawerItemSelected(this))

        // The listener is called for every destination change, and once at once for the current
        // destination if there is one.
        navController.addOnDestinationChangedListener(DestinationListener(this))

        // Set click listener for the account view
        val view1 = binding.navView.getHeaderView(0)
        accountView = view1.findViewById(R.id.tvAccount)
        accountView.setOnClickListener {
            openLoginPage()
        }

        val imgIcon = view1.findViewById<View>(R.id.imgIcon)
        imgIcon.setOnClickListener {
            openLoginPage()
        }
        binding.appbar.drawerPremimum.startAnimation(
            AnimationUtils.loadAnimation(
                applicationContext, R.anim.blink
            )
        )

        initBaseActivity()

        if (showLoadingAd) {
            // Cleared before the dialog is built, so recreating the activity (for example on
            // rotation) does not show it again. LoadingAdRunnable then runs on the main thread
            // 5000 ms later with the dialog.
            showLoadingAd = false
            val dialog = AppUtils.showLoadingAd(this, getString(R.string.loading_ad))
            Handler(Looper.getMainLooper()).postDelayed(LoadingAdRunnable(dialog, this), 5000)
        }

        // Setup billing manager
        if (AppUtils.isBillingAvailable(this)) {
            // Created only when AppUtils reports billing available. This activity is the billing
            // listener, so onBillingInitialized, onProductPurchased and onError are called back
            // here.
            billingManager =
                BillingManager(this, "PLAY_LICENSE_KEY_PLACEHOLDER", null, this)
        }
    }

    /** Loads the details of the Google Play products once billing is ready */
    override fun onBillingInitialized() {
        // Load errors are ignored, so productDetails keeps its previous value (null at first) and
        // the purchase dialogs then show no price.
        billingManager?.loadProductDetails(PurchaseConfig.productIds, object : BillingManager.ProductDetailsListener {
            override fun onDetailsLoaded(list: List<ProductDetail>?) {
                productDetails = list
            }

            override fun onDetailsError(error: String?) {}
        })
    }

    /*** Disables the premium menu item */
    private fun disablePremiumMenuItem() {
        // Alpha 100 out of 255 dims the icon. The animated diamond action view is stopped and
        // removed, so the plain menu icon shows again.
        premiumMenuItem?.let { it.isEnabled = false }
        premiumMenuItem?.let { it.icon?.alpha = 100 }
        premiumMenuItem?.let { item ->
            item.isCheckable = true
            item.actionView?.let { it.clearAnimation(); item.actionView = null }
        }

    }

    /** Disables the purchase menus once something is purchased or unlocked */
    private fun updatePurchaseMenu() {
        // Either flag is enough. The in-app purchases drawer entry is then disabled and dimmed to
        // alpha 130, and the toolbar premium item is disabled.
        if (getPurchaseData().isPurchased() || getPurchaseData().isUnlocked()) {
            binding.navView.menu.findItem(R.id.menu_in_app_purchases).let {
                it.isEnabled = false
                it.icon.alpha = 130
            }
            disablePremiumMenuItem()
        }
    }

    /** Initiates the purchase of a product */
    fun purchaseProduct(id: String) {
        // Does nothing when billing is unavailable; the outcome comes back through
        // onProductPurchased or onError.
        this.billingManager?.purchase(this, id)
    }

    /* Displays a purchase dialog */
    private fun showPurchaseDialog(s: PurchaseDetail) {
        // Button index 0 buys the product directly; any other index opens the InAppPurchases
        // screen.
        PurchaseDialog(s) { which: Int ->
            if (which == 0) {
                purchaseProduct(s.id)
            } else {
                val intent = Intent(this@MainMenu, InAppPurchases::class.java)
                startActivity(intent)
            }
        }.show(
            this.supportFragmentManager, ""
        )
    }

    /*** Ensures that the backup directory exists */
    fun ensureBackupDirectory() {
        // An empty stored path falls back to AppUtils.backupPath. The chosen path is saved back,
        // so later calls reuse it.
        var dir = getPurchaseData().getBackupPath()
        if (dir.isEmpty()) {
            dir = AppUtils.backupPath
        }
        val file = File(dir)
        if (!file.exists()) {
            file.mkdirs()
        }
        getPurchaseData().setBackupPath(dir)
    }

    /*** Open the backup apps */
    override fun openApps() {
        // A non-empty ro.miui.ui.version.name marks a MIUI device. MiActivity is shown instead of
        // AppsActivity while SHOW_MIUI_WARNING, which defaults to true, stays true.
        if (!TextUtils.isEmpty(SystemProperties.get("ro.miui.ui.version.name"))
            && getPurchaseData().preferences.getBoolean("SHOW_MIUI_WARNING", true)
        ) {
            startActivity(Intent(this, MiActivity::class.java))
        } else {
            startActivity(Intent(this, AppsActivity::class.java))
        }
    }

    /** Update permissions based on the purchased product */
    override fun onProductPurchased(productId: String, details: PurchaseData) {
        // Each known SKU sets exactly one flag. An unknown id changes nothing, but the menus are
        // still refreshed.
        when (productId) {
            "unlock.all" -> getPurchaseData().setUnlockAll(true)

            "backup.all" -> getPurchaseData().setBackupAll(true)

            "remove_ads" -> getPurchaseData().setRemoveAds(true)

            "dark.theme" -> getPurchaseData().setDarkTheme(true)

            "auto.backup" -> getPurchaseData().setAutoBackup(true)
        }
        updatePurchaseMenu()
    }

    /** Opens the backup of all apps */
    override fun backupAll() {
        getPurchaseData()
        val intent = Intent(this, BackupAll::class.java)
        startActivity(intent)
    }

    override fun isLoggedIn(): Boolean {
        // Counts as logged in whenever GoogleSignIn holds a last signed-in account for the app.
        val account = GoogleSignIn.getLastSignedInAccount(applicationContext)
        return account != null
    }

    /** Request contacts permissions */
    override fun openContacts() {
        // Both contacts permissions are requested in one dialog flow, and
        // ContactsPermissionListener receives the combined result.
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CONTACTS
            )
            .withListener(ContactsPermissionListener(this))
            .check()
    }

    /** Open the auto backup */
    override fun openAutoBackup() {
        getPurchaseData()
        startActivity(Intent(this, AutoBackup::class.java))
    }

    override fun getLoginState(): LiveData<Boolean> {
        return loginState
    }

    /** Request CallLog permissions */
    override fun openCallLog() {
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG
            )
            .withListener(CallLogPermissionListener(this))
            .check()
    }

    /*** Display a purchase dialog for the dark theme */
    override fun showDarkThemePurchase() {
        // The price is null when the details have not loaded or no product has the dark.theme SKU,
        // and PurchaseDetail is built with that null price.
        val dp2 =
            productDetails?.firstOrNull { it.sku == "dark.theme" }?.price
        val props2 = PurchaseDetail(
            "dark.theme",
            R.drawable.ic_premium_dark_theme, R.string.dark_theme, R.string.dark_theme_description, dp2
        )
        showPurchaseDialog(props2)
    }

    override fun getAccountView(): TextView {
        return accountView
    }

  override fun getLoadingAdView(): FrameLayout? {
      // This layout has no loading-ad container, so null is returned.
      return null
  }

  override fun getContentView(): View {

        return binding.appbar.content.root
    }

    /** Request Calendar permissions */
    override fun openCalendar() {
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            )
            .withListener(CalendarPermissionListener(this))
            .check()
    }

    override fun logout() {
        // Asks before disconnecting the drive. The okay action goes to ExitDialogListener and the
        // cancel action to DarkThemeDialogListener.INSTANCE.
        val confirmDialog = ConfirmDialog(
            this, getString(R.string.alert), getString(R.string.disconnect_drive) + "?",
            true, ViewActionListener(
                getString(R.string.okay),
                R.drawable.ic_done, ExitDialogListener(this)
            ), ViewActionListener(
                getString(R.string.cancel),
                R.drawable.ic_close,
                DarkThemeDialogListener.INSTANCE
            ), -111, null
        )
        confirmDialog.show()
    }

    /** Log in to the specified Google account */
    override fun login() {
        openLoginPage()
    }

    override fun onBackPressed() {
        // Example: on a settings destination the id differs from nav_home, so navigateUp goes
        // back. Only on nav_home does the exit-or-rate dialog appear, and a null destination also
        // navigates up.
        val currentDestination = navController.currentDestination?.id
        if (currentDestination == null || currentDestination != R.id.nav_home) {
            // Go back unless the current destination is the home screen
            navController.navigateUp()
        } else {
            // Show a confirmation dialog before exiting
            val confirmDialog = ConfirmDialog(
               this,
                getString(R.string.alert),
                getString(R.string.rate_msg),
               true,
                ViewActionListener(getString(R.string.exit), R.drawable.ic_exit, ExitListener(this)),
                ViewActionListener(getString(R.string.rate), R.drawable.ic_rate, RateListener(this)),
                -111,
                null
            )
            confirmDialog.show()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        // Kept so disablePremiumMenuItem and updatePurchaseMenu can change the item later. Only
        // isPurchased is checked here, while updatePurchaseMenu also accepts isUnlocked.
        premiumMenuItem = menu.findItem(R.id.premium)
        if (getPurchaseData().isPurchased()) {
            disablePremiumMenuItem()
        } else {
            premiumMenuItem?.isEnabled = true
            premiumMenuItem?.icon?.alpha = 255
            // A rotating diamond action view replaces the icon. PremiumClickListener handles its
            // taps, because clicks on a custom action view do not reach onOptionsItemSelected.
            premiumMenuItem?.let { item ->
                val actionView = layoutInflater.inflate(R.layout.action_view, null) as ImageView
                actionView.setImageResource(R.drawable.ic_diamond)
                actionView.setOnClickListener(PremiumClickListener(this))
                item.actionView = actionView
                val animation = AnimationUtils.loadAnimation(this, R.anim.rotate)
                // A linear interpolator keeps the rotation at a constant speed, so repeated turns
                // join without easing.
                animation.setInterpolator(LinearInterpolator())
                item.isCheckable = false
                actionView.startAnimation(animation)
            }
        }
        return true
    }

    override fun onDestroy() {
        // Billing is released before the superclass teardown.
        billingManager?.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.home -> {
                // popBackStack returns false when nav_home is not on the back stack; in that case
                // nav_home is navigated to as a new entry.
                if (!navController.popBackStack(R.id.nav_home, false)) {
                    navController.navigate(R.id.nav_home, null, null)
                }
            }
            R.id.premium -> {
                // The premium item buys remove_ads directly, with no dialog.
                purchaseProduct("remove_ads")
            }
        }

        // super is called for every item, and its return value decides whether the selection
        // counts as handled.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        updatePurchaseMenu()
        // Runs on every resume, so the access check is repeated after the user comes back from the
        // settings screen. On Android 11 and later all-files access is needed; below that,
        // WRITE_EXTERNAL_STORAGE is requested through Dexter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                ensureBackupDirectory()
            } else {
                try {
                    // The package: URI opens the all-files-access screen for this app only, and
                    // request code 2296 tags the result.
                    val intent =
                        Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    val uri = Uri.parse(
                        String.format(
                            "package:%s",
                            applicationContext.packageName
                        )
                    )
                    intent.data = uri
                    startActivityForResult(intent, 2296)
                } catch (e: Exception) {
                    // If the per-app screen cannot be opened, the general all-files-access
                    // settings list opens instead, with the same request code.
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    startActivityForResult(
                        intent,
                        2296
                    )
                }
            }
        } else {
            Dexter.withContext(this)
                .withPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,

                    )
                .withListener(StoragePermissionListener(this))
                .check()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Unlike onCreate, the top-level destination here is the graph's start destination.
        // navigateUp opens the drawer there and goes up everywhere else.
        val controller = navController
        // The start destination of the graph is the top-level destination, where the drawer opens
        val appBarConfiguration = AppBarConfiguration.Builder(controller.graph)
            .setOpenableLayout(binding.drawerLayout)
            .build()
        return NavigationUI.navigateUp(controller, appBarConfiguration)
    }

    /**
     * Billing errors are ignored, and no message is shown.
     */
    override fun onError(errorCode: Int, e: Throwable?) {
        // do nothing
    }

    override fun restorePurchases() {
        // With no billing manager or inventory the list is empty and nothing changes. Flags are
        // only ever set here, never cleared, and the drawer picks them up at the next
        // updatePurchaseMenu, which onResume runs.
        val inventory: Inventory? = billingManager?.inventory
        val purchases = inventory?.purchases?.keys?.toList() ?: emptyList()
        purchases.forEach { sku ->
           when (sku) {
                "backup.all" -> getPurchaseData().setBackupAll(true)

                "unlock.all" -> getPurchaseData().setUnlockAll(true)

                "remove_ads" -> getPurchaseData().setRemoveAds(true)

                "dark.theme" -> getPurchaseData().setDarkTheme(true)

                "auto.backup" -> getPurchaseData().setAutoBackup(true)
            }

        }
    }

    /**
     * After contacts access is denied, READ_SMS is requested together with READ_CONTACTS, and the
     * result goes to SmsPermissionListener.
     */
    override fun onContactsPermissionDenied() {
        Dexter.withContext(this@MainMenu)
            .withPermissions(
                Manifest.permission.READ_SMS,
                Manifest.permission.READ_CONTACTS,

                )
            .withListener(SmsPermissionListener(this@MainMenu))
            .check()
    }
}
