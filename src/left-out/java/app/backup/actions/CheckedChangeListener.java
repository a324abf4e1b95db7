/*
 * Checkbox listener shared by two screens, with kind choosing which. Kind 0 shows or hides the
 * AutoBackup options panel. Any other kind makes the ConversationSelectorActivity adapter select
 * every conversation address or none, then redraws the list. target is cast to the activity that
 * kind expects, so a mismatch throws ClassCastException.
 */
package app.backup.actions;

import android.widget.CompoundButton;

import app.list.ConversationAdapter;
import backup.ui.base.BaseActivity;
import intrinsics.KotlinIntrinsics;

import com.us.backup.model.Conversation;
import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.sms.ConversationSelectorActivity;

import java.util.Iterator;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	public final int kind;
	public final BaseActivity target;

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		int i = kind;
		switch(i) {
			case 0:
				AutoBackup autoBackup = (AutoBackup)target;
				int requestCode = AutoBackup.requestCode;
				KotlinIntrinsics.checkNotNullParameter(autoBackup, "this$0");
				// Visibility 0 is VISIBLE and 8 is GONE, so the panel takes no space while
				// unchecked.
				autoBackup.getBinding().optionsView.setVisibility(isChecked ? 0 : 8);
				return;
			default:
				ConversationSelectorActivity conversationSelectorActivity = (ConversationSelectorActivity)target;
				ConversationSelectorActivity.Launcher launcher = ConversationSelectorActivity.launcher;
				KotlinIntrinsics.checkNotNullParameter(conversationSelectorActivity, "this$0");
				ConversationAdapter conversationAdapter = conversationSelectorActivity.adapter;
				if (conversationAdapter != null) {
					if (isChecked) {
						// Clearing before refilling avoids duplicates when select-all is checked
						// again. With null items the selection ends up empty.
						conversationAdapter.selectedAddresses.clear();
						Iterable<Conversation> iterable = conversationAdapter.items;
						if (iterable != null) {
							Iterator<Conversation> it = iterable.iterator();
							while (it.hasNext()) {
								conversationAdapter.selectedAddresses.add(it.next().getPlainAdress());
							}
						}
					} else {
						conversationAdapter.selectedAddresses.clear();
					}
					// Runs in both branches so every row redraws its check state. A null adapter
					// skips the whole block.
					conversationAdapter.notifyDataSetChanged();
				}
				return;
		}
	}

	public CheckedChangeListener(BaseActivity baseActivity, int kind) {
		this.kind = kind;
		target = baseActivity;
	}
}
