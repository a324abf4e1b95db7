package app.sms.ui

import android.widget.CompoundButton

/** Select-all box of the SMS Local tab: selects every listed backup, or none. */
class SelectAllListener(private val fragment: ArchivedSmsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val adapter = fragment.adapter ?: return
        adapter.selectedItems.clear()
        if (isChecked) {
            adapter.selectedItems.addAll(adapter.currentList)
        }
        adapter.notifyDataSetChanged()
        fragment.updateButtons()
    }
}
