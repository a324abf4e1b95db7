/*
 * Reacts to a Boolean flag for a FileListFragment (kind 0) or a DriveFragment (any other kind).
 * TRUE makes the fragment load its files. FALSE or null clears the adapter by submitting null.
 */
package app.backup.ui;

import androidx.lifecycle.Observer;

import app.list.FileListAdapter;
import app.contacts.DriveFragment;
import fragments.BaseFragment;

public final class ListVisibilityObserver implements Observer {
    public final int kind;
    /**
     * Cast to FileListFragment when kind is 0 and to DriveFragment otherwise.
     */
    public final BaseFragment owner;

    public ListVisibilityObserver(BaseFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                FileListFragment fragment = (FileListFragment) this.owner;
                Boolean value = (Boolean) obj;
                // Boolean.TRUE.equals sends a null value to the clearing branch.
                if (Boolean.TRUE.equals(value)) {
                    fragment.loadFiles();
                } else {
                    FileListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // Submitting null empties the list on screen without touching the
                        // fragment's files.
                        adapter.submitList(null);
                    }
                }
                return;
            }
            default: {
                DriveFragment fragment = (DriveFragment) this.owner;
                Boolean value = (Boolean) obj;
                if (Boolean.TRUE.equals(value)) {
                    fragment.loadFiles();
                } else {
                    FileListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.submitList(null);
                    }
                }
                return;
            }
        }
    }
}
