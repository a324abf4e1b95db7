/*
 * Bundles several callbacks into one object: permission grants, confirm dialogs, preference
 * changes and task failures all arrive here. Each method casts target to the one kind it expects,
 * so target must match the callback it is registered as. type picks the branch in onCompleted and
 * onFailure.
 */
package com.applovin.exoplayer2.m

import all.backup.restore.R
import androidx.lifecycle.MutableLiveData
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import androidx.preference.TwoStatePreference
import com.google.android.gms.tasks.OnFailureListener
import com.us.backup.model.BackupType
import com.us.backup.services2.BackupServiceBase
import com.us.backup.ui.AutoBackup
import com.us.backup.ui.BackupAll
import app.backup.permissions.PermissionUtilsKt
import app.util.AdsPermissionHelper.PermissionGrantedCallback as Completion_Callback
import app.util.DialogUtils
import app.backup.repo.CallLogDeleteAllCoroutine
import app.ui.listeners.ResultObserver
import com.us.backup.ui.calllogs.CallLogsActivity
import dialogbase.DialogHolder
import dialogs.ConfirmDialogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared callback whose behaviour depends on [type] and the captured target.
class p_2(
    val target: Any,
    val type: Int
) : PermissionUtilsKt.PermissionCallback1<com.zipoapps.permissions.MultiplePermissionsRequester>,
    Completion_Callback,
    ConfirmDialogs.ConfirmCallback,
    Preference.OnPreferenceChangeListener,
    OnFailureListener {

    /**
     * Dismisses the confirm dialog, shows a progress dialog, then starts the delete-all call-log
     * coroutine through the view model's repository.
     */
    override fun onClick(dialog: DialogHolder) {
        // Type 5 deletes call logs once the dialog's action ran.
        val activity = target as CallLogsActivity
        dialog.dismiss()
        val message = activity.getString(R.string.deleting_call_logs)
        activity.progressHud = DialogUtils.showProgress(activity, message)
        val vm = activity.callLogViewModel
        if (vm != null) {
            val repo = vm.repo
            // The coroutine receives this LiveData and the observer below watches it, so what the
            // coroutine posts reaches ResultObserver with code 3.
            val state = MutableLiveData<Boolean>()
            repo.launch(block = CallLogDeleteAllCoroutine(repo, state, null) as suspend CoroutineScope.() -> Unit)
            state.observe(activity, ResultObserver(activity, 3))
        }
    }


    /**
     * type 2 ticks the SMS switch on an AutoBackup screen and adds SMS. Any other type ticks the
     * calendar switch on a BackupAll screen and adds calendars.
     */
    override fun onCompleted() {
        if (type != 2) {
            val backupAll = target as BackupAll
            backupAll.binding.switchCalendar.isChecked = true
            backupAll.addBackupType(BackupType.CALENDARS)
        } else {
            val autoBackup = target as AutoBackup
            autoBackup.binding.switchSms.isChecked = true
            autoBackup.addBackupType(BackupType.SMS)
        }
    }

    /**
     * Only copies the new value into the switch; returning false stops the framework from applying
     * it a second time.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val backupRemainder: TwoStatePreference = target as SwitchPreference
        backupRemainder.isChecked = newValue as Boolean
        return false
    }

    override fun onFailure(e: Exception) {
        when (type) {
            0 -> {
                val service = target as BackupServiceBase
                val status = BackupServiceBase.backupStatus
                val pref = service.preferenceManager
                // Stays null when the service has no preference manager, and is passed to
                // showError as is.
                var code: String? = null
                if (pref != null) {
                    code = pref.appLanguage
                }
                status.currentStatus = DialogUtils.showError(
                    service,
                    code,
                    R.string.failed_uploading_to_drive
                )
                service.updateNotification()
                // A failed upload still advances the queue, after the notification shows the error
                // status.
                service.processNextJob()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val filesList = target as MutableLiveData<Any?>
                // postValue may be called off the main thread, and observers then receive null.
                filesList.postValue(null)
            }
        }
    }

    /** The wrapped callback, as the Java permission handlers read it. */
    @JvmField
    val d: Any = target
}
