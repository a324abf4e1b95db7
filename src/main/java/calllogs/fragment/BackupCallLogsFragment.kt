/*
 * Shows the call log backup options screen: a storage path label, a Drive target chip and several
 * text labels. Clicks on these go to listener objects or to the host. onViewCreated checks the
 * layout for every needed view, builds the binding and attaches the click handlers. onAttach and
 * onDetach keep the CallLogsHost reference only while the fragment is attached and the activity
 * implements that interface. onResume checks the Drive chip whenever the host reports selection
 * mode.
 */
package calllogs.fragment

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import all.backup.restore.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import fragments.BaseFragment
import databinding.FragmentBackupCallLogsBinding
import app.backup.actions.ActionClickListener2
import app.backup.actions.BackupListClickListener
import app.backup.actions.SelectionClickListener
import app.backup.actions.StartBackupClickListener
import android.app.Activity
import app.util.PreferenceManager

class BackupCallLogsFragment : BaseFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binder: FragmentBackupCallLogsBinding
    @JvmField var host: CallLogsHost? = null
    var callLogsHost: CallLogsHost?
        get() = host
        set(value) { host = value }

    /**
     * Both attach overloads keep the host only when the activity implements CallLogsHost;
     * otherwise, clicks routed through the host do nothing.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        callLogsHost = activity as? CallLogsHost
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callLogsHost = context as? CallLogsHost
    }

    /**
     * Dropping the host on detach means later clicks or resumes reach no activity.
     */
    override fun onDetach() {
        super.onDetach()
        callLogsHost = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_backup_call_logs, container, false)
    }

    /**
     * Runs after onViewCreated, so the binding is already set. This only checks the chip and never
     * unchecks it when selection mode is off.
     */
    override fun onResume() {
        super.onResume()
        callLogsHost?.let {
            if (it.isSelectionMode()) {
                getBinding().chipDrive.isChecked = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // cardPath and chipStorage are looked up only to make sure the layout contains them;
        // neither is kept in the binding. Any missing view throws NullPointerException naming its
        // resource.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.cardPath)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.cardPath)
            )
        val chipDrive = ViewBindings.findChildViewById<Chip>(view, R.id.chipDrive)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.chipDrive)
            )
        val chipGroupTarget = ViewBindings.findChildViewById<ChipGroup>(view, R.id.chipGroupTarget)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.chipGroupTarget)
            )
        ViewBindings.findChildViewById<Chip>(view, R.id.chipStorage)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.chipStorage)
            )
        val storageHeader = ViewBindings.findChildViewById<TextView>(view, R.id.storageHeader)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.storageHeader)
            )
        val tvBackupAll = ViewBindings.findChildViewById<TextView>(view, R.id.tvBackupAll)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvBackupAll)
            )
        val tvDeleteAllContacts = ViewBindings.findChildViewById<TextView>(view, R.id.tvDeleteAllContacts)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvDeleteAllContacts)
            )
        val tvDeleteBackups = ViewBindings.findChildViewById<TextView>(view, R.id.tvDeleteBackups)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvDeleteBackups)
            )
        val tvPath = ViewBindings.findChildViewById<TextView>(view, R.id.tvPath)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvPath)
            )


        // The root must be a LinearLayout, or the cast throws.
        binder = FragmentBackupCallLogsBinding(
            view as LinearLayout, chipDrive, chipGroupTarget, storageHeader, tvBackupAll,
            tvDeleteAllContacts, tvDeleteBackups, tvPath
        )
        getBinding().tvBackupAll.setOnClickListener(StartBackupClickListener(this, 1))
        // Unlike the other labels, this one calls the host directly and does nothing while no host
        // is attached.
        getBinding().tvDeleteBackups.setOnClickListener { callLogsHost?.refreshList() }
        getBinding().tvDeleteAllContacts.setOnClickListener(BackupListClickListener(this, 2))
        getBinding().chipDrive.setOnClickListener(ActionClickListener2(this, 1))
        // OR-ing the flag adds the underline and keeps every paint flag already set.
        getBinding().storageHeader.paintFlags = getBinding().storageHeader.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        getBinding().storageHeader.setOnClickListener(SelectionClickListener(this, 1))

        // Set once when the view is built; TitleSetterAction can overwrite this text later.
        getBinding().tvPath.text = getStoragePath()


    }

    /**
     * Throws if called before onViewCreated, because binder is lateinit.
     */
    fun getBinding() = binder

    // calllogs
    /** The settings that hold whether the backup consent was already given. */
    fun getActionTitle(): PreferenceManager = preferences()




}
