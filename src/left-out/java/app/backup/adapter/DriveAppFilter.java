/*
 * Filters the second app list by a trimmed text query matched against each node's name. It builds
 * the matches apart from the adapter and hands them over in publishResults. Unlike AppListFilter,
 * performFiltering leaves the adapter's fields unchanged, and publishResults assigns mFilteredList
 * and re-sorts it through updateList.
 */
package app.backup.adapter;

import android.widget.Filter;

import androidx.annotation.NonNull;

import app.util.DialogUtils;
import com.us.backup.model.AppNode;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class DriveAppFilter extends Filter {
    public final DriveAppAdapter adapter;

    public DriveAppFilter(DriveAppAdapter adapter) {
        this.adapter = adapter;
    }

    @NonNull
    @Override
    public FilterResults performFiltering(@NonNull CharSequence charSequence) {
        // Example: " chat " trims to "chat", while "   " trims to empty and selects the whole
        // list.
        String key = StringsKt.trim(charSequence.toString()).toString();
        boolean mEmpty = key.length() == 0;
        FilterResults filterResults = new FilterResults();
        // This default survives only when the query is non-empty and mAllList is null, so the
        // current rows stay as they are.
        filterResults.values = adapter.mFilteredList;
        if (mEmpty) {
            // Returns the same list object, not a copy.
            filterResults.values = adapter.mAllList;
        } else {
            if (adapter.mAllList != null) {
                ArrayList<AppNode> items = new ArrayList<>();
                for (AppNode node : adapter.mAllList) {
                    if (DialogUtils.matchesQuery(node.getName(),key)) {
                        items.add(node);
                    }
                }
                filterResults.values = items;
            }
        }
        return filterResults;
    }


    @Override
    public void publishResults(@NonNull CharSequence charSequence, @NonNull FilterResults filterResults) {
        // Stores filterResults in the adapter field on the UI thread. False keeps the full list as it is
        // while the result is re-sorted.
        adapter.mFilteredList = castValues(filterResults.values);
        adapter.updateList(adapter.mFilteredList,false);
    }

    /**
     * The unchecked cast checks nothing itself; a value that is not a list fails later, at the
     * field assignment, with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T> T castValues(Object values) {
        return (T) values;
    }
}
