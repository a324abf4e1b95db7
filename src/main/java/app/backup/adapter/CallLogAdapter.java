/*
 * Shows call log entries in a list that can be searched. The first non-null list submitted becomes
 * allItems. CallLogFilter searches it, stores the matches in filteredItems and submits them back
 * through submitList, which leaves allItems alone after that first time. Each row shows the name
 * and hides number, date, duration and type when they are null or empty. Row clicks go to the
 * listener, which receives no item.
 */
package app.backup.adapter;

import all.backup.restore.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DialogUtils;
import com.us.backup.model.CallLogItem;
import com.us.backup.model.CallLogItemKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CallLogAdapter extends ListAdapter implements Filterable {
    /**
     * Rows are matched by date plus number, and areEqual treats two nulls as equal, so two entries
     * with null dates and equal numbers count as the same row.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            CallLogItem oldCall = (CallLogItem) oldItem;
            CallLogItem newCall = (CallLogItem) newItem;
            Intrinsics.checkNotNullParameter(oldCall, "oldItem");
            Intrinsics.checkNotNullParameter(newCall, "newItem");
            return Intrinsics.areEqual(oldCall.getDate(), newCall.getDate()) && Intrinsics.areEqual(oldCall.getNumber(), newCall.getNumber());
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            CallLogItem oldCall = (CallLogItem) oldItem;
            CallLogItem newCall = (CallLogItem) newItem;
            Intrinsics.checkNotNullParameter(oldCall, "oldItem");
            Intrinsics.checkNotNullParameter(newCall, "newItem");
            // Always true, so the diff never rebinds a matched row even if its name, duration or
            // type changed; only added or removed identities update the list.
            return true;
        }
    };
    /**
     * Null until the first non-null submitList; the filter searches this list and restores it for
     * an empty query.
     */
    public List<CallLogItem> allItems;
    public final Context context;
    /**
     * Written by CallLogFilter in both filtering phases and then submitted; binding reads the
     * ListAdapter's current list instead.
     */
    public List<CallLogItem> filteredItems;
    /**
     * May stay null, in which case row clicks do nothing.
     */
    public OnCallLogClickListener listener;

    /**
     * Looks up the five text views once per inflated row, so binding only sets text and
     * visibility.
     */
    public final class CallLogViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView durationView;
        public TextView numberView;
        public View rootView;
        public TextView titleView;
        public TextView typeView;

        public CallLogViewHolder(View view) {
            super(view);
            this.rootView = view;
            View title = view.findViewById(R.id.tvTitle);
            Intrinsics.checkNotNullExpressionValue(title, "main.findViewById(R.id.tvTitle)");
            this.titleView = (TextView) title;
            View number = this.rootView.findViewById(R.id.tvNumber);
            Intrinsics.checkNotNullExpressionValue(number, "main.findViewById(R.id.tvNumber)");
            this.numberView = (TextView) number;
            View date = this.rootView.findViewById(R.id.tvDate);
            Intrinsics.checkNotNullExpressionValue(date, "main.findViewById(R.id.tvDate)");
            this.dateView = (TextView) date;
            View duration = this.rootView.findViewById(R.id.tvDuration);
            Intrinsics.checkNotNullExpressionValue(duration, "main.findViewById(R.id.tvDuration)");
            this.durationView = (TextView) duration;
            View type = this.rootView.findViewById(R.id.tvType);
            Intrinsics.checkNotNullExpressionValue(type, "main.findViewById(R.id.tvType)");
            this.typeView = (TextView) type;
        }
    }

    public interface OnCallLogClickListener {
        void onItemClick();
    }

    public CallLogAdapter(Context context) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Each call returns a new filter, but every filter shares this adapter's allItems and
     * filteredItems.
     */
    public final Filter getFilter() {
        return new CallLogFilter(this);
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CallLogViewHolder callLogViewHolder = (CallLogViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(callLogViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        CallLogItem callLogItem = (CallLogItem) item;
        callLogViewHolder.titleView.setText(callLogItem.getName());
        // The lambda reads listener when the row is clicked, not when it is bound, so a listener
        // set later still applies.
        callLogViewHolder.rootView.setOnClickListener(v -> { if (listener != null) listener.onItemClick(); });
        // Each optional field is hidden when null or empty.
        String number = callLogItem.getNumber();
        boolean numberEmpty = true;
        if (number != null) {
            if (number.length() != 0) {
                numberEmpty = false;
            }
        }
        if (numberEmpty) {
            // 8 is View.GONE and 0 is View.VISIBLE. Both branches set visibility because a
            // recycled row may still carry another entry's state.
            callLogViewHolder.numberView.setVisibility(8);
        } else {
            callLogViewHolder.numberView.setText(number);
            callLogViewHolder.numberView.setVisibility(0);
        }
        String date = callLogItem.getDate();
        boolean dateEmpty = true;
        if (date != null) {
            if (date.length() != 0) {
                dateEmpty = false;
            }
        }
        if (dateEmpty) {
            callLogViewHolder.dateView.setVisibility(8);
        } else {
            // The date must be a numeric string; one that does not parse as a long makes parseLong
            // throw during binding.
            callLogViewHolder.dateView.setText(DialogUtils.formatDate(Long.parseLong(date)));
            callLogViewHolder.dateView.setVisibility(0);
        }
        boolean durationEmpty = true;
        String duration = callLogItem.getDuration();
        if (duration != null) {
            if (duration.length() != 0) {
                durationEmpty = false;
            }
        }
        if (durationEmpty) {
            callLogViewHolder.durationView.setVisibility(8);
        } else {
            // Duration and type stay raw strings in the model and are turned into display text
            // with the context only here.
            callLogViewHolder.durationView.setText(CallLogItemKt.parsedDuration(this.context, duration));
            callLogViewHolder.durationView.setVisibility(0);
        }
        boolean typeEmpty = true;
        String type = callLogItem.getType();
        if (type != null) {
            if (type.length() != 0) {
                typeEmpty = false;
            }
        }
        if (typeEmpty) {
            callLogViewHolder.typeView.setVisibility(8);
        } else {
            callLogViewHolder.typeView.setText(CallLogItemKt.getParseType(this.context, type));
            callLogViewHolder.typeView.setVisibility(0);
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.call_log_row, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   …l_log_row, parent, false)");
        return new CallLogViewHolder(view);
    }

    // The first non-null list submitted is kept as the unfiltered source.
    public final void submitList(List list) {
        super.submitList(list);
        // Example: submitting the full list A and then filter results B leaves allItems as A, so
        // clearing the query shows A again; a later fresh full list does not replace A either.
        if (this.allItems == null && list != null) {
            this.allItems = list;
        }
    }
}
