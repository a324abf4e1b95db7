/*
 * Binds file entries to rows that have a title and restore, download and delete buttons, using
 * ListAdapter to diff each submitted list on a background thread. submitList copies its input
 * before passing it on. diffCallback matches rows by name and id and always rebinds them. Binding
 * attaches click handlers built from this adapter and the row's FileInfo. Unless readOnly is set,
 * binding also shows the restore button only for files that DialogUtils reports as downloaded.
 */
package app.list

import all.backup.restore.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.us.backup.model.FileInfo

/**
 *
 * <h1>FileListAdapter</h1>
 *
 *
 * Adapter to show file list.
 * This class is implemented with ListAdapter.
 *
 */
class FileListAdapter (var context: Context?) :
    ListAdapter<FileInfo, RecyclerView.ViewHolder>(
        diffCallback
    ) {

    /**
     * When true, binding leaves the restore button's visibility untouched, and context is never
     * dereferenced during bind.
     */
    var readOnly: Boolean = false

    var listener: FileActionListener? = null

    /**
     * ListAdapter ignores a list that is the same instance as its current one, so the copy lets a
     * caller resubmit a list it changed in place; null clears the rows.
     */
    override fun submitList(list: List<FileInfo>?) {
        super.submitList(if (list != null) ArrayList<FileInfo>(list) else null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_file, parent, false
        )
        return FileViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FileViewHolder
        val fileInfo = getItem(position)
        viewHolder.nameView.text = fileInfo.fileName
        viewHolder.itemView.setOnClickListener(FileItemClick(this, fileInfo, 0))
        viewHolder.restoreView.setOnClickListener(FileRestoreClick(this, fileInfo))
        viewHolder.downloadView.setOnClickListener(FileDownloadClick(this, fileInfo))
        viewHolder.deleteView.setOnClickListener(FileDeleteClick(this, fileInfo))
        // Without readOnly, context must be non-null or the !! throws; visibility is set in both
        // branches, so a recycled row does not keep a stale button.
        if (!readOnly) {
            if (app.util.DialogUtils.isDownloaded(
                    context!!, fileInfo.fileName
                )
            ) viewHolder.restoreView.visibility = View.VISIBLE else viewHolder.restoreView.visibility =
                View.GONE
        }
    }

    /**
     * <h1>FileViewHolder</h1>
     *
     *
     * ViewHolder for file view.
     *
     */
    class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView
        val restoreView: View
        val downloadView: View
        val deleteView: View

        /**
         * Every view is required; a layout missing one of these ids throws during construction.
         */
        init {
            nameView = itemView.findViewById<TextView>(R.id.tvTitle)!!
            restoreView = itemView.findViewById<View>(R.id.imgRestore)!!
            downloadView = itemView.findViewById<View>(R.id.imgDownload)!!
            deleteView = itemView.findViewById<View>(R.id.imgDelete)!!
        }
    }

    interface FileActionListener {
        fun onItemClick(info: FileInfo?)
        fun onItemInfo(info: FileInfo?)

        fun onRestore(info: FileInfo?)
        fun onDownload(info: FileInfo?)
    }

    companion object {
        /**
         * This diff callback tells the adapter how to compute list differences when a new
         * list is submitted.
         */
        val diffCallback: DiffUtil.ItemCallback<FileInfo> =
            object : DiffUtil.ItemCallback<FileInfo>() {
                // This always returns false, so items matched by areItemsTheSame are rebound on
                // every submitted list and pick up any change to their state.
                override fun areContentsTheSame(oldItem: FileInfo, newItem: FileInfo): Boolean {
                    return false
                }

                // Both name and id must match for two entries to count as the same row, so a
                // renamed file is handled as a removal plus an insertion.
                override fun areItemsTheSame(oldItem: FileInfo, newItem: FileInfo): Boolean {
                    return oldItem.fileName == newItem.fileName && oldItem.id == newItem.id
                }

            }
    }
}
