/*
 * Hosts the main screen. Each button forwards its click to a BackupListener, and the host activity
 * must implement that interface. The listener is cast from the host when the fragment attaches and
 * cleared when it detaches, so clicks only reach the host while the fragment is attached. The view
 * binding is built by hand in onViewCreated from child views that must all be present.
 */
package com.rz.backup.ui.fragments

import all.backup.restore.R
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import databinding.FragmentMainBinding

class MainFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned only in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMainBinding
    /**
     * Null before attach and after detach, and the safe calls in onClick then do nothing.
     */
    private var listener: BackupListener? = null

    /**
     * Host contract. Login, logout and isLoggedIn together drive the single login button, which
     * toggles between the two actions.
     */
    interface BackupListener {
        val loginState: LiveData<Boolean>

        fun login()

        fun logout()

        fun openContacts()

        fun openSms()

        fun openCalendar()

        fun openApps()

        fun openCallLog()

        fun backupAll()

        fun openAutoBackup()

        fun isLoggedIn(): Boolean
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Uses a hard cast, so a host that does not implement BackupListener fails with
        // ClassCastException at attach time.
        listener = context as BackupListener
    }

    /**
     * In AndroidX the default onAttach(Context) calls onAttach(Activity) when there is a host
     * activity, so both overrides can run and assign the same listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as BackupListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves the view unattached and lets the fragment framework add it. The
        // container only supplies layout params.
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each child view is required; a missing one fails with its resource name
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val btnApps: LinearLayout = findRequiredView(R.id.btnApps)
        val btnAutoBackup: LinearLayout = findRequiredView(R.id.btnAutoBackup)
        val btnBackupAll: LinearLayout = findRequiredView(R.id.btnBackupAll)
        val btnCalendar: LinearLayout = findRequiredView(R.id.btnCalendar)
        val btnCallLog: LinearLayout = findRequiredView(R.id.btnCallLog)
        val btnContacts: LinearLayout = findRequiredView(R.id.btnContacts)
        val btnLogin: LinearLayout = findRequiredView(R.id.btnLogin)
        val btnSms: LinearLayout = findRequiredView(R.id.btnSms)
        val guideline: Guideline = findRequiredView(R.id.guideline)
        val imgDrive: ImageView = findRequiredView(R.id.imgDrive)
        val imgGear: ImageView = findRequiredView(R.id.imgGear)
        val tvDrive: TextView = findRequiredView(R.id.tvDrive)
        // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
        binding = FragmentMainBinding(
            view as ConstraintLayout,
            btnApps,
            btnAutoBackup,
            btnBackupAll,
            btnCalendar,
            btnCallLog,
            btnContacts,
            btnLogin,
            btnSms,
            guideline,
            imgDrive,
            imgGear,
            tvDrive
        )

        // Setup click listeners for all buttons from binding
        binding.btnSms.setOnClickListener(this)
        binding.btnContacts.setOnClickListener(this)
        binding.btnCalendar.setOnClickListener(this)
        binding.btnApps.setOnClickListener(this)
        binding.btnCallLog.setOnClickListener(this)
        binding.btnAutoBackup.setOnClickListener(this)
        binding.btnBackupAll.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)

        listener?.loginState?.observe(viewLifecycleOwner) { isLoggedIn ->
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * A null view or an unknown id matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSms -> listener?.openSms()
            R.id.btnContacts -> listener?.openContacts()
            R.id.btnCalendar -> listener?.openCalendar()
            R.id.btnApps -> listener?.openApps()
            R.id.btnCallLog -> listener?.openCallLog()
            R.id.btnBackupAll -> listener?.backupAll()
            R.id.btnAutoBackup -> listener?.openAutoBackup()
            // The button's action depends on the current state. If the user is logged in it calls
            // logout, otherwise it calls login.
            R.id.btnLogin -> listener?.let {
                if (it.isLoggedIn()) it.logout() else it.login()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
