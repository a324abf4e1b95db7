/*
 * Toggles a tapped node's ID in the adapter's selectedIds and redraws the list. It then refreshes
 * the fragment's download button and clears its checkbox.
 */
package app.backup.apps;

import com.us.backup.model.AppNode;

import app.backup.adapter.DriveAppAdapter;
import app.backup.adapter.DriveAppAdapter.DriveItemClickListener;

public final class SelectionListener implements DriveItemClickListener {
    public final DriveAppFragment host;

    public SelectionListener(DriveAppFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onItemSelected(AppNode node) {
        String appId = node.getId();
        // A node with a null ID changes no selection, but the button refresh and checkbox reset
        // still run.
        if (appId != null) {
            DriveAppAdapter adapter = host.adapter;
            if (adapter != null) {
                if (adapter.selectedIds.contains(appId)) {
                    adapter.selectedIds.remove(appId);
                } else {
                    adapter.selectedIds.add(appId);
                }
                // The whole list is redrawn, because any row's selected state may have changed.
                adapter.notifyDataSetChanged();
            }
        }

        host.updateDownloadButton();
        host.getBinding().checkBox.setChecked(false);
    }
}
