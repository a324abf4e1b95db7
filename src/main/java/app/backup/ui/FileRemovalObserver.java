/*
 * Updates the archived events list after a single-file delete. On a TRUE result it removes the
 * file from the fragment's files and resubmits that list to the adapter. A null or false result
 * changes nothing.
 */
package app.backup.ui;

import androidx.lifecycle.Observer;

import com.us.backup.model.FileInfo;

import java.util.ArrayList;

import app.list.ContactsAdapter;

public final class FileRemovalObserver implements Observer {
    public final ArchivedEventsFragment fragment;
    public final FileInfo fileInfo;

    public FileRemovalObserver(ArchivedEventsFragment archivedEventsFragment, FileInfo fileInfo) {
        this.fragment = archivedEventsFragment;
        this.fileInfo = fileInfo;
    }

    @Override
    public final void onChanged(Object obj) {
        ArchivedEventsFragment archivedEventsFragment = this.fragment;
        FileInfo fileInfo = this.fileInfo;
        Boolean deleted = (Boolean) obj;
        if (Boolean.TRUE.equals(deleted)) {
            ArrayList<FileInfo> files = archivedEventsFragment.files;
            if (files != null) {
                // remove matches through FileInfo.equals and drops only the first match.
                files.remove(fileInfo);
            }
            ContactsAdapter adapter = archivedEventsFragment.adapter;
            if (adapter != null) {
                adapter.submitList(archivedEventsFragment.files);
            }
        }
    }
}
