/*
 * Keeps a full sorted app list and a shown list that the search narrows. setApps rebuilds both,
 * and BackupAppsFilter calls it with refreshBackup false, so the full list survives searches.
 * Selection is stored as package names, so it lasts through re-sorting and filtering. Check box
 * taps are only reported to the listener, which decides what changes. Row menus go through
 * showAppMenu to actionCallback.
 */
package app.list

import all.backup.restore.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DialogUtils
import com.us.backup.model.AppContextAction
import com.us.backup.model.AppNode
import com.us.backup.model.SortOrder

/**
 * The installed apps of the Backup tab, with selection by package name, search and sort.
 */
class BackupAppsAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Package names are the selection key, so a package stays selected even while its row is
     * hidden by the search.
     */
    @JvmField val selectedPackages: ArrayList<String> = ArrayList()
    /** All installed apps, sorted. */
    @JvmField var apps: ArrayList<AppNode> = ArrayList()
    /** The rows shown: [apps] narrowed by the search. */
    @JvmField var filteredApps: ArrayList<AppNode> = ArrayList()
    /** The shown apps that are selected, as [collectSelectedApps] last found them. */
    @JvmField val selectedApps: ArrayList<AppNode> = ArrayList()
    var listener: InstalledAdapterListener? = null
    var actionCallback: ((AppContextAction, AppNode) -> Unit)? = null
    /**
     * Read only when setApps runs, so a change takes effect at the next setApps call; a null order
     * falls to the install-date descending branch.
     */
    var sortOrder: SortOrder? = SortOrder.NAME_ASC

    val allApps: ArrayList<AppNode> get() = apps

    /** Refills [selectedApps] with the shown apps whose package is selected, and returns it. */
    fun collectSelectedApps(): ArrayList<AppNode> {
        // Rows hidden by the search are not collected, even when their package is selected.
        selectedApps.clear()
        filteredApps.filterTo(selectedApps) { selectedPackages.contains(it.packageName) }
        return selectedApps
    }

    /** Shows [list] in the current order; [refreshBackup] also makes it the full list. */
    fun setApps(list: List<AppNode>?, refreshBackup: Boolean) {
        // A null list empties both lists, whatever refreshBackup is.
        if (list == null) {
            apps.clear()
            filteredApps.clear()
            notifyDataSetChanged()
            return
        }
        val sorted = when (sortOrder) {
            SortOrder.NAME_ASC -> list.sortedWith(NameAscComparator())
            SortOrder.NAME_DSC -> list.sortedWith(NameDescComparator())
            SortOrder.SIZE_ASC -> list.sortedWith(ApkSizeAscComparator())
            SortOrder.SIZE_DSC -> list.sortedWith(ApkSizeDescComparator())
            SortOrder.DATE_ASC -> list.sortedWith(InstallDateAscComparator())
            else -> list.sortedWith(InstallDateDescComparator())
        }
        // Without refreshBackup the full list keeps its contents; for example, a search showing 3
        // of 40 apps leaves apps holding all 40.
        if (refreshBackup) {
            apps = ArrayList(sorted)
        }
        filteredApps = ArrayList(sorted)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BackupAppViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_apps, parent, false))

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as BackupAppViewHolder
        val appNode = filteredApps[position]
        holder.nameView.text = appNode.name
        holder.sizeView.text = DialogUtils.formatSize(context, appNode.apkSize)
        if (appNode.icon != null) holder.iconView.setImageDrawable(appNode.icon)
        else holder.iconView.setImageResource(R.drawable.ic_default_file)
        holder.versionView.text = appNode.versionName
        holder.dateView.text = DialogUtils.readableDate.format(appNode.installationDate)
        // Cleared on every bind because holders are reused between rows.
        holder.statusView.text = ""
        // The box follows selectedPackages rather than the view's own state, so a recycled holder
        // never keeps another row's check.
        holder.checkBox.isChecked = selectedPackages.contains(appNode.packageName)
        // A click listener rather than a change listener, so setting isChecked just above triggers
        // no callback.
        holder.checkBox.setOnClickListener { listener?.onItemToggled(appNode) }
        holder.actionView.setOnClickListener { view ->
            showAppMenu(view, R.menu.menu_installed_app_context, appNode, actionCallback)
        }
    }

    override fun getItemCount(): Int = filteredApps.size

    /** Told when a row's check box is tapped. */
    fun interface InstalledAdapterListener {
        fun onItemToggled(element: AppNode)
    }

    class BackupAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.app_name)!!
        val iconView: ImageView = itemView.findViewById(R.id.app_icon)!!
        val versionView: TextView = itemView.findViewById(R.id.apk_version)!!
        val dateView: TextView = itemView.findViewById(R.id.apk_date)!!
        val statusView: TextView = itemView.findViewById(R.id.apk_status)!!
        val actionView: ImageView = itemView.findViewById(R.id.imgAction)!!
        val sizeView: TextView = itemView.findViewById(R.id.apk_size)!!
        val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)!!
    }

    /** Narrows [adapter]'s rows to the apps whose name matches the query; a blank query shows all. */
    class BackupAppsFilter(private val adapter: BackupAppsAdapter) : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Surrounding whitespace is trimmed, so a query of only spaces counts as blank.
            val query = constraint?.toString()?.trim().orEmpty()
            // Matching starts from the full list, not from the shown rows, so widening a search
            // brings rows back.
            val matches = if (query.isEmpty()) ArrayList(adapter.apps)
            else adapter.apps.filterTo(ArrayList()) { DialogUtils.matches(it.name, query) }
            return FilterResults().apply { values = matches; count = matches.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Passing false keeps apps as the full list; setApps applies the current sortOrder to
            // the results again.
            adapter.setApps(results.values as List<AppNode>, false)
        }
    }
}
