/*
 * Filters the app list by a trimmed text query matched against each app's name, then republishes
 * the matches through the adapter's updateList. performFiltering writes adapter.filteredApps
 * directly, and publishResults ignores the FilterResults and reads that field back.
 */
package app.backup.adapter;

import android.widget.Filter;

import androidx.annotation.NonNull;

import app.util.DialogUtils;
import com.us.backup.model.AppNode;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class AppListFilter extends Filter {

    public final AppListAdapter adapter;

    public AppListFilter(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @NonNull
    @Override
    public FilterResults performFiltering(@NonNull CharSequence charSequence) {
        String key = StringsKt.trim(charSequence.toString()).toString();
        // A query of only whitespace, e.g. "   ", trims to empty and restores every app;
        // filteredApps then becomes the same list object as allApps.
        boolean mEmpty = key.length() == 0;
        if (mEmpty) {
            adapter.filteredApps = adapter.allApps;
        } else {
            if (adapter.allApps != null) {
                ArrayList<AppNode> items = new ArrayList<>();
                for (AppNode node : adapter.allApps) {
                    if (DialogUtils.matchesQuery(node.getName(),key)) {
                        items.add(node);
                    }
                }
                adapter.filteredApps = items;
            }
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.filteredApps;
        return filterResults;
    }


    @Override
    public void publishResults(@NonNull CharSequence charSequence, @NonNull FilterResults filterResults) {
        // false leaves allApps untouched, and the matches are re-sorted by the current sortOrder
        // before the rows refresh.
        adapter.updateList(adapter.filteredApps,false);
    }
}
