package app.contacts

import all.backup.restore.R
import all.backup.restore.databinding.FragmentDriveContactsBinding
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.actions.ActionClickListener
import app.backup.actions.SmsResultObserver
import app.backup.ui.ListVisibilityObserver
import app.list.FileListAdapter
import com.us.backup.model.FileInfo
import fragments.BaseFragment
import viewmodel.ContactsViewModel

/**
 * The Drive tab of the contacts screen: the `.contacts` backups in the app's Drive folder, to download, view,
 * restore or delete; a connect button while no Google account is signed in.
 */
class DriveFragment : BaseFragment() {
    companion object {
        const val DEFAULT_ID = 0
        const val INITIAL_STATE = 0
    }

    @JvmField var listener: ContactsActionListener? = null
    @JvmField var viewModel: ContactsViewModel? = null
    @JvmField var files: ArrayList<FileInfo>? = null
    @JvmField var adapter: FileListAdapter? = null
    lateinit var binder: FragmentDriveContactsBinding

    fun getBinding() = binder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ContactsActionListener
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        listener = activity as? ContactsActionListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_drive_contacts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = FragmentDriveContactsBinding.bind(view)
        viewModel = ViewModelProvider(this).get(ContactsViewModel::class.java)
        adapter = FileListAdapter(requireContext())
        adapter?.listener = ArchivedContactsListener(this)
        binder.rc.layoutManager = LinearLayoutManager(context)
        binder.rc.adapter = adapter
        binder.btnConnect.setOnClickListener(ActionClickListener(this, 2))
        listener?.observeLoading()?.observe(viewLifecycleOwner, ListVisibilityObserver(this, 1))
    }

    /** Lists the Drive backups when signed in; otherwise only the connect button shows. */
    override fun onResume() {
        super.onResume()
        val signedIn = listener?.isSelectionMode() == true
        binder.llConnect.visibility = if (signedIn) View.GONE else View.VISIBLE
        binder.rc.visibility = if (signedIn) View.VISIBLE else View.GONE
        if (signedIn) {
            listener?.getSelectedFiles2()?.observe(viewLifecycleOwner, SmsResultObserver(this, 2))
        }
    }

    /** Hides the connect button and lists the Drive backups, as onResume does when signed in (ListVisibilityObserver calls it on the sign-in answer). */
    fun loadFiles() {
        binder.llConnect.visibility = View.GONE
        binder.rc.visibility = View.VISIBLE
        listener?.getSelectedFiles2()?.observe(viewLifecycleOwner, SmsResultObserver(this, 2))
    }
}
