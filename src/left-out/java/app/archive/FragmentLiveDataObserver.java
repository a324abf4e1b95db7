/*
 * One LiveData observer class shared by two fragments, where mode selects both the branch and the
 * expected owner type. Mode 0 expects a DriveCalendarFragment and a Boolean value; any other mode
 * expects an AppFragment and a List. A mismatched pair fails with a ClassCastException on the
 * first update.
 */
package app.archive;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.backup.adapter.FileListAdapter;
import app.base.BaseFragment;
import app.internal.Intrinsics;
import calllog.ui.AppFragment;

public final class FragmentLiveDataObserver implements Observer {
    public final int mode;
    public final BaseFragment owner;

    public FragmentLiveDataObserver(BaseFragment baseFragment, int i) {
        this.mode = i;
        this.owner = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                DriveCalendarFragment driveCalendarFragment = (DriveCalendarFragment) this.owner;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(driveCalendarFragment, "this$0");
                // Only an exact TRUE triggers a refresh; FALSE or null leaves the list untouched.
                // notifyDataSetChanged rebinds every row because no changed range is known.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    RecyclerView.Adapter adapter = driveCalendarFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            default:
                AppFragment appFragment = (AppFragment) this.owner;
                List list = (List) obj;
                int i = AppFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(appFragment, "this$0");
                // The empty view is shown (0 is VISIBLE) for a null or empty list and hidden (8 is
                // GONE) otherwise.
                if (list != null && !list.isEmpty() ? false : true) {
                    View emptyView = appFragment.getBinding().emptyView;
                    if (emptyView != null) {
                        emptyView.setVisibility(0);
                    }
                } else {
                    View emptyView2 = appFragment.getBinding().emptyView;
                    if (emptyView2 != null) {
                        emptyView2.setVisibility(8);
                    }
                }
                if (list != null) {
                    // files gets its own copy, so later changes to the emitted list do not reach
                    // it. A null list leaves the previous files and adapter contents in place.
                    appFragment.files = new ArrayList<>(list);
                    FileListAdapter fileListAdapter = appFragment.adapter;
                    if (fileListAdapter != null) {
                        fileListAdapter.submitList(list);
                        break;
                    }
                }
                break;
        }
    }
}
