/*
 * Links a select-all check box to the archived events list. Each toggle passes the checked state
 * to the adapter's setAllChecked and then has the fragment refresh its selection.
 */
package app.backup.ui;

import android.widget.CompoundButton;

import app.list.ContactsAdapter;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final ArchivedEventsFragment fragment;

    public CheckedChangeHandler(ArchivedEventsFragment archivedEventsFragment) {
        this.fragment = archivedEventsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isAllCheckAndRestore) {
        ArchivedEventsFragment fragment = this.fragment;
        ContactsAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.setAllChecked(isAllCheckAndRestore);
        }
        // This runs even when adapter is null, so the selection is refreshed either way.
        fragment.updateSelection();
    }
}
