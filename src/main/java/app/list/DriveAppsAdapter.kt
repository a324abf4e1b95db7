/*
 * Shows a sortable, searchable list of app entries in a RecyclerView using two lists: allApps is
 * the master copy and filteredApps is what rows are bound from. setApps sorts its input by
 * sortOrder and always replaces filteredApps, but it replaces allApps only when refreshBackup is
 * true. The filter searches allApps by name and feeds its matches back through setApps with false,
 * so searching never shrinks the master list. A load with refreshBackup true must therefore come
 * before any search, or the filter finds nothing. Checkbox taps go to listener and menu taps go to
 * actionCallback, while checked state is read from selectedIds.
 */
package app.list

import all.backup.restore.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DialogUtils
import com.us.backup.model.AppContextAction
import com.us.backup.model.AppNode
import com.us.backup.model.SortOrder

/**
 * Adapter class for displaying the drive apps.
 */
class DriveAppsAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {

    /**
     * Ids of checked apps, matched against AppNode.id on each bind; this adapter reads it but
     * never changes it.
     */
    var selectedIds: ArrayList<String> = ArrayList()
    var allApps: ArrayList<AppNode> = ArrayList()
    var filteredApps: ArrayList<AppNode> = ArrayList()

    var listener: DriveAppActionListener? = null

    var actionCallback: ((AppContextAction, AppNode) -> Unit)? = null

    /**
     * Read only inside setApps, so a change takes effect on the next setApps call; null takes the
     * else branch there.
     */
    var sortOrder: SortOrder? = SortOrder.NAME_ASC

    fun getAppAt(position: Int): AppNode {
        return filteredApps[position]
    }

    /**
     * This method is used to set the data for adapter.
     */
    fun setApps(apps: List<AppNode>?, refreshBackup: Boolean) {
        // A null list empties both the displayed rows and the master list.
        if (apps == null) {
            allApps = ArrayList()
            filteredApps.clear()
            notifyDataSetChanged()
            return
        }

        // Sort apps by sort order
        val sortedApps = when (sortOrder) {
            // Example: with SIZE_DSC, sizes 5, 20, 12 become 20, 12, 5; DATE_DSC, null and any
            // other value fall to the else branch.
            SortOrder.NAME_ASC -> apps.sortedWith(NameAscComparator())
            SortOrder.NAME_DSC -> apps.sortedWith(NameDescComparatorAlt())
            SortOrder.SIZE_ASC -> apps.sortedWith(ApkSizeAscComparatorAlt())
            SortOrder.SIZE_DSC -> apps.sortedWith(ApkSizeDescComparatorAlt())
            SortOrder.DATE_ASC -> apps.sortedWith(InstallDateAscComparatorAlt())
            else -> apps.sortedWith(InstallDateDescComparatorAlt())
        }

        // Search results arrive with refreshBackup false, so only a real load replaces the master
        // list.
        if (refreshBackup) {
            allApps = ArrayList(sortedApps)
        }
        // sortedApps is a new list, so clearing filteredApps first cannot empty the input, even
        // when apps is filteredApps itself.
        filteredApps.clear()
        filteredApps.addAll(sortedApps)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_drive_apps, parent, false)
        return DriveAppViewHolder(view)
    }

    /**
     * This method is bind the data to view holders.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as DriveAppViewHolder
        val appNode = getAppAt(position)

        val displayName = appNode.name
        holder.nameView.text = displayName

        // Display the APK size
        val backupSize = DialogUtils.formatSize(context, appNode.apkSize)
        holder.sizeView.text = backupSize

        holder.actionView.setOnClickListener { view ->
            showAppMenu(view, R.menu.menu_drive_app_context, appNode, actionCallback)
        }

        // Synced apps cannot be checked and show the status label; the else branch hides the label
        // again on recycled rows.
        val isSynced = app.util.DialogUtils.isSynced(context, appNode)
        holder.checkBox.isEnabled = !isSynced
        if (isSynced) {
            holder.statusView.visibility = View.VISIBLE
        } else {
            holder.statusView.visibility = View.GONE
        }
        // The checkbox toggles itself on screen, but the listener must update selectedIds, or the
        // box reverts to the stored state when the row is rebound.
        holder.checkBox.setOnClickListener { view ->
            listener?.onAppClicked(appNode)
        }

        holder.checkBox.isChecked = selectedIds.contains(appNode.id)

        holder.versionView.text = appNode.versionName
        holder.dateView.text = app.util.DialogUtils.readableDateTime.format(appNode.installationDate)
    }

    /**
     * This method is used to get the item count.
     */
    override fun getItemCount(): Int {
        return filteredApps.size
    }

    fun interface DriveAppActionListener {
        fun onAppClicked(item: AppNode)
    }

    /**
     * View holder class for apk info.
     */
    class DriveAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup uses !!, so a layout that lacks any of these ids throws while the holder is
         * built.
         */
        val nameView: TextView = itemView.findViewById(R.id.app_name)!!

        init {
            // The icon view is looked up but not displayed in this list
            itemView.findViewById<ImageView>(R.id.app_icon)
        }

        val versionView: TextView = itemView.findViewById(R.id.apk_version)!!
        val dateView: TextView = itemView.findViewById(R.id.apk_date)!!
        val statusView: TextView = itemView.findViewById(R.id.apk_status)!!
        val actionView: ImageView = itemView.findViewById(R.id.imgAction)!!
        val sizeView: TextView = itemView.findViewById(R.id.apk_size)!!
        val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)!!
    }

    // Custom filter class
    override fun getFilter(): Filter {
        return DriveAppsFilter()
    }

    inner class DriveAppsFilter : Filter() {
        /**
         * Runs on a Filter worker thread; the query is trimmed, so "  cam " searches for "cam" and
         * blank input matches every app.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val charString = charSequence.toString().trim()
            val source = allApps
            var matches: ArrayList<AppNode> = source
            if (charString.isEmpty()) {
                // The full list is returned as is; publishResults copies it into filteredApps.
                matches = source
            } else {
                if (allApps != null) {
                    val tempApps = ArrayList<AppNode>()
                    // Only names are tested, through DialogUtils.matches; matches keep the order
                    // of allApps.
                    for (appNode in source) {
                        val isNameMatching = app.util.DialogUtils.matches(appNode.name, charString)

                        if (isNameMatching) {
                            tempApps.add(appNode)
                        }
                    }
                    matches = tempApps
                }
            }
            val filterResults = FilterResults()
            filterResults.values = matches
            return filterResults
        }

        /**
         * Runs on the UI thread; false keeps allApps intact, and setApps re-sorts the matches by
         * the current sortOrder.
         */
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            setApps(filterResults.values as List<AppNode>, false)
        }
    }
}
