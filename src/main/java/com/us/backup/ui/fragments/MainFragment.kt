/*
 * Shows the main backup menu and passes each tap to the host activity, which must implement
 * BackupListener. onAttach takes the listener from the host and onDetach drops it. onViewCreated
 * binds the views, fails at once if any is missing, routes every tap to onClick and observes the
 * host's backup status while the view exists. onClick maps the tapped view's id to one listener
 * call, so the fragment holds no backup state of its own.
 */
package com.us.backup.ui.fragments

import all.backup.restore.R
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBindings
import fragments.BaseFragment
import app.ui.binding.FragmentMainBinding
import app.backup.apps.RouterObserver

class MainFragment : BaseFragment(), View.OnClickListener {
    /**
     * Null before attach and after detach; every call on it goes through ?., so a tap while
     * detached does nothing.
     */
    private var listener: BackupListener? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Hard cast: a host that does not implement BackupListener makes attach throw
        // ClassCastException instead of leaving the listener null.
        listener = context as BackupListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as BackupListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bind the layout's views; the first one that is missing is reported by its id
        var missingId = R.id.btnApps
        // do/while(false) runs once and exists so that break can skip the success path and reach
        // the throw below.
        do {
            val btnApps = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnApps) ?: break
            missingId = R.id.btnAutoBackup
            val btnAutoBackup =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnAutoBackup) ?: break
            missingId = R.id.btnBackupAll
            val btnBackupAll =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnBackupAll) ?: break
            missingId = R.id.btnCalendar
            val btnCalendar =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnCalendar) ?: break
            missingId = R.id.btnCallLog
            val btnCallLog =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnCallLog) ?: break
            missingId = R.id.btnContacts
            val btnContacts =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnContacts) ?: break
            missingId = R.id.btnLogin
            val btnLogin = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnLogin) ?: break
            missingId = R.id.btnSms
            val btnSms = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnSms) ?: break
            missingId = R.id.guideline
            // The guideline and the two text views below are only checked for presence; the
            // binding does not keep them.
            ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) ?: break
            missingId = R.id.imgDrive
            val imgDrive = ViewBindings.findChildViewById<ImageView>(view, R.id.imgDrive) ?: break
            missingId = R.id.imgGear
            val imgGear = ViewBindings.findChildViewById<FrameLayout>(view, R.id.imgGear) ?: break
            missingId = R.id.tvAutoBackup
            ViewBindings.findChildViewById<TextView>(view, R.id.tvAutoBackup) ?: break
            missingId = R.id.tvBackupAll
            ViewBindings.findChildViewById<TextView>(view, R.id.tvBackupAll) ?: break
            missingId = R.id.tvDrive
            val tvDrive = ViewBindings.findChildViewById<TextView>(view, R.id.tvDrive) ?: break
            // The root is cast to ConstraintLayout, so a layout with a different root type throws
            // ClassCastException here.
            binding = FragmentMainBinding(
                view as ConstraintLayout, btnApps, btnAutoBackup, btnBackupAll, btnCalendar,
                btnCallLog, btnContacts, btnLogin, btnSms, imgDrive, imgGear, tvDrive
            )
            // All nine clickable views share this fragment as their listener, and onClick tells
            // them apart by view id.
            binding.btnContacts.setOnClickListener(this)
            binding.btnSms.setOnClickListener(this)
            binding.btnApps.setOnClickListener(this)
            binding.btnCallLog.setOnClickListener(this)
            binding.btnCalendar.setOnClickListener(this)
            binding.btnLogin.setOnClickListener(this)
            binding.btnBackupAll.setOnClickListener(this)
            binding.btnAutoBackup.setOnClickListener(this)
            binding.imgGear.setOnClickListener(this)
            // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed
            // even if the fragment lives on; with no listener nothing is observed.
            listener?.getBackupStatus()?.observe(
                viewLifecycleOwner, RouterObserver(this, 3)
            )
            return
        } while (false)
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * An id not listed below, or a null view, matches no branch and is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnAutoBackup -> {
                listener?.toggleAutoBackup()
            }
            R.id.btnBackupAll -> {
                listener?.backupAll()

            }
            R.id.btnCallLog -> {
                listener?.backupCallLog()
            }
            R.id.btnContacts -> {
                listener?.backupContacts()
            }
            R.id.btnSms -> {
                listener?.backupSms()
            }
            R.id.btnCalendar -> {
                listener?.openCalendarBackup()
            }
            R.id.btnApps -> {
                listener?.openAppsBackup()
            }
            R.id.btnLogin -> {
                // The button toggles: a reported session logs out, anything else logs in; with a
                // null listener the test is false and login() is a no-op too.
                if (listener?.isLoggedIn() == true) {
                    listener?.logout()
                } else {
                    listener?.login()
                }
            }
            R.id.imgGear -> {
                listener?.openSettings()
            }
        }
    }

    /**
     * Set only in onViewCreated once every view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMainBinding

    /**
     * Contract for the host activity: getBackupStatus feeds the observer set in onViewCreated, and
     * the other methods answer the buttons handled in onClick.
     */
    interface BackupListener {
        fun isLoggedIn(): Boolean
        fun getBackupStatus(): MutableLiveData<Boolean>
        fun toggleAutoBackup()
        fun backupSms()
        fun backupCallLog()
        fun backupContacts()
        fun backupAll()
        fun openCalendarBackup()
        fun logout()
        fun openSettings()
        fun login()
        fun openAppsBackup()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
