/*
 * Shows a second app list with its own row layout, built the same way as AppListAdapter.
 * updateList sorts nodes by sortOrder into a full list and a filtered list, and DriveAppFilter
 * narrows the full list by name and feeds the matches back through updateList. Checkbox clicks
 * reach itemListener through AdapterClickListener, and ContextMenuListener sends menu choices to
 * actionListener, both in a non-zero mode. Selection is keyed by node id rather than package name,
 * and archived nodes cannot be checked.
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

public final class DriveAppAdapter extends RecyclerView.Adapter<DriveAppAdapter.DriveAppViewHolder> implements Filterable {

    public Context mContext;
    public DriveItemClickListener itemListener;
    public Function2<? super AppContextAction, ? super AppNode, Unit> actionListener;
    /**
     * Holds node ids that are compared with getId on each bind; AdapterClickListener reports the
     * node but does not modify this list.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Read only in updateList, so a new value takes effect at the next updateList call.
     */
    public SortOrder sortOrder = SortOrder.NAME_ASC;

    /**
     * mAllList is what the filter searches; mFilteredList backs getItem, getItemCount and every
     * row.
     */
    public ArrayList<AppNode> mAllList = new ArrayList<>();
    public ArrayList<AppNode> mFilteredList = new ArrayList<>();

    public DriveAppAdapter(@NonNull Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public DriveAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drive_apps, parent, false);
        return new DriveAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DriveAppViewHolder holder, int index) {
        AppNode appNode = getItem(index);
        holder.nameView.setText(appNode.getName());
        holder.sizeView.setText(DialogUtils.formatSize(mContext,appNode.getApkSize()));
        // Reattached on every bind because holders are recycled; the index passed is the row's
        // position at bind time.
        holder.actionView.setOnClickListener(new androidx.navigation.b_2(this, index, 2));

        boolean isArchived = DialogUtils.isArchived(mContext,appNode);
        // Archived nodes get a disabled checkbox and a visible status view; both branches set
        // visibility because a reused holder may carry the previous row's state.
        holder.checkBox.setEnabled(!isArchived);
        if (isArchived) {
            holder.statusView.setVisibility(View.VISIBLE);
        }
        else holder.statusView.setVisibility(View.GONE);

        holder.checkBox.setOnClickListener(new AdapterClickListener(this,appNode,1));
        boolean isSelected = selectedIds.contains(appNode.getId());
        holder.checkBox.setChecked(isSelected);
        holder.versionView.setText(appNode.getVersionName());
        // Dates here use readableDateTime, while the app list formats them with dateFormat.
        holder.dateView.setText(DialogUtils.readableDateTime.format(appNode.getInstallationDate()));
    }

    /**
     * There is no bounds check: index must be below getItemCount, which is the size of the
     * filtered list.
     */
    public AppNode getItem(int index) {
        return mFilteredList.get(index);
    }

    public Filter getFilter() {
        return new DriveAppFilter(this);
    }

    /**
     * Sorts a copy of list by sortOrder and shows it. mAll true also replaces mAllList, false
     * replaces only mFilteredList, and null clears both.
     */
    public void updateList(List<AppNode> list, boolean mAll) {
        if (list == null) {
            mAllList.clear();
            mFilteredList.clear();
            notifyDataSetChanged();
        } else {
            List<AppNode> sortList;
            if (sortOrder == SortOrder.NAME_ASC) {
                sortList = CollectionsKt.sortedWith(list, new DriveNameAscComparator<>());
            }
            else
            if (sortOrder == SortOrder.NAME_DSC) {
                sortList = CollectionsKt.sortedWith(list, new DriveNameDescComparator<>());
            }
            else
            if (sortOrder == SortOrder.SIZE_ASC) {
                sortList = CollectionsKt.sortedWith(list, new DriveSizeAscComparator<>());
            }
            else
            if (sortOrder == SortOrder.SIZE_DSC) {
                sortList = CollectionsKt.sortedWith(list, new DriveSizeDescComparator<>());
            }
            else
            if (sortOrder == SortOrder.DATE_ASC) {
                sortList = CollectionsKt.sortedWith(list, new DriveDateAscComparator<>());
            }
            else {
                // Any sortOrder not matched above falls through to newest installation date first.
                sortList = CollectionsKt.sortedWith(list, new DriveDateDescComparator<>());
            }
            // Example: mAllList holds 12 nodes and a query matches 3; DriveAppFilter calls
            // updateList with those 3 and false, so all 12 remain for the next query.
            if (mAll) {
                mAllList.clear();
                mAllList.addAll(sortList);
            }
            // sortList is a fresh list, so clearing mFilteredList is harmless even when list is
            // mFilteredList itself, as it is when the filter publishes.
            mFilteredList.clear();
            mFilteredList.addAll(sortList);
            notifyDataSetChanged();
        }
    }

    public int getItemCount() {
        return mFilteredList.size();
    }

    public interface DriveItemClickListener {
        void onItemSelected(@NonNull AppNode appNode);
    }

    /**
     * Caches each child view once per holder, so binding only has to set values.
     */
    public final class DriveAppViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView nameView;
        public TextView versionView;
        public TextView sizeView;
        public TextView dateView;
        public TextView statusView;
        public ImageView actionView;
        public CheckBox checkBox;

        public DriveAppViewHolder(@NonNull View root) {
            super(root);
            rootView = root;
            nameView = rootView.findViewById(R.id.app_name);
            ImageView iconView = rootView.findViewById(R.id.app_icon);
            versionView = rootView.findViewById(R.id.apk_version);
            dateView = rootView.findViewById(R.id.apk_date);
            statusView = rootView.findViewById(R.id.apk_status);
            actionView = rootView.findViewById(R.id.imgAction);
            sizeView = rootView.findViewById(R.id.apk_size);
            checkBox = rootView.findViewById(R.id.checkBox);
        }
    }
}
