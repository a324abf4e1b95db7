/*
 * Shows the installed-app list in a RecyclerView from a full sorted list and a filtered list that
 * drives the rows and the item count. updateList sorts incoming nodes by sortOrder and refills one
 * or both lists. AppListFilter narrows allApps by name and feeds the matches back through
 * updateList with mAll false. Checkbox clicks reach itemListener through AdapterClickListener, and
 * ContextMenuListener sends popup-menu choices to actionListener. Selection is tracked in
 * selectedPackages, keyed by package name.
 */
package app.backup.adapter;

import all.backup.restore.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DialogUtils;
import com.us.backup.model.AppContextAction;
import com.us.backup.model.AppNode;
import com.us.backup.model.SortOrder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> implements Filterable {

    public Context mContext;
    public AppItemClickListener itemListener;
    public Function2<? super AppContextAction, ? super AppNode, Unit> actionListener;
    /**
     * Each bind reads this list to set the checked state; AdapterClickListener only reports the
     * node and does not modify it.
     */
    public ArrayList<String> selectedPackages = new ArrayList<>();
    /**
     * Read only inside updateList, so assigning a new order reorders nothing until the next
     * updateList call.
     */
    public SortOrder sortOrder = SortOrder.NAME_ASC;

    /**
     * allApps is the unfiltered source that the filter searches; filteredApps is what
     * onBindViewHolder, getItemCount and ContextMenuListener index into.
     */
    public ArrayList<AppNode> allApps = new ArrayList<>();
    public ArrayList<AppNode> filteredApps = new ArrayList<>();

    public AppListAdapter(@NonNull Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apps, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int index) {
        AppNode appNode = filteredApps.get(index);
        holder.nameView.setText(appNode.getName());
        holder.sizeView.setText(DialogUtils.formatSize(mContext,appNode.getApkSize()));
        holder.iconView.setImageDrawable(appNode.getIcon());
        // Both click listeners are reattached on every bind because holders are reused, and each
        // captures this row's index or node as it stands at bind time.
        holder.actionView.setOnClickListener(new androidx.navigation.b_2(this, index, 1));
        holder.checkBox.setOnClickListener(new AdapterClickListener(this,appNode,0));
        boolean isSelected = selectedPackages.contains(appNode.getPackageName());
        holder.checkBox.setChecked(isSelected);
        holder.versionView.setText(appNode.getVersionName());
        holder.dateView.setText(DialogUtils.dateFormat.format(appNode.getInstallationDate()));
        boolean isArchived = DialogUtils.isArchived(mContext,appNode);
        // The non-archived branch clears the text explicitly, otherwise a reused holder would keep
        // the previous row's label.
        if (isArchived) {
            holder.statusView.setText(mContext.getString(R.string.archived));
        }
        else {
            holder.statusView.setText("");
        }
    }

    public Filter getFilter() {
        return new AppListFilter(this);
    }

    /**
     * Sorts a copy of list and shows it. mAll true also replaces allApps, while false replaces
     * only filteredApps. A null list clears both lists whatever mAll is.
     */
    public void updateList(List<AppNode> list, boolean mAll) {
        if (list == null) {
            allApps.clear();
            filteredApps.clear();
            notifyDataSetChanged();
        } else {
            List<AppNode> sortList;
            if (sortOrder == SortOrder.NAME_ASC) {
                sortList = CollectionsKt.sortedWith(list, new NameAscComparator<>());
            }
            else
            if (sortOrder == SortOrder.NAME_DSC) {
                sortList = CollectionsKt.sortedWith(list, new NameDescComparator<>());
            }
            else
            if (sortOrder == SortOrder.SIZE_ASC) {
                sortList = CollectionsKt.sortedWith(list, new SizeAscComparator<>());
            }
            else
            if (sortOrder == SortOrder.SIZE_DSC) {
                sortList = CollectionsKt.sortedWith(list, new SizeDescComparator<>());
            }
            else
            if (sortOrder == SortOrder.DATE_ASC) {
                sortList = CollectionsKt.sortedWith(list, new DateAscComparator<>());
            }
            else {
                // Any sortOrder value not matched above falls through to newest installation date
                // first.
                sortList = CollectionsKt.sortedWith(list, new DateDescComparator<>());
            }
            // Example: allApps holds 30 apps and a query matches 4; the filter calls updateList
            // with those 4 and false, so allApps keeps all 30 for the next query.
            if (mAll) {
                allApps.clear();
                allApps.addAll(sortList);
            }
            // sortList is a new list from sortedWith, so clearing filteredApps first is harmless
            // even when list is filteredApps itself, as it is when the filter publishes.
            filteredApps.clear();
            filteredApps.addAll(sortList);
            notifyDataSetChanged();
        }
    }

    public int getItemCount() {
        return filteredApps.size();
    }

    public interface AppItemClickListener {
        void onItemSelected(@NonNull AppNode appNode);
    }

    /**
     * Looks up every child view once per holder, so binding only has to set values.
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView nameView;
        public ImageView iconView;
        public TextView versionView;
        public TextView dateView;
        public TextView statusView;
        public ImageView actionView;
        public TextView sizeView;
        public CheckBox checkBox;

        public AppViewHolder(@NonNull View root) {
            super(root);
            rootView = root;
            nameView = rootView.findViewById(R.id.app_name);
            iconView = rootView.findViewById(R.id.app_icon);
            versionView = rootView.findViewById(R.id.apk_version);
            dateView = rootView.findViewById(R.id.apk_date);
            statusView = rootView.findViewById(R.id.apk_status);
            actionView = rootView.findViewById(R.id.imgAction);
            sizeView = rootView.findViewById(R.id.apk_size);
            checkBox = rootView.findViewById(R.id.checkBox);
        }
    }
}
