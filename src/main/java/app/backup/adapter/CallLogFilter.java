/*
 * Filters a CallLogAdapter's allItems by checking whether each entry's processed name contains the
 * trimmed query, ignoring case. Both filtering phases write the adapter's filteredItems, and
 * publishing submits that list back to the adapter.
 */
package app.backup.adapter;

import android.widget.Filter;

import kotlin.text.StringsKt;
import com.us.backup.model.CallLogItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CallLogFilter extends Filter {
    public final CallLogAdapter adapter;

    public CallLogFilter(CallLogAdapter callLogAdapter) {
        this.adapter = callLogAdapter;
    }

    public final FilterResults performFiltering(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        String query = StringsKt.trim(charSequence.toString()).toString();
        // A blank or whitespace-only query restores the full list; for example, "  " trims to "".
        if (query.length() == 0) {
            CallLogAdapter callLogAdapter = this.adapter;
            callLogAdapter.filteredItems = callLogAdapter.allItems;
        } else {
            CallLogAdapter filteringAdapter = this.adapter;
            List<CallLogItem> list = filteringAdapter.allItems;
            // While allItems is still null, filteredItems keeps its earlier value, and the results
            // carry that value.
            if (list != null) {
                ArrayList<CallLogItem> matches = new ArrayList<>();
                for (CallLogItem callLogItem : list) {
                    // The true flag ignores case: the query "ann" matches the processed name
                    // "Joanna".
                    if (StringsKt.contains(callLogItem.getProcessedName(), query, true)) {
                        matches.add(callLogItem);
                    }
                }
                filteringAdapter.filteredItems = matches;
            }
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = this.adapter.filteredItems;
        return filterResults;
    }

    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        Intrinsics.checkNotNullParameter(filterResults, "filterResults");
        CallLogAdapter callLogAdapter = this.adapter;
        callLogAdapter.filteredItems = (ArrayList) filterResults.values;
        // Submitting goes through the adapter's override, which keeps allItems unchanged once it
        // is set.
        callLogAdapter.submitList(callLogAdapter.filteredItems);
    }
}
