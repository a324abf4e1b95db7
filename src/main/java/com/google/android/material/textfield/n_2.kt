package com.google.android.material.textfield

import android.view.MotionEvent
import android.view.View
import app.archive.ArchivedAppsFragment

/**
 * Touch listener serving several callers by [kind]; kind 1 is the Local apps tab's select-all box,
 * which selects every listed backup, or none.
 */
class n_2(private val target: Any, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (kind != 1 || event.action != MotionEvent.ACTION_UP) return false
        val fragment = target as ArchivedAppsFragment
        val checked = !fragment.binder.checkBox.isChecked
        fragment.binder.checkBox.isChecked = checked
        fragment.adapter?.apply {
            selectedPackages.clear()
            if (checked) allApps.forEach { selectedPackages.add(it.packageName) }
            notifyDataSetChanged()
        }
        fragment.updateActionButtons()
        return true
    }
}
