/*
 * LiveData observer where kind chooses how a new list is applied. Kind 0 hands the list to
 * RestoreActivity's SMS backup holder. Kind 1 refreshes ArchivedEventsFragment, and any other kind
 * refreshes FileListFragment. Both fragment kinds store a copy in files and submit the original
 * list to their adapter.
 */
package app.backup.actions;

import android.view.View;

import androidx.lifecycle.Observer;

import app.list.ContactsAdapter;
import app.list.FileListAdapter;
import app.backup.ui.ArchivedEventsFragment;
import app.backup.ui.FileListFragment;
import kotlin.jvm.internal.Intrinsics;

import com.us.backup.model.SmsBackupHolder;
import com.us.backup.ui.RestoreActivity;

import java.util.ArrayList;
import java.util.List;

public final class ListObserver implements Observer {

	public final Object target; // this$0
	public final int kind;

	public ListObserver(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onChanged(Object obj) {
		int i = kind;
		switch(i) {
			case 0:
				RestoreActivity restoreActivity = (RestoreActivity)target;
				List list = (List)obj;
				int defaultTab = RestoreActivity.DEFAULT_TAB;
				Intrinsics.checkNotNullParameter(restoreActivity, "this$0");
				SmsBackupHolder smsBackupHolder = restoreActivity.smsBackupHolder;
				// A null list fails this check and throws before the holder is reached.
				Intrinsics.checkNotNullExpressionValue(list, "this");
				smsBackupHolder.setList(list);
				return;
			case 1:
				ArchivedEventsFragment archivedEventsFragment = (ArchivedEventsFragment)target;
				List eventList = (List)obj;
				int initialState = ArchivedEventsFragment.INITIAL_STATE;
				Intrinsics.checkNotNullParameter(archivedEventsFragment, "this$0");
				// The empty view is updated even for a null list, before the null check below.
				archivedEventsFragment.updateEmptyView(eventList);
				if (eventList != null) {
					archivedEventsFragment.files = new ArrayList<>(eventList);
					ContactsAdapter fileInfoAdapter = archivedEventsFragment.adapter;
					if (fileInfoAdapter != null) {
						fileInfoAdapter.submitList(eventList);
					}
				}
				return;
			default:
				FileListFragment fileListFragment = (FileListFragment)target;
				List fileList = (List)obj;
				int defaultPosition = FileListFragment.DEFAULT_POSITION;
				Intrinsics.checkNotNullParameter(fileListFragment, "this$0");
				// Null and empty lists both show the empty view (0 is VISIBLE), while any element
				// hides it (8 is GONE).
				if (fileList == null || fileList.isEmpty()) {
					View view = fileListFragment.getBinding().emptyView;
					if (view != null) {
						view.setVisibility(0);
					}
				} else {
					View view = fileListFragment.getBinding().emptyView;
					if (view != null) {
						view.setVisibility(8);
					}
				}
				// A null list leaves files and the adapter's previous contents untouched. A
				// non-null list is copied into a new ArrayList, so later changes to files do not
				// touch the submitted list.
				if (fileList != null) {
					fileListFragment.files = new ArrayList<>(fileList);
					FileListAdapter fileListAdapter = fileListFragment.adapter;
					if (fileListAdapter != null) {
						fileListAdapter.submitList(fileList);
					}
				}
				return;
		}
	}
}
