package calllogs.fragment

import android.widget.CompoundButton

/** Select-all box of the Local tab: selects every listed backup, or none, then updates the buttons. */
class SelectAllCheckListener(private val fragment: ArchivedCallLogsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val adapter = fragment.adapter ?: return
        adapter.items?.clear()
        if (isChecked) {
            fragment.selectedFiles?.let { adapter.items?.addAll(it) }
        }
        adapter.notifyDataSetChanged()
        fragment.updateButtons()
    }
}
