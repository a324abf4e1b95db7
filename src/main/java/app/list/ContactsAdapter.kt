/*
 * Extends ListAdapter, so the shown files come from submitList and are diffed by file name.
 * Checked files live in one list, shared by the three public fields. Check box changes and the
 * four row icons are reported to AdapterListener, whose dispatch methods call every alias hook of
 * an event.
 */
package app.list

import all.backup.restore.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.us.backup.model.FileInfo

/**
 * The list of local backup files of an archive tab (contacts, SMS, call logs, events): one row per file with
 * restore, view, upload and delete actions and a check box that selects the file for the bulk buttons.
 */
class ContactsAdapter(val context: Context) : ListAdapter<FileInfo, ContactsAdapter.FileViewHolder>(DIFF) {

    /** The checked files; the tabs call it items, selectedItems or selectedFiles. */
    @JvmField val items = ArrayList<FileInfo>()
    /**
     * All three names point to the same list object, not copies, so a change made through any one
     * of them shows in all.
     */
    @JvmField val selectedItems = items
    @JvmField val selectedFiles = items

    var listener: AdapterListener? = null

    /** Checks the file if unchecked, unchecks it if checked. */
    fun toggleSelection(file: FileInfo?) {
        if (file == null) return
        // remove returns false when the file was not checked, and then the file is added. Matching
        // uses equals, so an equal FileInfo counts as the same file.
        if (!items.remove(file)) items.add(file)
    }

    /** Checks every listed file, or none. */
    fun selectAll(checked: Boolean) {
        items.clear()
        // Only the files currently submitted get checked; unlike toggleSelection, this also
        // redraws every row so the boxes match.
        if (checked) items.addAll(currentList)
        notifyDataSetChanged()
    }

    /**
     * Both removeItem and remove only toggle, so calling either on an unchecked file checks it.
     */
    fun removeItem(file: FileInfo?) = toggleSelection(file)

    fun remove(file: FileInfo?) = toggleSelection(file)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FileViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_backup_file, parent, false))

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val file = getItem(position)
        holder.title.text = file.fileName
        // The old change listener is cleared first; otherwise setting isChecked on a recycled
        // holder would report a change for the previous row's file.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = items.contains(file)
        // Only the file is passed to the listener; the new checked state is not.
        holder.checkBox.setOnCheckedChangeListener { _, _ -> listener?.onCheckedChanged(file) }
        // The lookups run on every bind, and !! throws if item_backup_file lacks the id.
        holder.itemView.findViewById<View>(R.id.imgRestore)!!.setOnClickListener { listener?.onRestoreClicked(file) }
        holder.itemView.findViewById<View>(R.id.imgView)!!.setOnClickListener { listener?.onViewClicked(file) }
        holder.itemView.findViewById<View>(R.id.imgUpload)!!.setOnClickListener { listener?.onUploadClicked(file) }
        holder.itemView.findViewById<View>(R.id.imgDelete)!!.setOnClickListener { listener?.onDeleteClicked(file) }
    }

    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvTitle)!!
        val checkBox: CheckBox = view.findViewById(R.id.checkBox)!!
    }

    /**
     * Row actions. Each tab's listener overrides the names it was written with; the rest do nothing.
     */
    interface AdapterListener {
        /**
         * Aliases run in order, so a listener overriding two aliases of one event runs both; for
         * example, onDeleteClick and onDelete both run on one tap.
         */
        fun onDeleteClicked(file: FileInfo) { onDeleteClick(file); showDeleteDialog(file); onDelete(file) }
        fun onRestoreClicked(file: FileInfo) { onRestoreClick(file); onOpenItem(file); onRestore(file) }
        fun onViewClicked(file: FileInfo) { onViewClick(file); onOpenDetails(file); openContacts(file); onOpen(file) }
        fun onUploadClicked(file: FileInfo) { onUploadClick(file); onUploadRequested(file); onUpload(file) }
        fun onCheckedChanged(file: FileInfo) { onSelectClick(file); onItemRemoved(file); onCheckChanged(file) }

        fun onDeleteClick(file: FileInfo?) {}
        fun showDeleteDialog(info: FileInfo?) {}
        fun onDelete(info: FileInfo?) {}
        fun onRestoreClick(file: FileInfo?) {}
        fun onOpenItem(item: FileInfo?) {}
        fun onRestore(info: FileInfo?) {}
        fun onViewClick(fileInfo: FileInfo?) {}
        fun onOpenDetails(file: FileInfo?) {}
        fun openContacts(item: FileInfo?) {}
        fun onOpen(info: FileInfo?) {}
        fun onUploadClick(file: FileInfo?) {}
        fun onUploadRequested(info: FileInfo?) {}
        fun onUpload(info: FileInfo?) {}
        fun onSelectClick(fileInfo: FileInfo?) {}
        fun onItemRemoved(file: FileInfo?) {}
        fun onCheckChanged(info: FileInfo?) {}
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<FileInfo>() {
            // Identity is the file name, so two files with the same name are treated as one row
            // being updated; contents are compared with FileInfo's equals.
            override fun areItemsTheSame(oldItem: FileInfo, newItem: FileInfo) = oldItem.fileName == newItem.fileName
            override fun areContentsTheSame(oldItem: FileInfo, newItem: FileInfo) = oldItem == newItem
        }
    }
}
