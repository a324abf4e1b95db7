/*
 * Filters the app list by name for a search box. performFiltering writes the matching apps
 * straight into the adapter's filteredApps, and publishResults passes that list to updateList to
 * sort and redraw it. The filter holds no state of its own; everything lives on the adapter.
 */
package app.backup.adapter;

import android.widget.Filter;

import kotlin.text.StringsKt;
import app.util.DialogUtils;
import com.us.backup.model.AppNode;

import java.util.ArrayList;

public final class AppFilter extends Filter {
    public final AppListAdapter2 adapter;

    public AppFilter(AppListAdapter2 appListAdapter2) {
        this.adapter = appListAdapter2;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        // The query is trimmed first, so "  cam " matches like "cam" and a query of only spaces
        // counts as empty.
        String query = StringsKt.trim(charSequence.toString()).toString();
        boolean isEmpty = true;
        if (query.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            AppListAdapter2 appListAdapter2 = this.adapter;
            ArrayList<AppNode> arrayList = appListAdapter2.allApps;
            appListAdapter2.filteredApps = arrayList;
        } else if (this.adapter.allApps != null) {
            ArrayList<AppNode> matches = new ArrayList<>();
            ArrayList<AppNode> allApps = this.adapter.allApps;
            for (AppNode appNode : allApps) {
                if (DialogUtils.containsIgnoreCase(appNode.getName(), query)) {
                    matches.add(appNode);
                }
            }
            this.adapter.filteredApps = matches;
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = this.adapter.filteredApps;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // The list is re-read from the adapter field, and refresh false leaves allApps untouched.
        this.adapter.updateList(this.adapter.filteredApps, false);
    }
}
