/*
 * Shows installed apps in a RecyclerView that can be sorted and searched by name, with allApps as
 * the master list and filteredApps as the displayed rows. setApps sorts its input by sortOrder and
 * refills filteredApps, but it refills allApps only when refreshBackup is true. The filter
 * searches allApps and passes its matches back through setApps with false, so searching leaves the
 * master list whole. Selection is tracked by package name in selectedPackages, which binding reads
 * for the checkbox and selectedApps reads to collect checked entries. setApps and removeApp change
 * both lists in place rather than replacing them.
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
 * Adapter class for displaying apps.
 */
class InstalledAppsAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {

    /**
     * Package names of checked apps; within this adapter, entries are only removed, in removeApp.
     */
    var selectedPackages: ArrayList<String> = ArrayList()
    var allApps: ArrayList<AppNode> = ArrayList()
    var filteredApps: ArrayList<AppNode> = ArrayList()

    var listener: InstalledAppActionListener? = null

    var actionCallback: ((AppContextAction, AppNode) -> Unit)? = null

    var sortOrder: SortOrder? = SortOrder.NAME_ASC

    /**
     * Built fresh on each read from filteredApps in display order, so checked apps hidden by the
     * current search are left out.
     */
    val selectedApps: ArrayList<AppNode>
        get() {
            val selectedApps = ArrayList<AppNode>()
            for (appNode in filteredApps) {
                val packageName: String = appNode.packageName
                if (selectedPackages.contains(packageName)) {
                    selectedApps.add(appNode)
                }
            }
            return selectedApps
        }

    /**
     * Remove a particular app from the adapter.
     */
    fun removeApp(app: AppNode) {
        // Each remove drops the first element equal to app; no notify call is made here, so
        // refreshing the view is left to the caller.
        allApps.remove(app)
        filteredApps.remove(app)
        selectedPackages.remove(app.packageName)
    }

    /**
     * This method is used to set the data for adapter.
     */
    fun setApps(apps: List<AppNode>?, refreshBackup: Boolean) {
        // A null list empties both lists in place and redraws.
        if (apps == null) {
            allApps.clear()
            filteredApps.clear()
            notifyDataSetChanged()
            return
        }

        // Sort apps by sort order
        val sortedApps = when (sortOrder) {
            // Example: NAME_ASC turns "banana", "Apple" into "Apple", "banana"; a null sortOrder,
            // DATE_DSC and any other value take the else branch.
            SortOrder.NAME_ASC -> apps.sortedWith(NameAscComparatorAlt())
            SortOrder.NAME_DSC -> apps.sortedWith(NameDescComparatorB())
            SortOrder.SIZE_ASC -> apps.sortedWith(ApkSizeAscComparatorB())
            SortOrder.SIZE_DSC -> apps.sortedWith(ApkSizeDescComparatorB())
            SortOrder.DATE_ASC -> apps.sortedWith(InstallDateAscComparatorB())
            else -> apps.sortedWith(InstallDateDescComparatorB())
        }

        if (refreshBackup) {
            allApps.clear()
            allApps.addAll(sortedApps)
        }
        // Clearing before refilling still works when apps is filteredApps or allApps, as after an
        // empty search, because sortedApps is already a separate list.
        filteredApps.clear()
        filteredApps.addAll(sortedApps)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_apps, parent, false)
        return InstalledAppViewHolder(view)
    }

    /**
     * This method is bind the data to view holders.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as InstalledAppViewHolder
        val appNode = filteredApps[position]
        val displayName = appNode.name
        holder.nameView.text = displayName

        // Display the APK size
        val backupSize = app.util.DialogUtils.formatSize(context, appNode.apkSize)
        holder.sizeView.text = backupSize

        // The image is set whether or not an icon exists, so a recycled row never shows the
        // previous app's icon; a null icon gets ic_default_file.
        val icon = appNode.icon
        if (icon != null) holder.iconView.setImageDrawable(icon)
        if (appNode.icon == null) holder.iconView.setImageResource(R.drawable.ic_default_file)

        holder.actionView.setOnClickListener { view ->
            showAppMenu(view, R.menu.menu_apps_file_context, appNode, actionCallback)
        }

        // The listener must update selectedPackages; otherwise the next bind resets the box to its
        // stored state.
        holder.checkBox.setOnClickListener { view ->
            listener?.onItemToggled(appNode)
        }

        holder.checkBox.isChecked = selectedPackages.contains(appNode.packageName)

        holder.versionView.text = appNode.versionName
        holder.dateView.text = app.util.DialogUtils.readableDate.format(appNode.installationDate)

        // The empty string clears a label that a recycled row may still hold from an installed
        // app.
        if (appNode.installed) {
            holder.statusView.text = context.getString(R.string.installed)
        } else {
            holder.statusView.text = ""
        }

    }

    /**
     * This method is used to get the item count.
     */
    override fun getItemCount(): Int {
        return filteredApps.size
    }

    fun interface InstalledAppActionListener {
        fun onItemToggled(element: AppNode)
    }

    /**
     * View holder class for apk info.
     */
    class InstalledAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up with !!, so a layout without one of these ids throws when the
         * holder is built.
         */
        val nameView: TextView = itemView.findViewById(R.id.app_name)!!
        val iconView: ImageView = itemView.findViewById(R.id.app_icon)!!
        val versionView: TextView = itemView.findViewById(R.id.apk_version)!!
        val dateView: TextView = itemView.findViewById(R.id.apk_date)!!
        val statusView: TextView = itemView.findViewById(R.id.apk_status)!!
        val actionView: ImageView = itemView.findViewById(R.id.imgAction)!!
        val sizeView: TextView = itemView.findViewById(R.id.apk_size)!!
        val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)!!
    }

    // Custom filter class
    override fun getFilter(): Filter {
        return InstalledAppsFilter()
    }

    inner class InstalledAppsFilter : Filter() {
        /**
         * Runs on a Filter worker thread; the trimmed query is matched against names only, so "
         * cam " searches for "cam".
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val charString = charSequence.toString().trim()
            var result: ArrayList<AppNode> = allApps
            if (charString.isEmpty()) {
                // The full list is published, and setApps copies it into filteredApps on the UI
                // thread.
                result = allApps
            } else {
                if (allApps != null) {
                    val tempApps = ArrayList<AppNode>()
                    for (app in allApps) {
                        val isNameMatching = DialogUtils.matches(app.name, charString)

                        if (isNameMatching) {
                            tempApps.add(app)
                        }
                    }
                    result = tempApps
                }
            }
            val filterResults = FilterResults()
            filterResults.values = result
            return filterResults
        }

        /**
         * Runs on the UI thread; false keeps allApps intact, and setApps re-sorts the matches by
         * the current sortOrder.
         */
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            setApps(filterResults.values as List<AppNode>?, false)
        }
    }
}
