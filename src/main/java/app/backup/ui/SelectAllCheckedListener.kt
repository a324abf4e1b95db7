package app.backup.ui

import android.widget.CompoundButton

/** The Local tab's select-all box: checks or unchecks every backup file, then updates the buttons. */
class SelectAllCheckedListener(val fragment: ArchivedEventsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.adapter?.run {
            selectedFiles.clear()
            if (isChecked) selectedFiles.addAll(currentList)
            notifyDataSetChanged()
        }
        fragment.updateButtons()
    }
}
