package app.archive;

import androidx.lifecycle.Observer;

import app.contacts.DriveFragment;
import app.list.FileListAdapter;
import app.list.InstalledAppsAdapter;

/**
 * Observer shared by the archive tabs; kind picks the owner. Kind 0: the apps Local tab's icons were read from
 * the backups, so its rows are redrawn. Kind 4: a Drive file of the contacts Drive tab was
 * downloaded, so its rows are redrawn (the restore action shows for files now on the device).
 */
public final class ArchivedItemObserver implements Observer<Boolean> {
    public final Object owner;
    public final int kind;

    public ArchivedItemObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Boolean downloaded) {
        switch (kind) {
            case 0: {
                InstalledAppsAdapter appsAdapter = ((ArchivedAppsFragment) owner).adapter;
                if (Boolean.TRUE.equals(downloaded) && appsAdapter != null) {
                    appsAdapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                FileListAdapter adapter = ((DriveFragment) owner).adapter;
                if (Boolean.TRUE.equals(downloaded) && adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
