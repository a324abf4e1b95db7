/*
 * Handles conversation rows in ConversationSelectorActivity. A click opens SmsDetailActivity with
 * that conversation, and a check toggles the row's address in the adapter's selected set, then
 * redraws the list.
 */
package app.sms.ui

import android.content.Intent
import com.us.backup.model.Conversation
import com.us.backup.ui.sms.ConversationSelectorActivity
import com.us.backup.ui.sms.SmsDetailActivity
import app.backup.adapter.ConversationAdapter

class ConversationClickListener(private val activity: ConversationSelectorActivity) : ConversationAdapter.OnConversationClickListener {
    override fun onConversationClick(conversation: Conversation) {
        // The click is ignored while the activity's backupHolder is null.
        if (activity.backupHolder != null) {
            activity.startActivity(Intent(activity, SmsDetailActivity::class.java).putExtra("SELECTED_CONVERTAION", conversation))
        }
    }

    override fun onConversationChecked(conversation: Conversation) {
        val adapter = activity.adapter ?: return
        val address = conversation.plainAdress
        // Selection is keyed by plainAdress, so conversations with the same address toggle
        // together.
        if (adapter.selectedAddresses.contains(address)) {
            adapter.selectedAddresses.remove(address)
        } else {
            adapter.selectedAddresses.add(address)
        }
        // A full refresh makes every row redraw its check state.
        adapter.notifyDataSetChanged()
    }
}
