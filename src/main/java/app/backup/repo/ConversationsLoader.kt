/*
 * Builds one conversation summary per normalized address from an SMS backup. Address, name and
 * body come from the first message of each group, and the message count comes from a tally made
 * beforehand over the same normalized keys.
 */
package app.backup.repo

import androidx.lifecycle.MutableLiveData
import app.util.DialogUtils
import com.us.backup.model.Conversation
import com.us.backup.model.Sms
import com.us.backup.model.SmsBackupHolder

class ConversationsLoader constructor(private val holder: SmsBackupHolder, private val conversations: MutableLiveData<List<Conversation>>) {
    suspend fun load() {
        val conversationsList = mutableListOf<Conversation>()
        val messages = mutableMapOf<String, Int>()
        holder.listSms.map { DialogUtils.normalizeAddress(it.adress) }.forEach { k ->
            messages[k] = (messages[k] ?: 0) + 1
        }
        holder.listSms.groupBy { DialogUtils.normalizeAddress(it.adress) }.forEach { (_, v) ->
            val sms = v[0]
            conversationsList.add(Conversation(sms.adress, sms.name, sms.body, messages[DialogUtils.normalizeAddress(sms.adress)]))
            // A copy of the growing list is posted after each conversation is added, so observers
            // see partial results while grouping continues.
            conversations.postValue(conversationsList.toList())
        }
    }
}
