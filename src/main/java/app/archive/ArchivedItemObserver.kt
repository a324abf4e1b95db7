package app.archive

import androidx.lifecycle.Observer

/** Redraws the Local tab's rows once their icons were read from the backups. */
class ArchivedItemObserver(private val fragment: ArchivedAppsFragment, private val kind: Int) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value == true) fragment.adapter?.notifyDataSetChanged()
    }
}
