package com.applovin.exoplayer2.m

import all.backup.restore.R
import android.view.Display
import androidx.lifecycle.MutableLiveData
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import androidx.preference.TwoStatePreference
import app.backup.apps.BackupStateObserver
import app.backup.callbacks.DriveSuccessHandler
import com.google.android.gms.tasks.OnFailureListener
import com.us.backup.model.BackupType
import com.us.backup.services2.BackupServiceBase
import com.us.backup.ui.AutoBackup
import com.us.backup.ui.BackupAll
import com.us.backup.ui.calllogs.CallLogsActivity
import com.us.backup.ui.contacts.ContactsActivity
import dialogs.ConfirmDialogs
import dialogbase.DialogHolder
import app.backup.host.BaseActivity
import kotlinx.coroutines.launch
import app.ui.listeners.ResultObserver
import app.backup.permissions.PermissionUtilsKt
import app.backup.repo.CallLogDeleteAllCoroutine
import app.backup.repo.DeleteAllContactBackups
import util.Completion
import app.util.DialogUtils

// Shared callback whose behaviour depends on [type] and the captured target.
class p_2(
    val target: Any,
    val type: Int
) : m_2.b_2.a_2, PermissionUtilsKt.PermissionCallback1,
    Completion.Callback, ConfirmDialogs.ConfirmCallback,
    Preference.OnPreferenceChangeListener,
    OnFailureListener {

    override fun onClick(dialog: DialogHolder) {
        // Type 5 deletes call logs, type 4 queries Drive files, and every other type deletes
        // contact backups. In each case the dialog's action runs first.
        when (type) {
            5 -> {
                val activity = target as CallLogsActivity
                (dialog as ConfirmDialogs).dismiss()
                val message = activity.getString(R.string.deleting_call_logs)
                activity.progressHud = DialogUtils.showProgress(activity, message)
                val vm = activity.viewModel
                if (vm != null) {
                    val repo = vm.repo
                    val state = MutableLiveData<Boolean>()
                    // The delete runs as a coroutine on the repo, and its result is posted to
                    // state, which is observed with the activity's lifecycle.
                    repo.launch(block = CallLogDeleteAllCoroutine(repo, state, null))
                    state.observe(activity, ResultObserver(activity, 3))
                }
            }
            4 -> {
                val activity = target as BaseActivity
                (dialog as ConfirmDialogs).dismiss()
                val task = activity.driveHelper().queryFiles()
                // If queryFiles returns null, no listener is attached and nothing further happens.
                task?.addOnSuccessListener(DriveSuccessHandler(activity, 1))
            }
            else -> {
                val activity = target as ContactsActivity
                (dialog as ConfirmDialogs).dismiss()
                val message = activity.getString(R.string.deleting_backups)
                activity.progressHud = DialogUtils.showProgress(activity, message)
                val vm = activity.viewModel
                if (vm != null) {
                    val repo = vm.repo
                    val state = MutableLiveData<Boolean>()
                    repo.launch(block = DeleteAllContactBackups(repo, state, null))
                    state.observe(activity, BackupStateObserver(activity, 2))
                }
            }
        }
    }

    override fun onCompleted() {
        // Type 2 enables SMS on AutoBackup, and any other type enables calendars on BackupAll. The
        // switch is set before the backup type is added.
        if (type != 2) {
            val backupAll = target as BackupAll
            backupAll.getBinding().calendarsSwitch.isChecked = true
            backupAll.addBackupType(BackupType.CALENDARS)
        } else {
            val autoBackup = target as AutoBackup
            autoBackup.getBinding().smsSwitch.isChecked = true
            autoBackup.addBackupType(BackupType.SMS)
        }
    }

    override fun onDefaultDisplayChanged(display: Display) {
        m_2.a(target as m_2, display)
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val backupRemainder: TwoStatePreference = target as SwitchPreference
        backupRemainder.isChecked = newValue as Boolean
        // Returning false leaves the stored value to what setting isChecked already did.
        return false
    }

    override fun onFailure(e: Exception) {
        when (type) {
            0 -> {
                val service = target as BackupServiceBase
                // A failed Drive upload records an error status built with the app language. The
                // language is null when there is no preference manager.
                val status = BackupServiceBase.backupStatus
                val pref = service.preferenceManager
                var code: String? = null
                if (pref != null) {
                    code = pref.appLanguage
                }
                status.currentStatus = DialogUtils.showError(
                    service,
                    code,
                    R.string.failed_uploading_to_drive
                )
                // The notification is refreshed with the error before the next queued job starts.
                service.updateNotification()
                service.processNextJob()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val filesList = target as MutableLiveData<Any?>
                // Posting null tells observers that no file list could be loaded.
                filesList.postValue(null)
            }
        }
    }
}
