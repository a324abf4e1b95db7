/*
 * Drops one file from a ProgressFragment's list once its removal is reported as successful, then
 * resubmits the list to the adapter; false or null leaves everything as it is.
 */
package app.sms.ui;

import androidx.lifecycle.Observer;

import com.us.backup.model.FileInfo;

import java.util.ArrayList;

import app.list.FileListAdapter;

public final class FileRemovedObserver implements Observer {
    public final FileInfo fileInfo;
    public final ProgressFragment fragment;

    public FileRemovedObserver(ProgressFragment progressFragment, FileInfo fileInfo) {
        this.fragment = progressFragment;
        this.fileInfo = fileInfo;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ProgressFragment fragment = this.fragment;
        FileInfo fileInfo = this.fileInfo;
        Boolean removed = (Boolean) obj;
        if (Boolean.TRUE.equals(removed)) {
            ArrayList<FileInfo> files = fragment.files;
            if (files != null) {
                // remove matches by equals and takes only the first match; the adapter still
                // receives the list even when it is null.
                files.remove(fileInfo);
            }
            FileListAdapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.submitList(fragment.files);
            }
        }
    }
}
