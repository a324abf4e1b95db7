/*
 * Turns a popup-menu choice on a row into an AppContextAction and sends it, together with that
 * row's app node, to the owning adapter's actionListener. Mode 0 treats the adapter as
 * AppListAdapter and handles app info, launch, backup, share, uninstall and store. Any other mode
 * treats it as DriveAppAdapter and handles download, install, delete and share. The node is looked
 * up by the position captured when the listener was created.
 */
package app.backup.adapter;

import all.backup.restore.R;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.us.backup.model.AppContextAction;
import com.us.backup.model.AppNode;

public final class ContextMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final RecyclerView.Adapter adapter;
    public final int mPosition;
    public final int mode;

    public ContextMenuListener(RecyclerView.Adapter adapter, int index, int mode) {
        this.adapter = adapter;
        mPosition = index;
        this.mode = mode;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (mode) {
            case 0:
                AppListAdapter appListAdapter = ((AppListAdapter)adapter);
                // The node is fetched before the listener check, so an out-of-range position
                // throws even when no listener is set.
                AppNode app = appListAdapter.filteredApps.get(mPosition);
                int id = item.getItemId();
                // A null listener, or a menu id not listed below, leads to no action.
                if (appListAdapter.actionListener != null) {
                    if (id == R.id.context_app_info) {
                        appListAdapter.actionListener.invoke(AppContextAction.APP_INFO,app);
                    }
                    else if (id == R.id.context_launch) {
                        appListAdapter.actionListener.invoke(AppContextAction.LAUNCH,app);
                    }
                    else if (id == R.id.context_backup) {
                        appListAdapter.actionListener.invoke(AppContextAction.BACKUP,app);
                    }
                    else if (id == R.id.context_share) {
                        appListAdapter.actionListener.invoke(AppContextAction.SHARE,app);
                    }
                    else if (id == R.id.context_uninstall) {
                        appListAdapter.actionListener.invoke(AppContextAction.UN_INSTALL,app);
                    }
                    else if (id == R.id.context_store) {
                        appListAdapter.actionListener.invoke(AppContextAction.STORE,app);
                    }
                }
                break;
            default:
                DriveAppAdapter driveAdapter = ((DriveAppAdapter)adapter);
                // getItem reads mFilteredList, so the position refers to the filtered, sorted rows
                // rather than to mAllList.
                AppNode node = driveAdapter.getItem(mPosition);
                id = item.getItemId();
                if (driveAdapter.actionListener != null) {
                    if (id == R.id.context_download) {
                        driveAdapter.actionListener.invoke(AppContextAction.DOWNLOAD,node);
                    }
                    else if (id == R.id.context_install) {
                        driveAdapter.actionListener.invoke(AppContextAction.INSTALL,node);
                    }
                    else if (id == R.id.context_delete) {
                        driveAdapter.actionListener.invoke(AppContextAction.DELETE,node);
                    }
                    else if (id == R.id.context_share) {
                        driveAdapter.actionListener.invoke(AppContextAction.SHARE,node);
                    }
                }
                break;
        }
        // Returns false in every case, which tells PopupMenu the click was not consumed, even
        // after an action was sent.
        return false;
    }
}
