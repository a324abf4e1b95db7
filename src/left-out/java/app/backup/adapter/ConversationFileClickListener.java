/*
 * Dispatches a click to either a conversation adapter or a file adapter, chosen by the kind given
 * at construction. Kind 0 reports a click on the bound conversation, and any other kind asks the
 * file listener to restore the bound file. In both cases nothing happens when the adapter has no
 * listener.
 */
package app.backup.adapter;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.us.backup.model.Conversation;
import com.us.backup.model.FileInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationFileClickListener implements View.OnClickListener {
    public final int kind;
    public final ListAdapter adapter;
    public final Object item;

    /**
     * For kind 0 the adapter must be a ConversationAdapter and the item a Conversation; for any
     * other kind, a FileCheckableAdapter and a FileInfo. Otherwise the casts in onClick throw.
     */
    public ConversationFileClickListener(ListAdapter listAdapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = listAdapter;
        this.item = item;
    }

    public final void onClick(View view) {
        // kind 0: conversation click, otherwise: restore of a file
        switch (this.kind) {
            case 0:
                ConversationAdapter conversationAdapter = (ConversationAdapter) this.adapter;
                Conversation conversation = (Conversation) this.item;
                Intrinsics.checkNotNullParameter(conversationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(conversation, "$conversation");
                ConversationAdapter.OnConversationClickListener onConversationClickListener = conversationAdapter.listener;
                if (onConversationClickListener != null) {
                    // This reports a click on the conversation itself, while ActionClickListener
                    // kind 0 reports the conversation as checked.
                    onConversationClickListener.onConversationClick(conversation);
                    return;
                }
                return;
            default:
                FileCheckableAdapter fileCheckableAdapter = (FileCheckableAdapter) this.adapter;
                FileInfo fileInfo = (FileInfo) this.item;
                DiffUtil.ItemCallback itemCallback = FileCheckableAdapter.diffCallback;
                Intrinsics.checkNotNullParameter(fileCheckableAdapter, "this$0");
                Intrinsics.checkNotNullParameter(fileInfo, "$file");
                FileCheckableAdapter.FileCheckableListener fileCheckableListener = fileCheckableAdapter.listener;
                if (fileCheckableListener != null) {
                    // The same adapter and file as the download action in ActionClickListener, but
                    // the restore callback is invoked.
                    fileCheckableListener.onRestore(fileInfo);
                    return;
                }
                return;
        }
    }
}
