/*
 * One LiveData observer class is reused for three screens; type picks the screen and target is
 * cast to it, so each pair must match. Type 0 reacts to any emission through AppsActivity's
 * progress HUD. Type 1 shows a list on DriveCalendarFragment, and the default type shows a list on
 * SmsDetailActivity; both list branches toggle an empty view and submit the list to a ListAdapter.
 */
package app.backup.apps;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.us.backup.ui.apps.AppsActivity;
import com.us.backup.ui.sms.SmsDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.archive.DriveCalendarFragment;
import app.backup.adapter.FileListAdapter;

public final class DispatchingObserver implements Observer {
    public final int type;
    public final Object target;

    public DispatchingObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // type selects which screen this observer updates
    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                AppsActivity appsActivity = (AppsActivity) this.target;
                com.kaopiz.kprogresshud.e_2 progressHud = appsActivity.progressHud;
                // The emitted value is ignored; when there is no HUD, nothing happens.
                if (progressHud != null) {
                    progressHud.a();
                }
                return;
            }
            case 1: {
                DriveCalendarFragment fragment = (DriveCalendarFragment) this.target;
                List list = (List) obj;
                // A null or empty list shows the empty view (VISIBLE, 0); anything else hides it
                // (GONE, 8).
                if (list == null || list.isEmpty()) {
                    View emptyView = fragment.getBinder().emptyView;
                    if (emptyView != null) {
                        emptyView.setVisibility(0);
                    }
                } else {
                    View emptyView = fragment.getBinder().emptyView;
                    if (emptyView != null) {
                        emptyView.setVisibility(8);
                    }
                }
                // A null emission changes only the empty view, so items and the adapter keep their
                // last list; an empty list is still submitted and clears the rows.
                if (list != null) {
                    // items gets its own ArrayList, so later edits to items do not change the list
                    // handed to the adapter.
                    fragment.items = new ArrayList<>(list);
                    FileListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.submitList(list);
                    }
                }
                return;
            }
            default: {
                SmsDetailActivity smsDetailActivity = (SmsDetailActivity) this.target;
                List list = (List) obj;
                if (list == null || list.isEmpty()) {
                    smsDetailActivity.getBinder().emptyState.container.setVisibility(0);
                } else {
                    smsDetailActivity.getBinder().emptyState.container.setVisibility(8);
                }
                // Unlike type 1, no copy of the list is kept on the screen here.
                if (list != null) {
                    ListAdapter adapter = smsDetailActivity.adapter;
                    if (adapter != null) {
                        adapter.submitList(list);
                    }
                }
                return;
            }
        }
    }
}
