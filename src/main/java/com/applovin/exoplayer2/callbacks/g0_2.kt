package com.applovin.exoplayer2.callbacks

import all.backup.restore.R
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import androidx.preference.TwoStatePreference
import app.backup.apps.BackupAppsFragment
import app.backup.callbacks.CallbackObserver
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.l.m_2
import com.applovin.exoplayer2.l.p_2
import com.applovin.exoplayer2.m.o_2
import com.us.backup.model.AppNode
import com.us.backup.ui.fragments.SettingsFragment
import com.yandex.mobile.ads.impl.bt0
import com.yandex.mobile.ads.impl.l8_2
import com.yandex.mobile.ads.impl.mc1
import com.yandex.mobile.ads.impl.mo
import dialogs.ConfirmDialogs
import dialogbase.DialogHolder
import progress.ProgressCallback
import progress.ProgressEvent
import app.util.DialogUtils

// Shared callback whose behaviour depends on [type] and the captured targets.
class g0_2(
    val target1: Any,
    val target2: Any,
    val type: Int
) : p_2.b_2<Any>, p_2.a_2<Any>, ProgressCallback.Listener,
    ConfirmDialogs.ConfirmCallback, Preference.OnPreferenceChangeListener, bt0.a_2<Any> {

    /**
     * Forwards the same event to both listeners, first to target1 and then to target2. Both
     * targets must implement ProgressCallback.Listener or the cast throws.
     */
    override fun onProgress(event: ProgressEvent?) {
        val first = target1 as ProgressCallback.Listener
        val second = target2 as ProgressCallback.Listener
        first.onProgress(event)
        second.onProgress(event)
    }

    override fun onClick(dialog: DialogHolder) {
        val fragment = target1 as BackupAppsFragment
        val appNode = target2 as AppNode
        (dialog as ConfirmDialogs).dismiss()
        val vm = fragment.viewModel
        if (vm != null) {
            val repo = vm.repo
            val context = repo.context.applicationContext
            val packageName = appNode.packageName
            val state = MutableLiveData<Boolean>()
            try {
                // The app-level context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required
                // for startActivity to succeed.
                val intent = Intent(Intent.ACTION_DELETE)
                // Launch the system dialog for deleting the app
                intent.data = Uri.parse("package:$packageName")
                intent.putExtra("android.intent.extra.UNINSTALL_ALL_USERS", true)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                // True only means the system uninstall screen was launched, not that the package
                // was removed.
                state.postValue(true)
            } catch (ex: Exception) {
                val message = context.getString(R.string.unable_to_uninstall_app)
                DialogUtils.showToast(context, message)
                state.postValue(false)
            }
            // The observer is bound to the fragment's view lifecycle, so it stops receiving
            // results once the view is destroyed.
            state.observe(fragment.viewLifecycleOwner, CallbackObserver(fragment, appNode, 1))
        }
    }

    override fun invoke(listener: Any) {
        // Type 5 passes an Exception to mo.R, type 1 goes to a_2.v, and every other type goes to
        // mo.L.
        if (type == 5) {
            mo.R(target1 as l8_2.a_2, target2 as Exception, listener as l8_2)
        } else if (type != 1) {
            mo.L(target1 as l8_2.a_2, target2 as mc1, listener as l8_2)
        } else {
            a_2.v(target1 as b_2.a_2, target2 as o_2, listener as b_2)
        }
    }

    override fun invoke(listener: Any, flags: m_2) {
        a_2.M(target1 as a_2, target2 as an, listener as b_2, flags)
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val fragment = target1 as SettingsFragment
        val nightMode: TwoStatePreference = target2 as SwitchPreference
        // The switch only takes effect when IN_APP_DARK_THEME is enabled. Otherwise it is forced
        // off and the listener is told.
        if (fragment.getAppPreferences().prefs.getBoolean("IN_APP_DARK_THEME", false)) {
            nightMode.isChecked = newValue as Boolean
            val prefs = fragment.getAppPreferences()
            val checked = nightMode.isChecked
            prefs.prefs.edit().putBoolean("NIGHT_MODE", checked).apply()
            if (nightMode.isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        } else {
            nightMode.isChecked = false
            fragment.listener?.onDarkThemeUnavailable()
        }
        // Returning false keeps the framework from applying newValue itself; the state set above
        // is the one that stands.
        return false
    }
}
