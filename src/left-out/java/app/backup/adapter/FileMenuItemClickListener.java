/*
 * Handles a pick from a file row's popup. It fetches the FileInfo at the position given when the
 * popup opened and calls the matching FileCheckableListener method for delete, restore or upload.
 */
package app.backup.adapter;

import all.backup.restore.R;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.us.backup.model.FileInfo;

public final class FileMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final FileCheckableAdapter adapter;
    public final int position;

    public FileMenuItemClickListener(FileCheckableAdapter fileCheckableAdapter, int i) {
        this.adapter = fileCheckableAdapter;
        this.position = i;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        FileCheckableAdapter fileCheckableAdapter = this.adapter;
        int i = this.position;
        // getItem reads the adapter's current list, so the position must still be in range when
        // the pick arrives.
        Object item = fileCheckableAdapter.getItem(i);
        FileInfo fileInfo = (FileInfo) item;
        int itemId = menuItem.getItemId();
        FileCheckableAdapter.FileCheckableListener fileCheckableListener = fileCheckableAdapter.listener;
        if (fileCheckableListener != null) {
            if (itemId == R.id.context_delete) {
                fileCheckableListener.onDelete(fileInfo);
            } else if (itemId == R.id.context_restore) {
                fileCheckableListener.onRestore(fileInfo);
            } else if (itemId == R.id.context_upload) {
                fileCheckableListener.onUpload(fileInfo);
            }
        }
        // Returns false, so the pick is reported as not consumed; a null listener or any other
        // menu id does nothing.
        return false;
    }
}
