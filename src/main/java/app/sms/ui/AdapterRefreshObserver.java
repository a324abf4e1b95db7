/*
 * Redraws a ProgressFragment's list when a refresh is reported as done; false, null or a missing
 * adapter change nothing.
 */
package app.sms.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

public final class AdapterRefreshObserver implements Observer {
    public final ProgressFragment fragment;

    public AdapterRefreshObserver(ProgressFragment progressFragment) {
        this.fragment = progressFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ProgressFragment fragment = this.fragment;
        Boolean refreshed = (Boolean) obj;
        if (Boolean.TRUE.equals(refreshed)) {
            RecyclerView.Adapter adapter = fragment.getAdapter();
            if (adapter != null) {
                // notifyDataSetChanged rebinds every visible row instead of animating individual
                // changes.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
