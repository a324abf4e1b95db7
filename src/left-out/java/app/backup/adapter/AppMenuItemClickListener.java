/*
 * Handles a pick from an app row's popup menu. It looks up the app at the row position captured
 * when the popup was built and turns the menu id into an AppContextAction, which it passes to the
 * adapter's actionListener together with the app.
 */
package app.backup.adapter;

import all.backup.restore.R;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.function.ActionCallback;
import app.function.CallbackResult;
import com.us.backup.model.AppContextAction;
import com.us.backup.model.AppNode;

public final class AppMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final AppListAdapter2 adapter;
    public final int position;

    public AppMenuItemClickListener(AppListAdapter2 appListAdapter2, int i) {
        this.adapter = appListAdapter2;
        this.position = i;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        AppListAdapter2 appListAdapter2 = this.adapter;
        int i = this.position;
        Object obj = appListAdapter2.filteredApps.get(i);
        AppNode appNode = (AppNode) obj;
        int itemId = menuItem.getItemId();
        ActionCallback<? super AppContextAction, ? super AppNode, CallbackResult> actionCallback = appListAdapter2.actionListener;
        // With no listener set, or for any id other than delete, install or share, the pick is
        // ignored.
        if (actionCallback != null) {
            if (itemId == R.id.context_delete) {
                actionCallback.invoke(AppContextAction.DELETE, appNode);
            } else if (itemId == R.id.context_install) {
                actionCallback.invoke(AppContextAction.INSTALL, appNode);
            } else if (itemId == R.id.context_share) {
                actionCallback.invoke(AppContextAction.SHARE, appNode);
            }
        }
        // Returning false reports the click to PopupMenu as not consumed.
        return false;
    }
}
