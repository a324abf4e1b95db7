/*
 * Presents the backup screen for calendar events and wires its text views and the Drive chip to
 * click listeners once the view is bound. The binding is created in onViewCreated and exposed
 * through getBinding. The host's CalendarCallbacks is kept while the fragment is attached. On
 * resume it is consulted to pre-check the Drive chip in selection mode.
 */
package app.backup.ui

import all.backup.restore.R
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.BackupEventsBinding
import fragments.BaseFragment
import app.util.PreferenceManager
import app.backup.actions.MultiActionClickListener as BackupAllClickListener
import listeners.ChipDriveClickListener
import listeners.DeleteBackupsClickListener
import listeners.StorageHeaderClickListener

class BackupEventsFragment : BaseFragment() {

    lateinit var binder: BackupEventsBinding
    /**
     * Throws until onViewCreated has assigned binder.
     */
    fun getBinding(): BackupEventsBinding = binder
    /** The settings, for the consent asked before a backup starts. */
    fun getSelectedItems(): PreferenceManager = preferences()
    var callbacks: CalendarCallbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = context as? CalendarCallbacks
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    override fun onResume() {
        super.onResume()
        // Only an explicit true checks the chip; a missing host leaves the chip as it is.
        if (callbacks?.isSelectionMode() == true) {
            binder.chipDrive.isChecked = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = BackupEventsBinding.bind(view)
        binder.tvBackupAll.setOnClickListener(BackupAllClickListener(this, 2))
        binder.tvDeleteBackups.setOnClickListener(DeleteBackupsClickListener(this, 1))
        binder.tvDeleteAllContacts.setOnClickListener(DeleteAllClickListener(this, 0))
        binder.chipDrive.setOnClickListener(ChipDriveClickListener(this, 1))
        // Declared inside onViewCreated, so it can only run after binder is set.
        fun configureHeader() {
            // OR-ing adds the underline while keeping any paint flags already set.
            binder.storageHeader.paintFlags =
                binder.storageHeader.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binder.storageHeader.setOnClickListener(StorageHeaderClickListener(this, 1))
            // The path label starts from getBackupPath; SetTitleFunction writes the same view.
            binder.tvPath.text = getBackupPath()
        }
        configureHeader()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        callbacks = activity as? CalendarCallbacks
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_backup_cal_event, container, false)
    }


    companion object {
        const val INITIAL_STATE = 0
    }
}
