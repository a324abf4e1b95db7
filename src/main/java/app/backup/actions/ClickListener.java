package app.backup.actions;

import android.view.View;

import app.list.ContactsAdapter;
import calllogs.fragment.ArchivedCallLogsFragment;
import kotlin.jvm.internal.Intrinsics;

import com.us.backup.model.FileInfo;

import java.util.ArrayList;

/**
 * Click handler of the call-log Local tab's upload button (any kind; the AutoBackup and
 * BackupEventsFragment kinds served no caller and could not compile). target must match kind.
 */
public final class ClickListener implements View.OnClickListener {

	public final Object target; // this$0
	public final int kind;

	@Override
	public final void onClick(View view) {
		int i = kind;
		switch(i) {
			default:
				ArchivedCallLogsFragment filesFragment = (ArchivedCallLogsFragment)target;
				int filesMode = ArchivedCallLogsFragment.EMPTY_FLAG;
				Intrinsics.checkNotNullParameter(filesFragment, "this$0");
				ContactsAdapter fileInfoAdapter = filesFragment.adapter;
				// Without an adapter or a file list, the click does nothing.
				if (fileInfoAdapter != null) {
					ArrayList<FileInfo> files = fileInfoAdapter.selectedItems;
					if (files != null) {
						filesFragment.uploadToDrive(new ArrayList<>(files));
					}
				}
				return;
		}
	}

	public ClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
}
