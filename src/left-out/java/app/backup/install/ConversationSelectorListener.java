/*
 * Handles taps on the conversation list of ConversationSelectorActivity. A click opens
 * SmsDetailActivity for that conversation, and a check toggles the conversation's plain address in
 * the adapter's selectedAddresses.
 */
package app.backup.install;

import android.content.Context;
import android.content.Intent;

import app.backup.adapter.ConversationAdapter;
import f.Intrinsics;

import com.us.backup.model.Conversation;
import com.us.backup.ui.sms.ConversationSelectorActivity;
import com.us.backup.ui.sms.SmsDetailActivity;

public final class ConversationSelectorListener implements ConversationAdapter.OnConversationClickListener {

    public final ConversationSelectorActivity activity;

    public ConversationSelectorListener(ConversationSelectorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onConversationClick(Conversation conversation) {
        ConversationSelectorActivity act = activity;

        // While the activity's backupHolder is null, a click does nothing.
        if (act.backupHolder != null) {
            Context ctx = act;
            SmsDetailActivity.Starter starter = SmsDetailActivity.Companion;
            Intent intent = new Intent(ctx, SmsDetailActivity.class)
                    .putExtra("SELECTED_CONVERTAION", conversation);
            ctx.startActivity(intent);
        }
    }

    @Override
    public void onConversationChecked(Conversation c) {
        ConversationSelectorActivity act = activity;
        ConversationAdapter adapter = act.adapter;

        if (adapter != null) {
            String plainAddress = c.getPlainAdress();
            Intrinsics.x(plainAddress, "selection");

            // An address is added only when absent, so checking the same conversation twice adds
            // it and then removes it; the whole list is then redrawn.
            if (adapter.selectedAddresses.contains(plainAddress)) {
                adapter.selectedAddresses.remove(plainAddress);
            } else {
                adapter.selectedAddresses.add(plainAddress);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
