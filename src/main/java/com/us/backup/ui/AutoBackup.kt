/*
 * This screen sets up or edits a scheduled backup by choosing the data types, the destination
 * (local storage, Drive or both), a repeat cycle, a Wi-Fi-only flag and a start date. onCreate
 * builds the view binding by hand and attaches the listeners. It then either restores a saved
 * schedule from preferences (node JSON, start time and cycle) or defaults to tomorrow with apps
 * selected. Chosen types collect in selectedBackupTypes, which the listener classes reach through
 * selectedTypes and the accessor methods, while getBackupActionType reads the destination chips
 * each time it is called. onResume re-checks Drive when a Google account is signed in, re-adds
 * apps and asks about battery optimization.
 */
package com.us.backup.ui

import all.backup.restore.R
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.ui.listeners.ActionClickListener
import app.ui.listeners.AutoBackupClickListener
import app.ui.listeners.AutoBackupDateListener
import app.ui.listeners.BackupNodeListToken
import app.ui.listeners.BatteryOptimizationAction
import app.ui.listeners.CheckChangeDispatcher
import app.ui.listeners.CheckChangeListener
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.FinishAutoBackupAction
import app.ui.listeners.MenuClickListener
import app.ui.listeners.SelectionClickListener
import app.ui.listeners.SelectionClickListener2
import app.ui.listeners.ToggleClickListener
import app.backup.host.BaseActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupNode
import com.us.backup.model.BackupType
import com.zipoapps.ads.PhShimmerBannerAdView
import databinding.ActivityAutoBackupBinding
import dialogs.ConfirmDialog
import buttons.DialogButton
import app.util.AdsPermissionHelper
import utils.SmsActionCallbacks
import java.util.Calendar

class AutoBackup : BaseActivity() {
    lateinit var binding: ActivityAutoBackupBinding
    /**
     * Holds each chosen type at most once: additions go through addBackupType and removals through
     * toggleType, so its order is the order in which types were first added.
     */
    @JvmField val selectedBackupTypes = ArrayList<BackupType>()
    lateinit var calendar: Calendar
    /**
     * Start of the schedule in epoch milliseconds, copied from calendar near the end of onCreate
     * and shown by updateDateText.
     */
    @JvmField var backupStartTime: Long = 0
    /**
     * Stays null until onCreate builds it; getDatePickerDialog hands it to the listeners, so
     * callers must allow for null.
     */
    @JvmField var datePickerDialog: DatePickerDialog? = null

    /**
     * Registers during construction, because activity result launchers must be registered before
     * the activity is started.
     */
    init {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { }
        )
    }

    /**
     * The contains check matters because onResume calls this with APPS on every resume, and
     * restoring a saved schedule can add the same type again.
     */
    fun addBackupType(backupType: BackupType) {
        if (!selectedBackupTypes.contains(backupType)) {
            selectedBackupTypes.add(backupType)
        }
    }
    /**
     * Derives the destination from the checked chip ids. For example, storage plus drive gives
     * DUAL and storage alone gives LOCAL. Any other set, including drive alone or no chip at all,
     * gives DRIVE.
     */
    fun getBackupActionType(): BackupActionType {
        val selectedDestinations = binding.chipGroupTarget.checkedChipIds

        return when {
            selectedDestinations.contains(R.id.chipStorage) && selectedDestinations.contains(R.id.chipDrive) -> BackupActionType.DUAL
            selectedDestinations.contains(R.id.chipStorage) -> BackupActionType.LOCAL
            else -> BackupActionType.DRIVE
        }
    }
    @SuppressLint("SetTextI18n")
    fun updateDateText() {
        val formattedDate = SmsActionCallbacks.dateFormat.format(backupStartTime)
        // Puts the formatted date into the placeholder of the start_backup_from_ string resource.
        binding.btnStartBackupDate.text = String.format(getString(R.string.start_backup_from_), formattedDate)
    }
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Asks for an interstitial on the next screen and then finishes, in place of the default
        // back handling.
        AdsPermissionHelper.showInterstitialAdOnNextActivity(this)
        finish()
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, then made the content view through binding.root.
        val rootView = layoutInflater.inflate(R.layout.activity_auto_backup, null, false)

        // Every view of the layout is required
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // The ad view is only checked for presence, and it is not passed to the binding.
        requireView<PhShimmerBannerAdView>(R.id.adView)
        val btnAutoBackup = requireView<MaterialButton>(R.id.btnAutoBackup)
        val btnCancel = requireView<MaterialButton>(R.id.btnCancel)
        val btnStartBackupDate = requireView<TextView>(R.id.btnStartBackupDate)
        val cardApps = requireView<CardView>(R.id.cardApps)
        val cardCalendar = requireView<CardView>(R.id.cardCalendar)
        val cardCallLogs = requireView<CardView>(R.id.cardCallLogs)
        val cardContacts = requireView<CardView>(R.id.cardContacts)
        val cardPath = requireView<LinearLayout>(R.id.cardPath)
        val cardSms = requireView<CardView>(R.id.cardSms)
        val chipDrive = requireView<Chip>(R.id.chipDrive)
        val chipGroupTarget = requireView<ChipGroup>(R.id.chipGroupTarget)
        // The storage chip is checked here but not kept; getBackupActionType finds it by id inside
        // the chip group.
        requireView<Chip>(R.id.chipStorage)
        val spnrCycle = requireView<Spinner>(R.id.spnrCycle)
        val storageHeader = requireView<TextView>(R.id.storageHeader)
        val switchApps = requireView<CheckBox>(R.id.switchApps)
        val switchCalendar = requireView<CheckBox>(R.id.switchCalendar)
        val switchCallLogs = requireView<CheckBox>(R.id.switchCallLogs)
        val switchContacts = requireView<CheckBox>(R.id.switchContacts)
        val switchSms = requireView<CheckBox>(R.id.switchSms)
        val switchWifiOnly = requireView<CheckBox>(R.id.switchWifiOnly)
        val toolbar = requireView<Toolbar>(R.id.toolbar)
        val tvPath = requireView<TextView>(R.id.tvPath)

        // Arguments must follow the binding constructor's parameter order, and the cast throws if
        // the layout's root is not a LinearLayout.
        binding = ActivityAutoBackupBinding(
            rootView as LinearLayout, btnAutoBackup, btnCancel, btnStartBackupDate, cardApps,
            cardCalendar, cardCallLogs, cardContacts, cardPath, cardSms, chipDrive, chipGroupTarget,
            spnrCycle, storageHeader, switchApps, switchCalendar, switchCallLogs, switchContacts,
            switchSms, switchWifiOnly, toolbar, tvPath
        )
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The saved value is set before the listener is attached, so this initial value does not
        // dispatch a change event.
        binding.switchWifiOnly.isChecked = preferenceManager2.isWifiOnly()
        binding.switchWifiOnly.setOnCheckedChangeListener(CheckChangeDispatcher(this, 0))

        binding.btnCancel.setOnClickListener(AutoBackupClickListener(this, 0))
        binding.btnAutoBackup.setOnClickListener(SelectionClickListener(this, 0))
        binding.chipDrive.setOnClickListener(SelectionClickListener2(this, 0))

        // The Drive chip has both a click listener and a checked-change listener, so code that
        // changes isChecked, as onResume does, reaches the second one too.
        binding.chipDrive.setOnCheckedChangeListener (CheckChangeListener(this, 0) )

        binding.cardApps.setOnClickListener(ToggleClickListener(this, 0))
        binding.cardContacts.setOnClickListener(ClickDispatcher(this, 0))
        // SMS and call logs toggle directly through toggleType, each with its own permission set
        // and requester.
        binding.cardSms.setOnClickListener { toggleType(binding.switchSms, BackupType.SMS, smsPermissions, smsPermissionRequester) }
        binding.cardCallLogs.setOnClickListener { toggleType(binding.switchCallLogs, BackupType.CALL_LOGS, callLogPermissions, callLogRequester) }
        binding.cardCalendar.setOnClickListener(MenuClickListener(this, 0))

        // OR keeps the existing paint flags and only adds the underline.
        binding.storageHeader.paintFlags = binding.storageHeader.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Set click listener for the path container
        binding.cardPath.setOnClickListener(AutoBackupClickListener(this, 1))

        // Initialize backup destination text view
        binding.tvPath.text = SmsActionCallbacks.getBackupDestinationText(preferenceManager2.getBackupFolder(), this)

        // Restore the saved schedule, or start from tomorrow
        calendar = Calendar.getInstance()
        // Holds the saved backup-node list as JSON, and null or empty means no schedule has been
        // saved yet.
        val selectedTime = preferenceManager2.getAutoBackupNodes()
        if (selectedTime.isNullOrEmpty()) {
            // First-time setup starts one day ahead at the current time of day, for example opened
            // on the 10th at 09:00 gives the 11th at 09:00.
            calendar.add(Calendar.DATE, 1) // Tomorrow
            binding.switchApps.isChecked = true
            addBackupType(BackupType.APPS)
        } else {
            // Falls back to 0 when the key is missing.
            val savedStartTime = preferenceManager2.preferences.getLong("BACKUP_START_TIME", 0)
            calendar.timeInMillis = savedStartTime
            val savedCycle = preferenceManager2.preferences.getInt("BACKUP_CYCLE", 0)
            // The saved cycle is the spinner position index.
            binding.spnrCycle.setSelection(savedCycle)
            // The Update label and the visible cancel button mark that a schedule already exists.
            binding.btnAutoBackup.text = getString(R.string.update)
            binding.btnCancel.visibility = View.VISIBLE

            // Parse saved backup nodes and set checkboxes
            Gson().fromJson<ArrayList<BackupNode>>(selectedTime, BackupNodeListToken().type)?.forEach { backupNode ->
                when (backupNode.backupType) {
                    // Apps is restored without a permission check. Every other type is restored
                    // only if all its permissions are still granted, so a type whose permission
                    // was revoked stays unchecked and out of the list.
                    BackupType.APPS -> {
                        binding.switchApps.isChecked = true
                        addBackupType(BackupType.APPS)
                    }

                    BackupType.CONTACTS -> {
                        if (AdsPermissionHelper.hasAllPermissions(this, contactPermissions)) {
                            binding.switchContacts.isChecked = true
                            addBackupType(BackupType.CONTACTS)
                        }
                    }

                    BackupType.SMS -> {
                        if (AdsPermissionHelper.hasAllPermissions(this, smsPermissions)) {
                            binding.switchSms.isChecked = true
                            addBackupType(BackupType.SMS)
                        }
                    }

                    BackupType.CALL_LOGS -> {
                        if (AdsPermissionHelper.hasAllPermissions(this, callLogPermissions)) {
                            binding.switchCallLogs.isChecked = true
                            addBackupType(BackupType.CALL_LOGS)
                        }
                    }

                    BackupType.CALENDARS -> {
                        if (AdsPermissionHelper.hasAllPermissions(this, calendarPermissions)) {
                            binding.switchCalendar.isChecked = true
                            addBackupType(BackupType.CALENDARS)
                        }
                    }
                    else -> {}
                }
            }
        }

        // Taken from calendar in both branches, so it holds either tomorrow or the saved start
        // time.
        backupStartTime = calendar.timeInMillis
        updateDateText()

        binding.btnStartBackupDate.setOnClickListener(ActionClickListener(this, 0))

        // The picker opens on the calendar's current date, and AutoBackupDateListener receives the
        // chosen date.
        datePickerDialog = DatePickerDialog(
            this, AutoBackupDateListener(this),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Set minimum date to tomorrow
        val tomorrow = Calendar.getInstance()
        tomorrow.add(Calendar.DATE, 1)
        // The minimum is tomorrow at the current time, so a restored start date earlier than that
        // cannot be picked again.
        datePickerDialog?.datePicker?.minDate = tomorrow.timeInMillis
        AdsPermissionHelper.showInterstitialAd(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow finishes straight away, without the interstitial request that
            // back press makes.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Select Drive and show the Wi-Fi only option if a Google account is signed in
        if (GoogleSignIn.getLastSignedInAccount(applicationContext) != null) {
            // Drive is checked on each resume while an account is signed in; without an account
            // the chip's state is left as it is.
            binding.chipDrive.isChecked = true
            binding.switchWifiOnly.visibility = View.VISIBLE
        }

        // Apps are always selected
        binding.switchApps.isChecked = true
        // Apps is selected again on each resume, and addBackupType keeps the list free of
        // duplicates.
        addBackupType(BackupType.APPS)

        // Ask to disable battery optimization if needed
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        // isIgnoringBatteryOptimizations exists from API 23, so older devices skip both the
        // callback and the prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (pm.isIgnoringBatteryOptimizations(packageName)) {
                SmsActionCallbacks.onBatteryOptimizationIgnored(this)
            } else {
                // Inserts the app's name into the battery optimization message.
                val message = getString(R.string.battery_optimization_permission).format(getString(R.string.app_name))
                ConfirmDialog(this, getString(R.string.permission_required), message,
                    false,
                    DialogButton(
                        label = getString(R.string.setttings),
                        iconRes = R.drawable.ic_done
                    ) {
                        // Settings runs BatteryOptimizationAction and Cancel runs
                        // FinishAutoBackupAction. Because this runs in onResume, the dialog
                        // appears again on each resume while optimization stays on.
                        BatteryOptimizationAction(this)() },
                    DialogButton(
                        label = getString(R.string.cancel),
                        iconRes = R.drawable.ic_cancel
                    ) { FinishAutoBackupAction(this)() }).show()
            }
        }
    }

    /**
     * This screen supplies no account-name view to BaseActivity.
     */
    override fun getAccountNameView(): TextView?
        = null
    /**
     * No snackbar anchor is supplied, so BaseActivity receives null.
     */
    override fun getSnackBarAnchorView(): View?
        = null
    companion object{
        /**
         * requestCode and FLAG both equal this zero value.
         */
        const val NO_FLAGS: Int = 0

        // cross: the names the app.backup.actions listeners read
        const val requestCode: Int = NO_FLAGS
        const val FLAG: Int = NO_FLAGS
    }

    // cross
    /**
     * Toggles one type's switch: checking it needs the type's permissions (asked for first),
     * unchecking removes the type.
     */
    fun toggleType(switch: CheckBox, type: BackupType, permissions: Array<String>, requester: com.zipoapps.permissions.MultiplePermissionsRequester) {
        // Unchecking needs no permission: the type is removed and the switch cleared. When
        // permissions are missing, the switch and the list change only inside the callback passed
        // to requestPermissions.
        if (switch.isChecked) {
            selectedBackupTypes.remove(type)
            switch.isChecked = false
        } else if (!AdsPermissionHelper.hasAllPermissions(this, permissions)) {
            AdsPermissionHelper.requestPermissions(this, requester) {
                switch.isChecked = true
                addBackupType(type)
            }
        } else {
            switch.isChecked = true
            addBackupType(type)
        }
    }

    /** The names the Java-generation listeners use for this screen's state. */
    fun getActionType(): BackupActionType = getBackupActionType()
    /**
     * Refers to the same list object as selectedBackupTypes, so a change made through either name
     * shows through the other.
     */
    @JvmField val selectedTypes: ArrayList<BackupType> = selectedBackupTypes
    /**
     * Exposes the inherited preferenceManager2, the same store onCreate reads for the saved
     * schedule.
     */
    fun getPreferenceManager(): app.util.PreferenceManager = preferenceManager2
    /**
     * Returns the calendar permission requester inherited from the base activity.
     */
    fun getCalendarRationale(): com.zipoapps.permissions.MultiplePermissionsRequester = calendarRequester
    /**
     * Delegates to the inherited startSignIn.
     */
    fun signInWithGoogle() = startSignIn()
    /**
     * Returns null if called before onCreate has built the dialog.
     */
    fun getDatePickerDialog(): DatePickerDialog? = datePickerDialog
}
