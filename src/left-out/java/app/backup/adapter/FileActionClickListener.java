/*
 * Sends a download request for the bound file to the owning FileListAdapter's listener. The
 * listener is read at click time, and the click is dropped when none is set.
 */
package app.backup.adapter;

import android.view.View;

import com.us.backup.model.FileInfo;

public final class FileActionClickListener implements View.OnClickListener {

    public final FileListAdapter owner;
    public final FileInfo file;

    public FileActionClickListener(FileListAdapter adapter, FileInfo fileInfo) {
        owner = adapter;
        file = fileInfo;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) owner.listener.onDownload(file);
    }
}
