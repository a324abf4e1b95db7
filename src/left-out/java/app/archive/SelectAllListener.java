/*
 * Handles the select-all checkbox by selecting or clearing every adapter row, then refreshing the
 * action buttons; it also fires on programmatic setChecked calls such as the one in
 * clearSelection.
 */
package app.archive;

import android.widget.CompoundButton;

public final class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final ArchivedEventsFragment archivedEventsFragment;

    public SelectAllListener(ArchivedEventsFragment fragment) {
        this.archivedEventsFragment=fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        f.b_2.x(archivedEventsFragment, "this$0");
        if (archivedEventsFragment.adapter != null) {
            archivedEventsFragment.adapter.selectAll(isChecked);
        }
        archivedEventsFragment.updateActionButtons();
    }
}
