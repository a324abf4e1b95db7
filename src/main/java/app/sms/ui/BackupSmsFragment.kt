/*
 * Presents the SMS backup screen, where the user backs up everything or chosen conversations,
 * deletes backups or all SMS, and picks local storage, Drive or both as the target. onViewCreated
 * binds the views, attaches the click listeners and shows the default path. onResume then
 * pre-checks the Drive chip when the host reports a Drive sign-in, which relies on the binding
 * already existing. The host, when it implements ContactsFileFilter, is held in listener from
 * attach to detach. getSelectedActionType turns the chip group's checked ids into a
 * BackupActionType.
 */
package app.sms.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.us.backup.model.BackupActionType
import fragments.BaseFragment
import app.sms.BackupSmsBinding
import app.ui.listeners.BackupAllClickListener
import app.ui.listeners.BackupConversationsClickListener
import app.ui.listeners.DeleteAllSmsClickListener
import app.ui.listeners.DeleteBackupsClickListener
import app.ui.listeners.DriveChipClickListener
import app.ui.listeners.StorageHeaderClickListener
import all.backup.restore.R

class BackupSmsFragment : BaseFragment() {
    private lateinit var binder: BackupSmsBinding
    var listener: ContactsFileFilter? = null

    fun getBinder(): BackupSmsBinding = binder

    /**
     * Both chips checked gives DUAL and storage alone gives LOCAL. Every other state, including
     * only Drive or nothing checked, falls back to DRIVE.
     */
    fun getSelectedActionType(): BackupActionType {
        val checkedIds = binder.chipGroupTarget.checkedChipIds
        return when {
            checkedIds.contains(R.id.chipStorage) && checkedIds.contains(R.id.chipDrive) -> BackupActionType.DUAL
            checkedIds.contains(R.id.chipStorage) -> BackupActionType.LOCAL
            else -> BackupActionType.DRIVE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ContactsFileFilter
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        listener = activity as? ContactsFileFilter
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // The == true comparison treats a null listener as not signed in. The chip is only ever
        // checked here, never unchecked, so an earlier choice is kept.
        if (listener?.isDriveSignedIn() == true) {
            binder.chipDrive.isChecked = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_backup_sms, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // cardPath and chipStorage are only checked for presence and are not kept in the binding,
        // yet a missing one still stops view setup.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.cardPath)
            ?: throw missingView(view, R.id.cardPath)
        val chipDrive = ViewBindings.findChildViewById<Chip>(view, R.id.chipDrive)
            ?: throw missingView(view, R.id.chipDrive)
        val chipGroupTarget = ViewBindings.findChildViewById<ChipGroup>(view, R.id.chipGroupTarget)
            ?: throw missingView(view, R.id.chipGroupTarget)
        ViewBindings.findChildViewById<Chip>(view, R.id.chipStorage)
            ?: throw missingView(view, R.id.chipStorage)
        val storageHeader = ViewBindings.findChildViewById<TextView>(view, R.id.storageHeader)
            ?: throw missingView(view, R.id.storageHeader)
        val tvBackupAll = ViewBindings.findChildViewById<TextView>(view, R.id.tvBackupAll)
            ?: throw missingView(view, R.id.tvBackupAll)
        val tvBackupConversations = ViewBindings.findChildViewById<TextView>(view, R.id.tvBackupConversations)
            ?: throw missingView(view, R.id.tvBackupConversations)
        val tvDeleteAllSms = ViewBindings.findChildViewById<TextView>(view, R.id.tvDeleteAllSms)
            ?: throw missingView(view, R.id.tvDeleteAllSms)
        val tvDeleteBackups = ViewBindings.findChildViewById<TextView>(view, R.id.tvDeleteBackups)
            ?: throw missingView(view, R.id.tvDeleteBackups)
        val tvPath = ViewBindings.findChildViewById<TextView>(view, R.id.tvPath)
            ?: throw missingView(view, R.id.tvPath)

        // The root view must be a LinearLayout, otherwise this cast throws ClassCastException.
        binder = BackupSmsBinding(
            view as LinearLayout,
            chipDrive,
            chipGroupTarget,
            storageHeader,
            tvBackupAll,
            tvBackupConversations,
            tvDeleteAllSms,
            tvDeleteBackups,
            tvPath,
        )

        binder.tvBackupAll.setOnClickListener(BackupAllClickListener(this, 4))
        binder.tvBackupConversations.setOnClickListener(BackupConversationsClickListener(this, 3))
        binder.tvDeleteBackups.setOnClickListener(DeleteBackupsClickListener(this, 3))
        binder.tvDeleteAllSms.setOnClickListener(DeleteAllSmsClickListener(this, 2))
        binder.chipDrive.setOnClickListener(DriveChipClickListener(this, 3))

        // 8 is the underline paint flag
        binder.storageHeader.paintFlags = binder.storageHeader.paintFlags or 8
        binder.storageHeader.setOnClickListener(StorageHeaderClickListener(this, 3))

        // This initial text can be replaced later through BackupTitleSetter.
        binder.tvPath.text = getDefaultPath()
    }

    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
