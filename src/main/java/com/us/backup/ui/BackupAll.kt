/*
 * Screen for backing up several kinds of data at once. It gathers the chosen kinds and the backup
 * target, then hands the work to click listeners that receive this activity. onCreate binds the
 * views and wires the listeners. It also preselects apps and every kind whose runtime permissions
 * are granted, and it checks the Drive chip when a Google account is signed in; onResume repeats
 * those last steps. selectedTypes and the chip group's checked ids are the shared state the
 * listeners can read, the target through resolveActionType or getActionType.
 */
package com.us.backup.ui

import actions.AppsCardClickListener
import actions.CalendarCardClickListener
import actions.CallLogsCardClickListener
import actions.ContactsCardClickListener
import actions.SmsCardClickListener
import app.backup.actions.StartBackupClickListener
import all.backup.restore.R
import android.graphics.Paint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import backup.ui.base.BaseActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupType
import com.zipoapps.ads.PhShimmerBannerAdView
import databinding.ActivityBackupAllBinding
import app.util.DialogUtils
import app.dialogs.PermissionAdUtils

class BackupAll : BaseActivity() {

    /**
     * Assigned in onCreate before any other member reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBackupAllBinding
    /**
     * Overridden as null because this screen has no view for the account name.
     */
    override val accountNameView: TextView? = null
    /**
     * Public field the listeners can reach; addBackupType keeps each kind in it at most once.
     */
    @JvmField val selectedTypes = ArrayList<BackupType>()

    /**
     * Maps the checked chips to a target: storage plus Drive gives DUAL, storage alone gives
     * LOCAL, and anything without storage gives DRIVE, even when no chip is checked. Example:
     * checked ids {chipStorage} give LOCAL, and {} gives DRIVE.
     */
    fun resolveActionType(): BackupActionType {
        return if (binding.chipGroupTarget.checkedChipIds.contains(R.id.chipStorage)) {
            if (binding.chipGroupTarget.checkedChipIds.contains(R.id.chipDrive)) {
                BackupActionType.DUAL
            } else {
                BackupActionType.LOCAL
            }
        } else {
            BackupActionType.DRIVE
        }
    }

    /**
     * True when Google Sign-In reports a last signed-in account; this presets the Drive chip and
     * decides whether a tap on it may stay checked.
     */
    fun isSignedIn(): Boolean {
        return GoogleSignIn.getLastSignedInAccount(applicationContext) != null
    }

    /**
     * Reads binding, so it is only valid after onCreate has bound the views.
     */
    override val snackParentView: View get() {
        return binding.contentLayout
    }

    /**
     * Queues an interstitial for the next screen and finishes without calling super, so back
     * always closes this screen.
     */
    override fun onBackPressed() {
        PermissionAdUtils.showInterstitialAdOnNextActivity(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_backup_all, null, false)
        // Bind the views by hand; the first required view that is missing is reported
        var missingId = R.id.adView
        // missingId is moved forward before each lookup, so when the block returns null it still
        // names the view that failed, and the elvis after the block turns it into the thrown
        // message.
        binding = run bind@{
            // The ad view is only checked for presence and is not passed to the binding.
            ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, R.id.adView) ?: return@bind null
            missingId = R.id.btnBackupAll
            val btnBackupAll = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnBackupAll)
                ?: return@bind null
            missingId = R.id.cardApps
            val cardApps = ViewBindings.findChildViewById<CardView>(view, R.id.cardApps) ?: return@bind null
            missingId = R.id.cardCalendar
            val cardCalendar = ViewBindings.findChildViewById<CardView>(view, R.id.cardCalendar) ?: return@bind null
            missingId = R.id.cardCallLogs
            val cardCallLogs = ViewBindings.findChildViewById<CardView>(view, R.id.cardCallLogs) ?: return@bind null
            missingId = R.id.cardContacts
            val cardContacts = ViewBindings.findChildViewById<CardView>(view, R.id.cardContacts) ?: return@bind null
            missingId = R.id.cardPath
            val cardPath = ViewBindings.findChildViewById<LinearLayout>(view, R.id.cardPath) ?: return@bind null
            missingId = R.id.cardSms
            val cardSms = ViewBindings.findChildViewById<CardView>(view, R.id.cardSms) ?: return@bind null
            missingId = R.id.chipDrive
            val chipDrive = ViewBindings.findChildViewById<Chip>(view, R.id.chipDrive) ?: return@bind null
            missingId = R.id.chipGroupTarget
            val chipGroupTarget = ViewBindings.findChildViewById<ChipGroup>(view, R.id.chipGroupTarget)
                ?: return@bind null
            missingId = R.id.chipStorage
            // chipStorage is likewise only checked here; resolveActionType sees it through the
            // chip group's checked ids.
            ViewBindings.findChildViewById<Chip>(view, R.id.chipStorage) ?: return@bind null
            val root = view as LinearLayout
            missingId = R.id.storageHeader
            val storageHeader = ViewBindings.findChildViewById<TextView>(view, R.id.storageHeader) ?: return@bind null
            missingId = R.id.switchApps
            val switchApps = ViewBindings.findChildViewById<CheckBox>(view, R.id.switchApps) ?: return@bind null
            missingId = R.id.switchCalendar
            val switchCalendar = ViewBindings.findChildViewById<CheckBox>(view, R.id.switchCalendar)
                ?: return@bind null
            missingId = R.id.switchCallLogs
            val switchCallLogs = ViewBindings.findChildViewById<CheckBox>(view, R.id.switchCallLogs)
                ?: return@bind null
            missingId = R.id.switchContacts
            val switchContacts = ViewBindings.findChildViewById<CheckBox>(view, R.id.switchContacts)
                ?: return@bind null
            missingId = R.id.switchSms
            val switchSms = ViewBindings.findChildViewById<CheckBox>(view, R.id.switchSms) ?: return@bind null
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: return@bind null
            missingId = R.id.tvPath
            val tvPath = ViewBindings.findChildViewById<TextView>(view, R.id.tvPath) ?: return@bind null
            // The root LinearLayout fills two constructor slots, the first and the eleventh.
            ActivityBackupAllBinding(
                root, btnBackupAll, cardApps, cardCalendar, cardCallLogs, cardContacts, cardPath, cardSms,
                chipDrive, chipGroupTarget, root, storageHeader, switchApps, switchCalendar, switchCallLogs,
                switchContacts, switchSms, toolbar, tvPath
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // Runs after the chip has toggled. If no account is signed in and the tap just checked it,
        // the check is undone and sign-in starts, so the chip stays off until an account exists
        // and a later onResume ticks it.
        binding.chipDrive.setOnClickListener { if (!isSignedIn() && binding.chipDrive.isChecked) { binding.chipDrive.isChecked = false; startSignIn() } }

        // Every listener on this screen gets this activity and the value 0.
        binding.btnBackupAll.setOnClickListener(StartBackupClickListener(this, 0))

        binding.cardApps.setOnClickListener(AppsCardClickListener(this, 0))
        binding.cardCalendar.setOnClickListener(CalendarCardClickListener(this, 0))
        binding.cardCallLogs.setOnClickListener(CallLogsCardClickListener(this, 0))
        binding.cardContacts.setOnClickListener(ContactsCardClickListener(this, 0))
        binding.cardSms.setOnClickListener(SmsCardClickListener(this, 0))
        // Setting isChecked in code does not fire the click listener above, so no sign-in flow
        // starts here.
        if (isSignedIn()) {
            binding.chipDrive.isChecked = true
        }

        // Always include apps
        binding.switchApps.isChecked = true
        // Apps are ticked and selected unconditionally, before the permission-based kinds are
        // added.
        addBackupType(BackupType.APPS)

        // Restore state based on granted permissions (Contacts/SMS/Call logs/Calendar)
        syncSwitchesWithPermissions()

        // Adds the underline flag on top of the header's existing paint flags instead of replacing
        // them.
        binding.storageHeader.paintFlags = binding.storageHeader.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The picker callback stores the new path first, then shows it formatted, so the label and
        // the setting stay in step.
        binding.cardPath.setOnClickListener { DialogUtils.show(this) { path -> preferenceManager.setBackupPath(path); binding.tvPath.text = DialogUtils.formatPath(path, this) } }
        binding.tvPath.text = DialogUtils.formatPath(preferenceManager.backupPath, this)

        PermissionAdUtils.showInterstitialAd(this)
    }

    /**
     * Appends only when absent, so onCreate and every later onResume can add the same kinds again
     * without creating duplicates.
     */
    fun addBackupType(type: BackupType) {
        if (!selectedTypes.contains(type)) {
            selectedTypes.add(type)
        }
    }

    /**
     * The toolbar's up arrow just finishes the screen; unlike back, it queues no interstitial.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both steps only turn things on: signing out or revoking a permission leaves the chip, the
     * switches and selectedTypes as they were.
     */
    override fun onResume() {
        super.onResume()
        if (isSignedIn()) {
            binding.chipDrive.isChecked = true
        }
        // Refresh switches on resume to reflect current permission state
        syncSwitchesWithPermissions()
    }

    /**
     * Tests the four permission groups independently. Each granted group ticks its switch and adds
     * its kind, and a group without a grant changes nothing. Example: with contacts and SMS
     * granted, CONTACTS and SMS join APPS.
     */
    fun syncSwitchesWithPermissions() {
        if (PermissionAdUtils.hasPermissions(this, contactPermissions)) {
            binding.switchContacts.isChecked = true
            addBackupType(BackupType.CONTACTS)
        }
        if (PermissionAdUtils.hasPermissions(this, smsPermissions)) {
            binding.switchSms.isChecked = true
            addBackupType(BackupType.SMS)
        }
        if (PermissionAdUtils.hasPermissions(this, callLogPermissions)) {
            binding.switchCallLogs.isChecked = true
            addBackupType(BackupType.CALL_LOGS)
        }
        if (PermissionAdUtils.hasPermissions(this, calendarPermissions)) {
            binding.switchCalendar.isChecked = true
            addBackupType(BackupType.CALENDARS)
        }
    }

    // cross
    /** Where the backup goes, for StartBackupClickListener. */
    fun getActionType(): BackupActionType = resolveActionType()

    /** The settings holding whether the backup consent was already given, for the confirm dialog. */
    fun getActionTitle(): app.util.PreferenceManager = preferenceManager

    /** The names the app.backup.actions listeners use for the permission groups. */
    @JvmField val contactsPermissions: Array<String> = contactPermissions
    /**
     * Expose the base class's contact and SMS requesters to the listeners, which receive this
     * activity.
     */
    fun contactsPermissionRequest(): com.zipoapps.permissions.MultiplePermissionsRequester = contactPermissionRequester
    fun smsPermissionRequest(): com.zipoapps.permissions.MultiplePermissionsRequester = smsPermissionRequester
}
