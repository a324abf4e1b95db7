/*
 * Lists the messages of one conversation, each row showing a sender label, the body and the
 * formatted time. The caller should set the conversation field before binding, because messages of
 * type 1 take their title from it and get a null title without it. The diff callback matches
 * messages by address and time. Row clicks go to the listener with no message attached.
 */
package app.backup.adapter;

import all.backup.restore.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DialogUtils;
import com.us.backup.model.Conversation;
import com.us.backup.model.Sms;
import kotlin.jvm.internal.Intrinsics;

public final class SmsAdapter extends ListAdapter {
    /**
     * Passed to ListAdapter in the constructor, so each submitted list is diffed against the
     * current one using these rules.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            Sms oldSms = (Sms) oldItem;
            Sms newSms = (Sms) newItem;
            Intrinsics.checkNotNullParameter(oldSms, "oldItem");
            Intrinsics.checkNotNullParameter(newSms, "newItem");
            String oldAddress = oldSms.getProcessedAdress();
            String newAddress = newSms.getProcessedAdress();
            // Addresses are compared by value, together with the time, since a conversation's
            // messages share one address.
            return Intrinsics.areEqual(oldAddress, newAddress) && Intrinsics.areEqual(oldSms.getTime(), newSms.getTime());
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            Sms oldSms = (Sms) oldItem;
            Sms newSms = (Sms) newItem;
            Intrinsics.checkNotNullParameter(oldSms, "oldItem");
            Intrinsics.checkNotNullParameter(newSms, "newItem");
            // A matched item is reported as changed when its body or time differs, so its row is
            // rebound by a diff.
            return Intrinsics.areEqual(oldSms.getBody(), newSms.getBody()) && Intrinsics.areEqual(oldSms.getTime(), newSms.getTime());
        }
    };
    public final Context context;
    /**
     * Null until assigned; while it is null, type-1 rows get a null title.
     */
    public Conversation conversation;
    /**
     * May stay null, in which case clicks on rows are ignored.
     */
    public OnSmsClickListener listener;

    /**
     * Caches the three text views of one inflated item_sms_details row.
     */
    public final class SmsViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView descriptionView;
        public View rootView;
        public TextView titleView;

        public SmsViewHolder(View view) {
            super(view);
            this.rootView = view;
            View title = view.findViewById(R.id.tvTitle);
            Intrinsics.checkNotNullExpressionValue(title, "main.findViewById(R.id.tvTitle)");
            this.titleView = (TextView) title;
            View description = this.rootView.findViewById(R.id.tvDescription);
            Intrinsics.checkNotNullExpressionValue(description, "main.findViewById(R.id.tvDescription)");
            this.descriptionView = (TextView) description;
            View date = this.rootView.findViewById(R.id.tvDate);
            Intrinsics.checkNotNullExpressionValue(date, "main.findViewById(R.id.tvDate)");
            this.dateView = (TextView) date;
        }
    }

    public interface OnSmsClickListener {
        void onItemClick();
    }

    public SmsAdapter(Context context) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String title;
        SmsViewHolder smsViewHolder = (SmsViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(smsViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        final Sms sms = (Sms) item;
        // Messages of type 1 show the conversation's name, all others the own label.
        if (sms.getType() != 1) {
            title = Sms.Companion.get_SELF();
        } else {
            Conversation currentConversation = this.conversation;
            // Titles are resolved at bind time, so assigning a different conversation affects only
            // rows bound afterwards.
            title = currentConversation != null ? currentConversation.getName() : null;
        }
        smsViewHolder.titleView.setText(title);
        smsViewHolder.descriptionView.setText(sms.getBody());
        // The time is passed straight to DialogUtils.formatDate, the same formatter CallLogAdapter
        // uses after parsing its string dates.
        smsViewHolder.dateView.setText(DialogUtils.formatDate(sms.getTime()));
        // A fresh click listener is set on each bind, replacing the one left on a recycled row,
        // and it reads the adapter's listener at click time.
        smsViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                OnSmsClickListener onSmsClickListener = SmsAdapter.this.listener;
                if (onSmsClickListener != null) {
                    onSmsClickListener.onItemClick();
                }
            }
        });
    }

    /**
     * attachToRoot is false because RecyclerView adds the inflated row to the parent itself.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sms_details, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   …s_details, parent, false)");
        return new SmsViewHolder(view);
    }
}
