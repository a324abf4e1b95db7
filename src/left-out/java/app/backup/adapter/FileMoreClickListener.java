/*
 * Opens the file context popup anchored to the tapped view and sends its picks to
 * FileMenuItemClickListener with the row position. FileCheckableAdapter builds one of these on
 * each tap, using the row's current adapter position.
 */
package app.backup.adapter;

import all.backup.restore.R;

import android.view.View;
import android.widget.PopupMenu;

public final class FileMoreClickListener implements View.OnClickListener {
    public final FileCheckableAdapter adapter;
    public final int position;

    public FileMoreClickListener(FileCheckableAdapter fileCheckableAdapter, int i) {
        this.adapter = fileCheckableAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        FileCheckableAdapter fileCheckableAdapter = this.adapter;
        int i = this.position;
        PopupMenu popupMenu = new PopupMenu(fileCheckableAdapter.context, view);
        popupMenu.setOnMenuItemClickListener(new FileMenuItemClickListener(fileCheckableAdapter, i));
        // Every item of menu_file_context is left visible.
        popupMenu.inflate(R.menu.menu_file_context);
        popupMenu.show();
    }
}
