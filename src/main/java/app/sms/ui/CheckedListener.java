/*
 * Passes the select-all checkbox state to the adapter's selectAll and then refreshes the
 * fragment's buttons.
 */
package app.sms.ui;

import android.widget.CompoundButton;

import app.list.ContactsAdapter;

public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ArchivedSmsFragment fragment;

    public CheckedListener(ArchivedSmsFragment archivedSmsFragment) {
        this.fragment = archivedSmsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ArchivedSmsFragment fragment = this.fragment;
        ContactsAdapter adapter = fragment.getAdapter();
        if (adapter != null) {
            adapter.selectAll(isChecked);
        }
        // Buttons are refreshed even when there is no adapter; the listener also fires when the
        // box is changed in code through setChecked.
        fragment.updateButtons();
    }
}
