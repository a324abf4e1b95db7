/*
 * Shows the contact backup options and wires each one to a click listener that receives this
 * fragment. The target chips decide where a backup goes through getBackupActionType. onResume
 * forces the Drive chip on while the host listener is in selection mode. The host is reached
 * through listener, which is set on attach and cleared on detach. The view binding is set in
 * onViewCreated, so binder and getBinding fail before that point.
 */
package app.contacts

import app.backup.actions.AppsToggleListener
import app.backup.actions.BackupClickListener
import app.backup.actions.MultiActionClickListener
import app.backup.actions.ToggleClickListener
import app.backup.actions.ViewClickListener
import all.backup.restore.R
import all.backup.restore.databinding.FragmentBackupContactsBinding
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.us.backup.model.BackupActionType
import fragments.BaseFragment
import app.backup.ui.ClickHandler

class BackupContactsFragment : BaseFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    @JvmField var listener: ContactsActionListener? = null
    //binding
    lateinit var binder: FragmentBackupContactsBinding
    /**
     * Throws UninitializedPropertyAccessException when called before onViewCreated has bound the
     * view.
     */
    fun getBinding() = binder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ContactsActionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    /**
     * Both chips give DUAL and the storage chip alone gives LOCAL. Every other case falls through
     * to DRIVE, including no chip checked; for example, only the Drive chip checked gives DRIVE.
     */
    fun getBackupActionType(): BackupActionType {
        val checked = binder.chipGroupTarget.checkedChipIds
        return when {
            checked.contains(R.id.chipStorage) && checked.contains(R.id.chipDrive) ->
                BackupActionType.DUAL
            checked.contains(R.id.chipStorage) ->
                BackupActionType.LOCAL
            else ->
                BackupActionType.DRIVE
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so binder is already set; without a listener the chips are
        // left as the user set them.
        if (listener != null && listener!!.isSelectionMode()) {
            binder.chipDrive.isChecked = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = FragmentBackupContactsBinding.bind(view)

        binder.tvBackupAll.setOnClickListener(
            AppsToggleListener(this, 1)
        )

        binder.tvBackupPhoneNo.setOnClickListener(
            BackupClickListener(this, 2)
        )

        binder.tvDeleteBackups.setOnClickListener(ViewClickListener(this, 3))

        binder.tvDeleteAllContacts.setOnClickListener(
            MultiActionClickListener(this, 3)
        )

        binder.chipDrive.setOnClickListener(
            ToggleClickListener(this, 2)
        )

        // Underline the storage header so it looks clickable
        val storageHeader: TextView = binder.storageHeader
        // Adding the underline flag with a bitwise or keeps any paint flags already set on the
        // header.
        storageHeader.paintFlags =
            storageHeader.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        storageHeader.setOnClickListener(ClickHandler(this, 1))

        // pathLabel comes from BaseFragment; TitleUpdateLambda can later replace this text.
        binder.tvPath.text = pathLabel
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Older attach callback; it sets listener the same way as the Context overload.
        listener = activity as? ContactsActionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_backup_contacts, container, false)
    }

}
